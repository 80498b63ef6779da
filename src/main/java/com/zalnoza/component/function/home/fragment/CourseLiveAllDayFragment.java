/*
 * Shows a sectioned list of live course sessions taken from a CourseLiveResponseEntity argument.
 * initData hands that data to the presenter's configListData, and setAdapterList puts a section
 * list into the adapter. Tapping a session enters the live room or opens the course page, chosen
 * by powerType and, for type 2, by CourseLiveHelper's answer. Tapping the remind button asks the
 * presenter to toggle the reminder and stores the position, and notifyCourseLiveItemChanged later
 * flips that item's flag and redraws it. onStop cancels the presenter's network work.
 */
package com.zalnoza.component.function.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CourseLiveResponseEntity;
import com.zalnoza.component.entity.third.CourseLiveSectionEntity;
import com.zalnoza.component.function.home.activity.CourseLiveActivity;
import com.zalnoza.component.function.home.adapter.CourseLiveAdapter;
import com.zalnoza.component.function.home.presenter.CourseLiveAllDayPresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.CourseLiveHelper;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.function.live.PolyvLoginUtil;
import com.elvavex.zrlpa.helper.DoubleClickHelper;

import java.util.HashMap;
import java.util.List;

public class CourseLiveAllDayFragment extends MyLazyFragment<CourseLiveActivity, CourseLiveAllDayPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView             rvList;
    private CourseLiveAdapter mAdapter;
    /**
     * Position of the last remind tap, read back by notifyCourseLiveItemChanged; it starts at 0.
     */
    private int               lastPosition;

    @Override
    protected CourseLiveAllDayPresenter bindPresenter() {
        return new CourseLiveAllDayPresenter();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // With no arguments, a null entity or an empty list, the list stays empty and the
        // presenter is not called.
        if (getArguments() == null) {
            return;
        }

        CourseLiveResponseEntity responseData = getArguments().getParcelable("data");
        if (responseData == null || responseData.data == null || responseData.data.size() == 0) {
            return;
        }
        // The presenter builds the sections from the raw data.
        mPresenter.configListData(responseData.data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_live;
    }

    public static CourseLiveAllDayFragment getInstance(CourseLiveResponseEntity livePageParseBean) {
        CourseLiveAllDayFragment fragment = new CourseLiveAllDayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", livePageParseBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the presenter's network work whenever the fragment stops.
        mPresenter.cancelNetwork();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        rvList.setLayoutManager(layoutManager);
        // Created with null data; the list is filled later through setAdapterList.
        mAdapter = new CourseLiveAdapter(R.layout.item_course_live, R.layout.item_home_live_list, null);
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CourseLiveSectionEntity sectionEntity = (CourseLiveSectionEntity) adapter.getData().get(position);
                // Section headers hold no resource, so taps on them are ignored.
                if (sectionEntity.isHeader()) {
                    return;
                }
                CourseLiveResponseEntity.DataBean.ResourceListBean resourceListBean = (CourseLiveResponseEntity.DataBean.ResourceListBean) sectionEntity.getObject();

                // powerType 1 enters the live room without a helper check and records a user
                // action; only values 1 and 2 are handled, and any other value does nothing.
                if (resourceListBean.powerType == 1) {
                    new PolyvLoginUtil(getContext(), 2).requestLiveResource(2, resourceListBean.courseId, resourceListBean.resourceId);

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("courseId", resourceListBean.courseId);
                    params.put("resourceId", resourceListBean.resourceId);
                    UserActionRequestEntity requestEntity = new UserActionRequestEntity("直播列表", "直播" + resourceListBean.resourceTitle, params);
                    mPresenter.postUserAction(requestEntity);
                    return;
                }

                // The choice arrives in the whichPageToJumpTo callback, and its live path records
                // the same kind of user action as powerType 1.
                if (resourceListBean.powerType == 2) {
                    //有权限则进入直播，否则跳转到课程详情页

                    CourseLiveHelper.whichPageToJumpTo(resourceListBean.resourceId, 2, resourceListBean.courseId, bool -> {
                        if (bool) {
                            new PolyvLoginUtil(getContext(), 2).requestLiveResource(2, resourceListBean.courseId, resourceListBean.resourceId);
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("courseId", resourceListBean.courseId);
                            params.put("resourceId", resourceListBean.resourceId);
                            UserActionRequestEntity requestEntity = new UserActionRequestEntity("直播列表", "直播:" + resourceListBean.resourceTitle, params);
                            mPresenter.postUserAction(requestEntity);
                        } else {
                            VideoCourseInfoActivity.toThis(getAttachActivity(), resourceListBean.courseId, 2);
                        }
                    });
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_wake_up) {
                    // A tap within 500 ms of the previous one is ignored, so a double tap does not
                    // send two toggles.
                    if (DoubleClickHelper.isOnDoubleClick(500)) {
                        return;
                    }
                    CourseLiveSectionEntity sectionEntity = (CourseLiveSectionEntity) adapter.getData().get(position);
                    if (sectionEntity.isHeader()) {
                        return;
                    }
                    CourseLiveResponseEntity.DataBean.ResourceListBean bean = (CourseLiveResponseEntity.DataBean.ResourceListBean) sectionEntity.getObject();

                    CourseLiveHelper.whichPageToJumpTo(bean.resourceId, 2, bean.courseId, bool -> {
                        if (bool) {
                            // Saved before the request so that notifyCourseLiveItemChanged can
                            // find the item to update.
                            lastPosition = position;
                            // Asks for the opposite of the current flag: an item with remindFlag
                            // false requests true. The local flag is not changed here.
                            mPresenter.courseLiveRemind(bean.resourceId, !bean.remindFlag);
                            // Sends an analytics event keyed by the resource id.
                            UmengEventHelper.Builder(getAttachActivity(), "HomePage_LiveList_LiveRemind")
                                    .flowPutData("courseid", String.valueOf(bean.resourceId))
                                    .sendEvent(true, false);

                            HashMap<String, Object> params = new HashMap<>();
                            params.put("courseId", bean.courseId);
                            params.put("resourceId", bean.resourceId);
                            UserActionRequestEntity requestEntity = new UserActionRequestEntity("首页-直播提醒", "提醒:${" + bean.resourceTitle + "}", params);
                            mPresenter.postUserAction(requestEntity);
                        } else {
                            //提示购买
                            showBuyDialog(bean.courseId);
                        }
                    });
                }
            }
        });
    }

    //通知列表中提醒状态变化的item更新
    public void notifyCourseLiveItemChanged() {

        // Returns early when no remind position is set, the adapter is not built yet or the list
        // is empty.
        if (lastPosition == -1 || mAdapter == null || mAdapter.getData().size() <= 0) {
            return;
        }

        CourseLiveSectionEntity sectionEntity = mAdapter.getData().get(lastPosition);
        if (sectionEntity.isHeader()) {
            return;
        }
        CourseLiveResponseEntity.DataBean.ResourceListBean resourceListBean = (CourseLiveResponseEntity.DataBean.ResourceListBean) sectionEntity.getObject();
        // The local flip mirrors the toggle sent in courseLiveRemind: false becomes true, followed
        // by a toast; true becomes false with no toast.
        resourceListBean.remindFlag = !resourceListBean.remindFlag;
        //局部刷新
        mAdapter.notifyItemChanged(lastPosition, "remind");
        // Only turning a reminder on shows the toast.
        if (resourceListBean.remindFlag) {
            toast("提醒成功");
        }
    }

    public void setAdapterList(List<CourseLiveSectionEntity> list) {
        // Replaces the adapter's whole list.
        mAdapter.setList(list);
    }

    private void showBuyDialog(int courseId) {
        // Confirm opens the course info page for the course; cancel only closes the dialog.
        BaseDialog dialog = new MessageDialog.Builder(getAttachActivity())
                .setTitle("提示")
                .setMessage("此课程购买后可预约并观看，是否前往购买？")
                .setConfirm("购买课程")
                .setCancel("取消预约")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        VideoCourseInfoActivity.toThis(getAttachActivity(), courseId, 2);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .create();


        // The dialog is built but not shown when the activity is finishing.
        if (getAttachActivity().isFinishing()) {
            return;
        }
        dialog.show();
    }
}
