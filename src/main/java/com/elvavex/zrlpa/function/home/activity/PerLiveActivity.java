/*
 * Shows the upcoming live-class list for the major id saved in preferences, inside a collapsing
 * app bar. requestData sends a GET, and parserData flattens each day's group into a date header
 * followed by that day's live entries for the multi-type PerLiveAdapter. Tapping a live entry
 * either requests the live resource through PolyvLoginUtil or opens LiveInfoActivity, depending on
 * purchase state and sale type. An offset listener swaps the icons and the title as the bar
 * collapses. Failed or empty responses show an empty view whose click runs requestData again.
 */
package com.elvavex.zrlpa.function.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.response.RecommendLiveRespEntity;
import com.elvavex.zrlpa.function.home.adapter.PerLiveAdapter;
import com.elvavex.zrlpa.function.live.LiveInfoActivity;
import com.elvavex.zrlpa.function.live.PolyvLoginUtil;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * desc   : 直播预告-更多
 */
public class PerLiveActivity extends MyActivity {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title_show)
    TextView tv_title_show;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    /**
     * Cancelled in onStop only when the activity is finishing.
     */
    Disposable requestData;
    /**
     * The last parsed response; parserData reads its data from this field.
     */
    RecommendLiveRespEntity responseEntity;
    /**
     * Recreated before each parse, so a parse adds only the rows from the latest response.
     */
    ArrayList<MultiItemEntity> dataList;
    PerLiveAdapter liveAdvanceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_per_live;
    }

    @Override
    protected void initView() {
        // Dark status-bar text.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        initCollapsingTool();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        liveAdvanceAdapter = new PerLiveAdapter();
        recyclerView.setAdapter(liveAdvanceAdapter);
        liveAdvanceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only type 2 items are handled, and they are cast to LiveEntity; other rows, such as
            // the date headers, ignore taps.
            if (liveAdvanceAdapter.getItem(position).getItemType() == 2) {
                RecommendLiveRespEntity.DataEntity.AppSimpleVOListEntity liveContent = ((PerLiveAdapter.LiveEntity) liveAdvanceAdapter.getItem(position)).liveContent;
                int saleType = liveContent.getSaleType();
                boolean buyFlag = liveContent.isBuyFlag();
                PolyvLoginUtil polyvLoginUtil = new PolyvLoginUtil(this);
                // A purchased entry always requests the resource, passing 2 along with the course
                // id and the live resource id.
                if (buyFlag) {//已购
                    polyvLoginUtil.requestLiveResource(2, liveContent.getCourseId(), liveContent.getLiveCourseResourceId());
                } else {//未购
                    // For an unpurchased entry, sale type 1 takes the same path as a purchased one
                    // and types 2 and 3 open the info page; any other value does nothing.
                    switch (saleType) {
                        case 1:
                            polyvLoginUtil.requestLiveResource(2, liveContent.getCourseId(), liveContent.getLiveCourseResourceId());
                            break;
                        case 2:
                        case 3:
                            LiveInfoActivity.toThis(this, liveContent.getCourseId(), 2, null);
                            break;
                    }

                }
            }
        });
    }

    @Override
    protected void initData() {
        requestData();
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void initViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                ToastUtils.show("分享--");
                break;
        }
    }

    /**
     * 折叠标题栏初始化
     */
    private void initCollapsingTool() {
        setSupportActionBar(toolbar);
        // Throws if the toolbar failed to become the action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle("直播预告");
        appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int i) -> {
            // The offset is 0 when the bar is fully expanded and grows more negative as it
            // collapses; absVar is the collapsed distance in pixels.
            int absVar = Math.abs(i);
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            int alpha = absVar * 255 / totalScrollRange;
            // Fully expanded: the toolbar is opaque, the inline title is hidden and the icons are
            // white.
            if (absVar == 0) {//完全展开
                toolbar.setAlpha(1.0f);
                tv_title_show.setVisibility(View.GONE);
                iv_back.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.img_btn_finish_white));
                iv_share.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.img_btn_share_white));
            } else if (absVar >= (totalScrollRange / 3)) {
                iv_back.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.img_btn_finish));
                iv_share.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.img_btn_share));
            } else if (absVar >= totalScrollRange / 2) {//变到一半
                iv_back.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.img_btn_finish));
                iv_share.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.img_btn_share));
            } else {
                iv_back.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.img_btn_finish));
                iv_share.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.img_btn_share));
            }

            // One third of the scroll range decides which title shows. With a range of 300 and
            // offset -120, absVar 120 is at least 100, so the toolbar is hidden, tv_title_show
            // appears and the collapsing title is turned off.
            if (absVar < (totalScrollRange / 3)) {
                //展开
                tv_title_show.setVisibility(View.GONE);
                collapsing_toolbar.setTitleEnabled(true);
            } else {
                //收缩
                toolbar.setAlpha(0f);
                tv_title_show.setVisibility(View.VISIBLE);
                collapsing_toolbar.setTitleEnabled(false);
            }
        });
    }

    /**
     * Two days with 3 lives and 1 live give 6 rows: a header, 3 lives, a header and 1 live.
     */
    private void parserData() {
        List<RecommendLiveRespEntity.DataEntity> responseList = responseEntity.getData();
        for (int i = 0; i < responseList.size(); i++) {
            RecommendLiveRespEntity.DataEntity dataEntity = responseList.get(i);
            PerLiveAdapter.AddDate addDate = new PerLiveAdapter.AddDate();
            addDate.date = dataEntity.getLiveDate();
            dataList.add(addDate);
            for (int j = 0; j < dataEntity.getAppSimpleVOList().size(); j++) {
                PerLiveAdapter.LiveEntity liveEntity = new PerLiveAdapter.LiveEntity();
                liveEntity.liveContent = dataEntity.getAppSimpleVOList().get(j);
                dataList.add(liveEntity);
            }
        }
        // Inserts the rows at position 0, ahead of anything the adapter already holds.
        liveAdvanceAdapter.addData(0, dataList);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            RxHttpConfig.cancel(requestData);
        }

    }

    private void requestData() {
        // The path ends with the major id from preferences, or 0 if none is saved.
        requestData = RxHttpConfig.get("/app/index/recommend/course/live/prepare/more/" + SPHelper.getInt("pref_select_major_id", 0), new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body returns without showing the empty view.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                responseEntity = GsonHelper.toBean(result, RecommendLiveRespEntity.class);
                if (responseEntity == null) return;
                switch (responseEntity.getCode()) {
                    case 1:
                        // Code 1 with at least one day builds the rows; an empty or null list
                        // shows the empty view with a retry.
                        if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {//有数据
                            dataList = new ArrayList<>();
                            parserData();
                        } else {
                            setAdapterEmptyView(liveAdvanceAdapter, "暂无直播课", R.drawable.ic_empty_pre_live, false, view -> {
                                requestData();
                            });
                        }
                        break;
                    // 14004 sends the user to login.
                    case 14004://跳转登录
                        goToLogin();
                        break;
                    default:
                        setAdapterEmptyView(liveAdvanceAdapter, "暂无直播课", R.drawable.ic_empty_pre_live, false, view -> {
                            requestData();
                        });
                        ToastUtils.show(responseEntity.getMsg());
                        break;
                }

            }

            @Override
            public void onError(Throwable throwable) {
                // A network failure shows the same empty view, and tapping it retries.
                setAdapterEmptyView(liveAdvanceAdapter, "暂无直播课", R.drawable.ic_empty_pre_live, false, view -> {
                    requestData();
                });
            }
        });
    }

}
