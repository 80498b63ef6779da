/*
 * Shows one course's answered questions as a paged list; the course id comes from the intent extra
 * under COURSEID. initView builds the list and hooks pull-to-refresh and load-more, initData reads
 * the course id and fetches page 1, and every fetch goes through requestAnswerData, which appends
 * each returned page to the adapter. pageNum is the paging state they share: refresh resets it to
 * 1 and clears the list, load-more raises it, and a failed request steps it back. A request still
 * pending when the activity finishes is cancelled in onStop.
 */
package com.elvavex.zrlpa.function.video.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.request.QueryAnswerReqEntity;
import com.elvavex.zrlpa.entity.response.QueryAnswerRespEntity;
import com.elvavex.zrlpa.function.video.adapter.VideoInfoAnswerAdapter;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 教师答疑
 */
public class TeacherAnswerActivity extends MyActivity {
    /**
     * Holds only the latest request, because each requestAnswerData call overwrites it; onStop
     * therefore cancels just that one.
     */
    Disposable requestAnswerData;
    public static final String COURSEID = "courseId";
    /**
     * pageNum is 1-based and names the page the next request asks for; courseId stays 0 until
     * initData reads the extra.
     */
    private int pageNum = 1, pageSize = 10,courseId = 0;
    @BindView(R.id.rv_teacher_answer)
    RecyclerView rvTeacherAnswer;
    VideoInfoAnswerAdapter adapter;
    @BindView(R.id.tv_all_answer)
    TextView tv_all_answer;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).init();
        rvTeacherAnswer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoInfoAnswerAdapter();
        rvTeacherAnswer.setAdapter(adapter);
        // Reset to page 1 and empty the list before fetching, or the fresh first page would be
        // appended after the old rows.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            requestAnswerData();
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            requestAnswerData();
        });
    }

    @Override
    protected void initData() {
        // A missing extra leaves courseId at 0, and 0 is still sent to the server.
        courseId = getIntent().getIntExtra(COURSEID,0);
        requestAnswerData();
    }

    private void requestAnswerData() {
        QueryAnswerReqEntity entity = new QueryAnswerReqEntity();
        entity.setCourseId(courseId);
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);
        requestAnswerData = RxHttpConfig.post(entity, "/app/user/question/query", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                // Both indicators are stopped whichever gesture started the request, and before
                // the early returns, so an empty or unparsable body still ends the spinner.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                QueryAnswerRespEntity entity = new Gson().fromJson(data, QueryAnswerRespEntity.class);
                if (entity == null) {
                    return;
                }
                // Code 1 carries a page, 14004 sends the user to login, and any other code shows
                // the server message as a toast.
                switch (entity.getCode()) {
                    // token expired
                    case 14004:
                        goToLogin();
                        break;
                    case 1:
                        if (entity.getData() == null) {
                            return;
                        }
                        List<QueryAnswerRespEntity.DataEntity.ListEntity> list = entity.getData().getList();
                        // Shows the server's total, not the rows loaded so far: with a total of
                        // 37, it still reads 37 after one page of 10.
                        tv_all_answer.setText("全部笔记 ("+entity.getData().getTotal()+")");
                        if (list != null && list.size() > 0) {
                            // Appends at the end, so pages accumulate: pages 1 and 2 of size 10
                            // leave 20 rows. An empty page adds nothing, but pageNum stays raised.
                            adapter.addData(adapter.getData().size(), list);
                        }
                        break;
                    default:
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the load-more increment and never goes below 1. Example: load-more raises
                // 2 to 3, the request fails, and pageNum returns to 2 for the retry.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (smartRefresh!= null) {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the activity is closing; a plain stop, such as going to the
        // background, lets the request finish and fill the list.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestAnswerData);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_answer;
    }
}
