/*
 * Shows one course plan: a header with cover image, name, price and HTML description, above a
 * sectioned list of classes and courses that each open a video course page. initData reads the
 * plan id from the intent, and onResume asks the presenter for the plan detail whenever
 * IsRefreshData is set. setPlanData takes a loaded plan, fills the header through
 * setPlanDetailData, then replaces the adapter's rows. IsRefreshData and isPlanLoading together
 * make a fetch run again on the next resume if onStop cut it off or a login detour happened. Buy,
 * share and contact-service actions need the views bound before initRvContent runs.
 */
package com.zalnoza.component.function.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.dialog.ShareClassNoPlayerDialogBuilder;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;
import com.zalnoza.component.entity.third.CoursePlanSectionEntity;
import com.zalnoza.component.function.home.adapter.CoursePlanAdapter;
import com.zalnoza.component.function.home.presenter.CoursePlanPresenter;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.HtmlDisplayHelper;
import com.zalnoza.core.html.HtmlTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 计划包课程列表页
 */
@Deprecated
public class CoursePlanActivity extends MyActivity<CoursePlanPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_result)
    SmartRefreshLayout srlResult;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;
    @BindView(R.id.tv_do_buy)
    TextView tvBuy;

    /**
     * Created in initRvContent, which also gives it the header view; its rows are replaced only in
     * setPlanData.
     */
    private CoursePlanAdapter coursePlanAdapter;

    /**
     * Read from the "course_plan_id" extra; 0 means no plan and closes the screen. It is also
     * passed to payment and to the share dialog.
     */
    private int coursePlanId;

    //views
    ImageView ivTopBg;
    /**
     * These live in the inflated list header, not the activity layout, so initRvHeader looks them
     * up by hand; setPlanDetailData writes them.
     */
    private TextView tvTopTitle;
    private TextView tvMoneyUnit;
    private TextView tvMoney;
    private TextView tvCrossPrice;
    private TextView tvBrief;
    private HtmlTextView tvDesc;

    /**
     * True means the next onResume must fetch the plan. It is set by initData, by onStop when a
     * fetch was cut off, and before sending the user to login.
     */
    private boolean IsRefreshData = true;

    /**
     * True from the start of a fetch until setPlanData runs; onStop reads it to decide whether to
     * re-arm IsRefreshData.
     */
    private boolean isPlanLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_plan;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRvContent();
    }

    @Override
    protected void initData() {
        // Without an intent the id stays 0.
        if (getIntent() == null) {
            return;
        }
        coursePlanId = getIntent().getIntExtra("course_plan_id", 0);
        if (coursePlanId == 0) {
            finish();
            return;
        }
        IsRefreshData = true;
    }

    @Override
    protected CoursePlanPresenter bindPresenter() {
        return new CoursePlanPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before the request, so coming back from a video page does not reload
        // the plan.
        if (IsRefreshData) {
            IsRefreshData = false;
            isPlanLoading = true;
            showLoadingDialog();
            mPresenter.getCoursePlanDetail(coursePlanId);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A fetch cut off here runs again on the next resume.
        if (isPlanLoading) {
            isPlanLoading = false;
            IsRefreshData = true;
        }
        // Outstanding requests are cancelled on every stop, whether or not a fetch was flagged.
        mPresenter.cancleRequest();
    }

    public void initRvContent() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(linearLayoutManager);

        coursePlanAdapter = new CoursePlanAdapter();
        rvContent.setAdapter(coursePlanAdapter);

        // Pull-to-refresh and load-more are both off, so the only fetch is the one onResume
        // starts.
        srlResult.setEnableRefresh(false);
        srlResult.setEnableLoadMore(false);

        // The header is added before any data arrives, so it sits above the section rows.
        coursePlanAdapter.addHeaderView(initRvHeader());

        coursePlanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CoursePlanSectionEntity sectionEntity = coursePlanAdapter.getItem(position);

                // Section title rows carry a string, so neither branch matches them and a click on
                // them does nothing.
                if (sectionEntity.getObject() instanceof CoursePlanResponseEntity.CourseClassBean) {
                    CoursePlanResponseEntity.CourseClassBean classBean =
                            (CoursePlanResponseEntity.CourseClassBean) sectionEntity.getObject();

                    // Class items always open with type 3; course items below pass their own
                    // attribute type.
                    VideoCourseInfoActivity.toThis(CoursePlanActivity.this, classBean.getCourseClassId(), 3);
                } else if (sectionEntity.getObject() instanceof CoursePlanResponseEntity.CourseBean) {
                    CoursePlanResponseEntity.CourseBean classBean =
                            (CoursePlanResponseEntity.CourseBean) sectionEntity.getObject();
                    VideoCourseInfoActivity.toThis(CoursePlanActivity.this, classBean.getCourseId(), classBean.getCourseAttributeType());
                }
            }
        });

        tvContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HtmlActivity.toThis(CoursePlanActivity.this, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.app.example&urlTitle=app.example"
                        , getString(R.string.contact_service)
                );

            }
        });

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A stored user id of 0 means no login. Setting the flag first makes the plan
                // reload on return, so the bought state is fresh.
                int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                if (userId == 0) {
                    IsRefreshData = true;
                    toLogin();
                    return;
                }

                // Type 5 goes with the plan id, the same pair the share dialog gets.
                PaymentPlatformActivity.toThis(getActivity(), coursePlanId, 5);
            }
        });
    }

    public View initRvHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_course_plan_header, null);

        ivTopBg = headerView.findViewById(R.id.iv_top_bg);

        tvTopTitle = headerView.findViewById(R.id.tv_top_title);
        tvMoneyUnit = headerView.findViewById(R.id.tv_money_unit);
        tvMoney = headerView.findViewById(R.id.tv_money);
        tvCrossPrice = headerView.findViewById(R.id.tv_cross_price);
        tvBrief = headerView.findViewById(R.id.tv_brief);
        tvDesc = headerView.findViewById(R.id.tv_desc);

        // The cover keeps a 16:9 shape, e.g. a display width of 1080 gives 1080*9/16 = 607 in
        // integer math.
        int bgH = DensityHelper.getDisplayWidth(getActivity()) * 9 / 16;
        ConstraintLayout.LayoutParams ivTopRl = (ConstraintLayout.LayoutParams) ivTopBg.getLayoutParams();
        ivTopRl.height = bgH;
        ivTopBg.setLayoutParams(ivTopRl);

        return headerView;
    }

    /**
     * For a bought plan the price unit is hidden and a fixed label replaces the price. The
     * crossed-out price shows only when the plan is not bought and that price is nonzero.
     */
    public void setPlanDetailData(CoursePlanResponseEntity coursePlanEntity) {
        GlideHelper.loadInsideImage(this, ivTopBg, coursePlanEntity.getCoverKey());
        tvTitle.setText("");
        tvTopTitle.setText(coursePlanEntity.getPlanName());
        if (coursePlanEntity.isBuyFlag()) {
            tvMoneyUnit.setVisibility(View.GONE);
            tvMoney.setText("已购买");
        } else {
            tvMoneyUnit.setVisibility(View.VISIBLE);
            tvMoney.setText(String.valueOf(coursePlanEntity.getCoursePrice()));
        }
        tvCrossPrice.setVisibility(coursePlanEntity.isBuyFlag() || 0 == coursePlanEntity.getCrossPrice() ? View.GONE : View.VISIBLE);
        // setFlags replaces all paint flags with strike-through plus anti-alias on every call.
        tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvCrossPrice.setText("¥" + coursePlanEntity.getCrossPrice());

        tvBrief.setText(coursePlanEntity.getPlanBrief());
        HtmlDisplayHelper.loadHtml(tvDesc, coursePlanEntity.getDescription());

        // Any footer is dropped each time the detail is applied.
        if (coursePlanAdapter.getFooterLayoutCount() > 0) {
            coursePlanAdapter.removeAllFooterView();
        }

        // The bottom buy bar disappears once the plan is bought.
        if (coursePlanEntity.isBuyFlag()) {
            viewBottom.setVisibility(View.GONE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
        }
    }

    public void setPlanData(CoursePlanResponseEntity coursePlanEntity) {
        // The loading flag is cleared before the null check, so a null result still counts as a
        // finished load.
        isPlanLoading = false;
        if (coursePlanEntity == null) {
            return;
        }

        setPlanDetailData(coursePlanEntity);

        // Builds one flat list: for each non-null list, a title row comes first, then its items,
        // with classes before courses. A non-null but empty list still adds its title row.
        List<CoursePlanSectionEntity> list = new ArrayList<>();
        if (coursePlanEntity.getClassList() != null) {
            list.add(new CoursePlanSectionEntity(true, "精品班"));

            for (CoursePlanResponseEntity.CourseClassBean classBean : coursePlanEntity.getClassList()) {
                list.add(new CoursePlanSectionEntity(false, classBean));
            }
        }

        if (coursePlanEntity.getCourseList() != null) {
            list.add(new CoursePlanSectionEntity(true, "专项课"));
            for (CoursePlanResponseEntity.CourseBean courseBean : coursePlanEntity.getCourseList()) {
                list.add(new CoursePlanSectionEntity(false, courseBean));
            }
        }

        // With nothing to show, the adapter keeps whatever rows it already had.
        if (list.size() == 0) {
            return;
        }
        coursePlanAdapter.setNewInstance(list);
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    void onClickEvent(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                if (userId == 0) {
                    IsRefreshData = true;
                    toLogin();
                    return;
                }

                // The dialog is built before the finishing check and is shown only if the activity
                // is not finishing.
                BaseBottomSheetDialog shareClassNoPlayerDialog = new ShareClassNoPlayerDialogBuilder(this, 5, coursePlanId).build();
                if (isFinishing()) {
                    return;
                }
                shareClassNoPlayerDialog.show();
                break;
        }
    }

    /**
     * Starts CoursePlanDetailActivity, passing the id under the same "course_plan_id" key that
     * initData reads.
     */
    public static void toThis(final Context context, int coursePlanId) {
        Intent intent = new Intent(context, CoursePlanDetailActivity.class);
        intent.putExtra("course_plan_id", coursePlanId);
        context.startActivity(intent);
    }

}
