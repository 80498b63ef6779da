/*
 * Builds the New Year themed home screen: a pull-to-refresh scroll page whose optional sections
 * (banner, news tabs, live list, free courses, course system, course classes, special courses and
 * face-to-face classes) sit in ViewStubs until first needed. initData, a pull refresh and a major
 * change each fire the same three presenter requests. The results come back through public config,
 * set and hidden methods: each config method inflates its stub once and builds the adapter, each
 * set method fills that adapter and does nothing until config has run, and each hidden method
 * hides the section. Live reminders use a shared pending position that is stored before the
 * request and consumed in notifyCourseLiveItemChanged. EventBus events drive the major change and
 * the hiding of the floating distribution button on scroll.
 */
package com.zalnoza.component.function.new_year.fragment;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.zalnoza.component.function.home.activity.SearchActivity;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.function.home.adapter.HomeFaceToFaceListAdapter;
import com.zalnoza.component.function.home.adapter.HomeFreeCourseListAdapter;
import com.zalnoza.component.function.home.adapter.HomeSpecialCourseListAdapter;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.new_year.adapter.NewYearHomeCourseClassListAdapter;
import com.zalnoza.component.function.new_year.adapter.NewYearHomeCourseSystemListAdapter;
import com.zalnoza.component.function.new_year.adapter.NewYearHomeNewLiveListAdapter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.CourseLiveHelper;
import com.zalnoza.component.helper.VisibilityAnimationHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.databinding.LayoutHomeNewsNewYearBinding;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.response.BannerRespEntity;
import com.elvavex.zrlpa.event.MainScrollViewEvent;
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

public class NewYearHomeFragment extends MyLazyFragment<MainActivity, NewYearHomePresenter> implements SimpleImmersionOwner {

    /**
     * Category type codes passed to CategoryCourseActivity.toThis. The click mapping does not
     * follow the view names: tv_course sends COURSE_SPECIAL (2) and tv_course_system sends
     * COURSE_PLAN (0).
     */
    private static final int COURSE_PLAN = 0;
    private static final int COURSE_CLASS = 1;
    private static final int COURSE_SPECIAL = 2;
    private static final int COURSE_OFFLINE = 3;

