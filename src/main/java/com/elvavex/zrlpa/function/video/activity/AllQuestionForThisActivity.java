/*
 * Shows a paged list of the user's own questions and answers for one resource, whose id arrives as
 * an Intent extra, with pull-to-refresh and load-more. requestAnswerData posts the resource id, a
 * my-own flag of true, the current pageNum and a page size of 10, then appends the returned items
 * to the adapter. Refresh resets pageNum to 1 and clears the list before fetching, while load-more
 * just increments pageNum. The latest request's Disposable is kept so it can be cancelled when the
 * activity finishes.
 */
package com.elvavex.zrlpa.function.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.elvavex.zrlpa.entity.request.QueryAnswerReqEntity;
import com.elvavex.zrlpa.entity.response.QueryAnswerRespEntity;
import com.elvavex.zrlpa.function.video.adapter.MyQuestionAdapter;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 我的问答--》此视频下的问答列表
 */
public class AllQuestionForThisActivity  extends MyActivity {
    /**
     * Intent extra key for the resource id; toThis writes it and initData reads it.
     */
    public static final String RESOURCEID = "resourceId";

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    MyQuestionAdapter adapter;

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
        return R.layout.activity_video_mine_question;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();

        rvList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MyQuestionAdapter();
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {

        });

        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts from page 1 on an emptied list.
            pageNum = 1;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            requestAnswerData();
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the page after the last one requested.
            pageNum++;
            requestAnswerData();
        });
    }

    @Override
    protected void initData() {
        resourceId = getIntent().getIntExtra(RESOURCEID, 0);
        requestAnswerData();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    Disposable requestAnswerData;

    /**
     * 请求答疑列表数据
     */
    private void requestAnswerData() {

        QueryAnswerReqEntity entity = new QueryAnswerReqEntity();
        entity.setSourceId(resourceId);
        // The my-own flag is set to true on every request from this screen.
        entity.setMyOwn(true);
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);

        requestAnswerData = RxHttpConfig.post(entity, "/app/user/question/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Animations stop before parsing, so they end even when the body is empty or
                // cannot be parsed.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if (TextUtils.isEmpty(result)) return;
                QueryAnswerRespEntity answerRespEntity = new Gson().fromJson(result, QueryAnswerRespEntity.class);
                if (answerRespEntity == null) return;
                switch (answerRespEntity.getCode()) {
                    case 1:
                        if (answerRespEntity.getData() == null) return;
                        List<QueryAnswerRespEntity.DataEntity.ListEntity> list = answerRespEntity.getData().getList();
                        // A null or empty page returns without touching the adapter.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // Appends after the current items, so pages accumulate in request order.
                        adapter.addData(adapter.getItemCount(),list);
                        break;
                    // 登录失效
                    case 14004:
                        // Code 14004 is treated as an expired login.
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(answerRespEntity.getMsg());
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
        // Cancels only when the activity is leaving for good, not when it merely goes to the
        // background.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestAnswerData);
        }
    }

    /**
     * Starts this screen for the given resource id.
     */
    public static void toThis(Activity activity, int resourceId) {
        Intent intent = new Intent(activity, AllQuestionForThisActivity.class);
        intent.putExtra(RESOURCEID,resourceId);
        activity.startActivity(intent);
    }
}
