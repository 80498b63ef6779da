/*
 * Lists the user's notes for the major stored in preferences, page by page, with an optional text
 * search. Every load goes through requestNoteData, which reads the shared pageNum and pageSize
 * fields and appends each page to the adapter. Refresh and search reset pageNum to 1 and clear the
 * rows first, while load-more raises it before the call. When a page adds nothing or the request
 * fails, pageNum is lowered again, so the next load-more asks for the same page. initData starts
 * with an empty search string, and onStop cancels the current request only when the activity is
 * finishing.
 */
package com.elvavex.zrlpa.function.study.activity;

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
import com.elvavex.zrlpa.function.study.adapter.MineNoteAdapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class MineNoteActivity extends MyActivity {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    private Disposable mDisposable;

    MineNoteAdapter adapter;
    /**
     * 1-based page to request; load-more raises it, refresh and search reset it to 1, and empty or
     * failed pages lower it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_mine_note;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // 显示垂直布局
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineNoteAdapter(this, rootView, true);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
        });
        // Refresh clears the rows before reloading page 1 because requestNoteData appends rather
        // than replaces; without the clear, page 1 would appear twice. It keeps the current search
        // text.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            pageNum = 1;
            requestNoteData(et_search.getText().toString().trim());
        });
        // Load-more raises pageNum first, so after one loaded page it requests page 2; if that
        // page comes back empty, showEmptyView drops pageNum back to 1.
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            requestNoteData(et_search.getText().toString().trim());
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Search needs non-empty trimmed text; a blank field only shows a toast.
                String searchText = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    ToastUtils.show("请填写搜索内容~~");
                    return;
                }
                hideSoftKeyboard(et_search);
                // The pending request is cancelled and both animations are stopped before the rows
                // are cleared, so a reply to the previous query is not appended to the new search
                // results.
                RxHttpConfig.cancel(mDisposable);
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                requestNoteData(searchText);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // The first load uses an empty search string and page 1.
        requestNoteData("");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    private void requestNoteData(String searchContent) {

        // The major id comes from preferences and is 0 when none is saved.
        int majorId = SPHelper.getInt("pref_select_major_id", 0);

        QueryNoteReqEntity entity = new QueryNoteReqEntity();
        entity.setContent(searchContent);
        entity.setMajorId(majorId);
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);
        mDisposable = RxHttpConfig.post(entity, "/app/user/notes/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Both animations are stopped on every reply, whether it answered a refresh or a
                // load-more.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
                if (TextUtils.isEmpty(result)) {
                    showEmptyView();
                    return;
                }
                QueryNoteRespEntity respEntity = new Gson().fromJson(result, QueryNoteRespEntity.class);
                // Code 14004 goes to login; success appends the returned list after the existing
                // rows; any other code runs showEmptyView and toasts msg.
                if (respEntity.getCode() == 14004) {//token验证失败
                    goToLogin();
                } else if (respEntity.getCode() == Constants.REQUEST_SUCCESS) {//请求成功
                    if (respEntity.getData() == null) {
                        showEmptyView();
                        return;
                    }
                    List<QueryNoteRespEntity.DataEntity.ListEntity> adds = respEntity.getData().getList();
                    if (adds != null) {
                        // Inserting at the current size appends, so with 10 rows loaded a page of
                        // 10 lands at positions 10 to 19.
                        adapter.addData(adapter.getData().size(), adds);
                    }
                    // An empty page undoes the pageNum increment and, if no rows are loaded at
                    // all, shows the placeholder.
                    if (adds == null || adds.isEmpty()) {
                        showEmptyView();
                    }
                } else {
                    showEmptyView();
                    ToastUtils.show(respEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed load-more drops pageNum back, for example from 3 to 2, so the next
                // load-more asks for page 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }

                // The retry from the error view searches with an empty string rather than the
                // current search text, and uses whatever pageNum is at that moment.
                EmptyAdapterHelper.setNetErrorAdapter(adapter, getActivity(), view -> {
                    requestNoteData("");
                });
            }
        });
    }

    private void showEmptyView() {
        // Runs after every reply in onSuccess that adds no rows. It lowers pageNum by one whenever
        // it is above 1, and shows the note placeholder only when the adapter holds no items.
        if (pageNum > 1) {
            pageNum--;
        }
        if (adapter.getData().size() == 0) {
            // The placeholder's retry reuses the current search text.
            setAdapterEmptyView(adapter, "不做笔记的学习方式是没有灵魂的哦~", R.drawable.ic_empty_my_note_list, false, view -> {
                requestNoteData(et_search.getText().toString().trim());
            });
        }
    }

}
