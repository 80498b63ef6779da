/*
 * Loads one subject's course plans from GET /app/course/plan/subject/{majorId} and shows its
 * title, brief and HTML description. Each plan becomes a PlanFragment tab, and a bottom buy bar
 * shows the selected plan's price. initData picks majorId and calls requestData. A successful
 * response is stored in courseRepEntity and passed to bindingData, which fills the header and
 * first plan and then calls initViewPager to build the tabs. courseRepEntity, planListEntity and
 * currentChoosePage are shared between the response handler, the page listener and the share and
 * buy clicks. The app-bar listener is added in onResume and removed in onPause, and the request is
 * cancelled in onStop once the activity is finishing.
 */
package com.elvavex.zrlpa.function.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.StatePagerFragmentAdapter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;
import com.elvavex.zrlpa.entity.response.CourseSystemRespEntity;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.function.home.fragment.PlanFragment;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.widget.EnhanceTabLayout;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CourseSystemActivity extends MyActivity {

    public static final String cancelTag = "CourseSystemActivity";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_show)
    TextView tv_title_show;
    @BindView(R.id.tv_description)
    WebView tv_description;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_buy_text)
    TextView tv_buy_text;
    @BindView(R.id.rl_bottom_buy)
    RelativeLayout rl_bottom_buy;
    @BindView(R.id.rootView)
    CoordinatorLayout rootView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.empty)
    RelativeLayout empty;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.tv_subjectBrief)
    TextView tv_subjectBrief;

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tabLayout)
    EnhanceTabLayout tabLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * -1 means no subject chosen yet. initData replaces it with the intent extra or the stored
     * preference.
     */
    private int majorId = -1;

    List<PlanFragment> fragmentArray;
    int currentChoosePage = 0;
    PlanFragment currentChooseFragment;
    /**
     * The plan whose price is on the buy bar. It is set by bindingData and by the page listener,
     * and the buy click reads it.
     */
    CourseSystemRespEntity.CoursePlanListEntity planListEntity;

    Disposable requestData;
    CourseSystemRespEntity courseRepEntity;

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        showLoadingDialog();
    }

    @Override
    protected void initData() {
        // -1 is the default for a missing extra, so an extra whose value is exactly -1 is treated
        // as absent.
        if (getIntent() != null && getIntent().getIntExtra("majorId", -1) != -1) {
            majorId = getIntent().getIntExtra("majorId", -1);
        }
        if (majorId == -1) {
            // Falls back to the stored selected major, or 0 when nothing is stored.
            majorId = SPHelper.getInt("pref_select_major_id", 0);
        }
        // Kept hidden until the response shows whether the selected plan can be bought.
        rl_bottom_buy.setVisibility(View.GONE);
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and removed on every pause, so the listener is attached at
        // most once while visible.
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
        }
        if (tv_description != null) {
            tv_description.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissLoadingDialog();
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the activity is really closing, so the request survives a stop where
        // the activity is kept.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tv_description != null) {
            tv_description.destroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_system;
    }

    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // verticalOffset grows negative as the bar collapses, so its absolute value is the
            // scrolled distance, from 0 up to the total scroll range.
            int mOffset = Math.abs(verticalOffset);
            int total = appBarLayout.getTotalScrollRange();

            // At 0 the header is fully expanded and the toolbar is left as it was last set.
            if (mOffset == 0) {
                return;
            } else {
                int alpha = (mOffset * 255 / total);

                // Under a third of the range, the header keeps white icons, a transparent toolbar
                // and the collapsing title. For example, with a range of 600, an offset of 150
                // (under 200) keeps that look. An offset of 250 switches to dark icons, a white
                // toolbar and the separate tv_title_show title.
                if (mOffset < total / 3) {
                    tv_title_show.setVisibility(View.GONE);
                    iv_back.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.img_btn_finish_white));
                    iv_share.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.img_btn_share_white));
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    iv_back.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.img_btn_finish));
                    iv_share.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.img_btn_share));
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                }
                if (mOffset < total / 3) {
                    tv_title_show.setVisibility(View.GONE);
                    collapsing_toolbar.setTitleEnabled(true);
                } else {
                    tv_title_show.setVisibility(View.VISIBLE);
                    collapsing_toolbar.setTitleEnabled(false);
                }
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.iv_back_empty, R.id.rl_bottom_buy, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_empty:
                finish();
                break;
            case R.id.iv_share:
                // A stored user id of 0 means nobody is logged in, so sharing and buying both send
                // the user to login first.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                } else {
                    // Share is a no-op until a response has been stored. It uses share type 5 and
                    // the subject id from the response.
                    if(courseRepEntity != null) {
                        new ShareDialogBuilder(this, 5, courseRepEntity.getMajorId()).build().show();
                    }
                }
                break;
            case R.id.rl_bottom_buy:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                } else {
                    if (planListEntity != null) {
                        // Pays for the plan currently shown, using its plan id and type 5.
                        PaymentPlatformActivity.toThis(getActivity(), planListEntity.getCoursePlanId(), 5);
                    }
                }
                break;
        }
    }


    /**
     * Builds one PlanFragment per plan, each given that plan serialized to JSON. It adds a tab per
     * plan name, links the tabs with the pager and keeps the buy bar in step with the selected
     * page.
     */
    private void initViewPager() {
        if (courseRepEntity != null) {
            if (courseRepEntity.getCoursePlanList() != null) {
                StatePagerFragmentAdapter pagerAdapter = new StatePagerFragmentAdapter(getSupportFragmentManager());
                int fragmentCount = courseRepEntity.getCoursePlanList().size();

                fragmentArray = new ArrayList<>();
                PlanFragment fragment;
                for (int i = 0; i < fragmentCount; i++) {
                    String planJson = GsonHelper.toJson(courseRepEntity.getCoursePlanList().get(i));
                    fragment = PlanFragment.getInstance(planJson);
                    fragmentArray.add(fragment);
                    pagerAdapter.addFragment(fragment);
                }

                pagerAdapter.notifyDataSetChanged();
                // With no plans, it returns before the pager gets an adapter or listener, so no
                // tabs are linked.
                if (fragmentArray.size() == 0) {
                    return;
                }
                currentChooseFragment = fragmentArray.get(0);
                vpContent.setAdapter(pagerAdapter);
                vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        currentChoosePage = position;
                        currentChooseFragment = (PlanFragment) pagerAdapter.getItem(position);

                        // Guards the list lookup. A position past the end hides the buy bar
                        // instead of showing a price.
                        if (courseRepEntity.getCoursePlanList().size() > currentChoosePage) {
                            planListEntity = courseRepEntity.getCoursePlanList().get(currentChoosePage);
                            tv_price.setText("￥" + planListEntity.getCoursePrice1());
                            tv_buy_text.setText("立即定制");
                            // A plan already bought hides the buy bar, and an unbought plan shows
                            // it.
                            if (planListEntity.isBuyFlag())
                                rl_bottom_buy.setVisibility(View.GONE);
                            else rl_bottom_buy.setVisibility(View.VISIBLE);
                        } else {
                            rl_bottom_buy.setVisibility(View.GONE);
                        }
                        // Keeps the tab strip in step when the page is changed by swiping.
                        tabLayout.getTabAt(position).select();
                    }
                });

                // More than three plans scroll, while up to three share the width. For example, 4
                // plans give a scrollable strip and 3 give a fixed one.
                if (fragmentCount > 3) {
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                }

                for (int i = 0; i < fragmentCount; i++) {
                    CourseSystemRespEntity.CoursePlanListEntity listEntity = courseRepEntity.getCoursePlanList().get(i);
                    tabLayout.addTab(listEntity.getPlanName());
                }
                tabLayout.setupWithViewPager(vpContent);
                // A limit equal to the plan count keeps every plan page alive once created.
                vpContent.setOffscreenPageLimit(fragmentCount);
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Selecting a tab moves the pager. The page listener above then updates
                        // the price and buy bar.
                        vpContent.setCurrentItem(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }
        }
    }

    private void requestData() {
        requestData = RxHttpConfig.get("/app/course/plan/subject/" + majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String body) {
                dismissLoadingDialog();

                // An empty body, an unparsed response, a code other than 1 and a disabled subject
                // all end the same way: the empty view shows, and the content and buy bar are
                // hidden. onError does the same after closing the loading dialog.
                if (TextUtils.isEmpty(body)) {
                    empty.setVisibility(View.VISIBLE);
                    rl_bottom_buy.setVisibility(View.GONE);
                    rootView.setVisibility(View.GONE);
                    return;
                }

                ResponseEntity<CourseSystemRespEntity> repEntity = GsonHelper.toBean(body, new TypeToken<ResponseEntity<CourseSystemRespEntity>>() {
                }.getType());
                if (repEntity == null) {
                    empty.setVisibility(View.VISIBLE);
                    rl_bottom_buy.setVisibility(View.GONE);
                    rootView.setVisibility(View.GONE);
                    return;
                }
                // The data is stored before the enabled check, so a disabled subject still leaves
                // courseRepEntity set for the share click.
                if (repEntity.getCode() == Constants.REQUEST_SUCCESS) {
                    courseRepEntity = repEntity.getData();
                    if (!courseRepEntity.isEnabledFlag()) {
                        empty.setVisibility(View.VISIBLE);
                        rl_bottom_buy.setVisibility(View.GONE);
                        rootView.setVisibility(View.GONE);
                        return;
                    }
                    empty.setVisibility(View.GONE);
                    // Shown here, then bindingData may hide it again, depending on the first
                    // plan's bought flag or the lack of plans.
                    rl_bottom_buy.setVisibility(View.VISIBLE);
                    rootView.setVisibility(View.VISIBLE);
                    bindingData();
                } else {
                    empty.setVisibility(View.VISIBLE);
                    rl_bottom_buy.setVisibility(View.GONE);
                    rootView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoadingDialog();
                empty.setVisibility(View.VISIBLE);
                rl_bottom_buy.setVisibility(View.GONE);
                rootView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the header and description, prices the plan at currentChoosePage (0 on first load),
     * then builds the pager.
     */
    private void bindingData() {
        tv_title_show.setText(courseRepEntity.getSubjectTitle());
        tv_title.setText(courseRepEntity.getSubjectTitle());
        tv_subjectBrief.setText(courseRepEntity.getSubjectBrief());

        String description = getHtmlData(courseRepEntity.getDescription());
        // A fully transparent background lets the layout behind show through the WebView.
        tv_description.setBackgroundColor(Color.parseColor("#00000000"));
        // The HTML is loaded with no base URL and no history URL.
        tv_description.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
        if (courseRepEntity.getCoursePlanList() != null) {
            if(courseRepEntity.getCoursePlanList().size() > currentChoosePage) {
                planListEntity = courseRepEntity.getCoursePlanList().get(currentChoosePage);
                tv_price.setText("￥" + planListEntity.getCoursePrice1());


                tv_buy_text.setText("立即定制");
                if (planListEntity.isBuyFlag()) {
                    rl_bottom_buy.setVisibility(View.GONE);
                } else {
                    rl_bottom_buy.setVisibility(View.VISIBLE);
                }
            } else {
                // No plan at the chosen index, or no plan list at all, leaves nothing to buy, so
                // the bar stays hidden.
                rl_bottom_buy.setVisibility(View.GONE);
            }
        } else {
            rl_bottom_buy.setVisibility(View.GONE);
        }
        initViewPager();
    }

    /**
     * Starts the screen for one subject. initData reads the majorId extra and uses the stored
     * preference only when it is absent.
     */
    public static void toThis(Context context, int majorId) {
        Intent intent = new Intent(context, CourseSystemActivity.class);
        intent.putExtra("majorId", majorId);
        context.startActivity(intent);
    }
}
