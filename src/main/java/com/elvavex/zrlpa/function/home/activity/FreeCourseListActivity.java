/*
 * Shows a paged, pull-to-refresh list of free courses for the major stored in preferences, and
 * opens a video or live detail page when an item is tapped. initView sets up the list, the item
 * click handler and the refresh and load-more listeners. initData and onResume then call
 * requestData, which posts majorId, pageNum and pageSize and either replaces or appends the
 * adapter's items. The pageNum field is shared by all these paths: refresh and resume set it to 1,
 * load-more raises it before the request, and a failed load-more lowers it again. showEmptyView
 * puts a placeholder with a retry action on the list only while the adapter holds no items.
 */
package com.elvavex.zrlpa.function.home.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.request.QueryFreeCourseReqEntity;
import com.elvavex.zrlpa.entity.response.FreeCourseListRespEntity;
import com.elvavex.zrlpa.function.home.adapter.FreeCourseAdapter;
import com.elvavex.zrlpa.function.live.LiveInfoActivity;
import com.elvavex.zrlpa.function.video.activity.VideoInfoActivity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class FreeCourseListActivity extends MyActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    FreeCourseAdapter freeCourseAdapter;
    /**
     * Handle of the latest request only; each requestData call overwrites it, so onStop can cancel
     * only the request stored here.
     */
    Disposable requestData;

    /**
     * Read from preferences in initData, with 0 when no major has been stored, and sent as the
     * major filter of every request.
     */
    int majorId;
    /**
     * Page to ask for next, starting at 1.
     */
    int pageNum = 1;
    int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_course_list;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        freeCourseAdapter = new FreeCourseAdapter();
        recyclerView.setAdapter(freeCourseAdapter);

        // Course attribute type 1 opens the video detail page and type 2 the live detail page,
        // both with the item's course id; any other type does nothing.
        freeCourseAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (i > freeCourseAdapter.getData().size()){
                return;
            }
            FreeCourseListRespEntity.DataEntity.ListEntity bean = freeCourseAdapter.getData().get(i);
            if (bean.getCourseAttributeType() == 1) {
                VideoInfoActivity.toThis(this, bean.getCourseId(), 1,null);
            } else if (bean.getCourseAttributeType() == 2) {
                LiveInfoActivity.toThis(this, bean.getCourseId(), 2, null);
            }
        });

        // Pull-to-refresh restarts at page 1, so its response replaces the list; load-more raises
        // the page first, e.g. from 2 to 3, so its response is appended.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            requestData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            requestData();
        });
    }

    @Override
    protected void initData() {
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        pageNum = 1;
        // Clearing first means that if page 1 comes back empty, the placeholder is shown instead
        // of stale items.
        freeCourseAdapter.getData().clear();
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1, which replaces any pages added by
        // load-more.
        pageNum = 1;
        requestData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The pending request is cancelled only when the activity is closing, not when it is
        // merely hidden.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestData);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Share only shows a toast here.
                ToastUtils.show("分享");
                break;
        }
    }

    /**
     * 请求免费课列表
     */
    private void requestData() {

        QueryFreeCourseReqEntity reqEntity = new QueryFreeCourseReqEntity();
        reqEntity.setMajorId(majorId);
        reqEntity.setPageNum(pageNum);
        reqEntity.setPageSize(pageSize);
        // Captured at send time, because pageNum can be changed by another refresh or load-more
        // before this response arrives.
        final int requestPage = pageNum;

        requestData = RxHttpConfig.post(reqEntity, "/app/course/free/list", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {

                // The refresh header and load-more footer are ended before the result is checked,
                // so they stop on every outcome of onSuccess.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);

                if (TextUtils.isEmpty(result)) {
                    showEmptyView();
                    return;
                }
                FreeCourseListRespEntity entity = new Gson().fromJson(result, FreeCourseListRespEntity.class);
                if (entity.getCode() == Constants.REQUEST_SUCCESS) {

                    if (entity.getData() == null){
                        showEmptyView();
                        return;
                    }

                    List<FreeCourseListRespEntity.DataEntity.ListEntity> list = entity.getData().getList();
                    // An empty page leaves the current items in place; the placeholder appears
                    // only if the adapter is already empty.
                    if (list == null || list.size() == 0){
                        showEmptyView();
                        return;
                    }

                    // The page number sent with the request decides whether this page replaces or
                    // appends.
                    if (requestPage == 1) {
                        freeCourseAdapter.setList(list);
                    }else {
                        freeCourseAdapter.addData(list);
                    }

                    // After setList or addData with a non-empty list the adapter holds items, so
                    // this call does not show the placeholder.
                    showEmptyView();
                } else {
                    // A non-success code keeps the loaded items, shows the placeholder only if
                    // there are none, and shows the server message.
                    showEmptyView();
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes a failed load-more: if page 3 fails and no newer request has changed
                // pageNum, it goes back to 2, so the next load-more asks for 3 again. Page 1 is
                // never lowered.
                if (requestPage > 1 && pageNum == requestPage) {
                    pageNum--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }

    /**
     * 空图展示
     */
    private void showEmptyView() {
        if (freeCourseAdapter == null) {
            return;
        }
        // The retry action calls requestData with the current pageNum.
        if (freeCourseAdapter.getData().size() == 0) {
            setAdapterEmptyView(freeCourseAdapter, "内容正在准备，敬请期待...", R.drawable.ic_empty_free_course, false, view -> {
                requestData();
            });
        }
    }

}
