/*
 * Shows a paged list of notes shared for one course, whose id arrives as an Intent extra, under a
 * collapsing header with a transparent status bar. requestNoteData posts the course id, pageNum
 * and a page size of 10 to the shared-notes endpoint, writes the reported total into the header
 * label and appends each page to the adapter. Pull-to-refresh resets to page 1 on a cleared list,
 * and load-more advances pageNum. showEmptyView is the shared path for empty, failed or rejected
 * replies: it rolls back pageNum and, when the list has no items, shows an empty view whose click
 * retries the fetch.
 */
package com.elvavex.zrlpa.function.video.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.request.QueryNoteReqEntity;
import com.elvavex.zrlpa.entity.response.QueryNote4ClassInfoRespEntity;
import com.elvavex.zrlpa.function.video.adapter.VideoInfoNotesAdapter;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 学员笔记
 */
public class StudentNoteActivity extends MyActivity {
    /**
     * Intent extra key for the course id read in initData.
     */
    public static final String COURSEID = "courseId";

    @BindView(R.id.rv_student_note)
    RecyclerView rvStudentNote;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_all_note)
    TextView tvAllNote;


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    VideoInfoNotesAdapter notesAdapter;

    /**
     * One-based page index; showEmptyView lowers it again after a page brings nothing.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Stays 0 if the starting Intent carries no extra.
     */
    private int courseId = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_note;
    }

    @Override
    protected void initView() {
        // Makes the status bar transparent so the collapsing header shows beneath it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .init();

        rvStudentNote.setLayoutManager(new LinearLayoutManager(this));
        notesAdapter = new VideoInfoNotesAdapter();
        rvStudentNote.setAdapter(notesAdapter);

        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts from page 1 on an emptied list.
            pageNum = 1;
            notesAdapter.getData().clear();
            notesAdapter.notifyDataSetChanged();
            requestNoteData();
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the page after the last one requested.
            pageNum++;
            requestNoteData();
        });
    }


    @Override
    protected void initData() {
        courseId = getIntent().getIntExtra(COURSEID, 0);
        requestNoteData();
    }

    Disposable requestNoteData;

    /**
     * 请求笔记列表数据
     */
    private void requestNoteData() {
        QueryNoteReqEntity entity = new QueryNoteReqEntity();
        // Only the course id and paging are sent; there is no search text or resource id here.
        entity.setCourseId(courseId);
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);

        requestNoteData = RxHttpConfig.post(entity, "/app/user/notes/share/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Animations stop before parsing, so they end on every successful reply.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();

                if (TextUtils.isEmpty(result)) {
                    // An empty body counts as no data: pageNum is rolled back and the empty view
                    // is shown if the list is still empty.
                    showEmptyView();
                    return;
                }
                QueryNote4ClassInfoRespEntity respEntity = new Gson().fromJson(result, QueryNote4ClassInfoRespEntity.class);
                // A body that cannot be parsed returns without rolling back pageNum or showing the
                // empty view.
                if (respEntity == null) return;
                switch (respEntity.getCode()) {
                    case 1:
                        if (respEntity.getData() == null) {
                            showEmptyView();
                            return;
                        }
                        // Uses the server's total, so a total of 23 shows as 全部笔记 (23); it is
                        // rewritten on every page.
                        tvAllNote.setText("全部笔记 (" + respEntity.getData().getTotal() + ")");
                        List<QueryNote4ClassInfoRespEntity.DataEntity.ListEntity> list = respEntity.getData().getList();
                        if (list != null && list.size() > 0) {
                            notesAdapter.addData(notesAdapter.getItemCount(), list);
                        } else {
                            // An empty page on load-more, for example page 3 returning nothing,
                            // sets pageNum back to 2 so the next load-more asks for page 3 again;
                            // the list keeps its items, so no empty view appears.
                            showEmptyView();
                        }
                        break;
                    // 登录失效
                    case 14004:
                        // Code 14004 is treated as an expired login.
                        goToLogin();
                        break;
                    default:
                        // Other codes roll back the page, show the empty view if nothing is
                        // loaded, and toast the server's message.
                        showEmptyView();
                        ToastUtils.show(respEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
                // A network error takes the same rollback and empty-view path as an empty reply.
                showEmptyView();
            }
        });
    }

    /**
     * 去掉无数据下的分页num，并显示空视图
     */
    private void showEmptyView() {
        // Page 1 is never lowered, so after a failed first load pageNum stays 1.
        if (pageNum > 1) {
            pageNum--;
        }
        if (notesAdapter == null) return;
        if (notesAdapter.getItemCount() == 0) {
            // Shown only when nothing has been loaded; clicking it reruns requestNoteData with the
            // current pageNum.
            setAdapterEmptyView(notesAdapter, "不做笔记的学习方式是没有灵魂的哦~", R.drawable.ic_empty_my_note_list, false, v -> requestNoteData());
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the activity is leaving for good, not when it merely goes to the
        // background.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestNoteData);
        }
    }
}
