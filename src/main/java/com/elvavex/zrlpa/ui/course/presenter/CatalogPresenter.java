/*
 * Updates the catalog list's highlight for the resource that is playing. Both public methods walk
 * every CatalogItemNode in the node list, giving the matching resource the main color and all
 * others the normal text color. They post a ResourceChooseEvent when the event's isClickTvLearn is
 * set, then call back into CatalogFragment.notifyDataSetChanged. The fragment is the view, so its
 * resources supply the colors.
 */
package com.elvavex.zrlpa.ui.course.presenter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.event.PlayNextResourceEvent;
import com.zalnoza.component.function.study.model.VideoCatalogModel;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.bean.event.ResourceChooseEvent;
import com.elvavex.zrlpa.bean.response.CourseInfoResponseBean;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.ui.course.adapter.node.CatalogItemNode;
import com.elvavex.zrlpa.ui.course.fragment.CatalogFragment;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CatalogPresenter extends BasePresenter<CatalogFragment> {

    private final VideoCatalogModel model = new VideoCatalogModel();
    private Disposable mDisposable;
    private boolean hasLastWatchFlag = false;

    /**
     * 更新播放状态
     *
     * @param resourceId   当前播放的资源id
     * @param rootNodeList 目录的所有数据
     * @param event        播放下个资源 回调
     */
    public void setCurrentItem(int resourceId, List<BaseNode> rootNodeList, PlayNextResourceEvent event) {
        // Holds the index of the last matching node; -1 means no match.
        int changeIndex = -1;

        // Every item is recolored, so a previously highlighted row loses its color here. Only the
        // matched index goes to the fragment, which also redraws the previous row it stored.
        for (int i = 0; i < rootNodeList.size(); i++) {
            if (rootNodeList.get(i) instanceof CatalogItemNode) {
                CatalogItemNode node = (CatalogItemNode) rootNodeList.get(i);
                CourseInfoResponseBean.DataBean.VideoDirectoryListBean videoList = node.videoList;
                if (videoList.getCourseResourceId() == resourceId) {
                    changeIndex = i;
                    node.titleTextColor = mView.getResources().getColor(R.color.main_color);
                    if (event.isClickTvLearn) {
                        // A plain post, unlike the sticky one in CatalogFragment, so it reaches
                        // only subscribers registered at that moment.
                        EventBus.getDefault().post(new ResourceChooseEvent(videoList.getCourseResourceId(), videoList.getCourseResourceTitle()));
                    }
                } else {
                    node.titleTextColor = mView.getResources().getColor(R.color.text_color);
                }
            }
        }
        // Without a match the new colors are set, but no row is refreshed.
        if (changeIndex == -1) {
            return;
        }
        mView.notifyDataSetChanged(changeIndex);
    }

    /**
     * 播放下个
     *
     * @param resourceId   目标resourceId
     * @param rootNodeList 列表数据
     * @param event        当前播放事件
     */
    public void setNextItem(int resourceId, List<BaseNode> rootNodeList, PlayNextResourceEvent event) {
        // A null or empty list ends the call before any node is touched.
        if (rootNodeList == null || rootNodeList.size() == 0) {
            return;
        }
        int changeIndex = -1;

        for (int i = 0; i < rootNodeList.size(); i++) {
            if (rootNodeList.get(i) instanceof CatalogItemNode) {
                CatalogItemNode node = (CatalogItemNode) rootNodeList.get(i);
                CourseInfoResponseBean.DataBean.VideoDirectoryListBean videoList = node.videoList;
                if (videoList.getCourseResourceId() == resourceId) {
                    changeIndex = i;
                    node.titleTextColor = mView.getResources().getColor(R.color.main_color);
                    if (event.isClickTvLearn) {
                        EventBus.getDefault().post(new ResourceChooseEvent(videoList.getCourseResourceId(), videoList.getCourseResourceTitle()));
                    }
                } else {
                    node.titleTextColor = mView.getResources().getColor(R.color.text_color);
                }
            }
        }
        // The row after the match is refreshed instead of the match itself: a match at index 3
        // redraws index 4.
        int nextIndex = changeIndex + 1;
        if (changeIndex == -1) {
            return;
        }
        mView.notifyDataSetChanged(nextIndex);
    }

    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }

}
