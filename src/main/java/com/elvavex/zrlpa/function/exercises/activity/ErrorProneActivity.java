/*
 * Shows a pull-to-refresh list of frequently missed questions under a web page header, for the
 * major id kept in preferences. initView sets the status bar and builds the list, the header web
 * view and the refresh handler, and then initData makes the first request. getErrorProneList is
 * the one loader used by the first load, by pull-to-refresh and by the network-error retry. It
 * stores its Disposable in mDisposable so that onStop can cancel the latest request when the
 * screen is finishing. Tapping a row opens ErrorProneDetailActivity with that row's questionId.
 */
package com.elvavex.zrlpa.function.exercises.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;
import com.elvavex.zrlpa.entity.response.ErrorProneResponseEntity;
import com.elvavex.zrlpa.function.exercises.adapter.ErrorProneAdapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.widget.X5WebView;

import io.reactivex.rxjava3.disposables.Disposable;

public class ErrorProneActivity extends MyActivity {

    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.group)
    Group group;

    /**
     * Created in initRecyclerView. It must exist before addHeaderView runs and before any response
     * arrives, because getErrorProneList writes into it.
     */
    private ErrorProneAdapter mAdapter;
    /**
     * Holds only the latest request, because each call to getErrorProneList overwrites it, so
     * onStop cancels only that one.
     */
    private Disposable mDisposable;
    /**
     * Header web view, set in addHeaderView and hidden when the server answers with code 16031.
     */
    private X5WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_prone;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getErrorProneList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the screen is finishing, so leaving it for another screen, such as a
        // detail page, lets a pending load complete.
        if (isFinishing()) {
            // 关闭界面取消请求
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                new ShareDialogBuilder(this, false).build().show();
                break;
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // 禁用掉smartRefresh的上拉加载更多
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getErrorProneList();
            }
        });
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ErrorProneAdapter(R.layout.item_error_prone);
        rvRecord.setAdapter(mAdapter);
        // Must run after mAdapter is built, because the header is added to that adapter.
        addHeaderView();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ErrorProneResponseEntity.DataBean.RecordVOListBean errorProne = (ErrorProneResponseEntity.DataBean.RecordVOListBean) adapter.getData().get(position);
                Intent intent = new Intent(ErrorProneActivity.this, ErrorProneDetailActivity.class);
                intent.putExtra("questionId", errorProne.questionId);
                startActivity(intent);
            }
        });
    }

    /**
     * 添加头部
     */
    private void addHeaderView() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so the parent's
        // layout params apply while the adapter holds the view.
        View headView = getLayoutInflater().inflate(R.layout.header_error_prone, (ViewGroup) rvRecord.getParent(), false);
        webView = headView.findViewById(R.id.webView);

        // Falls back to 0 when no major is stored, while the list request falls back to -1 for the
        // same case.
        int majorId = SPHelper.getInt("pref_select_major_id", 0);

        String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");

        // The stored major id and user token reach the page as query parameters; for example,
        // majorId 12 gives "?majorId=12&token=" followed by the token.
        String url = "https://h5.app.example/pages/difficult/index?majorId=" + majorId + "&token=" + token;

        webView.loadUrl(url);

        mAdapter.addHeaderView(headView);
    }

    private void getErrorProneList() {
        // -1 when no major has been chosen, so the path then ends in "/-1".
        int majorId = SPHelper.getInt("pref_select_major_id", -1);
        String url = "/app/question/difficult/query/" + majorId;
        mDisposable = RxHttpConfig.get(url, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {

                // An empty body or a null result from toBean is skipped, which leaves the list as
                // it was, and onEnd still stops the spinner.
                if (!TextUtils.isEmpty(response)) {
                    ErrorProneResponseEntity errorProneResponseEntity = GsonHelper.toBean(response, ErrorProneResponseEntity.class);
                    if (errorProneResponseEntity != null) {
                        switch (errorProneResponseEntity.code) {
                            case 1:
                                // Replaces the whole list, so a refresh never appends rows to the
                                // old ones.
                                mAdapter.setList(errorProneResponseEntity.data.recordVOList);
                                break;
                            case 16031:
                                // 隐藏网页，显示group
                                webView.setVisibility(View.GONE);
                                // group can be null once the view binding has been cleared, so a
                                // late response checks it first.
                                if (group != null)
                                    group.setVisibility(View.VISIBLE);
                                break;
                            case 14004:
                                // Code 14004 sends the user to login through goToLogin from the
                                // base class.
                                goToLogin();
                                break;
                            default:
                                toast(errorProneResponseEntity.msg);
                                break;
                        }
                    }

                }

            }

            @Override
            public void onError(Throwable e) {
                // Replaces the adapter's content with a network-error view, and clicking that view
                // runs the same request again.
                EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), v -> {
                    getErrorProneList();
                });
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Null-checked because the binding may already be cleared when a late callback
                // arrives.
                if (smartRefresh != null)
                    smartRefresh.finishRefresh();
            }
        });
    }
}
