/*
 * Shows the chapters of the user's wrong-answer book for the selected major and opens a chapter's
 * detail screen. initView builds the list, its header and the click handlers. initData and each
 * pull-to-refresh call getWrongList, which fetches the chapters over HTTP and fills both the
 * adapter and the header count. Detail screens are started for a result, and a returned code of
 * 10002 triggers a fresh fetch so the list and count stay current. The latest request is kept in
 * mDisposable so it can be cancelled when the screen finishes.
 */
package com.elvavex.zrlpa.function.study.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.response.WrongChapterResponseEntity;
import com.elvavex.zrlpa.function.study.adapter.WrongQuestionsAdapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class WrongQuestionsActivity extends MyActivity {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Holds only the most recent request; each getWrongList call overwrites it, so onStop cancels
     * just that one.
     */
    private Disposable mDisposable;
    private WrongQuestionsAdapter mAdapter;
    /**
     * Count label inside the list header; addHeaderView assigns it and every successful fetch with
     * code 1 rewrites it.
     */
    private TextView tvCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_questions;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getWrongList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the activity is really going away, so a stop caused by opening a
        // detail screen leaves the request running.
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
        // The whole chapter list arrives in one response, so only pull-to-refresh is enabled.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getWrongList();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WrongQuestionsAdapter(R.layout.item_wrong_questions);
        rvList.setAdapter(mAdapter);
        // Must run after mAdapter is created, because the header is attached to it and tvCount is
        // assigned here.
        addHeaderView();
        // Child-view clicks pick the detail mode: tv_check_wrong sends INTENT_FROM_TYPE3,
        // tv_complete_wrong sends INTENT_FROM_TYPE2, and any other child view starts the screen
        // with only the chapter id.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WrongChapterResponseEntity.DataBean.ChapterVOListBean info = ((WrongChapterResponseEntity.DataBean.ChapterVOListBean) adapter.getData().get(position));
            Intent intent = new Intent(WrongQuestionsActivity.this, WrongQuestionsDetailActivity.class);
            intent.putExtra("chapterId",info.chapterId);
            switch (view.getId()) {
                case R.id.tv_check_wrong:
                    // Records the click as an analytics event tagged with the exercise major id,
                    // which is 0 when none is stored.
                    UmengEventHelper.Builder(getBaseContext(),"ExaminationLibrary_MyWrong_Wrong")
                            .flowPutData("majorId",String.valueOf(SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0)))
                            .sendEvent(true, false);
                    intent.putExtra("fromType", "INTENT_FROM_TYPE3");
                    break;
                case R.id.tv_complete_wrong:
                    UmengEventHelper.Builder(getBaseContext(),"ExaminationLibrary_MyWrong_DestroyedWrong")
                            .flowPutData("majorId",String.valueOf(SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0)))
                            .sendEvent(true, false);
                    intent.putExtra("fromType", "INTENT_FROM_TYPE2");
                    break;
                default:
                    break;
            }
            // The detail screen passes back 10002 after an exercise returns it, so only that code
            // reloads the chapters here; any other result leaves the list as it is.
            startActivityForResult(intent, (resultCode, data) -> {
                if (resultCode == 10002) {
                    getWrongList();
                }
            });
        });
    }

    private void addHeaderView() {
        // Inflates against the list's parent without attaching, so the layout params resolve and
        // the adapter alone places the view.
        View view = getLayoutInflater().inflate(R.layout.header_wrong_questions, (ViewGroup) rvList.getParent(), false);
        tvCount = view.findViewById(R.id.tv_count);
        View tv = view.findViewById(R.id.tv_check_all);
        tv.setOnClickListener(it -> {
            UmengEventHelper.Builder(getBaseContext(),"ExaminationLibrary_MyWrong_AllDestroyedWrong")
                    .flowPutData("majorId",String.valueOf(SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0)))
                    .sendEvent(true, false);
            // Opens the list of chapters whose wrong questions have already been cleared.
            startActivity(WrongQuestionsCompletedActivity.class);
        });
        mAdapter.addHeaderView(view);
    }

    private void getWrongList() {
        // The exercise major is tried first; for example, if it is 0 and pref_select_major_id
        // holds 12, the request goes to .../query/12, and if both are 0 the path ends in 0.
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        // fall back to the globally selected major when no exercise major is set
        if (majorId == 0) {
            majorId = SPHelper.getInt("pref_select_major_id", 0);
        }
        mDisposable = RxHttpConfig.get("/app/question/study/wrong/chapter/query/" + majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body, or one GsonHelper cannot map, is dropped without feedback,
                // leaving the list and the count unchanged.
                if (!TextUtils.isEmpty(result)) {
                    WrongChapterResponseEntity entity = GsonHelper.toBean(result, WrongChapterResponseEntity.class);
                    if (entity != null) {
                        // Code 1 is the success path; 14004 sends the user to log in, and any
                        // other code shows the server's message.
                        switch (entity.code) {
                            case 1:
                                if (entity.data.chapterVOList == null || entity.data.chapterVOList.size() == 0) {
                                    // Keeps the header, and with it the count, visible above the
                                    // empty view.
                                    mAdapter.setHeaderWithEmptyEnable(true);
                                    EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter,getActivity(),5);
                                } else {
                                    mAdapter.setList(entity.data.chapterVOList);
                                }
                                // removeNum is written even when the chapter list is empty,
                                // prefixed with a total label.
                                tvCount.setText("总数：" + entity.data.removeNum);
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
                // Replaces the list with a network-error view whose click retries the same fetch.
                EmptyAdapterHelper.setNetErrorAdapter(mAdapter,getActivity(),v -> getWrongList());
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Ends the pull-to-refresh animation once the request finishes; the null check
                // covers the bound view no longer being there.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }
}
