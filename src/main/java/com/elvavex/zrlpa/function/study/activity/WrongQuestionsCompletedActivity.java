/*
 * Lists the chapters whose wrong questions the user has already cleared for the selected major and
 * opens one in the detail screen. initView sets up the status bar and the list. initData and each
 * pull-to-refresh call getWrongList, which fetches from the perish endpoint and fills the adapter.
 * Tapping a chapter starts WrongQuestionsDetailActivity in INTENT_FROM_TYPE1 mode, which makes
 * that screen load the cleared sections. The latest request is kept in mDisposable and cancelled
 * once the activity finishes.
 */
package com.elvavex.zrlpa.function.study.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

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
import com.elvavex.zrlpa.entity.response.WrongChapterResponseEntity;
import com.elvavex.zrlpa.function.study.adapter.WrongQuestionsCompletedAdapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class WrongQuestionsCompletedActivity extends MyActivity {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Holds only the last request started, since each getWrongList call replaces it.
     */
    private Disposable mDisposable;
    private WrongQuestionsCompletedAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_questions_completed;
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
        getWrongList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the activity is finishing, so a screen left in the back stack lets its
        // request complete.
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
        // One response carries the whole list, so only pull-to-refresh is offered.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getWrongList();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WrongQuestionsCompletedAdapter(R.layout.item_wrong_questions_completed);
        rvList.setAdapter(mAdapter);
        // Unlike the main wrong-question screen, the whole row is clickable and the detail screen
        // is started without waiting for a result, so nothing here reloads when it closes.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                WrongChapterResponseEntity.DataBean.ChapterVOListBean info = ((WrongChapterResponseEntity.DataBean.ChapterVOListBean) adapter.getData().get(position));
                Intent intent = new Intent(WrongQuestionsCompletedActivity.this, WrongQuestionsDetailActivity.class);
                intent.putExtra("chapterId", info.chapterId);
                // INTENT_FROM_TYPE1 makes the detail screen query the perished-section endpoint.
                intent.putExtra("fromType", "INTENT_FROM_TYPE1");
                startActivity(intent);
            }
        });
    }

    private void getWrongList() {
        // Both lookups always run; the inner one, falling back to -1, becomes the default of the
        // outer one, so unlike the main list a 0 returned for the exercise key is sent as is
        // rather than replaced.
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", -1));
        mDisposable = RxHttpConfig.get("/app/question/study/wrong/chapter/perish/query/" + majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty or unmappable body is ignored and the current list stays.
                if (!TextUtils.isEmpty(result)) {
                    WrongChapterResponseEntity entity = GsonHelper.toBean(result, WrongChapterResponseEntity.class);
                    if (entity != null) {
                        // Code 1 fills or empties the list; 14004 sends the user to log in, and
                        // any other code shows the server's message.
                        switch (entity.code) {
                            case 1:
                                // There is no header here, so an empty result shows only the empty
                                // view.
                                if (entity.data.chapterVOList == null || entity.data.chapterVOList.size() == 0) {
                                    EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter,getActivity(),6);
                                } else {
                                    mAdapter.setList(entity.data.chapterVOList);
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
                // Swaps in a network-error view whose click reruns this fetch with freshly read
                // major ids.
                EmptyAdapterHelper.setNetErrorAdapter(mAdapter,getActivity(),v -> getWrongList());
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Stops the refresh animation when the request ends; the null check covers the
                // bound view no longer being there.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }
}
