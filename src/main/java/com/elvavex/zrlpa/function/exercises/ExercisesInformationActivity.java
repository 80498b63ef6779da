/*
 * Runs a practice-and-news screen: a rounded image banner, three swipeable fragment pages tied to
 * a tab strip, a pull-to-refresh wrapper and shortcut buttons to other practice screens. initView
 * sets up the widgets and initData asks the presenter for banner and major data. The public
 * methods refreshBanner, finishRefresh and setVisibleOrGone let outside callers push results back
 * into the screen. A pull-down does not reload anything itself. It posts an event naming the
 * current page, and the spinner keeps turning until finishRefresh is called. Banner taps are
 * routed by a numeric type either to a web page or to a detail screen keyed by an integer id.
 */
package com.elvavex.zrlpa.function.exercises;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.component.function.main.HtmlActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseFragmentAdapter;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.entity.response.BannerRespEntity;
import com.elvavex.zrlpa.event.ExercisesInformationRefreshEvent;
import com.elvavex.zrlpa.function.clazz.activity.CourseClassInfoActivity;
import com.elvavex.zrlpa.function.exercises.activity.ErrorProneActivity;
import com.elvavex.zrlpa.function.exercises.activity.HighExamActivity;
import com.elvavex.zrlpa.function.exercises.activity.MachineMockExamActivity;
import com.elvavex.zrlpa.function.exercises.fragment.ExercisesInformationChapterFragment;
import com.elvavex.zrlpa.function.exercises.fragment.ExercisesInformationExamFragment;
import com.elvavex.zrlpa.function.exercises.fragment.ExercisesInformationLibraryFragment;
import com.elvavex.zrlpa.function.exercises.presenter.ExercisesInformationPresenter;
import com.elvavex.zrlpa.function.home.activity.CourseSystemActivity;
import com.elvavex.zrlpa.function.home.activity.HighFaceInfoActivity;
import com.elvavex.zrlpa.function.live.LiveInfoActivity;
import com.elvavex.zrlpa.function.video.activity.VideoInfoActivity;
import com.elvavex.zrlpa.helper.RegexHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 练习与资讯Activity
 */
public class ExercisesInformationActivity extends MyActivity<ExercisesInformationPresenter> {

    /**
     * The bound fields are not private because ExercisesInformationActivity_ViewBinding assigns
     * them directly and sets them to null again on unbind.
     */
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * This view is bound both as a field and as a click target, and setVisibleOrGone shows or
     * hides it.
     */
    @BindView(R.id.tv_center3)
    RTextView tv_center3;

    @Override
    protected ExercisesInformationPresenter bindPresenter() {
        return new ExercisesInformationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercises_information;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initBanner();
        initViewPager();
        initSmartRefresh();
    }

