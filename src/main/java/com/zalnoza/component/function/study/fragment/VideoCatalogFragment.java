/*
 * Lists a course's catalogue of resources in a VideoCatalogAdapter and keeps the current item in
 * view. getInstance packs the course id, the attribute type and the play options into arguments.
 * initData reads them and, unless the type is CourseAttributeTypeConst.FACE, asks
 * VideoCatalogPresenter for the course and subscribes to EventBus. getData fills the list and then
 * scrolls to the resource to auto-play or to the last watched item. EventBus events move the
 * highlighted row, reload after login and open the exercise screens.
 */
package com.zalnoza.component.function.study.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.event.CourseChooseEvent;
import com.zalnoza.component.event.PlayNextResourceEvent;
import com.zalnoza.component.event.QuestionPaperEvent;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.study.adapter.VideoCatalogAdapter;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogItemNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNode;
import com.zalnoza.component.function.study.presenter.VideoCatalogPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.event.LoginSuccessEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoCatalogFragment extends MyLazyFragment<MyActivity, VideoCatalogPresenter> {

    /**
     * Argument keys shared by getInstance, initData and scrollToLastWatchItem.
     */
    private static final String COURSE_ID_CONST = "COURSE_ID_CONST";
    private static final String COURSE_ATTRIBUTE_TYPE_CONST = "COURSE_ATTRIBUTE_TYPE";
    private static final String BUY_FLAG = "BUY_FLAG";
    private static final String SALE_TYPE = "SALE_TYPE";
    private static final String RESOURCE_ID = "RESOURCE_ID";
    private static final String IS_AUTO_PLAY = "IS_AUTO_PLAY";
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private VideoCatalogAdapter mAdapter;

    /**
     * Read once in initData and reused by every reload.
     */
    private int mCourseId;
    private int mCourseAttributeType;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_video_catalog;
    }

    @Override
    protected VideoCatalogPresenter bindPresenter() {
        return new VideoCatalogPresenter();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        if (getArguments() == null) {
            return;
        }
        mCourseId = getArguments().getInt(COURSE_ID_CONST);
        mCourseAttributeType = getArguments().getInt(COURSE_ATTRIBUTE_TYPE_CONST);
        // FACE courses stop here. Nothing is fetched and the fragment never subscribes, so none of
        // its event methods run for them.
        if (mCourseAttributeType == CourseAttributeTypeConst.FACE) {
            return;
        }
        mPresenter.getCourseInfo(mCourseId, mCourseAttributeType);
        // 注册消息订阅者
        EventBus.getDefault().register(this);
    }

    public static VideoCatalogFragment getInstance(int courseId, int courseAttributeType, boolean isBuyFlag, int saleType,
                                                   int resourceId, boolean isAutoPlay) {
        VideoCatalogFragment courseCatalogFragment = new VideoCatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ID_CONST, courseId);
        bundle.putInt(COURSE_ATTRIBUTE_TYPE_CONST, courseAttributeType);
        bundle.putInt(SALE_TYPE, saleType);
        bundle.putBoolean(BUY_FLAG, isBuyFlag);
        bundle.putInt(RESOURCE_ID, resourceId);
        bundle.putBoolean(IS_AUTO_PLAY, isAutoPlay);
        courseCatalogFragment.setArguments(bundle);
        return courseCatalogFragment;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getAttachActivity() != null && getAttachActivity().isFinishing()) {
            // Requests are cancelled only when the activity is finishing, so a plain stop lets
            // them complete.
            mPresenter.cancelNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        rvList.setLayoutManager(layoutManager);
        mAdapter = new VideoCatalogAdapter();
        rvList.setAdapter(mAdapter);
    }

    /**
     * 滚动到 正在看 position
     */
    public void scrollToLastWatchItem() {
        // Without arguments, these defaults select the last-watched branch.
        boolean isAutoPlayVideo = false;
        int nodeResourceId = 0;

        if (getArguments() != null) {
            isAutoPlayVideo = getArguments().getBoolean(IS_AUTO_PLAY);
            nodeResourceId = getArguments().getInt(RESOURCE_ID);
        }

        int pos = -1;
        // Only CatalogItemNode entries are checked, and pos is their index in the adapter's data,
        // which also holds root nodes. Example: a root, then resource 7, then resource 9, with
        // auto-play on resource 9, gives pos 2.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            BaseNode baseNode = mAdapter.getData().get(i);
            if (baseNode instanceof CatalogItemNode) {
                CatalogItemNode itemNode = (CatalogItemNode) baseNode;
                if (isAutoPlayVideo) {
                    if (nodeResourceId == itemNode.resourceId) {
                        // The old sticky event is dropped before posting, so subscribers that
                        // register later receive this item.
                        EventBus.getDefault().removeStickyEvent(CourseChooseEvent.class);
                        CourseChooseEvent chooseEvent = new CourseChooseEvent(Integer.valueOf(itemNode.resourceId),
                                itemNode.resourceTitle, itemNode.resourceAttributeType, itemNode.playbackType,
                                itemNode.lecturerName, itemNode.lecturerDefaultPhoto, itemNode.liveStartTime, itemNode.liveEndTime);
                        EventBus.getDefault().postSticky(chooseEvent);
                        pos = i;
                        break;
                    }
                } else {
                    if (itemNode.lastWatchFlag) {
                        pos = i;
                        break;
                    }
                }
            }
        }
        // When no item matches, or the list is empty, the scroll position is left unchanged.
        if (pos == -1) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
        if (layoutManager != null) {
            // Places the item 30 px below the top of the list.
            layoutManager.scrollToPositionWithOffset(pos, 30);
        }
    }

    public void setEmptyList(boolean isNetWork) {
        // True sets the first message with no image. False sets a second message with the
        // ic_empty_placeholder_no_course drawable.
        if (isNetWork) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "\u7f51\u7edc\u52a0\u8f7d\u51fa\u9519", null);
        } else {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "\u8bfe\u7a0b\u5185\u5bb9\u7b79\u5907\u4e2d\uff0c\u656c\u8bf7\u671f\u5f85...", R.drawable.ic_empty_placeholder_no_course, null);
        }
    }

    public void getData(List<CatalogRootNode> list) {
        // The list must be set before scrolling, because scrollToLastWatchItem searches the
        // adapter's data.
        mAdapter.setList(list);
        scrollToLastWatchItem();
    }

    /**
     * 刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataList(PlayNextResourceEvent event) {
        if (event == null) {
            return;
        }
        setCurrentItem(event.getResourceId(), event);
    }

    private void setCurrentItem(int resourceId, PlayNextResourceEvent event) {
        // An empty list has nothing to highlight, so the event is dropped. Otherwise the presenter
        // looks up the resource in the current data.
        if (mAdapter == null || mAdapter.getData().size() == 0) {
            return;
        }

        List<BaseNode> data = mAdapter.getData();
        mPresenter.setCurrentItem(resourceId, data, event);
    }


    /**
     * Redraws the new row and the previously recorded one, then records the new row, where -1
     * means none yet. Example: last 4 and position 7 redraws 7 and 4 and stores 7. The first call
     * redraws only the new row.
     */
    public void notifyDataSetChanged(int position) {
        if (mAdapter == null) return;
        mAdapter.notifyItemChanged(position);
        int lastPosition = mAdapter.getLastPosition();
        if (lastPosition != -1) {
            mAdapter.notifyItemChanged(mAdapter.getLastPosition());
        }
        mAdapter.setLastPosition(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        if (event == null) {
            return;
        }
        // Only a login reloads, and a logout event leaves the catalogue as it is.
        if (event.isLogin) {
            if (getArguments() == null) {
                return;
            }
            if (mCourseAttributeType == CourseAttributeTypeConst.FACE) {
                return;
            }
            mPresenter.getCourseInfo(mCourseId, mCourseAttributeType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goToPractice(QuestionPaperEvent event) {
        if (event == null) {
            return;
        }
        // Playback is paused before either exercise screen opens.
        if (getActivity() instanceof VideoCourseInfoActivity) {
            ((VideoCourseInfoActivity) getActivity()).pauseVideo();
        }
        // A completed paper opens the result screen, and an unfinished one opens the exercise
        // screen. In both cases, result code 10002 refetches the course.
        if (event.completedFlag) {
            // 查看练习
            ExercisesResultActivity.toThis(getAttachActivity(), event.questionPaperId, 7,
                    mCourseId, mCourseAttributeType, event.resourceId, event.resourceAttributeType, (resultCode, data) -> {
                        if (resultCode == 10002) {
                            // 刷新
                            mPresenter.getCourseInfo(mCourseId, mCourseAttributeType);
                        }
                    });
        } else {
            // 去做练习
            ExercisesActivity.questionPaperToThis(getAttachActivity(), event.questionPaperId, 7,
                    mCourseId, mCourseAttributeType, event.resourceId, event.resourceAttributeType, (resultCode, data) -> {
                        if (resultCode == 10002) {
                            // 刷新
                            mPresenter.getCourseInfo(mCourseId, mCourseAttributeType);
                        }
                    });
        }
    }
}
