/*
 * Loads a course's video catalog through VideoCatalogModel, marks each root and item node with
 * purchase state, expansion state and title colour, and hands the tree to the fragment.
 * getCourseInfo chains into getData: on a successful reply it passes the course's buy flag and
 * sale type, so items are coloured against them. getData and setParentRootExpand share
 * hasLastWatchFlag, which getData resets before each pass and the helper raises once any item is
 * marked last watched. setCurrentItem later recolours a flattened node list to highlight one
 * resource, and cancelNetwork disposes the handle kept by getData.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.CourseInfoResponseEntity;
import com.zalnoza.component.entity.response.VideoCatalogResponseEntity;
import com.zalnoza.component.event.CourseChooseEvent;
import com.zalnoza.component.event.PlayNextResourceEvent;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogItemNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNode;
import com.zalnoza.component.function.study.fragment.VideoCatalogFragment;
import com.zalnoza.component.function.study.model.VideoCatalogModel;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @function 视频 目录presenter
 */
public class VideoCatalogPresenter extends BasePresenter<VideoCatalogFragment> {

    /**
     * 是否 已有 最后观看记录
     */
    private boolean hasLastWatchFlag = false;

    private final VideoCatalogModel model = new VideoCatalogModel();
    // 网络
    private Disposable mDisposable;

