/*
 * Shows a paged list of the user's notes for one resource, whose id arrives as an Intent extra,
 * with pull-to-refresh, load-more and a keyword search. Every fetch goes through requestNoteData,
 * which posts the current pageNum, a page size of 10, the search text, the saved major id and the
 * resource id, then appends the returned notes to the adapter. Refresh and search both reset
 * pageNum to 1, cancel the in-flight request and clear the list before fetching, while load-more
 * only increments pageNum. The latest request's Disposable is kept in one field so it can be
 * cancelled on refresh, search or finishing.
 */
package com.elvavex.zrlpa.function.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.request.QueryNoteReqEntity;
import com.elvavex.zrlpa.entity.response.QueryNoteRespEntity;
import com.elvavex.zrlpa.function.video.adapter.VideoMineNoteAdapter;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 我的笔记--》此视频下的笔记列表
 */
public class AllNoteForThisActivity extends MyActivity {
    /**
     * Intent extra key for the resource id; toThis writes it and initData reads it.
     */
    public static final String RESOURCEID = "resourceId";

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    VideoMineNoteAdapter adapter;

    /**
     * One-based page index sent with each request; load-more raises it and a failed load lowers it
     * back.
     */
    int pageNum = 1;
    int pageSize = 10;

    /**
     * Stays 0 if the starting Intent carries no extra.
     */
    int resourceId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_mine_note;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();

        rvList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new VideoMineNoteAdapter(this, rootView);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {

        });

        smartRefresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            // Cancelling first keeps a late reply for an old page from being appended to the
            // freshly cleared list.
            RxHttpConfig.cancel(requestNoteData);
            // Ends any running load-more animation, since the refresh replaces that page.
            smartRefresh.finishLoadMore();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            // The current search box text is reused, so a refresh keeps the active filter.
            requestNoteData(et_search.getText().toString().trim());
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The next page is requested with whatever text is in the search box now.
            pageNum++;
            requestNoteData(et_search.getText().toString().trim());
        });
    }

    @Override
    protected void initData() {
        resourceId = getIntent().getIntExtra(RESOURCEID, 0);
        // The first load sends no search text.
        requestNoteData("");
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                String content = et_search.getText().toString().trim();
                // A query that is blank after trimming shows a hint and sends nothing.
                if (TextUtils.isEmpty(content)) {
                    com.hjq.toast.ToastUtils.show("请填写搜索内容~~");
                    return;
                }
                hideSoftKeyboard(et_search);
                // Resets the list the same way refresh does, also ending the refresh animation,
                // before fetching page 1 of the filtered results.
                RxHttpConfig.cancel(requestNoteData);
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                requestNoteData(content);
                break;
        }
    }

    Disposable requestNoteData;

    /**
     * 请求笔记列表数据
     */
    private void requestNoteData(String content) {
        // The major id saved in preferences, or 0 when none is stored.
        int major = SPHelper.getInt("pref_select_major_id",0);

        QueryNoteReqEntity entity = new QueryNoteReqEntity();
        entity.setContent(content);
        entity.setMajorId(major);
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);
        entity.setSourceId(resourceId);

        // Replaces the stored Disposable with this request's, so later cancels target it.
        requestNoteData = RxHttpConfig.post(entity, "/app/user/notes/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Animations stop before parsing, so they end even when the body is empty or
                // cannot be parsed.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();

                if (TextUtils.isEmpty(result)) return;
                QueryNoteRespEntity respEntity = new Gson().fromJson(result, QueryNoteRespEntity.class);
                if (respEntity == null) return;
                switch (respEntity.getCode()) {
                    case 1:
                        if (respEntity.getData() == null) return;
                        List<QueryNoteRespEntity.DataEntity.ListEntity> list = respEntity.getData().getList();
                        if (list != null) {
                            // Appends at the end so pages accumulate; page 1 lands in a list that
                            // refresh or search has already cleared.
                            adapter.addData(adapter.getData().size(), list);
                        }
                        break;
                    // 登录失效
                    case 14004:
                        // Code 14004 is treated as an expired login.
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(respEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed load-more undoes its increment so the next attempt asks for the same
                // page; pageNum never drops below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the activity is leaving for good, so a request keeps running while the
        // screen is merely in the background.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestNoteData);
        }
    }

    /**
     * Starts this screen for the given resource id.
     */
    public static void toThis(Activity activity, int resourceId) {
        Intent intent = new Intent(activity, AllNoteForThisActivity.class);
        intent.putExtra(RESOURCEID,resourceId);
        activity.startActivity(intent);
    }
}
