/*
 * Shows a course plan's title, price, crossed-out original price, promise tags, brief and HTML
 * description, and optionally a commission ("earn") button. BroccoliUtil placeholders go on the
 * views in initView and are cleared one second after each refresh. The host activity pushes data
 * through setPlanDetailData, which empties the tag list and then runs refreshUi. When the
 * distribution flag is set, refreshUi asks the presenter for profit ratios. showProfitAmount then
 * computes the commission from coursePrice, shows the button and stores the ratios as its tag. The
 * button's click handler reads that tag to open the promotion dialog.
 */
package com.zalnoza.component.function.home.fragment;

import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ruffian.library.RTextView;
import com.zalnoza.component.dialog.CoursePromotionDialog;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.adapter.CoursePlanDetailTagAdapter;
import com.zalnoza.component.function.home.presenter.CoursePlanDetailDescPresenter;
import com.zalnoza.component.helper.BroccoliUtil;
import com.zalnoza.component.helper.HtmlDisplayHelper;
import com.zalnoza.core.html.HtmlTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.entity.response.ProfitRatioResponseEntity;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.SPHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CoursePlanDetailDescFragment extends MyLazyFragment<CoursePlanDetailActivity, CoursePlanDetailDescPresenter> {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_unit)
    TextView tvMoneyUnit;
    @BindView(R.id.tv_cross_price)
    TextView tvCrossPrice;
    @BindView(R.id.tv_tags)
    TextView tvTags;
    @BindView(R.id.rtv_earn_money)
    RTextView rtvEarnMoney;
    @BindView(R.id.group_tags)
    Group groupTags;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    @BindView(R.id.tv_brief)
    TextView tvBrief;
    @BindView(R.id.tv_desc)
    HtmlTextView tvDesc;

    /**
     * Set only by setPlanDetailData. refreshUi dereferences it without a null check.
     */
    CoursePlanResponseEntity coursePlanEntity;

    private CoursePlanDetailTagAdapter tagAdapter;

    /**
     * Commission rounded to two decimals by showProfitAmount. It is 0 until then and feeds both
     * dialogs.
     */
    private double profitAmount;

    private int coursePlanId;

    /**
     * Copied in refreshUi. showProfitAmount multiplies by it, so ratios that arrive before a
     * refresh would yield 0.
     */
    private double coursePrice;


    /**
     * Has no explicit Looper, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * Removes every placeholder at once. refreshUi schedules it.
     */
    private Runnable task = ()->BroccoliUtil.clearAllPlaceholders();

    @Override
    protected void initView() {
        tagAdapter = new CoursePlanDetailTagAdapter();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        rvTags.setLayoutManager(layoutManager);
        rvTags.setAdapter(tagAdapter);
        // Placeholders are applied here and stay until the delayed task from refreshUi clears
        // them.
        setBackGround();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_plan_detail_desc;
    }

    @Override
    protected CoursePlanDetailDescPresenter bindPresenter() {
        return new CoursePlanDetailDescPresenter();
    }

    public void setPlanDetailData(CoursePlanResponseEntity planEntity){
        coursePlanEntity = planEntity;
        // Empties the existing tags first, because refreshUi appends with addData and repeated
        // calls would otherwise duplicate them.
        if(tagAdapter != null && tagAdapter.getData() != null){
            tagAdapter.getData().clear();
            tagAdapter.notifyDataSetChanged();
        }
        refreshUi();
    }

    private void refreshUi() {
        // coursePlanId is kept for the share URL and the presenter request, and coursePrice for
        // the commission maths.
        coursePlanId = coursePlanEntity.getCoursePlanId();
        coursePrice = coursePlanEntity.getCoursePrice();

        tvTopTitle.setText(coursePlanEntity.getPlanName());

        // A bought plan shows "已购买" in place of the amount and hides the currency unit.
        if (coursePlanEntity.isBuyFlag()){
            tvMoneyUnit.setVisibility(View.GONE);
            tvMoney.setText("已购买");
        }else{
            tvMoneyUnit.setVisibility(View.VISIBLE);
            tvMoney.setText(String.valueOf(coursePlanEntity.getCoursePrice()));
        }

        //标签
        if (coursePlanEntity.getPlanPromiseTypeList() != null && coursePlanEntity.getPlanPromiseTypeList().size() > 0) {
            groupTags.setVisibility(View.VISIBLE);
        } else {
            groupTags.setVisibility(View.GONE);
        }

        //原价
        tvCrossPrice.setVisibility(coursePlanEntity.isBuyFlag() || 0==coursePlanEntity.getCrossPrice() ? View.GONE : View.VISIBLE);
        // setFlags replaces all paint flags, so anti-aliasing is added back next to the
        // strike-through.
        tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Text is set even when the view is hidden, so it is ready if a later refresh shows it.
        tvCrossPrice.setText("¥"+coursePlanEntity.getCrossPrice());


        // Appends to the list that setPlanDetailData just emptied.
        if(coursePlanEntity.getPlanPromiseTypeList()!=null)
            tagAdapter.addData(coursePlanEntity.getPlanPromiseTypeList());

        rtvEarnMoney.setBackgroundResource(R.drawable.shape_bg_rectangle_radius2_white_fff5f2);


        // Installed again on every refresh, replacing the previous listener.
        rtvEarnMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                // A stored user id of 0 or below counts as logged out. Setting needRefresh first
                // lets the activity reload after login.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) <= 0) {
                    getAttachActivity().setNeedRefresh();
                    getAttachActivity().toLogin();
                    return;
                }
                // The tag is set only by showProfitAmount when the commission is positive. Until
                // then a logged-in click does nothing.
                if (v.getTag() != null) {
                    ProfitRatioResponseEntity.DataBean profit = (ProfitRatioResponseEntity.DataBean) v.getTag();
                    String mUrl = "https://h5.app.example/pages-sub-course/course/plan-detail?courseId="+coursePlanId;
                    // Adds the current user id and userType=10 to the plan page link that is
                    // shared.
                    String finalMUrl = mUrl + "&userId=" + SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) + "&userType=10";
                    CoursePromotionDialog dialog = CoursePromotionDialog.newBuilder(getAttachActivity(), profit.directRatio, profit.indirectRatio, coursePlanId, profitAmount, finalMUrl);
                    dialog.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Formats the commission the same way as the button text, with "#.##"
                            // dropping trailing zeros.
                            getAttachActivity().showInviteDialog(finalMUrl, new DecimalFormat("#.##").format(profitAmount));
                        }
                    });
                    dialog.show();
                }
            }
        });

        tvBrief.setText(coursePlanEntity.getPlanBrief());
        HtmlDisplayHelper.loadHtml(tvDesc, coursePlanEntity.getDescription());

        // Hidden on each refresh. Only a positive result in showProfitAmount makes it visible
        // again.
        rtvEarnMoney.setVisibility(View.GONE);

        if (SPHelper.getBoolean("distribution_entrance_show", false)) {
            // Profit ratios are requested only when the stored "distribution_entrance_show" flag
            // is true.
            mPresenter.loadEarnInfo(coursePlanId, 5);
        }

        //延迟清除占位效果
        mHandler.removeCallbacks(task);
        // Removing the callback before posting restarts the one-second timer on each refresh
        // instead of stacking clears.
        mHandler.postDelayed(task, 1000);
    }

    public void showProfitAmount(ProfitRatioResponseEntity.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // Ratios are percentages of the price. For example, price 200 with ratios 10 and 5 gives
        // (2000 + 1000) / 100 = 30, shown as "赚¥30".
        profitAmount = (coursePrice * dataBean.directRatio + coursePrice * dataBean.indirectRatio) / 100;
        BigDecimal bigDecimal = BigDecimal.valueOf(profitAmount);
        // Half-up to 2 decimals on the double's shortest decimal form. "#.##" then drops
        // trailing zeros, so 30.50 shows as "30.5".
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        profitAmount = bigDecimal.doubleValue();
        // A zero or negative result leaves the button hidden and its tag unset.
        if (profitAmount > 0) {
            rtvEarnMoney.setText("赚¥"+new DecimalFormat("#.##").format(profitAmount));
            rtvEarnMoney.setVisibility(View.VISIBLE);
            rtvEarnMoney.setTag(dataBean);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposes the presenter's pending work whenever the fragment stops.
        mPresenter.cancelDisposable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the tag adapter release its resources along with the view hierarchy.
        tagAdapter.onDestroy();
    }

    public void setBackGround() {
        BroccoliUtil.setBackground(tvTopTitle, tvMoneyUnit, tvMoney, tvCrossPrice, tvBrief, tvDesc, tvTags, rtvEarnMoney);
    }

}