    @Override
    protected void initData() {
        //获取Banner数据
        mPresenter.getBannerData();
        //获取专业信息
        mPresenter.getMajorList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-play is started only when the banner has items, which happens only after
        // refreshBanner has passed it a non-empty list.
        if (banner.getItemCount() > 0) {
            banner.startAutoPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (banner.getItemCount() > 0) {
            banner.stopAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isFinishing separates a real exit from the screen merely going to the background, so
        // requests keep running while the screen is only hidden.
        if (isFinishing()) {
            //取消所有网络请求
            mPresenter.cancelNetwork();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_center1, R.id.tv_center3, R.id.tv_center4, R.id.tv_my_exercises})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.tv_my_exercises:
                //我的练习
                setResult(15003);
                finish();
                break;
            case R.id.tv_center1:
                //易错题库
                startActivity(ErrorProneActivity.class);
                break;
            case R.id.tv_center3:
                //机测模考
                startActivity(MachineMockExamActivity.class);
                break;
            case R.id.tv_center4:
                //高频考点
                startActivity(HighExamActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        banner.setAdapter(new BGABanner.Adapter<ImageView, BannerRespEntity.DataEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerRespEntity.DataEntity model, int position) {
                // Glide is tied to this activity, and the 30-pixel corner radius is applied after
                // the centre crop, so the rounding follows the cropped frame.
                Glide.with(ExercisesInformationActivity.this)
                        .load(model.getImg())
                        .transform(new CenterCrop(), new RoundedCorners(30))
                        .into(itemView);
            }
        });
        banner.setDelegate(new BGABanner.Delegate<ImageView, BannerRespEntity.DataEntity>() {

            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerRespEntity.DataEntity model, int position) {
                bannerClick(model);
            }
        });
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The order in which pages are added fixes their indices at 0 for chapter, 1 for library
        // and 2 for exam, and the refresh event depends on these indices.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(this);
        adapter.addFragment(ExercisesInformationChapterFragment.getInstance());
        adapter.addFragment(ExercisesInformationLibraryFragment.getInstance());
        adapter.addFragment(ExercisesInformationExamFragment.getInstance());
        vpContent.setAdapter(adapter);
        //绑定TabLayout
        ViewPager1Delegate.Companion.install(vpContent, tabLayout);
    }

    /**
     * 初始化SmartRefresh
     */
    private void initSmartRefresh() {
        // Load-more is switched off, so only the pull-down gesture triggers onRefresh.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The event carries a 1-based page number: on the library page getCurrentItem() is
                // 1, so the event carries 2.
                EventBus.getDefault().post(new ExercisesInformationRefreshEvent(vpContent.getCurrentItem() + 1));
            }
        });
    }

    /**
     * 完成Refresh
     */
    public void finishRefresh() {
        smartRefresh.finishRefresh();
    }

    /**
     * 刷新Banner
     */
    public void refreshBanner(List<BannerRespEntity.DataEntity> dataEntities) {
        // Guards against calls that arrive after unbind has cleared the field to null.
        if (null == banner) {
            return;
        }
        // A null or empty list hides the banner and skips setData, so auto-play in onResume stays
        // off.
        if (null == dataEntities || 0 == dataEntities.size()) {
            banner.setVisibility(View.GONE);
            return;
        }
        // The second argument is null, so no tip text is shown under the slides.
        banner.setData(dataEntities, null);
    }

    /**
     * Banner点击
     */
    private void bannerClick(BannerRespEntity.DataEntity dataEntity) {
        if (null == dataEntity) {
            return;
        }
        String data = dataEntity.getData();
        int type = dataEntity.getType();
        // Type 7 needs data that starts with "http" and opens it as a web page. Types 1 to 5 need
        // data that parses as an int and use it as an id; for example, type 2 with data "42" opens
        // LiveInfoActivity for id 42. Any other type, or data that fails its check, is ignored.
        switch (type) {
            case 7:
                //跳转到H5
                if (!TextUtils.isEmpty(data) && data.startsWith("http")) {
                    HtmlActivity.toThis(this, data, dataEntity.getTitle());
                }
                break;
            case 1:
                //跳转到视频主页
                if (!TextUtils.isEmpty(data) && RegexHelper.canParseInt(data)) {
                    VideoInfoActivity.toThis(this, Integer.parseInt(data), 1, null);
                }
                break;
            case 2:
                //跳转到直播主页
                if (!TextUtils.isEmpty(data) && RegexHelper.canParseInt(data)) {
                    LiveInfoActivity.toThis(getActivity(), Integer.parseInt(data), 2, null);
                }
                break;
            case 3:
                //跳转到班级课主页
                if (!TextUtils.isEmpty(data) && RegexHelper.canParseInt(data)) {
                    CourseClassInfoActivity.toThis(this, Integer.parseInt(data), 3, null);
                }
                break;
            case 4:
                //跳转到面授主页
                if (!TextUtils.isEmpty(data) && RegexHelper.canParseInt(data)) {
                    HighFaceInfoActivity.toThis(this, Integer.parseInt(data));
                }
                break;
            case 5:
                //跳转到系统课
                if (!TextUtils.isEmpty(data) && RegexHelper.canParseInt(data)) {
                    CourseSystemActivity.toThis(this, Integer.parseInt(data));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置显示或隐藏
     */
    public void setVisibleOrGone(boolean isShow) {
        if (isShow) {
            //显示
            tv_center3.setVisibility(View.VISIBLE);
        } else {
            //隐藏
            tv_center3.setVisibility(View.GONE);
        }
    }

    /**
     * 自定义ViewPagerAdapter
     */
    private class MyViewPagerAdapter extends BaseFragmentAdapter<MyLazyFragment> {

        /**
         * The adapter adds no behaviour of its own; it only fixes the page type to MyLazyFragment.
         */
        public MyViewPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }
    }
}
