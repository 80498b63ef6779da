/*
 * Shows one day's live-course resources in a list and handles their taps. The day's data reaches
 * the fragment only as a Parcelable under "bean", put there by getInstance, and initData copies
 * its resourceList into the adapter that initView created. Tapping a row opens the live stream,
 * either straight away or after CourseLiveHelper confirms access, and posts a user-action record.
 * Tapping the reminder button sends a toggle request and stores the row in lastPosition, which
 * notifyCourseLiveItemChanged later reads to flip that row's flag and redraw it.
 */
package com.zalnoza.component.function.home.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CourseLiveResponseEntity.DataBean;
import com.zalnoza.component.function.home.activity.CourseLiveActivity;
import com.zalnoza.component.function.home.adapter.CourseLiveChildAdapter;
import com.zalnoza.component.function.home.presenter.CourseLiveSingleDayPresenter;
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
import java.util.Map;

/**
 * 课程直播 每一天的内容
 */
public class CourseLiveSingleDayFragment extends MyLazyFragment<CourseLiveActivity, CourseLiveSingleDayPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created in initRecyclerView, so initData and notifyCourseLiveItemChanged depend on initView
     * having run first.
     */
    private CourseLiveChildAdapter mAdapter;
    /**
     * Row whose reminder toggle was last requested. It is an int field, so it is 0 until a
     * reminder tap stores a position.
     */
    private int lastPosition;

    @Override
    protected CourseLiveSingleDayPresenter bindPresenter() {
        return new CourseLiveSingleDayPresenter();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Without arguments or with an empty resourceList the adapter keeps its empty list and
        // nothing is shown.
        if (getArguments() == null) return;
        DataBean dataBean = getArguments().getParcelable("bean");
        if (dataBean == null || dataBean.resourceList == null || dataBean.resourceList.size() == 0) return;
        mAdapter.setList(dataBean.resourceList);
    }

    /**
     * Factory that stores the day's bean under "bean". initData reads that key back, so a fragment
     * built any other way shows nothing.
     */
    public static CourseLiveSingleDayFragment getInstance(DataBean dataBean) {
        CourseLiveSingleDayFragment singleDayFragment = new CourseLiveSingleDayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", dataBean);
        singleDayFragment.setArguments(bundle);
        return singleDayFragment;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the presenter's pending network work each time the fragment stops.
        mPresenter.cancelNetwork();
    }

    private void initRecyclerView() {
        // The cast assumes rv_list sits in a FrameLayout. Any other parent would throw
        // ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rvList.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_px_10);
        rvList.setLayoutParams(layoutParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        rvList.setLayoutManager(layoutManager);

        // Starts with no data. initData supplies the list afterwards.
        mAdapter = new CourseLiveChildAdapter(R.layout.item_home_live_list, null);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DataBean.ResourceListBean resourceListBean = (DataBean.ResourceListBean)adapter.getData().get(position);
            // powerType 1 opens the live stream without an access check. Any other value asks
            // CourseLiveHelper, whose callback flag picks between the same live path (true) and
            // the course detail page (false).
            if (resourceListBean.powerType == 1) {
                // Both live paths pass 2 as the constructor and request type, together with the
                // row's courseId and resourceId.
                PolyvLoginUtil polyvLoginUtil = new PolyvLoginUtil(getContext(), 2);
                polyvLoginUtil.requestLiveResource(2,resourceListBean.courseId, resourceListBean.resourceId);

                Map<String, Object> params = new HashMap<>();
                params.put("courseId", resourceListBean.courseId);
                params.put("resourceId", resourceListBean.resourceId);
                UserActionRequestEntity requestEntity = new UserActionRequestEntity("直播列表", "直播:" + resourceListBean.resourceTitle, params);
                mPresenter.postUserAction(requestEntity);
            } else {
                CourseLiveHelper.whichPageToJumpTo(resourceListBean.resourceId, 2, resourceListBean.courseId, flag -> {
                    if(flag){
                        PolyvLoginUtil polyvLoginUtil = new PolyvLoginUtil(getContext(), 2);
                        polyvLoginUtil.requestLiveResource(2,resourceListBean.courseId, resourceListBean.resourceId);

                        Map<String, Object> params = new HashMap<>();
                        params.put("courseId", resourceListBean.courseId);
                        params.put("resourceId", resourceListBean.resourceId);
                        UserActionRequestEntity requestEntity = new UserActionRequestEntity("直播列表", "直播:{" + resourceListBean.resourceTitle + "}", params);
                        mPresenter.postUserAction(requestEntity);
                    } else {
                        VideoCourseInfoActivity.toThis(getAttachActivity(), resourceListBean.courseId, 2);
                    }
                });
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_wake_up) {
                // Taps less than 500 ms apart are dropped, so a double tap cannot send two
                // opposite toggles.
                if (DoubleClickHelper.isOnDoubleClick(500)) return;
                DataBean.ResourceListBean resourceListBean = (DataBean.ResourceListBean)adapter.getData().get(position);
                CourseLiveHelper.whichPageToJumpTo(resourceListBean.resourceId, 2, resourceListBean.courseId, flag -> {
                    if(flag){
                        // Saved before the request so notifyCourseLiveItemChanged knows which row
                        // to update.
                        lastPosition = position;
                        // Sends the inverse of the current flag. An active reminder is asked to
                        // turn off, and an inactive one to turn on.
                        mPresenter.courseLiveRemind(resourceListBean.resourceId, !resourceListBean.remindFlag);
                        // Logs an analytics event that carries the resource id.
                        UmengEventHelper.Builder(getAttachActivity(), "HomePage_LiveList_LiveRemind").flowPutData("courseid",String.valueOf(resourceListBean.resourceId)).sendEvent(true, false);

                        Map<String, Object> params = new HashMap<>();
                        params.put("courseId", resourceListBean.courseId);
                        params.put("resourceId", resourceListBean.resourceId);
                        UserActionRequestEntity requestEntity = new UserActionRequestEntity("首页-直播提醒", "提醒:${" + resourceListBean.resourceTitle + "}", params);
                        mPresenter.postUserAction(requestEntity);
                    }else {
                        // Users without access are offered the purchase dialog instead of a
                        // reminder.
                        showBuyDialog(resourceListBean.courseId);
                    }
                });

            }
        });
    }

    /**
     * Applies the toggle locally instead of reloading the list, so every call inverts the
     * remembered row once. For example, a row whose flag was false becomes true and shows the
     * success toast.
     */
    public void notifyCourseLiveItemChanged(){
        if(lastPosition == -1) return;
        if(mAdapter == null) return;
        if(mAdapter.getData().size() > 0){
            // This lookup needs lastPosition to be inside the current list. The size check only
            // rules out an empty list.
            DataBean.ResourceListBean resourceListBean = mAdapter.getData().get(lastPosition);
            resourceListBean.remindFlag = !resourceListBean.remindFlag;
            // Passes the "remind" payload so the adapter can do a partial rebind of that row.
            mAdapter.notifyItemChanged(lastPosition, "remind");
            // The toast appears only when a reminder was switched on, not when it was cancelled.
            if(resourceListBean.remindFlag) toast("提醒成功");
        }
    }

    /**
     * Confirm opens the course detail page with type 2. Cancel runs no code of its own.
     */
    private void showBuyDialog(final int courseId){
        BaseDialog dialog = new MessageDialog.Builder(getAttachActivity())
                .setTitle("提示")
                .setMessage("此课程购买后可预约并观看，是否前往购买？")
                .setConfirm("购买课程")
                .setCancel("取消预约")
                .setListener(new MessageDialog.OnListener(){

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        VideoCourseInfoActivity.toThis(getAttachActivity(), courseId, 2);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).create();
        // The dialog is built first, but it is not shown on an activity that is finishing, because
        // that would fail to attach a window.
        if (getAttachActivity().isFinishing()) return;
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_live;
    }
}
