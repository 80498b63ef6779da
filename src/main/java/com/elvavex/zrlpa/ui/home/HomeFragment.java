/*
 * Builds the home screen: an image banner carousel above a tab strip tied to a ViewPager2 with one
 * news-list page per news type. initView wires the banner adapter, click handler and
 * pull-to-refresh; initData then loads a rounded background image and asks the presenter for
 * banner items and news types. Results come back through setBannerData, configNewsList and
 * finishRefresh. Banner auto-play follows the resume, pause and hidden state, and the status-bar
 * lifecycle events are forwarded to mSimpleImmersionProxy.
 */
package com.elvavex.zrlpa.ui.home;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.bean.response.NewsTypeResponseBean;
import com.elvavex.zrlpa.entity.response.BannerRespEntity;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.helper.RegexHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;
import com.elvavex.zrlpa.ui.home.presenter.HomePresenter;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class HomeFragment extends MyLazyFragment<MainActivity, HomePresenter> implements SimpleImmersionOwner {
    /**
     * Receives the visibility, creation, configuration and destroy events from the overrides
     * below, so the status-bar setup in initImmersionBar is reapplied when this fragment becomes
     * visible.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    /**
     * These view fields are set by HomeFragment_ViewBinding and set back to null by its unbind,
     * which is why later callbacks check them for null.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.iv_banner_bg)
    ImageView ivBannerBg;

    /**
     * Holds one HomeNewsFragment per news type, in tab order, so list index, tab index and pager
     * position all match; null until the first configNewsList.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected HomePresenter bindPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView() {
        // The banner's adapter and click delegate must be in place before setBannerData supplies
        // items.
        configBanner();
        initSmartRefreshLayout();
    }

    @Override
    protected void initData() {
        GlideHelper.loadRoundRectImage(getAttachActivity(), ivBannerBg, R.drawable.banner, getResources().getDimensionPixelSize(R.dimen.dp_px_5));
        // Banner items and news types are requested separately, so either result may arrive first.
        mPresenter.getBannerData();
        mPresenter.getNewsTypeList();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs only between onResume and onPause. The null check covers calls after the
        // view binding has cleared the fields.
        if (banner != null) banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) banner.stopAutoPlay();
        // Requests still running when the fragment pauses are cancelled with the banner's
        // auto-play.
        mPresenter.cancelDisposable();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    private void initSmartRefreshLayout() {
        smartRefresh.setEnableLoadMore(false);
        // Pull-to-refresh reloads only the news types and rebuilds the tabs; the banner is not
        // reloaded, and the spinner stops only when finishRefresh is called.
        smartRefresh.setOnRefreshListener(layout -> mPresenter.getNewsTypeList());
    }

    public void finishRefresh() {
        // Results can arrive after unbind has cleared the view, so a null view is skipped.
        if (smartRefresh == null) return;
        smartRefresh.finishRefresh();
    }

    public void configBanner() {
        // Every item shows its model's picture, cropped and rounded by dp_px_4.
        banner.setAdapter((BGABanner.Adapter<FrameLayout, BannerRespEntity.DataEntity>) (banner, itemView, model, position) -> {

            // A null model leaves the item view unchanged.
            if (model == null) {
                return;
            }
            // The view comes from layout_banner_item, the item layout passed in setBannerData.
            ImageView item = itemView.findViewById(R.id.iv_banner_item);
            RequestOptions options =
                    RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_px_4))));
            Glide.with(getAttachActivity()).load(model.getImg()).apply(options).into(item);
        });

        banner.setDelegate((BGABanner.Delegate<FrameLayout, BannerRespEntity.DataEntity>) (b, itemView, model, position) -> {

            if (model == null) return;
            bannerClick(model);
        });
    }

    public void setBannerData(List<BannerRespEntity.DataEntity> bannerData) {
        if (banner == null) return;
        // Each item is inflated from layout_banner_item, whose iv_banner_item the adapter fills.
        banner.setData(R.layout.layout_banner_item, bannerData, null);
    }

    /**
     * 拿到一级栏目，设置tab 和 viewpager
     *
     * @param newTypeList
     */
    public void configNewsList(List<NewsTypeResponseBean.DataBean> newTypeList) {
        // On a refresh the old fragment list and tab views are emptied first, so new tabs are not
        // appended after the old ones.
        if (fragments != null) {
            fragments.clear();
            tabLayout.removeAllViews();
        }
        fragments = new ArrayList<>();
        // One tab and one fragment are added per type, in list order; types A, B, C give tabs A,
        // B, C on pages 0, 1, 2.
        for (int i = 0; i < newTypeList.size(); i++) {
            NewsTypeResponseBean.DataBean dataBean = newTypeList.get(i);
            createTab(dataBean.getNewsTypeName(), dataBean.getNewsTypeId());
        }
        //将tabLayout与viewPager2绑定
        ViewPager2Delegate.Companion.install(viewPager, tabLayout);
        // The limit equals the number of types, so with 3 types all 3 pages stay created while the
        // user swipes.
        viewPager.setOffscreenPageLimit(newTypeList.size());
        // A new adapter is set on each call; createFragment hands out the prebuilt instances, and
        // getItemCount equals the size of fragments.
        viewPager.setAdapter(new FragmentStateAdapter(getAttachActivity()) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return newTypeList.size();
            }
        });
    }

    private void createTab(String newsTypeName, int newsTypeId) {
        // Inflated against tabLayout for its layout params but not attached (false), because
        // addView attaches it below; the item_news_tab root must be a TextView for the cast.
        View tabView = LayoutInflater.from(
                getContext()).inflate(R.layout.item_news_tab, tabLayout, false);
        TextView textView = (TextView) tabView;
        textView.setGravity(Gravity.CENTER);
        textView.setText(newsTypeName);
        tabLayout.addView(textView);

        // Added in the same call as the tab, which keeps tab i and page i paired.
        fragments.add(HomeNewsFragment.getNewInstance(newsTypeId));
    }

    private void bannerClick(BannerRespEntity.DataEntity model) {
        // Routed by banner type as the other home screens do: 6 nothing, 7 a web page (an invite
        // link wants a signed-in user), 5 a course plan, any other type a course of that type.
        if (model.getType() == 6) return;
        if (model.getType() == 7) {
            // A type 7 banner does nothing unless its data starts with "http".
            if (!TextUtils.isEmpty(model.getData()) && model.getData().startsWith("http")) {
                // A link containing "share-make" sends a signed-out user to the login screen, and
                // the page is not opened.
                if (model.getData().contains("share-make") && !UserUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                HtmlActivity.toThis(getAttachActivity(), model.getData(), model.getTitle());
            }
        } else if (model.getType() == 5) {
            // Data must parse as an int: a type 5 banner with "12" opens plan 12, while "abc" does
            // nothing.
            if (!TextUtils.isEmpty(model.getData()) && RegexHelper.canParseInt(model.getData()))
                CoursePlanDetailActivity.toThis(getAttachActivity(), Integer.parseInt(model.getData()));
        } else if (!TextUtils.isEmpty(model.getData()) && RegexHelper.canParseInt(model.getData())) {
            VideoCourseInfoActivity.toThis(getAttachActivity(), Integer.parseInt(model.getData()), model.getType());
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returning true lets the proxy apply the status bar set up in initImmersionBar.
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
        EventBus.getDefault().unregister(this);
        mSimpleImmersionProxy.onDestroy();
    }

    /**
     * Covers hide and show transactions, where onPause and onResume are not called, so auto-play
     * stops while the fragment is hidden and restarts when it is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
        if (banner != null) {
            if (hidden) banner.stopAutoPlay();
            else banner.startAutoPlay();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

}
