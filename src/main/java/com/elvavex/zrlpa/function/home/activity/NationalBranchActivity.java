/*
 * Shows a paged list of branch schools fetched by POST to "/app/resource/school/query", with a
 * reused request entity that carries the page number, the page size and optional coordinates.
 * initData creates that entity once, unless a location event has already built it, and location
 * events rebuild it and fetch again. Pull-to-refresh resets to page 1 and clears the list, while
 * load-more advances pageNum. When a request fails, the page number is rolled back so the next
 * load-more asks for the same page again. queryBranchSchool copies the shared pageNum into
 * reqEntity before every request.
 */
package com.elvavex.zrlpa.function.home.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.request.QueryBranchReqEntity;
import com.elvavex.zrlpa.entity.response.BranchSchoolRespEntity;
import com.elvavex.zrlpa.event.LocationChangeEvent;
import com.elvavex.zrlpa.function.home.adapter.NationalBranchAdapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 全国分院列表
 */
public class NationalBranchActivity extends MyActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    NationalBranchAdapter adapter;
    /**
     * One-based page counter; the rollback on failure never takes it below 1.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Boxed Double, so null means no known location; the values are copied into the request only
     * when an event carries a location.
     */
    Double latitude = null;
    Double longitude = null;
    /**
     * Handle of the most recent request only, because each call overwrites it; onStop cancels it
     * when the screen is finishing.
     */
    Disposable queryBranchSchool;
    QueryBranchReqEntity reqEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_national_branch;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; because the subscriber is sticky, the
        // last posted LocationChangeEvent is delivered on registration.
        EventBus.getDefault().register(this);
        initStatusBarConfig();
        adapter = new NationalBranchAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The list is cleared at once, before the response arrives, so the empty view can
            // appear if the refresh fails.
            pageNum = 1;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            queryBranchSchool();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // For example, 2 becomes 3; if that request fails, onSuccess or onError brings it back
            // to 2.
            pageNum++;
            queryBranchSchool();
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the activity is closing, so a request keeps running while the screen
        // is merely in the background.
        if (isFinishing()) {
            RxHttpConfig.cancel(queryBranchSchool);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add://添加分院
                startActivity(AddBranchActivity.class);
                break;
        }
    }

    @Override
    protected void initData() {
        // The null check skips the fetch when a location event has already created reqEntity, so
        // the first page is not requested twice.
        if (reqEntity == null) {
            reqEntity = new QueryBranchReqEntity();
            reqEntity.setPageNum(pageNum);
            reqEntity.setPageSize(pageSize);
            queryBranchSchool();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEvent(LocationChangeEvent event) {
        // Replaces the request object on every event and keeps the current pageNum and pageSize;
        // the coordinates are set when present and cleared otherwise.
        reqEntity = new QueryBranchReqEntity();
        reqEntity.setPageNum(pageNum);
        reqEntity.setPageSize(pageSize);
        AMapLocation location = event.location;
        if (event != null && location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            reqEntity.setLatitude(latitude);
            reqEntity.setLongitude(longitude);
        } else {
            reqEntity.setLatitude(null);
            reqEntity.setLongitude(null);
        }
        queryBranchSchool();
    }

    private void queryBranchSchool() {
        // Needed because reqEntity is reused across refresh and load-more and would otherwise
        // still hold the old page.
        reqEntity.setPageNum(pageNum);
        queryBranchSchool = RxHttpConfig.post(reqEntity, "/app/resource/school/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Both are finished whichever gesture started the request, so neither spinner is
                // left running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (TextUtils.isEmpty(result)) {
                    EmptyAdapterHelper.setCommonEmptyAdapter(adapter, getActivity(), 2);
                    return;
                }
                BranchSchoolRespEntity responseEntity = GsonHelper.toBean(result, BranchSchoolRespEntity.class);
                if (responseEntity == null) {
                    EmptyAdapterHelper.setCommonEmptyAdapter(adapter, getActivity(), 2);
                    return;
                }
                switch (responseEntity.getCode()) {
                    case 1:
                        // This early return also skips the empty-view check at the end.
                        if (responseEntity.getData() == null || responseEntity.getData().getList() == null) {
                            return;
                        }
                        // Page 1 replaces the list, and later pages append after the current last
                        // item.
                        if (reqEntity.getPageNum() == 1) {
                            adapter.getData().clear();
                        }
                        adapter.addData(adapter.getData().size(), responseEntity.getData().getList());
                        break;
                    // Code 14004 changes nothing here; the list is only checked for emptiness
                    // below.
                    case 14004:
                        break;
                    default:
                        // Any other code undoes the load-more increment and shows the server
                        // message.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        ToastUtils.show(responseEntity.getMsg());
                        break;
                }
                // Runs after every handled code, so an empty list always ends with the empty view.
                if (adapter.getData().size() == 0) {
                    EmptyAdapterHelper.setCommonEmptyAdapter(adapter, getActivity(), 2);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (pageNum > 1) {
                    pageNum--;
                }
                if (adapter.getData().size() == 0) {
                    EmptyAdapterHelper.setCommonEmptyAdapter(adapter, getActivity(), 2);
                }
            }
        });
    }
}