    /**
     * @param courseId            课程ID
     * @param courseAttributeType 课程属性类型
     * @param saleType            销售类型
     * @param buyFlag             课程是否购买了
     */
    public void getData(int courseId, final int courseAttributeType, final boolean buyFlag, final int saleType) {
        // The handle is kept for cancelNetwork; each call overwrites it, so only the latest
        // catalog request can be cancelled.
        mDisposable = model.getData(courseId, courseAttributeType, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // Empty or unparsable replies are dropped without touching the view.
                if (TextUtils.isEmpty(json)) return;
                VideoCatalogResponseEntity entity = GsonHelper.toBean(json, VideoCatalogResponseEntity.class);
                if (entity == null) return;
                if (entity.code == Constants.REQUEST_SUCCESS) {
                    // An empty catalog reports false to setEmptyList, whereas onError reports
                    // true, so the view receives different flags for these two cases.
                    if (entity.data == null || entity.data.size() == 0) {
                        mView.setEmptyList(false);
                        return;
                    }

                    // Reset before the loop so a last-watched item from an earlier load cannot
                    // suppress the default expansion below.
                    hasLastWatchFlag = false;
                    for (CatalogRootNode node : entity.data) {
                        node.rootType = courseAttributeType;
                        // Roots of type 3 start collapsed and open only if setParentRootExpand
                        // finds a last-watched item in them, or through the first-root default.
                        if (node.rootType != 3) {
                            node.setExpanded(true);
                        }
                        // A fresh list per load keeps repeated calls from appending the same
                        // children twice.
                        node.list = new ArrayList<>();
                        // The video list is used when the live list is null, or empty while a
                        // video list exists; e.g. live empty and video with 4 items gives 4
                        // children, but live empty and video null keeps the empty live list and
                        // the root has no children.
                        if (node.liveDirectoryList == null
                                || (node.liveDirectoryList.size() == 0 && node.videoDirectoryList != null)) {
                            setParentRootExpand(node, node.videoDirectoryList, buyFlag, saleType);
                            node.list.addAll(node.videoDirectoryList);
                        } else {
                            setParentRootExpand(node, node.liveDirectoryList, buyFlag, saleType);
                            node.list.addAll(node.liveDirectoryList);
                        }
                    }
                    // 如果 没有上次 观看，那么默认 展开 第一个
                    if (!hasLastWatchFlag) {
                        // Only the first root is forced open, and only when no item in any root
                        // carried lastWatchFlag.
                        if (entity.data != null && entity.data.size() > 0)
                            entity.data.get(0).setExpanded(true);
                    }

                    mView.getData(entity.data);

                } else if (entity.code == 14004) {
                    // 未登录，跳转登录
                    mView.goToLogin();
                } else ToastUtils.show(entity.msg);
            }

            @Override
            public void onError(Throwable e) {
                mView.setEmptyList(true);
            }
        });
    }

    /**
     * 设置 所有列表 注入，当前 课程 是否购买了
     */
    private void setParentRootExpand(CatalogRootNode node, List<CatalogItemNode> list, boolean buyFlag, int saleType) {
        for (int posi = 0; posi < list.size(); posi++) {
            CatalogItemNode item = list.get(posi);

            item.buyFlag = buyFlag;
            item.saleType = saleType;
            // 记录是否存在 最后学习记录
            if (!hasLastWatchFlag) {
                // Once true the flag stays true for the rest of this load, across later roots too.
                hasLastWatchFlag = item.lastWatchFlag;
            }

            // 如果 根目录没有展开，则判断是否 最后学习记录
            if (!node.isExpanded()) {
                // Only ever opens a collapsed root; later items without the flag cannot close it
                // again.
                node.setExpanded(item.lastWatchFlag);
            }

            // Items inherit the root's courseId.
            item.courseId = node.courseId;

            // 设置颜色
            // 未购买且不是预售时，按是否可试看设置颜色
            if (!buyFlag && saleType != 1) {
                // 如果 可以试看 就为 黑色，否则灰色
                if (item.publicFlag || item.auditionFlag)
                    item.titleTextColor = mView.getResources().getColor(R.color.black);
                else
                    item.titleTextColor = mView.getResources().getColor(R.color.text_color_999);
            } else {
                // 如果正在直播中，则开播前的 直播全部变灰色
                if (!TextUtils.isEmpty(item.liveStartTime) && item.courseLiveType == 0) {
                    // In this branch colour ignores trial flags: an item with a live start time
                    // and courseLiveType 0 is grey, every other item black.
                    item.titleTextColor = mView.getResources().getColor(R.color.text_color_999);
                } else {
                    item.titleTextColor = mView.getResources().getColor(R.color.black);
                }

            }
            // 判断下第一个和最后一个
            if (posi == 0) {
                // Flags are only set, never cleared; a one-item list gets both first and last
                // flags at index 0.
                item.firstItemFlag = true;
            }
            if (posi == list.size() - 1) {
                item.lastItemFlag = true;
            }

            // The question paper inherits the item's resourceAttributeType.
            if (item.questionPaper != null) item.questionPaper.resourceAttributeType = item.resourceAttributeType;
        }
    }

    /**
     * 切换当前播放 视频
     */
    public void setCurrentItem(int selectResourceId, List<BaseNode> rootNodeList, PlayNextResourceEvent event) {
        // 遍历全部目录，重新设置颜色
        int selectNode = -1;
        // Only CatalogItemNode entries are touched; root nodes in the flattened list are skipped.
        for (int posi = 0; posi < rootNodeList.size(); posi++) {
            if (rootNodeList.get(posi) instanceof CatalogItemNode) {
                CatalogItemNode node = (CatalogItemNode) rootNodeList.get(posi);

                // Every item with a matching id is highlighted, and selectNode ends on the index
                // of the last match.
                if (node.resourceId == selectResourceId) {
                    node.titleTextColor = mView.getResources().getColor(R.color.main_color);

                    // 点击学习时，通知切换播放的课程
                    if (event.isClickTvLearn) {
                        // With several matching items, one event is posted per match.
                        EventBus.getDefault().post(new CourseChooseEvent(node.resourceId, node.resourceTitle,
                                node.resourceAttributeType, node.playbackType, node.lecturerName, node.lecturerDefaultPhoto,
                                node.liveStartTime, node.liveEndTime));
                    }
                    selectNode = posi;
                } else {
                    // 如果正在直播中，则开播前的 直播全部变灰色
                    if (!TextUtils.isEmpty(node.liveStartTime) && node.courseLiveType == 0) {
                        // Non-selected items are recoloured by the live-start rule alone, the same
                        // one used for purchased courses.
                        node.titleTextColor = mView.getResources().getColor(R.color.text_color_999);
                    } else {
                        node.titleTextColor = mView.getResources().getColor(R.color.black);
                    }
                }
            }
        }
        // Without a match the view is not notified, though other items' colours were already
        // reassigned above.
        if (selectNode == -1) return;

        mView.notifyDataSetChanged(selectNode);
    }

    /**
     * 获取课程类型和 是否购买了
     */
    public void getCourseInfo(final int courseId, final int courseAttributeType) {
        // The returned handle is not kept, so cancelNetwork does not reach this request.
        model.getCourseInfo(courseId, courseAttributeType, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                CourseInfoResponseEntity entity = GsonHelper.toBean(json, CourseInfoResponseEntity.class);
                if (entity == null) return;
                if (entity.code == 1) {
                    if (entity.data == null) return;
                    // The purchase state from this reply feeds getData, which issues the catalog
                    // request.
                    getData(courseId, courseAttributeType, entity.data.buyFlag, entity.data.saleType);

                } else if (entity.code == 14004) {
                    // 未登录，跳转登录
                    mView.getAttachActivity().goToLogin();
                } else ToastUtils.show(entity.msg);
            }

            // Errors are ignored, so getData is never called and the catalog stays unloaded.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void cancelNetwork() {
        // Disposes only the most recent getData request stored in mDisposable.
        RxHttpConfig.cancel(mDisposable);
    }
}
