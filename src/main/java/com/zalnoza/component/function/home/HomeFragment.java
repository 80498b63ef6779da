/*
 * Builds the home screen: a pull-to-refresh scroll view whose sections are ViewStubs, inflated on
 * demand, for a banner, news tabs, live lessons, free courses, course plans, course classes,
 * special courses and face-to-face classes. initData, pull-to-refresh and a major-change EventBus
 * event all start the same three presenter loads. Each section has a public config method that
 * inflates its stub once and wires the adapter and clicks, a set method that does nothing until
 * config has run, and a hidden method that sets the container to GONE. The live remind toggle
 * spans calls: the tapped row index is stored in a field, and notifyCourseLiveItemChanged later
 * flips that row's flag. Lifecycle callbacks start and stop banner autoplay and pass through to
 * the ImmersionBar proxy.
 */
package com.zalnoza.component.function.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.AuditionEntity;
import com.zalnoza.component.entity.response.FaceToFaceListItemEntity;
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.function.audition.AuditionActivity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.activity.CourseLiveActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.activity.FaceToFaceDetailActivity;
import com.zalnoza.component.function.home.activity.GradePointSearchActivity;
import com.zalnoza.component.function.home.activity.ScanActivity;
import com.zalnoza.component.function.home.activity.SearchActivity;
import com.zalnoza.component.function.home.adapter.HomeCourseClassListAdapter;
import com.zalnoza.component.function.home.adapter.HomeCourseSystemListAdapter;
import com.zalnoza.component.function.home.adapter.HomeFaceToFaceListAdapter;
import com.zalnoza.component.function.home.adapter.HomeFreeCourseListAdapter;
import com.zalnoza.component.function.home.adapter.HomeNewLiveListAdapter;
import com.zalnoza.component.function.home.adapter.HomeSpecialCourseListAdapter;
import com.zalnoza.component.function.home.fragment.HomeNewsFragment1;
import com.zalnoza.component.function.home.fragment.HomeNewsFragment2;
import com.zalnoza.component.function.home.presenter.HomePresenter;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.CourseLiveHelper;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.databinding.LayoutHomeNewsBinding;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.response.BannerRespEntity;
import com.elvavex.zrlpa.event.MajorChooseEvent;
import com.elvavex.zrlpa.function.live.PolyvLoginUtil;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.function.mine.activity.SettingMessageActivity;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.RegexHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.SpanStringHelper;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.common.SelectedMajorConst;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends MyLazyFragment<MainActivity, HomePresenter> implements SimpleImmersionOwner {
    /**
     * Category codes passed to CategoryCourseActivity.toThis. The face-to-face button and section
     * send COURSE_OFFLINE, the special-course ones send COURSE_SPECIAL, and the course-class ones
     * send COURSE_CLASS.
     */
    private static final int COURSE_CLASS = 0;
    private static final int COURSE_OFFLINE = 1;
    private static final int COURSE_SPECIAL = 2;

    /**
     * Shows the branch-count sentence that setSchoolCount builds, with the number coloured.
     */
    @BindView(R.id.tv_school_count)
    TextView tvSchoolCount;
    @BindView(R.id.tv_major_name)
    TextView tvMajorName;//当前专业名称
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.tv_course_class)
    RTextView tvCourseClass;
    @BindView(R.id.tv_course)
    RTextView tvCourse;
    @BindView(R.id.tv_free_course)
    RTextView tvFreeCourse;
    @BindView(R.id.tv_course_system)
    RTextView tvCourseSystem;
    @BindView(R.id.tv_check_all)
    RTextView tvCheckAll;
    @BindView(R.id.tv_face_to_face)
    RTextView tvFaceToFace;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Stays null until configBanner inflates the banner stub, so onStart, onPause, onHiddenChanged
     * and hiddenBanner all check it before touching autoplay.
     */
    private BGABanner banner;
    /**
     * Placeholders looked up in initViewStub. Each one must be inflated at most once:
     * ViewStub.inflate swaps the stub out of its parent, and a second inflate throws. The config
     * methods keep to this by checking their container field first.
     */
    private ViewStub viewStubLiveList;
    private ViewStub viewStubBanner;
    private ViewStub viewStubNews;
    private ViewStub viewStubFreeCourseList;
    private ViewStub viewStubCourseSystemList;
    private ViewStub viewStubCourseClassList;
    private ViewStub viewStubSpecialCourseList;
    private ViewStub viewStubFaceToFaceList;
    /**
     * Found in configCourseLive; setMoreLiveVisibility ignores calls made before then.
     */
    private TextView tvMoreLive;
    /**
     * News tab fragments in page order. The pager adapter and the page callback both index into it
     * by page position, so it must hold one fragment for each title.
     */
    List<Fragment> fragments;
    /**
     * Binding for the inflated news section; null until configNewsList first gets a non-empty
     * list.
     */
    LayoutHomeNewsBinding bind;
    /**
     * Also serves as the marker that the news section was built. configNewsList chooses between
     * first-time setup and a rebuild of the tabs by checking it.
     */
    private View newsView;
    /**
     * Root views of the inflated sections. A non-null value means the stub is gone and that
     * section's adapter exists.
     */
    private View mBannerContainer;
    private View mCourseLiveContainer;
    private View mFreeCourseContainer;
    private View mCourseSystemContainer;
    private View mCourseClassContainer;
    private View mSpecialCourseContainer;
    private View mFaceToFaceContainer;

    /**
     * Each adapter is created in its section's config method, so every set method returns early
     * while its adapter is null.
     */
    private HomeNewLiveListAdapter mCourseLiveAdapter;
    private HomeFreeCourseListAdapter mFreeCourseAdapter;
    private HomeCourseSystemListAdapter mCourseSystemAdapter;
    private HomeCourseClassListAdapter mCourseClassAdapter;
    private HomeSpecialCourseListAdapter mSpecialCourseAdapter;
    private HomeFaceToFaceListAdapter mFaceToFaceAdapter;
    /**
     * Index of the live item whose remind request is in flight; -1 means none is pending.
     */
    private int currentCourseLiveAdapterPosition = -1;//当前操作的position，预设-1

    /**
     * ImmersionBar代理类
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenter bindPresenter() {
        return new HomePresenter();
    }

    /**
     * The order matters: EventBus registration lets getMajorName receive events, and the stubs
     * must be found before any config method can inflate them.
     */
    @Override
    protected void initView() {

        // Undone in onDestroy. EventBus throws if the same subscriber registers twice, so this
        // must run only once for each registration.
        EventBus.getDefault().register(this);

        initViewStub();

        initSmartRefreshLayout();

        setupMainActivityFloatViewAnim(nestedScrollView);

    }

    /**
     * Starts the three loads that fill the page. Pull-to-refresh and getMajorName repeat the same
     * trio after resetting the presenter's delay to zero.
     */
    @Override
    protected void initData() {
        mPresenter.getBannerData();

        mPresenter.getHomeListData();

        mPresenter.getHomeNewsList();
    }

    /**
     * Restarts banner autoplay each time the fragment becomes visible. The matching stop is in
     * onPause.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * Network work is cancelled only when the host activity is finishing. A stop caused by the app
     * going to the background lets requests run on.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (getAttachActivity().isFinishing()) {//只有退出APP才取消
            mPresenter.cancelNetwork();
        }
    }

    /**
     * 获取ViewStub
     */
    private void initViewStub() {
        viewStubBanner = findViewById(R.id.view_stub_banner);
        viewStubNews = findViewById(R.id.view_stub_news);
        viewStubLiveList = findViewById(R.id.view_stub_live_list);
        viewStubFreeCourseList = findViewById(R.id.view_stub_free_course_list);
        viewStubCourseSystemList = findViewById(R.id.view_stub_course_system_list);
        viewStubCourseClassList = findViewById(R.id.view_stub_course_class_list);
        viewStubSpecialCourseList = findViewById(R.id.view_stub_special_course_list);
        viewStubFaceToFaceList = findViewById(R.id.view_stub_face_to_face_list);
    }

    /**
     * 在主线程执行延时任务
     *
     * @param delayMillis
     */
    public void postDelay(Runnable task, long delayMillis) {
        // Posting through the scroll view runs the task on the main thread after the delay, so the
        // views must already be bound.
        nestedScrollView.postDelayed(task, delayMillis);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick({2131298199, 2131298412, 2131296969, 2131298114, 2131298031, 2131298018, 2131298017, 2131298100,
            2131297963, 2131297111})
    public void onViewClicked(View v) {
        // Dispatches on the clicked view's id. An id that reaches this method but has no case here
        // does nothing.
        switch (v.getId()) {
            // Reports the tap, then opens the customer-service chat page inside HtmlActivity.
            case R.id.iv_customer_service://在线客服
                mPresenter.umengEvent("HomePage_Home_CustomerService", true, false);
                HtmlActivity.toThis(getAttachActivity(), "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.training.example&urlTitle=%E7%A4%BA%E4%BE%8B%E5%9F%B9%E8%AE%AD%E7%AB%99-%E5%AE%89%E5%8D%93", "联系客服");

                break;
            case R.id.iv_scan://扫一扫
                goScanner();
                break;
            // Opens the page listing all branch schools in the in-app web view.
            case R.id.tv_check_all://查看全部分校
                mPresenter.umengEvent("HomePage_Home_BranchSchoolClick", false, false);
                String url = "https://h5.training.example/pages-sub-other/school-list/index";
                HtmlActivity.toThis(getAttachActivity(), url, "全国分校");
                break;
            case R.id.tv_face_to_face://面授班
                // The tracked name is the button's displayed label, so changing the label text
                // changes what is reported.
                String btnName = ((TextView) v).getText().toString();
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", btnName);
                // The host activity is cast to MyActivity, which CategoryCourseActivity.toThis
                // needs. COURSE_OFFLINE opens the face-to-face category.
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_OFFLINE, false);
                break;
            case R.id.tv_course://专项课
                // btnName reuses the variable declared in the face-to-face case, because every
                // case of a switch shares one scope.
                btnName = ((TextView) v).getText().toString();
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", btnName);
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_SPECIAL, false);
                break;
            case R.id.tv_course_class://课程班
                btnName = ((TextView) v).getText().toString();
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", btnName);
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_CLASS, false);
                break;
            // This button opens grade-point search rather than a course list, and it reports no
            // event.
            case R.id.tv_course_system://等级点查询
                GradePointSearchActivity.toThis(getAttachActivity());
                break;
            // Reports the label, then opens the free-lesson list. The free-course section's "more"
            // link opens the same screen.
            case R.id.tv_free_course://免费试听
                btnName = ((TextView) v).getText().toString();
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", btnName);
                AuditionActivity.toThis(getAttachActivity());
                break;
            // Search opens directly, with no tracking event.
            case R.id.tv_search:
                startActivity(SearchActivity.class);
                break;
        }
    }

    /**
     * IntentIntegrator is built on the host activity and launches ScanActivity as the capture
     * screen. The scan result therefore comes back to that activity's onActivityResult, not to
     * this fragment. A beep plays when a code is found.
     */
    private void goScanner() {
        IntentIntegrator scanIntegrator = new IntentIntegrator(getAttachActivity());
        scanIntegrator.setBeepEnabled(true); //声音开关
        scanIntegrator.setCaptureActivity(ScanActivity.class);//扫描Activity
        scanIntegrator.initiateScan();//开始扫描

    }

    /**
     * 初始化下拉刷新
     */
    private void initSmartRefreshLayout() {
        // Only pull-down refresh is offered, because the home page loads as one fixed set with no
        // paging.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The delay is reset to zero before reloading, the same step getMajorName takes
                // before its reload.
                mPresenter.setDelayTime(0);
                mPresenter.getBannerData();
                mPresenter.getHomeListData();
                mPresenter.getHomeNewsList();
            }
        });
    }

    /**
     * Stops the refresh spinner, and returns quietly if the refresh view is not bound.
     */
    public void finishRefresh() {
        if (smartRefresh == null) {
            return;
        }
        smartRefresh.finishRefresh();
    }

    /**
     * A null or empty list hides the news section if it was built, and otherwise does nothing. The
     * first non-empty call inflates the stub, binds it, creates the fragment list and registers
     * the page callback once. Later calls keep the binding, clear the old fragments and tab views,
     * and then rebuild both tabs and a new adapter.
     */
    public void configNewsList(ArrayList<HomeNewsResponseEntity> data) {
        if (data == null || data.size() == 0) {
            if (newsView != null) newsView.setVisibility(View.GONE);
            return;
        }
        if (newsView == null) {
            newsView = viewStubNews.inflate();
            bind = LayoutHomeNewsBinding.bind(newsView);
            fragments = new ArrayList<>();
            // With only two pages, a limit of 4 keeps both page fragments attached once they are
            // created, so the page callback can usually find a view to measure.
            bind.page.setOffscreenPageLimit(4);
            // Sizes the pager to the selected page's list so it fits inside the NestedScrollView.
            // The new height is the sum of the heights of the rows the layout manager currently
            // holds; for example, three rows of 120 px give 360 px. If the page's view does not
            // exist yet, the height is left as it was.
            bind.page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    View view = fragments.get(position).getView();
                    if (view == null) return;
                    ViewGroup.LayoutParams lp = bind.page.getLayoutParams();
                    RecyclerView recyclerView = view.findViewById(R.id.list);
                    // getChildCount counts the child views that are laid out, not the adapter's
                    // items, so rows that have not been laid out add nothing to the height.
                    int count = recyclerView.getLayoutManager().getChildCount();
                    int height = 0;
                    for (int i = 0; i < count; i++) {
                        View childAt = recyclerView.getLayoutManager().getChildAt(i);
                        height += childAt.getHeight();
                    }
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = height;
                    bind.page.setLayoutParams(lp);
                    bind.page.requestLayout();
                }
            });
        } else {
            // The tab views are removed because both are added again below. Removing index 0 until
            // none remain clears every child.
            fragments.clear();
            while (bind.tabLayout.getChildCount() != 0)
                bind.tabLayout.removeViewAt(0);
        }
        newsView.setVisibility(View.VISIBLE);
        // getItemCount returns titles.length, so exactly two fragments must be added below, one
        // for each title, in the same order.
        String[] titles = {"通知公告", "党政建设"};
        //设置tab
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_news_tab, bind.tabLayout, false);
        fragments.add(HomeNewsFragment1.getNewInstance());
        textView.setText(titles[0]);
        bind.tabLayout.addView(textView);

        textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_news_tab, bind.tabLayout, false);
        fragments.add(HomeNewsFragment2.getNewInstance());
        textView.setText(titles[1]);
        bind.tabLayout.addView(textView);

        // A new adapter is set on every call so the pager builds its pages from the fragment
        // instances just created. This FragmentStateAdapter constructor uses the host activity's
        // fragment manager, not this fragment's child manager.
        bind.page.setAdapter(new FragmentStateAdapter(getAttachActivity()) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });

        //零依赖tabLayout 需要滑动的pager和tabLayout关联
        ViewPager2Delegate.Companion.install(bind.page, bind.tabLayout);

    }

    /**
     * 配置Banner
     */
    public void configBanner() {

        // Later calls only show the container again if it was hidden. They do not restart
        // autoplay; onStart or onHiddenChanged does that.
        if (mBannerContainer != null) {
            if (mBannerContainer.getVisibility() == View.GONE) {
                mBannerContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        mBannerContainer = viewStubBanner.inflate();
        banner = mBannerContainer.findViewById(R.id.banner);
        //Banner Item图片加载委托
        banner.setAdapter((BGABanner.Adapter<FrameLayout, BannerRespEntity.DataEntity>) (banner, itemView, model, position) -> {
            if (model == null) return;
            ImageView iv_banner_item = itemView.findViewById(R.id.iv_banner_item);
            RequestOptions options = RequestOptions
                    .bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_px_4))));
            Glide.with(getAttachActivity())
                    .load(model.getImg())
                    .apply(options)
                    .into(iv_banner_item);
        });

        //Banner点击委托
        banner.setDelegate((BGABanner.Delegate<FrameLayout, BannerRespEntity.DataEntity>) (banner, itemView, model, position) -> {
            if (model == null) return;
            bannerClick(model);
        });
    }

    /**
     * Routes a banner tap by type. Type 6 does nothing. Type 7 opens an http(s) link in the web
     * view. Type 5 opens a course plan by its numeric id. Any other type sends the numeric data
     * together with the type to VideoCourseInfoActivity; for example, type 3 with data "125" opens
     * VideoCourseInfoActivity with 125 and 3. Data that fails the integer check opens nothing.
     */
    private void bannerClick(BannerRespEntity.DataEntity model) {
        if (model.getType() == 6) {
            return;
        }
        if (model.getType() == 7) {
            // startsWith("http") also matches https links. Empty data, or data that is not a link,
            // opens nothing.
            if (!TextUtils.isEmpty(model.getData()) && model.getData().startsWith("http")) {
                if (model.getData().contains("share-make")) {//注册邀请好友
                    // Links containing "share-make" need a logged-in user. A guest is sent to the
                    // login screen, and the link is not opened afterwards.
                    if (!UserUtils.isLogin()) {
                        startActivity(LoginActivity.class);
                        return;
                    }
                }
                HtmlActivity.toThis(getAttachActivity(), model.getData(), model.getTitle());
            }

            return;
        }
        if (model.getType() == 5) {//课程规划

            // RegexHelper.canParseInt is checked before Integer.parseInt, so data that fails the
            // check is skipped here.
            if (!TextUtils.isEmpty(model.getData()) && RegexHelper.canParseInt(model.getData()))
                CoursePlanDetailActivity.toThis(getAttachActivity(), Integer.parseInt(model.getData()));

            return;
        }

        if (!TextUtils.isEmpty(model.getData()) && RegexHelper.canParseInt(model.getData())) {
            VideoCourseInfoActivity.toThis(getAttachActivity(), Integer.parseInt(model.getData()), model.getType());
        }
    }

    /**
     * 设置Banner数据
     *
     * @param models 数据
     */
    public void setBannerData(List<BannerRespEntity.DataEntity> models) {
        // Ignored until configBanner has created the banner. The null third argument means the
        // slides get no caption tips.
        if (banner == null) return;

        banner.setData(R.layout.layout_banner_item, models, null);

    }

    /**
     * 隐藏Banner
     */
    public void hiddenBanner() {
        // Hides the section and stops autoplay. Both steps are skipped if the banner was never
        // inflated.
        if (mBannerContainer == null) {
            return;
        }
        mBannerContainer.setVisibility(View.GONE);
        if (banner == null) {
            return;
        }
        banner.stopAutoPlay();
    }

    /**
     * 配置课程直播
     */
    public void configCourseLive() {
        // The first call inflates the live list, a horizontal strip with a "more" link, and wires
        // a click handler for the row and one for its remind button.
        if (mCourseLiveContainer != null) {
            if (mCourseLiveContainer.getVisibility() == View.GONE) {
                mCourseLiveContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        mCourseLiveContainer = viewStubLiveList.inflate();
        RecyclerView recycler_view = mCourseLiveContainer.findViewById(R.id.rv_list);
        tvMoreLive = mCourseLiveContainer.findViewById(R.id.tv_more);
        tvMoreLive.setOnClickListener(v -> {
            mPresenter.umengEventMore("HomePage_Home_MoreClick","直播");
            startActivity(CourseLiveActivity.class);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        mCourseLiveAdapter = new HomeNewLiveListAdapter();
        recycler_view.setAdapter(mCourseLiveAdapter);

        // powerType 1 requests the live resource directly and logs a "home live" user action. For
        // powerType 2, CourseLiveHelper decides: true does the same as type 1, and false opens the
        // course's info page (courseId, 2, true). Any other powerType does nothing beyond the
        // tracking event.
        mCourseLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeResponseEntity.DataBean.LiveResourceListBean item = (HomeResponseEntity.DataBean.LiveResourceListBean) adapter.getData().get(position);
            mPresenter.umengEventDetail("HomePage_Home_CardClick",String.valueOf(item.resourceId));
            if (item.powerType == 1) {
                new PolyvLoginUtil(getContext(), 2).requestLiveResource(2, item.courseId, item.resourceId);
                // The user action carries courseId and resourceId under these keys, along with a
                // title made of the prefix and the resource title.
                HashMap map = new HashMap<>();
                map.put("courseId", item.courseId);
                map.put("resourceId", item.resourceId);

                UserActionRequestEntity requestEntity = new UserActionRequestEntity("首页-直播", "直播:" + item.resourceTitle, map);
                mPresenter.postUserAction(requestEntity);
            } else if (item.powerType == 2) {
                CourseLiveHelper.whichPageToJumpTo(item.resourceId, 2, item.courseId, result -> {
                    if (result) {
                        new PolyvLoginUtil(getContext(), 2).requestLiveResource(2, item.courseId, item.resourceId);
                        HashMap map = new HashMap<>();
                        map.put("courseId", item.courseId);
                        map.put("resourceId", item.resourceId);

                        UserActionRequestEntity requestEntity = new UserActionRequestEntity("首页-直播", "直播:" + item.resourceTitle, map);
                        mPresenter.postUserAction(requestEntity);
                    } else {
                        VideoCourseInfoActivity.toThis(getAttachActivity(), item.courseId, 2, true);
                    }
                });
            }
        });

        // Handles only the remind button, and only for a logged-in user. A second tap within 200
        // ms is dropped. If the stored "msg_learn_secretary" setting is off (it defaults to on),
        // the user is asked to enable notifications. Otherwise CourseLiveHelper checks access:
        // allowed sends a remind request, and denied offers the purchase dialog.
        mCourseLiveAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (!UserUtils.checkLogin(getAttachActivity())) {
                return;
            }

            if (view.getId() == R.id.tv_wake_up) {

                if (DoubleClickHelper.isOnDoubleClick(200)) {
                    return;
                }
                HomeResponseEntity.DataBean.LiveResourceListBean item = (HomeResponseEntity.DataBean.LiveResourceListBean) adapter.getData().get(position);

                if (!SPHelper.getBoolean("msg_learn_secretary", true)) {
                    showMessageDialog();
                } else {
                    CourseLiveHelper.whichPageToJumpTo(item.resourceId, 2, item.courseId, result -> {
                        if (result) {
                            // Saved before the request so notifyCourseLiveItemChanged knows which
                            // row to flip. Only one position is kept, so a later tap replaces an
                            // earlier one.
                            currentCourseLiveAdapterPosition = position;
                            // Sends the target state, the opposite of the current flag. The local
                            // flag is not changed here; notifyCourseLiveItemChanged flips it.
                            mPresenter.courseLiveRemind(item.resourceId, !item.remindFlag);
                            mPresenter.umengEventDetail("HomePage_Home_LiveRemindClick",String.valueOf(item.resourceId));
                            HashMap map = new HashMap<>();
                            map.put("courseId", item.courseId);
                            map.put("resourceId", item.resourceId);
                            UserActionRequestEntity requestEntity = new UserActionRequestEntity("首页-直播提醒", "提醒:" + item.resourceTitle, map);
                            mPresenter.postUserAction(requestEntity);
                        } else {
                            showBuyDialog(item.courseId);
                        }
                    });
                }

            }
        });

    }

    /**
     * Confirm opens the message-notification settings, and cancel only closes the dialog. The
     * dialog is built first, but it is not shown if the activity is finishing.
     */
    private void showMessageDialog() {
        BaseDialog baseDialog = new MessageDialog.Builder(getAttachActivity())
                .setTitle("温馨提示")
                .setMessage("为保证您正常收到提醒，请前往设置开启消息通知")
                .setConfirm("去设置")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        startActivity(SettingMessageActivity.class);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .create();
        if (getAttachActivity().isFinishing()) {
            return;
        }
        baseDialog.show();
    }

    /**
     * Confirm opens the course info page (courseId, 2) so the user can buy. Cancel only closes the
     * dialog, and nothing is shown if the activity is finishing.
     */
    private void showBuyDialog(int courseId) {
        BaseDialog baseDialog = new MessageDialog.Builder(getAttachActivity())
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
        if (getAttachActivity().isFinishing()) {
            return;
        }
        baseDialog.show();
    }

    /**
     * Flips remindFlag on the stored row and refreshes only that row. For example, row 2 with the
     * flag false was sent a request for true, and here it becomes true and the toast appears.
     * Turning a remind off shows no toast. The position stays stored; only setCourseLiveData sets
     * it back to -1.
     */
    public void notifyCourseLiveItemChanged() {
        // Nothing to update if no remind request is pending for the rows shown.
        if (currentCourseLiveAdapterPosition == -1) return;
        if (mCourseLiveAdapter == null) return;
        if (mCourseLiveAdapter.getData().size() <= 0) return;

        HomeResponseEntity.DataBean.LiveResourceListBean item = mCourseLiveAdapter.getData().get(currentCourseLiveAdapterPosition);
        item.remindFlag = !item.remindFlag;

        // The "remind" payload lets the adapter rebind only the remind part of the row, if it
        // handles payloads, rather than the whole item.
        mCourseLiveAdapter.notifyItemChanged(currentCourseLiveAdapterPosition, "remind");

        if (item.remindFlag) {
            toast("提醒成功");
        }
    }

    /**
     * 设置课程直播数据
     *
     * @param data
     */
    public void setCourseLiveData(List<HomeResponseEntity.DataBean.LiveResourceListBean> data) {

        // Ignored until configCourseLive has created the adapter.
        if (mCourseLiveAdapter == null) return;

        // Replaces the whole list, so a stored remind position no longer names a row of it.
        currentCourseLiveAdapterPosition = -1;
        mCourseLiveAdapter.setList(data);
    }

    /**
     * 配置更多直播是否可显示
     *
     * @param visible
     */
    public void setMoreLiveVisibility(boolean visible) {
        // Ignored until configCourseLive has found the link.
        if (tvMoreLive == null) return;
        if (visible) {
            tvMoreLive.setVisibility(View.VISIBLE);
        } else {
            tvMoreLive.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏直播Container
     */
    public void hiddenLiveContainer() {
        // Hides the section only; the adapter and its data are kept for when configCourseLive
        // shows it again.
        if (mCourseLiveContainer == null) {
            return;
        }
        mCourseLiveContainer.setVisibility(View.GONE);
    }

    /**
     * 配置免费课
     */
    public void configFreeCourse() {
        // The first call inflates a two-column grid of free lessons whose "more" link opens the
        // free-lesson screen. Rows get no click handler here.
        if (mFreeCourseContainer != null) {
            if (mFreeCourseContainer.getVisibility() == View.GONE) {
                mFreeCourseContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        mFreeCourseContainer = viewStubFreeCourseList.inflate();
        RecyclerView recycler_view = mFreeCourseContainer.findViewById(R.id.rv_list);
        recycler_view.setLayoutManager(new GridLayoutManager(getAttachActivity(), 2));
        mFreeCourseAdapter = new HomeFreeCourseListAdapter();
        recycler_view.setAdapter(mFreeCourseAdapter);

        mFreeCourseContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick","免费课程");
                AuditionActivity.toThis(getAttachActivity());
            }
        });
    }

    /**
     * 设置免费课数据
     *
     * @param data
     */
    public void setFreeCourseData(AuditionEntity data) {

        // Unlike the other set methods, this one also drives visibility: null data, or an empty
        // list, hides the section and clears the adapter. A non-null entity must return a non-null
        // list from getList.
        if (mFreeCourseAdapter == null) return;

        mFreeCourseContainer.setVisibility(data != null && data.getList().size() != 0 ? View.VISIBLE : View.GONE);

        mFreeCourseAdapter.setList(data != null ? data.getList() : null);
    }

    /**
     * 隐藏FreeCourseContainer
     */
    public void hiddenFreeCourseContainer() {
        if (mFreeCourseContainer == null) {
            return;
        }
        mFreeCourseContainer.setVisibility(View.GONE);
    }

    /**
     * 配置课程系统课
     */
    public void configCourseSystem() {
        // The first call inflates a horizontal list of course plans. A tapped plan opens its
        // detail page with the extra flag set to true.
        if (mCourseSystemContainer != null) {
            if (mCourseSystemContainer.getVisibility() == View.GONE) {
                mCourseSystemContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        mCourseSystemContainer = viewStubCourseSystemList.inflate();
        RecyclerView recycler_view = mCourseSystemContainer.findViewById(R.id.rv_list);
        recycler_view.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        mCourseSystemAdapter = new HomeCourseSystemListAdapter(R.layout.item_home_course_system_list);
        recycler_view.setAdapter(mCourseSystemAdapter);

        mCourseSystemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeResponseEntity.DataBean.PlanListBean item = (HomeResponseEntity.DataBean.PlanListBean) adapter.getData().get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick",String.valueOf(item.coursePlanId));
                CoursePlanDetailActivity.toThis(getAttachActivity(), item.coursePlanId, true);
            }
        });
    }

    /**
     * 设置课程系统课数据
     *
     * @param data
     */
    public void setCourseSystemData(List<HomeResponseEntity.DataBean.PlanListBean> data) {
        // Ignored until configCourseSystem has run.
        if (mCourseSystemAdapter == null) return;

        mCourseSystemAdapter.setList(data);
    }

    /**
     * 隐藏CourseSystemContainer
     */
    public void hiddenCourseSystemContainer() {
        // Hides the section only; the adapter and its data are kept.
        if (mCourseSystemContainer == null) {
            return;
        }
        mCourseSystemContainer.setVisibility(View.GONE);
    }

    /**
     * 配置课程班
     */
    public void configCourseClass() {
        // The first call inflates a vertical list of course classes. A tapped row opens
        // VideoCourseInfoActivity with its courseClassId, type 3 and the flag true. "More" opens
        // the course-class category.
        if (mCourseClassContainer != null) {
            if (mCourseClassContainer.getVisibility() == View.GONE) {
                mCourseClassContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        mCourseClassContainer = viewStubCourseClassList.inflate();
        RecyclerView recycler_view = mCourseClassContainer.findViewById(R.id.rv_list);
        recycler_view.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mCourseClassAdapter = new HomeCourseClassListAdapter();
        recycler_view.setAdapter(mCourseClassAdapter);

        mCourseClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeResponseEntity.DataBean.ClassListBean item = (HomeResponseEntity.DataBean.ClassListBean) adapter.getData().get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick",String.valueOf(item.courseClassId));
                VideoCourseInfoActivity.toThis(getAttachActivity(), item.courseClassId, 3, true);
            }
        });

        mCourseClassContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick","课程班");
                // Uses the four-argument toThis with true, unlike the three-argument call made by
                // the top menu buttons.
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_CLASS, false, true);
            }
        });
    }

    /**
     * 设置课程班数据
     *
     * @param data
     */
    public void setCourseClassData(List<HomeResponseEntity.DataBean.ClassListBean> data) {

        // Ignored until configCourseClass has run.
        if (mCourseClassAdapter == null) return;

        mCourseClassAdapter.setList(data);
    }

    /**
     * 隐藏CourseClassContainer
     */
    public void hiddenCourseClassContainer() {
        // Hides the section only; the adapter and its data are kept.
        if (mCourseClassContainer == null) {
            return;
        }
        mCourseClassContainer.setVisibility(View.GONE);
    }

    /**
     * 配置专项课
     */
    public void configSpecialCourse() {
        // The first call inflates a horizontal list of special courses whose "more" link opens the
        // special-course category. Rows get no click handler here.
        if (mSpecialCourseContainer != null) {
            if (mSpecialCourseContainer.getVisibility() == View.GONE) {
                mSpecialCourseContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        mSpecialCourseContainer = viewStubSpecialCourseList.inflate();
        RecyclerView recycler_view = mSpecialCourseContainer.findViewById(R.id.rv_list);
        recycler_view.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        mSpecialCourseAdapter = new HomeSpecialCourseListAdapter(R.layout.item_home_special_course_list);
        recycler_view.setAdapter(mSpecialCourseAdapter);

        mSpecialCourseContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick","专项课");
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_SPECIAL, false, true);
            }
        });
    }

    /**
     * 设置专项课数据
     *
     * @param countData
     * @param haveLiveData
     * @param haveVideoData
     */
    public void setSpecialCourseData(List<Integer> countData, List<HomeResponseEntity.DataBean.LiveListBean> haveLiveData, List<HomeResponseEntity.DataBean.VideoListBean> haveVideoData) {

        // The child live and video lists are handed over before setList, so rows rebound by
        // setList can read the new child data. countData supplies the rows themselves.
        if (mSpecialCourseAdapter == null) return;

        mSpecialCourseAdapter.setChildListData(haveLiveData, haveVideoData);
        mSpecialCourseAdapter.setList(countData);
    }

    /**
     * 隐藏SpecialCourseContainer
     */
    public void hiddenSpecialCourseContainer() {
        // Hides the section only; the adapter and its data are kept.
        if (mSpecialCourseContainer == null) {
            return;
        }
        mSpecialCourseContainer.setVisibility(View.GONE);
    }

    /**
     * 配置面授班
     */
    public void configFaceToFaceCourse() {
        // The first call inflates a vertical list of face-to-face classes. Each tap opens
        // FaceToFaceDetailActivity, and "more" opens the offline category.
        if (mFaceToFaceContainer != null) {
            if (mFaceToFaceContainer.getVisibility() == View.GONE) {
                mFaceToFaceContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        mFaceToFaceContainer = viewStubFaceToFaceList.inflate();
        RecyclerView recycler_view = mFaceToFaceContainer.findViewById(R.id.rv_list);
        recycler_view.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mFaceToFaceAdapter = new HomeFaceToFaceListAdapter(R.layout.item_home_face_to_face_list);
        recycler_view.setAdapter(mFaceToFaceAdapter);

        mFaceToFaceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeResponseEntity.DataBean.OfflineListBean item = (HomeResponseEntity.DataBean.OfflineListBean) adapter.getData().get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick",String.valueOf(item.courseOfflineId));

                // Converts the home item into the detail screen's entity by a Gson round trip,
                // matching fields by their JSON names. Fields the target type lacks are dropped.
                String json = GsonHelper.toJson(item);
                FaceToFaceDetailActivity.toThis(getActivity(), GsonHelper.toBean(json, FaceToFaceListItemEntity.ListBean.class));
            }
        });

        mFaceToFaceContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick","面授班");
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_OFFLINE, false, true);
            }
        });
    }

    /**
     * 设置面授班数据
     *
     * @param data
     */
    public void setFaceToFaceClassData(List<HomeResponseEntity.DataBean.OfflineListBean> data) {
        // Ignored until configFaceToFaceCourse has run.
        if (mFaceToFaceAdapter == null) return;

        mFaceToFaceAdapter.setList(data);
    }

    /**
     * 隐藏FaceToFaceContainer
     */
    public void hiddenFaceToFaceClassContainer() {
        // Hides the section only; the adapter and its data are kept.
        if (mFaceToFaceContainer == null) {
            return;
        }
        mFaceToFaceContainer.setVisibility(View.GONE);
    }

    /**
     * Colours the number plus the character after it. The prefix is 9 characters, so for count 36
     * the range is 9 to 9 + 2 + 1 = 12, which covers "36个". Changing the prefix text would shift
     * the coloured range.
     */
    public void setSchoolCount(int count) {
        String text = "示例培训站在全国有" + count + "个分校";
        tvSchoolCount.setText(SpanStringHelper.setTextColor(text, 9, 9 + String.valueOf(count).length() + 1, getResources().getColor(R.color.main_color)));
    }

    /**
     * Runs on the main thread. Events from the exercises screen are ignored. Any other major
     * change reloads the page with the same four steps as pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent major) {
        if (major == null) return;
        if (major.fromWhere == SelectedMajorConst.FROM_WHERE_EXERCISES) return;
        mPresenter.setDelayTime(0);
        mPresenter.getBannerData();
        mPresenter.getHomeListData();
        mPresenter.getHomeNewsList();
    }

    /**
     * Tells the immersion proxy to apply initImmersionBar for this fragment.
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * White status bar with dark icons and text. fitsSystemWindows keeps the content below the
     * status bar.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)       //状态栏深色字体
                .init();
    }

    /**
     * Forwarded so the proxy can apply the status bar style when this page becomes visible inside
     * a pager.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    /**
     * Undoes the EventBus registration made in initView and releases the immersion proxy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mSimpleImmersionProxy.onDestroy();
    }

    /**
     * Covers show and hide done through fragment transactions, where onStart and onPause do not
     * run. It stops or restarts banner autoplay to match.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
        if (banner != null) {
            if (hidden)
                banner.stopAutoPlay();
            else
                banner.startAutoPlay();
        }
    }

    /**
     * Forwarded so the proxy can apply the status bar again after a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }
}
