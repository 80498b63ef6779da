/*
 * Shows one course plan, chosen by an integer id in the launching intent, as a collapsing image
 * header above two swipeable tab pages. initData reads the id and reports a user action; it closes
 * the screen instead if the id is zero. onResume asks the presenter for the detail, guarded by a
 * refresh flag. The reply comes back through setPlanData, which fills the header, hides or shows
 * the bottom bar and passes the same entity to both pages. onStop cancels requests and re-arms the
 * flag while no detail has arrived. The buy and share actions first send users with no stored id
 * to login and set the flag, so the page reloads when they return.
 */
package com.zalnoza.component.function.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.component.dialog.InviteDialogBuilder;
import com.zalnoza.component.dialog.ShareClassNoPlayerDialogBuilder;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;
import com.zalnoza.component.function.home.adapter.CoursePlanDetailPagerAdapter;
import com.zalnoza.component.function.home.fragment.CoursePlanDetailDescFragment;
import com.zalnoza.component.function.home.fragment.CoursePlanDetailListFragment;
import com.zalnoza.component.function.home.presenter.CoursePlanDetailPresenter;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程类型详情（横滑tab）
 */

public class CoursePlanDetailActivity extends MyActivity<CoursePlanDetailPresenter> {
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.vp2_content)
    ViewPager2 vp2Content;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;
    @BindView(R.id.tv_do_buy)
    TextView tvBuy;

    /**
     * Built in initVp2Content; setPlanData walks its fragments to pass on the loaded detail.
     */
    private CoursePlanDetailPagerAdapter pagerAdapter;
    /**
     * Page order is fixed: the description fragment first, the list fragment second.
     */
    private List<Fragment> pageFragments = new ArrayList<>();

    /**
     * Intent key for the plan id; initData treats a missing value and zero the same way and
     * finishes the screen.
     */
    private static final String EXTRA_COURSE_PLAN_ID = "course_plan_id";
    private int coursePlanId;

    /**
     * Only the three-argument toThis sets this key; isFromHome reads it with false as the default.
     */
    private static final String EXTRA_FROM_HOME = "from_home";
    /**
     * While true, the next onResume loads the detail. It starts true so that the first resume
     * always loads.
     */
    private boolean IsRefreshData = true;//是否需要刷新页面
    /**
     * Set by setPlanData and never cleared, so after one successful load onStop no longer re-arms
     * the refresh flag.
     */
    private boolean isDetailLoaded = false;

    /**
     * planName and coverKey are copied from the last detail for showInviteDialog; both stay null
     * until a detail arrives.
     */
    private String planName;
    private String coverKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_plan_detail_scroll;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initCollapsingTool();
        initVp2Content();
    }

    @Override
    protected void initData() {
        if (getIntent() == null) {
            return;
        }

        // getIntExtra returns 0 both for an absent extra and for an explicit zero, so either case
        // ends the screen before any request is made.
        coursePlanId = getIntent().getIntExtra(EXTRA_COURSE_PLAN_ID, 0);
        if (coursePlanId == 0) {
            finish();
            return;
        }
        // Set again so that the onResume after this call fetches the detail even if the flag was
        // cleared earlier.
        IsRefreshData = true;
        //用户行为上报
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", coursePlanId);
        // Type 5 is the same value passed to the payment screen and the share dialog for a course
        // plan.
        params.put("courseType", 5);
        // The action label gets the home prefix only when the intent's home flag is true.
        UserActionRequestEntity userActionRequestEntity =
                new UserActionRequestEntity("课程详情", (isFromHome() ? "首页" : "") + "课程类型" + "课程计划", params);
        mPresenter.postUserAction(userActionRequestEntity);
    }

    @Override
    protected void initStatusBarConfig() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .init();
    }

    @Override
    protected CoursePlanDetailPresenter bindPresenter() {
        return new CoursePlanDetailPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the request, so later resumes reload only after
        // setNeedRefresh(), a new initData(), or a stop before the detail was applied.
        if (IsRefreshData) {
            IsRefreshData = false;
            showLoadingDialog();
            mPresenter.getCoursePlanDetail(coursePlanId);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.cancleRequest();
        // Cancelling can drop a reply that has not been applied yet; re-arming the flag makes the
        // next onResume ask again.
        if (!isDetailLoaded) {
            IsRefreshData = true;
        }
    }

    public void initVp2Content() {
        pagerAdapter = new CoursePlanDetailPagerAdapter(this);
        // Clearing first keeps the list at exactly two pages if this method runs again.
        pageFragments.clear();
        pageFragments.add(new CoursePlanDetailDescFragment());
        pageFragments.add(new CoursePlanDetailListFragment());
        pagerAdapter.setFragments(pageFragments);

        vp2Content.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vp2Content.setAdapter(pagerAdapter);
        vp2Content.setOffscreenPageLimit(3);
        // Links the tab layout and the pager, so choosing a tab and swiping a page follow each
        // other.
        ViewPager2Delegate.Companion.install(vp2Content, tabLayout);

        tvContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HtmlActivity.toThis(CoursePlanDetailActivity.this,
                        "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.company.example&urlTitle=Example-Android",
                        getString(R.string.contact_service));
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored user id of 0 means no one is logged in. The refresh flag is set before
                // login so the detail, including its bought state that hides the bottom bar,
                // reloads on return.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    setNeedRefresh();
                    toLogin();
                    return;
                }
                // Passes the plan id with type 5 to the payment screen.
                PaymentPlatformActivity.toThis(getActivity(), coursePlanId, 5);
            }
        });
    }

    /**
     * Makes the next onResume reload the detail; the login branches call this.
     */
    public void setNeedRefresh() {
        this.IsRefreshData = true;
    }

    /**
     * Builds the invite card from the stored course name plus the plan name and cover of the last
     * detail, so those two are null if no detail has loaded yet.
     */
    public void showInviteDialog(String shareImgUrl, String commission) {
        InviteDialogBuilder.Bean bean = new InviteDialogBuilder.Bean(SPHelper.getString("pref_selectmajor_coursename", ""),
                planName, coverKey, shareImgUrl, commission);
        new InviteDialogBuilder(CoursePlanDetailActivity.this, bean).build().show();
    }

    public void setPlanData(CoursePlanResponseEntity dataBean) {
        // Set before anything else, so a stop after this point keeps the refresh flag off.
        isDetailLoaded = true;
        setPlanDetailData(dataBean);
        // Each page of a known fragment type gets the same entity; fragments of any other type are
        // skipped.
        for (Fragment fragment : pagerAdapter.getPageFragments()) {
            if (fragment instanceof CoursePlanDetailDescFragment) {
                ((CoursePlanDetailDescFragment) fragment).setPlanDetailData(dataBean);
            } else if (fragment instanceof CoursePlanDetailListFragment) {
                ((CoursePlanDetailListFragment) fragment).setPlanDetailData(dataBean);
            }
        }
    }

    public void setPlanDetailData(CoursePlanResponseEntity dataBean) {
        this.planName = dataBean.getPlanName();
        this.coverKey = dataBean.getCoverKey();

        GlideHelper.loadInsideImage(this, ivTopBg, dataBean.getCoverKey());//头部图片
        // A bought plan hides the bottom bar with its contact and buy buttons; an unbought plan
        // shows it.
        if (dataBean.isBuyFlag()) {
            viewBottom.setVisibility(View.GONE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Same login gate as the buy button: mark for refresh, open login, show no dialog.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    setNeedRefresh();
                    toLogin();
                    return;
                }
                BaseBottomSheetDialog bottomSheetDialog =
                        new ShareClassNoPlayerDialogBuilder(CoursePlanDetailActivity.this,
                                5, coursePlanId).build();
                // The dialog is built first but shown only while the activity is not finishing.
                if (isFinishing()) {
                    return;
                }
                bottomSheetDialog.show();
                break;
        }
    }

    /**
     * true gives the collapsed style: dark icons with no backgrounds and a visible title. false
     * gives the expanded style: icons on semi-transparent oval backgrounds. The title is hidden by
     * the caller, not here.
     */
    private void setCollapsingIcon(boolean isCollapsing) {
        //根据展开or全部展开设置icon样式
        if (isCollapsing) {
            ivBack.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_back_black));
            ivShare.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_share));
            ivBack.setBackground(null);
            ivShare.setBackground(null);
            tvTitle.setText("旗舰班");
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            ivBack.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_arrow_finish));
            ivShare.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_course_share));
            ivBack.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_bg_oval_black_alpha_30));
            ivShare.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_bg_oval_black_alpha_30));
        }
    }

    private void initCollapsingTool() {
        //关联toolbar和collapsing_toolbar
        this.setSupportActionBar(toolbar);
        //设置监听器
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the bar is fully expanded and grows negative as it
            // collapses, so its absolute value is the distance scrolled.
            int offset = Math.abs(verticalOffset);
            int scrollRange = appBarLayout.getTotalScrollRange();
            // A zero range means nothing can collapse, and it would also divide by zero below.
            if (scrollRange == 0) return;
            //计算出滑动比例（0-255）
            int percent = 255 * offset / scrollRange;
            if (offset == 0) {
                tvTitle.setVisibility(View.GONE);
                setCollapsingIcon(false);
            } else {//滑动距离达到距离上方1/3时切换为折叠样式
                // Example: with scrollRange 300 the threshold is 100. Offsets from 1 to 99 keep
                // the expanded icons, and 100 or more switch to the collapsed style.
                setCollapsingIcon(offset >= (scrollRange / 3));
            }
        });
    }


    public static void toThis(Context context, int coursePlanId) {
        Intent intent = new Intent(context, CoursePlanDetailActivity.class);
        intent.putExtra(EXTRA_COURSE_PLAN_ID, coursePlanId);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument launcher, and also records whether the plan was opened from home,
     * which changes the reported action label.
     */
    public static void toThis(Context context, int coursePlanId, boolean IsFromHome) {
        Intent intent = new Intent(context, CoursePlanDetailActivity.class);
        intent.putExtra(EXTRA_COURSE_PLAN_ID, coursePlanId);
        intent.putExtra(EXTRA_FROM_HOME, IsFromHome);
        context.startActivity(intent);
    }

    /**
     * Returns false when there is no intent or the flag was never set.
     */
    public boolean isFromHome() {
        if (getIntent() != null) {
            return getIntent().getBooleanExtra(EXTRA_FROM_HOME, false);
        }
        return false;
    }
}
