/*
 * Lists the sections collected under one chapter and opens the exercises screen for a tapped
 * section with the FAVORITE_QUESTION belong type. The chapter id arrives from CollectionActivity
 * as the "chapterId" int extra. getData does all loading, and it is called by initData,
 * pull-to-refresh, the error view's retry and a 10002 result from the exercises screen. That 10002
 * is also set as this activity's result, and CollectionActivity's result callback checks for it to
 * reload its chapter list. Without a non-zero chapterId no request is made and only a toast is
 * shown.
 */
package com.elvavex.zrlpa.function.study.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.BelongTypeConst;
import com.elvavex.zrlpa.entity.request.CollectionDetailRequestEntity;
import com.elvavex.zrlpa.entity.response.CollectionDetailResponseEntity;
import com.elvavex.zrlpa.function.study.adapter.CollectionDetailAdapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class CollectionDetailActivity extends MyActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private CollectionDetailAdapter mAdapter;
    /**
     * Handle of the latest request, replaced on each getData call and cancelled in onStop when the
     * activity is finishing.
     */
    private Disposable mDisposable;

    @Override
    protected void initView() {
        //沉浸式状态栏
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A request is cancelled only on a real exit, not when the exercises screen merely covers
        // this one.
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initRecyclerView() {
        // All sections arrive in one response, so only pull-down refresh is offered.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CollectionDetailAdapter(R.layout.item_study_collection);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions come from the adapter's own data list, so the cast matches the
                // DataBean items set by mAdapter.setList.
                CollectionDetailResponseEntity.DataBean dataBean = (CollectionDetailResponseEntity.DataBean) adapter.getData().get(position);
                // The section id is read straight from the public sectionId field of the tapped
                // item.
                ExercisesActivity.toThis(CollectionDetailActivity.this, dataBean.sectionId, BelongTypeConst.FAVORITE_QUESTION, (resultCode, data) -> {
                    if (resultCode == 10002) {
                        // Forwarding 10002 as this screen's result lets CollectionActivity, which
                        // reloads on that code, refresh its chapters once the user goes back. The
                        // local reload updates this list now.
                        setResult(resultCode);
                        getData();
                    }
                });
            }
        });
    }

    private void getData() {
        // A missing extra reads as 0, so 0 counts as no chapter. The id is read again below rather
        // than stored in a field.
        if (getIntent() != null && getIntent().getIntExtra("chapterId", 0) != 0) {
            CollectionDetailRequestEntity requestEntity = new CollectionDetailRequestEntity();
            requestEntity.chapterId = getIntent().getIntExtra("chapterId", 0);
            mDisposable = RxHttpConfig.post(requestEntity, "/app/question/study/collect/chapter/section/query", new RxHttpListener() {
                @Override
                public void onSuccess(@NonNull String json) {
                    if (TextUtils.isEmpty(json)) return;
                    CollectionDetailResponseEntity bean = GsonHelper.toBean(json, CollectionDetailResponseEntity.class);
                    if (bean==null) return;
                    // Code 1 shows the sections, or the empty view when data is null or empty.
                    // Code 113 also shows the empty view. Code 14004 goes to login, and any other
                    // code toasts bean.msg.
                    switch (bean.code) {
                        case 1:
                            if (bean.data == null || bean.data.size() == 0) {
                                EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 0);
                            } else {
                                mAdapter.setList(bean.data);
                            }
                            break;
                        case 113:
                            EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 0);
                            break;
                        case 14004:
                            goToLogin();
                            break;
                        default:
                            toast(bean.msg);
                            break;
                    }
                }

                @Override
                public void onError(@NonNull Throwable throwable) {
                    // The network-error view's click calls getData again, which reads chapterId
                    // from the intent afresh.
                    EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), v -> getData());

                }
            }, new RxHttpDialogListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onEnd() {
                    // The null check covers onEnd running after the bound view fields have been
                    // cleared.
                    if (smartRefresh != null) {
                        smartRefresh.finishRefresh();
                    }
                }
            });
        } else {
            // The toast is the only feedback here; the list and its adapter keep whatever they
            // showed before.
            toast("暂无数据");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_collection_detail;
    }
}
