/*
 * Lists the sections of one wrong-answer chapter and opens a section in the shared exercise
 * screen. initData reads the chapter id and mode from the intent. getData, which also runs on
 * pull-to-refresh and on retry, picks the endpoint from the mode and fills the adapter. When an
 * exercise returns 10002, this screen sets that code as its own result and reloads, so the chapter
 * list that opened it refreshes too. The latest request is held in mDisposable and cancelled when
 * the activity finishes.
 */
package com.elvavex.zrlpa.function.study.activity;

import android.text.TextUtils;
import android.view.View;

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
import com.elvavex.zrlpa.entity.response.CollectionDetailResponseEntity;
import com.elvavex.zrlpa.function.study.adapter.WrongQuestionsDetailAdapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class WrongQuestionsDetailActivity extends MyActivity {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private Disposable mDisposable;
    private WrongQuestionsDetailAdapter mAdapter;

    /**
     * Chapter whose sections are listed; 0 means none was passed, and getData then stops before
     * making any request.
     */
    private int mChapterId;
    /**
     * INTENT_FROM_TYPE1, 2 or 3 as set by the opening screen; it chooses the endpoint and is
     * forwarded to the exercise screen.
     */
    private String mFromType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_questions_detail;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Must run before getData, which reads both fields.
        if (getIntent() != null) {
            mChapterId = getIntent().getIntExtra("chapterId", 0);
            mFromType = getIntent().getStringExtra("fromType");
        }

        getData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the pending request only when this screen is being closed, not when an exercise
        // screen covers it.
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @OnClick({ R.id.iv_back })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    private void initRecyclerView() {
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WrongQuestionsDetailAdapter(R.layout.item_wrong_questions_detail);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CollectionDetailResponseEntity.DataBean info = ((CollectionDetailResponseEntity.DataBean) adapter.getData().get(position));
                // Starts the exercises for the tapped section under the wrong-question title,
                // passing the mode along.
                ExercisesActivity.wrongQuestionToThis(WrongQuestionsDetailActivity.this, info.sectionId, 1,"错题集", mFromType,(resultCode, data) -> {
                    if (resultCode == 10002) {
                        // Setting 10002 here lets WrongQuestionsActivity, which waits for that
                        // code, reload its chapters after this screen closes.
                        setResult(resultCode);
                        getData();
                    }
                });
            }
        });
    }

    private void getData() {
        // With no chapter id, a no-data toast is shown and no request is made, so the list keeps
        // whatever it held.
        if (getIntent() == null || mChapterId == 0) {
            toast("暂无数据");
            return;
        }
        String url = "";
        // completed (perished) chapters use a separate endpoint
        switch (mFromType) {
            case "INTENT_FROM_TYPE1":
                url = "/app/question/study/wrong/chapter/section/perish/query/";
                break;
            // TYPE2 and TYPE3, from the two buttons on the main list, share one endpoint and
            // differ only in the mode forwarded to the exercise screen.
            case "INTENT_FROM_TYPE2":
            case "INTENT_FROM_TYPE3":
                url = "/app/question/study/wrong/chapter/section/query/";
                break;
            default:
                break;
        }
        // The chapter id is appended to the chosen path; for example, TYPE1 with chapter 7
        // requests /app/question/study/wrong/chapter/section/perish/query/7.
        mDisposable = RxHttpConfig.get(url + mChapterId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    CollectionDetailResponseEntity entity = GsonHelper.toBean(result, CollectionDetailResponseEntity.class);
                    if (entity != null) {
                        // Code 1 fills or empties the list; 14004 sends the user to log in, and
                        // any other code shows the server's message.
                        switch (entity.code) {
                            case 1:
                                // Here data is the section list itself, so a null and an empty
                                // list both lead to the empty view.
                                if (entity.data != null && entity.data.size() != 0) {
                                    mAdapter.setList(entity.data);
                                } else {
                                    EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter,getActivity(),0);
                                }
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // The retry reruns getData with the chapter id and mode already read, without
                // reading the intent again.
                EmptyAdapterHelper.setNetErrorAdapter(mAdapter,getActivity(),v -> getData());
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Stops the refresh animation once the request ends; the null check covers the
                // bound view no longer being there.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }
}