    @BindView(R.id.v_top_immersion_bar)
    View statusBarView;
    @BindView(R.id.tv_major_name)
    TextView tvMajorName;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_distribution)
    ImageView ivDistribution;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_school_count)
    TextView tvSchoolCount;
    @BindView(R.id.tv_check_all)
    RTextView tvCheckAll;
    @BindView(R.id.iv_major_flag)
    ImageView ivMajorFlag;
    @BindView(R.id.tv_course)
    RTextView tvCourse;
    @BindView(R.id.tv_course_class)
    RTextView tvCourseClass;
    @BindView(R.id.tv_course_system)
    RTextView tvCourseSystem;
    @BindView(R.id.tv_face_to_face)
    RTextView tvFaceToFace;
    @BindView(R.id.tv_free_course)
    RTextView tvFreeCourse;
    @BindView(R.id.iv_free_course_hot)
    ImageView ivFreeCourseHot;

    /**
     * Stays null until configBanner inflates the banner stub, so every lifecycle hook that starts
     * or stops auto play checks it first.
     */
    private BGABanner banner;
    /**
     * Set only in configCourseLive; setMoreLiveVisibility does nothing while it is null.
     */
    private TextView tvMoreLive;

    /**
     * Index of the live item whose remind request is in flight. -1 means none is pending. It is
     * set before courseLiveRemind and read back in notifyCourseLiveItemChanged.
     */
    private int currentCourseLiveAdapterPosition = -1;

    /**
     * Found once in initViewStub. A ViewStub can be inflated only once, because it removes itself
     * from its parent, so the matching container fields below serve as the guard against a second
     * inflate.
     */
    private ViewStub viewStubBanner;
    private ViewStub viewStubNews;
    private ViewStub viewStubLiveList;
    private ViewStub viewStubFreeCourseList;
    private ViewStub viewStubCourseSystemList;
    private ViewStub viewStubCourseClassList;
    private ViewStub viewStubSpecialCourseList;
    private ViewStub viewStubFaceToFaceList;

    /**
     * A non-null container means its stub is already inflated. Each config method tests this to
     * choose between inflating the stub and just showing the section again.
     */
    private View mBannerContainer;
    private View mLiveContainer;
    private View mFreeCourseContainer;
    private View mCourseSystemContainer;
    private View mCourseClassContainer;
    private View mSpecialCourseContainer;
    private View mFaceToFaceContainer;
    /**
     * Each adapter is created in the same config method as its container. Each set method returns
     * early while its adapter is still null, so a config call must come before the matching set
     * call.
     */
    private NewYearHomeNewLiveListAdapter mCourseLiveAdapter;
    private HomeFreeCourseListAdapter mFreeCourseAdapter;
    private NewYearHomeCourseSystemListAdapter mCourseSystemAdapter;
    private NewYearHomeCourseClassListAdapter mCourseClassAdapter;
    private HomeSpecialCourseListAdapter mSpecialCourseAdapter;
    private HomeFaceToFaceListAdapter mFaceToFaceAdapter;
    /**
     * Each override at the end of the class forwards its lifecycle callback to this proxy so the
     * immersion bar follows the fragment's visibility.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);
    /**
     * newsView, bind and fragments are created together on the first non-empty configNewsList call
     * and reused on later calls.
     */
    private View newsView;
    LayoutHomeNewsNewYearBinding bind;
    List<Fragment> fragments;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_newyear;
    }

    @Override
    protected NewYearHomePresenter bindPresenter() {
        return new NewYearHomePresenter();
    }

    @Override
    protected void initView() {
        // Undone in onDestroy. EventBus throws if the same subscriber is registered twice, so
        // initView must run only once per instance.
        EventBus.getDefault().register(this);

        // Must run before any config method, because those methods call inflate on the stubs found
        // here.
        initViewStub();

        // Shows the saved major name, or the placeholder default when nothing is stored under that
        // key.
        tvMajorName.setText(SPHelper.getString("pref_selectmajor_coursename", "选择专业"));

        initSmartRefreshLayout();

        setupMainActivityFloatViewAnim(nestedScrollView);

        // Sizes the top spacer view to the real status bar height so content starts below the bar.
        // On releases before KitKat the spacer keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) statusBarView.getLayoutParams();
            lp.height = ImmersionBar.getStatusBarHeight(this);
            statusBarView.setLayoutParams(lp);
        }

        // Applies the New Year colour to the branch-school button text and border and switches the
        // major arrow to its white icon.
        tvCheckAll.setTextColor(getResources().getColor(R.color.new_year_color));
        tvCheckAll.setBorderColorNormal(getResources().getColor(R.color.new_year_color));
        ivMajorFlag.setImageResource(R.drawable.ic_triangle_white);

        // asGif keeps the hot-flag drawable animated instead of loading it as one still frame.
        Glide.with(getAttachActivity()).asGif().load(R.drawable.ic_hot_flag).into(ivFreeCourseHot);
    }

    @Override
    protected void initData() {
        // These are the same three requests that the pull refresh and getMajorName send, but
        // without resetting the presenter's delay first.
        mPresenter.getBannerData();
        mPresenter.getHomeListData();
        mPresenter.getHomeNewsList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes banner rotation only after configBanner has created it. It pairs with the stop
        // in onPause.
        if (null != banner) banner.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != banner) banner.stopAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Network work is cancelled only when the host activity is finishing, so requests keep
        // running when the app is just sent to the background.
        if (getAttachActivity().isFinishing()) mPresenter.cancelNetwork();
    }

    private void initViewStub() {
        // Every section stub is looked up up front. After a stub is inflated, only the stored
        // container reference reaches that section.
        viewStubBanner = findViewById(R.id.view_stub_banner);
        viewStubNews = findViewById(R.id.view_stub_news);
        viewStubLiveList = findViewById(R.id.view_stub_live_list);
        viewStubFreeCourseList = findViewById(R.id.view_stub_free_course_list);
        viewStubCourseSystemList = findViewById(R.id.view_stub_course_system_list);
        viewStubCourseClassList = findViewById(R.id.view_stub_course_class_list);
        viewStubSpecialCourseList = findViewById(R.id.view_stub_special_course_list);
        viewStubFaceToFaceList = findViewById(R.id.view_stub_face_to_face_list);
    }

    public void postDelay(Runnable runnable, long delayMillis) {
        // Posting through the scroll view runs the runnable on the main thread after the delay,
        // using the view's own handler.
        nestedScrollView.postDelayed(runnable, delayMillis);
    }

    @OnClick(value = {
            R.id.iv_customer_service,
            R.id.tv_search,
            R.id.iv_distribution,
            R.id.tv_major_name,
            R.id.tv_check_all,
            R.id.tv_free_course,
            R.id.tv_course_class,
            R.id.tv_course_system,
            R.id.tv_course,
            R.id.tv_face_to_face
    })
    public void onViewClicked(View view) {
        // Each branch opens one destination. The category buttons also pass their own label text
        // to the presenter's umengEventMenu before navigating.
        switch (view.getId()) {
            case R.id.iv_customer_service:
                mPresenter.umengEvent("HomePage_Home_CustomerService", true, false);
                // Opens the customer service chat page in HtmlActivity with a fixed title.
                HtmlActivity.toThis(getAttachActivity(), "https://webchat.7moor.com/wapchat.html?accessId=YOUR_7MOOR_ACCESS_ID&fromUrl=https://www.edu.example&urlTitle=%E7%A4%BA%E4%BE%8B%E8%AF%BE%E5%A0%82%E4%BA%91-%E5%AE%89%E5%8D%93", "联系客服");
                break;
            case R.id.tv_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.iv_distribution:
                // A stored user id above 0 counts as logged in. The default of 0 means no user has
                // been saved.
                boolean isLogin = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) > 0;
                if (!isLogin) {
                    toLogin();
                    return;
                }
                // Adds the stored major to the share page address. For example, a major named
                // Nursing with id 12 gives "?majorName=Nursing&majorId=12".
                String str = "?majorName=" + SPHelper.getString("pref_selectmajor_coursename", "") + "&majorId=" + SPHelper.getInt("pref_select_major_id", 0);
                HtmlActivity.toThis(getActivity(), "https://h5.edu.example/pages/activity/share-make/index" + str, "分享赚现金");
                break;
            case R.id.tv_major_name:
                SelectMajorDataActivity.toThis(getAttachActivity(), SelectedMajorConst.FROM_WHERE_HOME);
                break;
            case R.id.tv_check_all:
                mPresenter.umengEvent("HomePage_Home_BranchSchoolClick", false, false);
                HtmlActivity.toThis(getActivity(), "https://h5.edu.example/pages-sub-other/school-list/index", "全国分校");
                break;
            case R.id.tv_course:
                // tv_course opens the special course category (2), not the course plan one.
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_SPECIAL, false);
                break;
            case R.id.tv_course_class:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_CLASS, false);
                break;
            case R.id.tv_course_system:
                // tv_course_system opens the course plan category (0).
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_PLAN, false);
                break;
            case R.id.tv_face_to_face:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_OFFLINE, false);
                break;
            case R.id.tv_free_course:
                mPresenter.umengEventMenu("HomePage_New_ClassTypeClick", ((TextView) view).getText().toString());
                // The free course button opens AuditionActivity directly instead of a
                // CategoryCourseActivity tab.
                AuditionActivity.toThis(getActivity());
                break;
            default:
                break;
        }
    }

    private void initSmartRefreshLayout() {
        // Load-more is disabled, so the pull-down gesture is the only refresh path. It resets the
        // presenter's delay to 0 and then sends the three initial requests again.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.setDelayTime(0);
                mPresenter.getBannerData();
                mPresenter.getHomeListData();
                mPresenter.getHomeNewsList();
            }
        });
    }

    public void finishRefresh() {
        // Guarded so that a call made while no layout is bound does nothing.
        if (smartRefresh == null) return;
        smartRefresh.finishRefresh();
    }

    public void configNewsList(ArrayList<HomeNewsResponseEntity> news) {
        // A null or empty result hides the news block if it already exists. If it was never
        // inflated, nothing happens.
        if (news == null || news.size() == 0) {
            if (newsView != null)
                newsView.setVisibility(View.GONE);
            return;
        }
        // Collects only the categories that actually get a page. The adapter's item count comes
        // from this list, so it always matches the size of fragments.
        ArrayList<HomeNewsResponseEntity> newsResponseEntities = new ArrayList<>();
        if (newsView == null) {
            newsView = viewStubNews.inflate();
            bind = LayoutHomeNewsNewYearBinding.bind(newsView);
            fragments = new ArrayList<>();
            // Keeps up to four pages on each side alive. The height fit in onPageSelected needs
            // the selected page's fragment view to exist.
            bind.page.setOffscreenPageLimit(4);
            bind.page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // If the selected page's fragment has no view yet, the pager keeps its current
                    // height.
                    View view1 = fragments.get(position).getView();
                    if(view1==null) return;
                    // Fit the pager height to the visible items of the selected page's list
                    ViewGroup.LayoutParams layoutParams =  bind.page.getLayoutParams();
                    RecyclerView recyclerView = (RecyclerView) view1.findViewById(R.id.list);
                    // Counts only the rows the layout manager currently has attached, not every
                    // item in the adapter. For example, attached rows of 120, 80 and 100 px set
                    // the pager height to 300 px.
                    int childs = recyclerView.getLayoutManager().getChildCount();
                    int heights = 0;
                    for(int i=0;i<childs;i++){
                        heights+= recyclerView.getLayoutManager().getChildAt(i).getHeight();
                    }

                    layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height=heights;

                    bind.page.setLayoutParams(layoutParams);
                    bind.page.requestLayout();
                }
            });
        } else {
            // On a later call the old pages and tab views are dropped so the new tab set does not
            // pile up on top of the old one.
            fragments.clear();

            while (bind.tabLayout.getChildCount() != 0) {
                bind.tabLayout.removeViewAt(0);
            }
        }
        newsView.setVisibility(View.VISIBLE);
        for (int i = 0; i < news.size(); i++) {
            final HomeNewsResponseEntity data = news.get(i);
            // Categories with no news are skipped, so they get neither a tab nor a page. For
            // example, three categories with the second one empty give two tabs and two pages.
            if (data.getNewsList() == null || data.getNewsList().size() <= 0) continue;
            // Inflated with attachToRoot false and then added by addView, so each tab gets the tab
            // layout's parameters without being attached twice.
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_news_tab, bind.tabLayout, false);

            NewYearHomeNewsFragment fragment = NewYearHomeNewsFragment.getNewInstance(data);
            fragments.add(fragment);
            newsResponseEntities.add(data);
            textView.setText(data.getNewsTypeName());
            bind.tabLayout.addView(textView);
        }

        // A new adapter is set on every call. createFragment hands out the instances already built
        // in fragments, in tab order.
        bind.page.setAdapter(new FragmentStateAdapter(getActivity()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return newsResponseEntities.size();
            }
        });
        // Links the tab layout and the pager so a tab tap switches the page and a swipe moves the
        // selected tab.
        ViewPager2Delegate.Companion.install(bind.page, bind.tabLayout);
    }

    public void configBanner() {
        // After the first inflate, a later call only shows the banner again if hiddenBanner had
        // set it to GONE.
        if (null != mBannerContainer) {
            if (mBannerContainer.getVisibility() == View.GONE)
                mBannerContainer.setVisibility(View.VISIBLE);
            return;
        }
        mBannerContainer = viewStubBanner.inflate();
        ImageView ivBg = mBannerContainer.findViewById(R.id.iv_banner_bg);
        // The animated GIF background loads once, at inflate time.
        Glide.with(getAttachActivity()).asGif().load(R.drawable.ic_home_banner_corver).into(ivBg);
        banner = mBannerContainer.findViewById(R.id.banner);
        banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerRespEntity.DataEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, FrameLayout itemView, BannerRespEntity.DataEntity model, int position) {
                if (null == model) return;
                ImageView iv = itemView.findViewById(R.id.iv_banner_item);
                // CenterCrop runs before RoundedCorners, so the corners are cut on the final
                // cropped image. The radius is the dp_px_4 dimension in pixels.
                RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_px_4))));
                Glide.with(getAttachActivity()).load(model.getImg()).apply(options).into(iv);
            }
        });
        // A null model ignores the tap. Any other tap goes to bannerClick.
        banner.setDelegate((BGABanner.Delegate<FrameLayout, BannerRespEntity.DataEntity>) (banner, itemView, model, position) -> {
            if (null == model) return;
            bannerClick(model);
        });
    }

    // type 6: no action; type 7: web page; type 5: course plan; any other type: video course of that type
    private void bannerClick(BannerRespEntity.DataEntity model) {
        if (model.getType() == 6) return;
        if (model.getType() == 7) {
            // A web banner is opened only when its data starts with "http". Other values are
            // ignored silently.
            if (!TextUtils.isEmpty(model.getData()) && model.getData().startsWith("http")) {
                HtmlActivity.toThis(getAttachActivity(), model.getData(), model.getTitle());
            }
        } else if (model.getType() == 5) {
            if (!TextUtils.isEmpty(model.getData()) && RegexHelper.canParseInt(model.getData()))
                CoursePlanDetailActivity.toThis(getAttachActivity(), Integer.parseInt(model.getData()));
        } else {
            // For any other type, the numeric data is the course id and the type is passed along.
            // For example, type 3 with data "105" opens VideoCourseInfoActivity for id 105 and
            // type 3. Data that is not numeric does nothing.
            if (!TextUtils.isEmpty(model.getData()) && RegexHelper.canParseInt(model.getData())) {
                VideoCourseInfoActivity.toThis(getAttachActivity(), Integer.parseInt(model.getData()), model.getType());
            }
        }
    }

    public void setBannerData(List<BannerRespEntity.DataEntity> list) {
        // Data that arrives before configBanner is dropped, not kept for later.
        if (null == banner) return;
        // Integer.MAX_VALUE milliseconds is about 24.8 days, so pages do not advance on their own
        // timer in practice even while auto play is on.
        banner.setAutoPlayInterval(Integer.MAX_VALUE);
        banner.setData(R.layout.layout_banner_item, list, null);
    }

    public void hiddenBanner() {
        if (null == mBannerContainer) return;
        // Auto play is stopped as well, so a hidden banner does not keep cycling.
        mBannerContainer.setVisibility(View.GONE);
        if (null == banner) return;
        banner.stopAutoPlay();
    }

    public void configCourseLive() {
        // Later calls only show the section again. The adapter and its listeners are built once.
        if (null != mLiveContainer) {
            if (mLiveContainer.getVisibility() == View.GONE)
                mLiveContainer.setVisibility(View.VISIBLE);
            return;
        }
        mLiveContainer = viewStubLiveList.inflate();
        RecyclerView rv = mLiveContainer.findViewById(R.id.rv_list);
        tvMoreLive = mLiveContainer.findViewById(R.id.tv_more);
        tvMoreLive.setOnClickListener(v -> {
            mPresenter.umengEventMore("HomePage_Home_MoreClick", "直播");
            startActivity(CourseLiveActivity.class);
        });
        // A horizontal list, so live cards scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mCourseLiveAdapter = new NewYearHomeNewLiveListAdapter());
        mCourseLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter holds LiveResourceListBean items, so this unchecked cast matches
                // what setCourseLiveData puts in.
                HomeResponseEntity.DataBean.LiveResourceListBean item = ((List<HomeResponseEntity.DataBean.LiveResourceListBean>) adapter.getData()).get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(item.resourceId));
                // powerType 1 opens the live room right away. powerType 2 first asks
                // CourseLiveHelper whether the user may enter: if so, it does the same as type 1,
                // and if not, it opens the course info page. Any other powerType does nothing on
                // tap.
                if (item.powerType == 1) {
                    PolyvLoginUtil loginUtil = new PolyvLoginUtil(getContext(), 2);
                    loginUtil.requestLiveResource(2, item.courseId, item.resourceId);

                    HashMap<String, Object> customs = new HashMap<>();
                    customs.put("courseId", item.courseId);
                    customs.put("resourceId", item.resourceId);
                    // Each live-room entry also posts a user action carrying the course and
                    // resource ids.
                    UserActionRequestEntity actionRequestEntity = new UserActionRequestEntity("首页-直播", "直播:" + item.resourceTitle, customs);
                    mPresenter.postUserAction(actionRequestEntity);
                } else if (item.powerType == 2) {
                    CourseLiveHelper.whichPageToJumpTo(item.resourceId, 2, item.courseId, entering -> {
                        if (entering) {
                            PolyvLoginUtil loginUtil = new PolyvLoginUtil(getContext(), 2);
                            loginUtil.requestLiveResource(2, item.courseId, item.resourceId);

                            HashMap<String, Object> customs = new HashMap<>();
                            customs.put("courseId", item.courseId);
                            customs.put("resourceId", item.resourceId);
                            UserActionRequestEntity actionRequestEntity = new UserActionRequestEntity("首页-直播", "直播:" + item.resourceTitle, customs);
                            mPresenter.postUserAction(actionRequestEntity);
                        } else {
                            VideoCourseInfoActivity.toThis(getAttachActivity(), item.courseId, 2, true);
                        }
                    });
                }
            }
        });
        mCourseLiveAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Child taps need a stored user id above 0. Otherwise the user is sent to the
                // login screen before any other check.
                boolean isLogin = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) > 0;
                if (!isLogin) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (view.getId() == R.id.tv_wake_up) {
                    // Taps within 200 ms of the previous one are dropped, so one gesture cannot
                    // send two toggle requests.
                    if (DoubleClickHelper.isOnDoubleClick(200)) return;
                    HomeResponseEntity.DataBean.LiveResourceListBean item = ((List<HomeResponseEntity.DataBean.LiveResourceListBean>) adapter.getData()).get(position);
                    // If the stored learning-message setting is off (the default is on), the user
                    // is told to enable notifications and no remind request is sent.
                    boolean openLearningMsgFlag = SPHelper.getBoolean("msg_learn_secretary", true);
                    if (!openLearningMsgFlag) {
                        showMessageDialog();
                        return;
                    }
                    CourseLiveHelper.whichPageToJumpTo(item.resourceId, 2, item.courseId, entering -> {
                        if (entering) {
                            // A second tap before the first reply arrives overwrites this
                            // position, so the pending position always refers to the latest
                            // request.
                            currentCourseLiveAdapterPosition = position;
                            // Requests the opposite of the current flag. The local flag is left
                            // unchanged here and flips only in notifyCourseLiveItemChanged.
                            mPresenter.courseLiveRemind(item.resourceId, !item.remindFlag);
                            mPresenter.umengEventDetail("HomePage_Home_LiveRemindClick", String.valueOf(item.resourceId));

                            HashMap<String, Object> customs = new HashMap<>();
                            customs.put("courseId", item.courseId);
                            customs.put("resourceId", item.resourceId);
                            UserActionRequestEntity actionRequestEntity = new UserActionRequestEntity("首页-直播提醒", "提醒:" + item.resourceTitle, customs);
                            mPresenter.postUserAction(actionRequestEntity);
                        } else {
                            // Users who may not enter are offered a purchase instead of a
                            // reminder.
                            showBuyDialog(item.courseId);
                        }
                    });
                }
            }
        });
    }

    private void showMessageDialog() {
        // Confirm opens the message settings screen. Cancel only closes the dialog.
        BaseDialog dialog = new MessageDialog.Builder(getAttachActivity())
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
        // The dialog is built first but shown only while the host activity is still running.
        if (getAttachActivity().isFinishing()) return;
        dialog.show();
    }

    private void showBuyDialog(final int courseId) {
        // Confirm opens the course info page for this course with type 2. Cancel only closes the
        // dialog.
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
        if (getAttachActivity().isFinishing()) return;
        dialog.show();
    }

    public void notifyCourseLiveItemChanged() {
        // The pending position is read and reset first, so each stored position is used at most
        // once even if this method is called again.
        int position = currentCourseLiveAdapterPosition;
        currentCourseLiveAdapterPosition = -1;
        // The bounds check skips the update when the list has been replaced with a shorter one
        // since the tap.
        if (position != -1 && null != mCourseLiveAdapter && position < mCourseLiveAdapter.getData().size()) {
            HomeResponseEntity.DataBean.LiveResourceListBean item = mCourseLiveAdapter.getData().get(position);
            item.remindFlag = !item.remindFlag;
            // The "remind" payload asks the adapter for a partial rebind of that row instead of a
            // full rebind. For example, position 2 with remindFlag false becomes true, row 2
            // rebinds and the success toast shows.
            mCourseLiveAdapter.notifyItemChanged(position, "remind");
            // A toast appears only when a reminder was turned on, not when one was turned off.
            if (item.remindFlag) toast("提醒成功");
        }
    }

    public void setCourseLiveData(List<HomeResponseEntity.DataBean.LiveResourceListBean> list) {
        if (null == mCourseLiveAdapter) return;
        // A new list can put different items at the old index, so any pending remind position is
        // dropped.
        currentCourseLiveAdapterPosition = -1;
        mCourseLiveAdapter.setList(list);
    }

    public void setMoreLiveVisibility(boolean visible) {
        // Ignored until configCourseLive has found the more button.
        if (null == tvMoreLive) return;
        if (visible) tvMoreLive.setVisibility(View.VISIBLE);
        else tvMoreLive.setVisibility(View.GONE);
    }

    public void hiddenLiveContainer() {
        if (null == mLiveContainer) return;
        mLiveContainer.setVisibility(View.GONE);
    }

    public void configFreeCourse() {
        if (null != mFreeCourseContainer) {
            if (mFreeCourseContainer.getVisibility() == View.GONE)
                mFreeCourseContainer.setVisibility(View.VISIBLE);
            return;
        }
        mFreeCourseContainer = viewStubFreeCourseList.inflate();
        RecyclerView rv = mFreeCourseContainer.findViewById(R.id.rv_list);
        // Free courses are laid out as a two-column grid.
        rv.setLayoutManager(new GridLayoutManager(getAttachActivity(), 2));
        rv.setAdapter(mFreeCourseAdapter = new HomeFreeCourseListAdapter());
        mFreeCourseContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "免费课程");
                AuditionActivity.toThis(getActivity());
            }
        });
    }

    public void setFreeCourseData(AuditionEntity auditionEntity) {
        if (null == mFreeCourseAdapter) return;
        // The section is hidden when the entity is null or its list is empty. A non-null entity
        // must return a non-null list. The container is already set whenever the adapter is, since
        // configFreeCourse creates both.
        mFreeCourseContainer.setVisibility(auditionEntity == null || auditionEntity.getList().size() == 0 ? View.GONE : View.VISIBLE);
        mFreeCourseAdapter.setList(auditionEntity == null ? null : auditionEntity.getList());
    }

    public void hiddenFreeCourseContainer() {
        if (null == mFreeCourseContainer) return;
        mFreeCourseContainer.setVisibility(View.GONE);
    }

    public void configCourseSystem() {
        if (null != mCourseSystemContainer) {
            if (mCourseSystemContainer.getVisibility() == View.GONE)
                mCourseSystemContainer.setVisibility(View.VISIBLE);
            return;
        }
        mCourseSystemContainer = viewStubCourseSystemList.inflate();
        RecyclerView rv = mCourseSystemContainer.findViewById(R.id.rv_list);
        // Course plans scroll horizontally, and their more button is iv_more instead of tv_more.
        rv.setLayoutManager(new LinearLayoutManager(getAttachActivity(), RecyclerView.HORIZONTAL, false));
        rv.setAdapter(mCourseSystemAdapter = new NewYearHomeCourseSystemListAdapter(R.layout.item_home_course_system_list));
        mCourseSystemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeResponseEntity.DataBean.PlanListBean item = ((List<HomeResponseEntity.DataBean.PlanListBean>) adapter.getData()).get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(item.coursePlanId));
                // Opens the plan detail with the extra true flag, while the banner path for type 5
                // uses the two-argument form.
                CoursePlanDetailActivity.toThis(getAttachActivity(), item.coursePlanId, true);
            }
        });
        mCourseSystemContainer.findViewById(R.id.iv_more).setOnClickListener(v -> {
            mPresenter.umengEventMore("HomePage_Home_MoreClick", "课程体系");
            // The more buttons pass a fourth argument, true, which the top category buttons in
            // onViewClicked leave out.
            CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_PLAN, false, true);
        });
    }

    public void setCourseSystemData(List<HomeResponseEntity.DataBean.PlanListBean> list) {
        if (null == mCourseSystemAdapter) return;
        mCourseSystemAdapter.setList(list);
    }

    public void hiddenCourseSystemContainer() {
        if (null == mCourseSystemContainer) return;
        mCourseSystemContainer.setVisibility(View.GONE);
    }

    public void configCourseClass() {
        if (null != mCourseClassContainer) {
            if (mCourseClassContainer.getVisibility() == View.GONE)
                mCourseClassContainer.setVisibility(View.VISIBLE);
            return;
        }
        mCourseClassContainer = viewStubCourseClassList.inflate();
        RecyclerView rv = mCourseClassContainer.findViewById(R.id.rv_list);
        // A vertical list of course classes. A tap opens VideoCourseInfoActivity with type 3.
        rv.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        rv.setAdapter(mCourseClassAdapter = new NewYearHomeCourseClassListAdapter());
        mCourseClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeResponseEntity.DataBean.ClassListBean item = ((List<HomeResponseEntity.DataBean.ClassListBean>) adapter.getData()).get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(item.courseClassId));
                VideoCourseInfoActivity.toThis(getAttachActivity(), item.courseClassId, 3, true);
            }
        });
        mCourseClassContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "课程班");
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_CLASS, false, true);
            }
        });
    }

    public void setCourseClassData(List<HomeResponseEntity.DataBean.ClassListBean> list) {
        if (null == mCourseClassAdapter) return;
        mCourseClassAdapter.setList(list);
    }

    public void hiddenCourseClassContainer() {
        if (null == mCourseClassContainer) return;
        mCourseClassContainer.setVisibility(View.GONE);
    }

    public void configSpecialCourse() {
        if (null != mSpecialCourseContainer) {
            if (mSpecialCourseContainer.getVisibility() == View.GONE)
                mSpecialCourseContainer.setVisibility(View.VISIBLE);
            return;
        }
        mSpecialCourseContainer = viewStubSpecialCourseList.inflate();
        RecyclerView rv = mSpecialCourseContainer.findViewById(R.id.rv_list);
        // Special courses scroll horizontally. Their adapter takes the row layout id.
        rv.setLayoutManager(new LinearLayoutManager(getAttachActivity(), RecyclerView.HORIZONTAL, false));
        rv.setAdapter(mSpecialCourseAdapter = new HomeSpecialCourseListAdapter(R.layout.item_home_special_course_list));
        mSpecialCourseContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "专项课");
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_SPECIAL, false, true);
            }
        });
    }

    public void setSpecialCourseData(List<Integer> parent, List<HomeResponseEntity.DataBean.LiveListBean> child1, List<HomeResponseEntity.DataBean.VideoListBean> child2) {
        if (null == mSpecialCourseAdapter) return;
        // The two child lists are handed over before setList so they are in place when the parent
        // rows rebind. The parent list holds Integer entries, one per row.
        mSpecialCourseAdapter.setChildListData(child1, child2);
        mSpecialCourseAdapter.setList(parent);
    }

    public void hiddenSpecialCourseContainer() {
        if (null == mSpecialCourseContainer) return;
        mSpecialCourseContainer.setVisibility(View.GONE);
    }

    public void configFaceToFaceCourse() {
        if (null != mFaceToFaceContainer) {
            if (mFaceToFaceContainer.getVisibility() == View.GONE)
                mFaceToFaceContainer.setVisibility(View.VISIBLE);
            return;
        }
        mFaceToFaceContainer = viewStubFaceToFaceList.inflate();
        RecyclerView rv = mFaceToFaceContainer.findViewById(R.id.rv_list);
        // A vertical list of face-to-face classes.
        rv.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        rv.setAdapter(mFaceToFaceAdapter = new HomeFaceToFaceListAdapter(R.layout.item_home_face_to_face_list));
        mFaceToFaceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeResponseEntity.DataBean.OfflineListBean item = ((List<HomeResponseEntity.DataBean.OfflineListBean>) adapter.getData()).get(position);
                mPresenter.umengEventDetail("HomePage_Home_CardClick", String.valueOf(item.courseOfflineId));
                // The item is copied into the detail screen's ListBean type by a JSON round trip
                // through GsonHelper. Only fields the two classes share come across.
                String json = GsonHelper.toJson(item);
                FaceToFaceDetailActivity.toThis(getActivity(), GsonHelper.toBean(json, FaceToFaceListItemEntity.ListBean.class));
            }
        });
        mFaceToFaceContainer.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.umengEventMore("HomePage_Home_MoreClick", "面授班");
                CategoryCourseActivity.toThis((MyActivity) getAttachActivity(), COURSE_OFFLINE, false, true);
            }
        });
    }

    public void setFaceToFaceClassData(List<HomeResponseEntity.DataBean.OfflineListBean> list) {
        if (null == mFaceToFaceAdapter) return;
        mFaceToFaceAdapter.setList(list);
    }

    public void hiddenFaceToFaceClassContainer() {
        if (null == mFaceToFaceContainer) return;
        mFaceToFaceContainer.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainScrollViewEvent scrollViewEvent) {
        // Scroll events are ignored unless the distribution entry is switched on in preferences.
        boolean distributionFlag = SPHelper.getBoolean("distribution_entrance_show", false);
        if (!distributionFlag) return;
        // A scroll of more than 5 hides the button and restarts a 400 ms timer. removeCallbacks
        // makes only the last scroll's timer fire. For example, events at 0, 100 and 200 ms bring
        // the button back at about 600 ms.
        if (scrollViewEvent.scrollYDistance > 5) {
            hiddenDistribution();
            ivDistribution.removeCallbacks(runnable);
            ivDistribution.postDelayed(runnable, 400);
        }
    }

    /**
     * Shared by onMessageEvent for both removeCallbacks and postDelayed, so it must stay the same
     * instance.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showDistribution();
        }
    };

    public void showDistribution() {
        if (null == ivDistribution) return;
        // A null tag marks the button as shown, which lets the next hiddenDistribution animate it
        // away again.
        ivDistribution.setTag(null);
        VisibilityAnimationHelper.moveBack(ivDistribution, null);
    }

    public void hiddenDistribution() {
        if (null == ivDistribution) return;
        // The tag makes repeated scroll events start the hide animation only once until
        // showDistribution clears it.
        if (ivDistribution.getTag() == null) {
            ivDistribution.setTag(true);
            VisibilityAnimationHelper.moveTo(ivDistribution, null);
        }
    }

    public void setDistributionVisibility() {
        if (null == ivDistribution) return;
        // The same preference gates both this visibility and the scroll hiding in onMessageEvent.
        boolean distributionFlag = SPHelper.getBoolean("distribution_entrance_show", false);
        if (distributionFlag) {
            Glide.with(getAttachActivity()).asGif().load(R.drawable.ic_main_distribution).into(ivDistribution);
            ivDistribution.setVisibility(View.VISIBLE);
        } else {
            ivDistribution.setVisibility(View.GONE);
        }
    }

    public void setSchoolCount(int count) {
        // The span starts after the nine-character prefix and ends one character past the digits.
        // For example, a count of 35 colours indices 9 to 11, which is the two digits and the
        // character after them.
        String text = "示例课堂云在全国有" + count + "个分校";
        tvSchoolCount.setText(SpanStringHelper.setTextColor(text, 9, 9 + String.valueOf(count).length() + 1, getResources().getColor(R.color.new_year_color)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent major) {
        // Events from the exercises screen are ignored. Any other major change shows the new name
        // and reloads all three requests with the delay reset to 0.
        if (major == null || major.fromWhere == SelectedMajorConst.FROM_WHERE_EXERCISES) return;
        mPresenter.setDelayTime(0);
        tvMajorName.setText(major.courseName);
        mPresenter.getBannerData();
        mPresenter.getHomeListData();
        mPresenter.getHomeNewsList();
    }

    @Override
    public void initImmersionBar() {
        // The immersion bar treats v_immersion_bar as the title bar for padding.
        ImmersionBar.with(this).titleBar(R.id.v_immersion_bar).init();
    }

    @Override
    public boolean immersionBarEnabled() {
        // Always true, so the proxy applies the immersion bar whenever the fragment becomes
        // visible.
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it the bus would keep a reference to
        // this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
        // Hide and show toggle banner rotation, in the same way onPause and onStart do.
        if (null != banner) {
            if (hidden)
                banner.stopAutoPlay();
            else
                banner.startAutoPlay();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }
}
