/*
 * Shows a course's chapter catalog as an expandable list and keeps the playing item highlighted. A
 * sticky CatalogEvent from EventBus supplies the course data, and getCatalogDataList turns it into
 * one expanded CatalogRootNode with a CatalogItemNode per video entry, then scrolls toward the
 * last-watched item. Each PlayNextResourceEvent hands the adapter data to CatalogPresenter, which
 * recolors titles and calls back into notifyDataSetChanged to redraw the changed rows. The
 * fragment stays subscribed from initData until onDestroy.
 */
package com.elvavex.zrlpa.ui.course.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.event.PlayNextResourceEvent;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.bean.event.CatalogEvent;
import com.elvavex.zrlpa.bean.event.ResourceChooseEvent;
import com.elvavex.zrlpa.bean.response.CourseInfoResponseBean;
import com.elvavex.zrlpa.ui.course.adapter.CatalogAdapter;
import com.elvavex.zrlpa.ui.course.adapter.node.CatalogItemNode;
import com.elvavex.zrlpa.ui.course.adapter.node.CatalogRootNode;
import com.elvavex.zrlpa.ui.course.presenter.CatalogPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CatalogFragment extends MyLazyFragment<MyActivity, CatalogPresenter> {
    /**
     * Bundle key under which getInstance stores the course id.
     */
    private static final String COURSE_ID_CONST = "COURSE_ID_CONST";
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private CatalogAdapter mAdapter;
    private CourseInfoResponseBean.DataBean infoEntity;

    @Override
    protected CatalogPresenter bindPresenter() {
        return new CatalogPresenter();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Registration depends on arguments, which getInstance always sets. The adapter must exist
        // by this point, because EventBus hands a pending sticky CatalogEvent to
        // getCatalogDataList during register, and that method adds to mAdapter.
        if (getArguments() == null) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    public static CatalogFragment getInstance(int courseId) {
        CatalogFragment fragment = new CatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ID_CONST, courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the host activity is finishing; a stop from leaving the
        // screen lets them run on.
        if (getAttachActivity() == null) {
            return;
        }
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new CatalogAdapter();
        rvList.setAdapter(mAdapter);
    }

    public void scrollToLastWatchItem() {
        // Walks the adapter's data in order and stops at the first CatalogItemNode that has
        // resource id 0 or is flagged as last watched. For id 0 the old sticky ResourceChooseEvent
        // is removed and a new one posted, so subscribers that register later still get it. With
        // no match the method returns without scrolling.
        int hasPositionIndex = -1;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            BaseNode baseNode = mAdapter.getData().get(i);
            if (baseNode instanceof CatalogItemNode) {
                CatalogItemNode node = (CatalogItemNode) baseNode;
                CourseInfoResponseBean.DataBean.VideoDirectoryListBean videoList = node.videoList;
                if (videoList.getCourseResourceId() == 0) {
                    hasPositionIndex = i;
                    EventBus.getDefault().removeStickyEvent(ResourceChooseEvent.class);
                    ResourceChooseEvent event = new ResourceChooseEvent(videoList.getCourseResourceId(), videoList.getCourseResourceTitle());
                    EventBus.getDefault().postSticky(event);
                    break;
                }
                if (videoList.isLastWatchFlag()) {
                    hasPositionIndex = i;
                    break;
                }
            }
        }

        if (hasPositionIndex == -1) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
        if (manager == null) {
            return;
        }
        // Places the found row at a 30-pixel offset from the top of the list instead of flush
        // against it.
        manager.scrollToPositionWithOffset(hasPositionIndex, 30);
    }

    public void setEmptyList(boolean networkErrorFlag) {
        // A network error shows its own message without an image; otherwise a different message
        // with the no-course placeholder image is shown.
        if (networkErrorFlag) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "\u7f51\u7edc\u52a0\u8f7d\u51fa\u9519", null);
        } else {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "\u8bfe\u7a0b\u5185\u5bb9\u7b79\u5907\u4e2d\uff0c\u656c\u8bf7\u671f\u5f85...", R.drawable.ic_empty_placeholder_no_course, null);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataList(PlayNextResourceEvent event) {
        if (event == null) {
            return;
        }
        setCurrentItem(event.getResourceId(), event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getCatalogDataList(CatalogEvent event) {
        if (event == null) {
            return;
        }
        infoEntity = event.getInfoEntity();

        // A single root node, expanded so that its children are listed under it.
        final CatalogRootNode catalogRootNode = new CatalogRootNode();
        catalogRootNode.setExpanded(true);
        catalogRootNode.dataBean = infoEntity;

        List<BaseNode> list = new ArrayList<>();
        List<CourseInfoResponseBean.DataBean.VideoDirectoryListBean> videoDirectoryList = infoEntity.getVideoDirectoryList();
        for (int i = 0; i < videoDirectoryList.size(); i++) {
            final CatalogItemNode itemNode = new CatalogItemNode();
            // First and last flags are set independently, so a one-entry directory gets both
            // flags, and an empty directory yields a root with no children.
            if (i == 0) {
                itemNode.firstItemFlag = true;
            }
            if (i == videoDirectoryList.size() - 1) {
                itemNode.lastItemFlag = true;
            }
            itemNode.videoList = videoDirectoryList.get(i);
            // Every item starts in the normal text color; CatalogPresenter recolors the playing
            // item later.
            itemNode.titleTextColor = getResources().getColor(R.color.text_color);
            list.add(itemNode);
        }
        catalogRootNode.list = list;
        mAdapter.addData(catalogRootNode);
        scrollToLastWatchItem();
    }


    private void setCurrentItem(int resourceId, PlayNextResourceEvent event) {
        // Does nothing until initRecyclerView has created the adapter and some catalog data has
        // arrived.
        if (mAdapter == null) {
            return;
        }
        if (mAdapter.getData().size() == 0) {
            return;
        }
        List<BaseNode> rootNodeList = mAdapter.getData();

        mPresenter.setCurrentItem(resourceId, rootNodeList, event);
    }

    /**
     * 刷新提示
     *
     * @param playIndex 第几章 索引
     */
    public void notifyDataSetChanged(int playIndex) {
        // Redraws the newly playing row and the previously stored one, then stores the new index.
        // Example: with 2 stored and playIndex 5, rows 5 and 2 are redrawn and 5 is stored. With
        // -1 stored, only row 5 is redrawn.
        if (mAdapter == null) return;
        mAdapter.notifyItemChanged(playIndex);
        if (mAdapter.getLastPosition() != -1) mAdapter.notifyItemChanged(mAdapter.getLastPosition());
        mAdapter.setLastPosition(playIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_video_catalog;
    }
}
