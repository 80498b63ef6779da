/*
 * Shows one face-to-face course's details from an entity passed in the fragment arguments.
 * getInstance stores the entity in a Bundle. initView binds the inflated layout, sets up the
 * horizontal lecturer list and hands the views to BroccoliUtil.setBackground. initData reads the
 * entity back and passes it to configData, which fills every section and then schedules
 * BroccoliUtil.clearAllPlaceholders one second later. configData uses bind and adapter, so
 * initView must run before it.
 */
package com.zalnoza.component.function.study.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnoza.component.entity.response.FaceToFaceDetailEntity;
import com.zalnoza.component.function.study.adapter.FaceToFaceCourseTeacherListAdapter;
import com.zalnoza.component.function.study.presenter.FaceToFaceInfoPresenter;
import com.zalnoza.component.helper.BroccoliUtil;
import com.zalnoza.component.helper.HtmlDisplayHelper;
import com.zalnoza.component.helper.NumberHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.databinding.FragmentFaceToFaceCourseInfoBinding;
import com.elvavex.zrlpa.helper.DensityHelper;

public class FaceToFaceCourseInfoFragment extends MyLazyFragment<MyActivity, FaceToFaceInfoPresenter> {


    private static final String COURSE_BEAN = "COURSE_BEAN";
    private FragmentFaceToFaceCourseInfoBinding bind;

    private Handler mHandler = new Handler();
    /**
     * Runs on mHandler's thread. configData removes and re-posts it, so only the last call's timer
     * fires.
     */
    private Runnable task = () -> BroccoliUtil.clearAllPlaceholders();

    FaceToFaceCourseTeacherListAdapter adapter;

    @Override
    protected FaceToFaceInfoPresenter bindPresenter() {
        return new FaceToFaceInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face_to_face_course_info;
    }


    /**
     * The parameter is the whole entity despite its name. putSerializable requires
     * FaceToFaceDetailEntity to be Serializable.
     */
    public static FaceToFaceCourseInfoFragment getInstance(FaceToFaceDetailEntity courseId) {
        FaceToFaceCourseInfoFragment fragment = new FaceToFaceCourseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(COURSE_BEAN, courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Binds to the view already inflated from getLayoutId instead of inflating a second copy.
        bind = FragmentFaceToFaceCourseInfoBinding.bind(getView());

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new FaceToFaceCourseTeacherListAdapter();

        bind.rvTeacherInfo.setLayoutManager(manager);
        bind.rvTeacherInfo.setAdapter(adapter);


        setBackGround();
    }

    @Override
    protected void initData() {
        // Without arguments nothing is filled in, and the views keep whatever
        // BroccoliUtil.setBackground gave them.
        if (getArguments() == null) {
            return;
        }
        // configData dereferences data with no null check, so the bundle must hold the entity
        // under COURSE_BEAN.
        FaceToFaceDetailEntity data = (FaceToFaceDetailEntity) getArguments().getSerializable(COURSE_BEAN);
        configData(data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter created in initView when the view goes away.
        adapter.onDestroy();

    }

    /**
     * Precondition: initView has run, so bind and adapter exist.
     */
    public void configData(FaceToFaceDetailEntity data) {
        bind.tvCourseName.setText(data.getOfflineName());
        bind.tvOutline.setText("面授天数：" + data.getOfflineDay() + "天");
        bind.tvStartTime.setText("学分：10.0    课程个数：10   课时：15");
        bind.tvCount.setText("预留" + data.getSeatNum() + "个座位");
        bind.tvCourseInfo.setText(data.getOfflineIntro());

        // An unbought course shows its formatted price. A bought one hides the currency unit and
        // shows a fixed label in the price field.
        if (!data.isBuyFlag()) {
            bind.tvPrice.setText(NumberHelper.getPriceString(data.getClassPrice()));
        } else {
            bind.tvMoneyUnit.setVisibility(View.GONE);
            bind.tvPrice.setText("已购买");
        }
        HtmlDisplayHelper.loadHtml(bind.tvCourseDescription, data.getDescription());

        // crossPrice is a boxed number, read through doubleValue, so null means no crossed-out
        // price. The view then keeps its layout visibility.
        if (data.getCrossPrice() != null) {
            bind.tvCrossPrice.setVisibility(View.VISIBLE);
            // setFlags replaces all existing paint flags, so anti-aliasing is set again together
            // with strike-through.
            bind.tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            bind.tvCrossPrice.setText(NumberHelper.getPriceString(data.getCrossPrice().doubleValue()));
        }


        // A null or empty lecturer list hides the list, its hint text and the divider line2.
        if (data.getLecturerList() != null && data.getLecturerList().size() > 0) {
            adapter.setList(data.getLecturerList());
        } else {
            bind.rvTeacherInfo.setVisibility(View.GONE);
            bind.tvTeacherHint.setVisibility(View.GONE);
            bind.line2.setVisibility(View.GONE);
        }

        bind.address.tvAddressValue.setText(data.getOfflineAddress());
        bind.address.ivToMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        if (data.getServicePromiseTypeList() != null && data.getServicePromiseTypeList().size() > 0) {

            // Converts 12 dp to pixels for this device's density before setting the gaps.
            bind.server.serverValue.setHorizontalSpacing(DensityHelper.dip2px(getContext(), 12));
            bind.server.serverValue.setVerticalSpacing(DensityHelper.dip2px(getContext(), 12));
            // The outer post clears the old chips. The nested post adds the new ones on a later
            // message-loop pass, so the invalidate and requestLayout below run before the chips
            // exist. addView requests its own layout afterwards.
            bind.server.serverValue.post(new Runnable() {
                @Override
                public void run() {
                    bind.server.serverValue.removeAllViews();
                    bind.server.serverValue.post(() -> {

                        for (String promiseType : data.getServicePromiseTypeList()) {
                            // Inflating with a null parent drops the root's XML layout params,
                            // which is why WRAP_CONTENT params are set explicitly.
                            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_face_to_face_server, null);
                            TextView textView = itemView.findViewById(R.id.tv_child_item);
                            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            textView.setText(promiseType);
                            bind.server.serverValue.addView(itemView);
                        }

                    });


                    bind.server.serverValue.invalidate();
                    bind.server.serverValue.requestLayout();
                }
            });


        } else {
            // Hides the whole service-promise include when there is nothing to list.
            bind.server.getRoot().setVisibility(View.GONE);
        }

        // If configData is called at 0 ms and again at 300 ms, the placeholders clear once, at
        // 1300 ms.
        mHandler.removeCallbacks(task);
        mHandler.postDelayed(task, 1000);
    }

    /**
     * Called from initView, before any data arrives.
     */
    public void setBackGround() {
        BroccoliUtil.setBackground(
                bind.tvCourseName
                , bind.tvMoneyUnit
                , bind.tvPrice
                , bind.tvCrossPrice
                , bind.tvCount
                , bind.tvOutline
                , bind.ivTime
                , bind.tvStartTime
                , bind.address.tvAddress
                , bind.address.tvAddressValue
                , bind.address.ivToMap
                , bind.tvCourseInfo
                , bind.tvCourseDescription
                , bind.tvTeacherHint
                , bind.tvCourseHint);
    }
}
