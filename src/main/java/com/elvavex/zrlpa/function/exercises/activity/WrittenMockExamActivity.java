/*
 * Lists mock exam records of examination type 2 page by page and lets the user start a new exam by
 * picking a subject. Pull-to-refresh resets mPageNum to 1, and the adapter's load-more module
 * raises it by one. Both paths call getMockExamData, whose callback replaces or appends rows and
 * decides whether more pages remain. The header's create button fetches the subjects and shows
 * them in a right-side drawer; choosing one opens RandomExamActivity. Both requests are kept as
 * disposables and are cancelled when the activity stops while finishing.
 */
package com.elvavex.zrlpa.function.exercises.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.RightSlideDrawerDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.MockExamRequestEntity;
import com.elvavex.zrlpa.entity.response.GetExamSubjectResponseEntity;
import com.elvavex.zrlpa.entity.response.MockExamResponseEntity;
import com.elvavex.zrlpa.function.exam.activity.RandomExamActivity;
import com.elvavex.zrlpa.function.exercises.adapter.MockExamAdapter;
import com.elvavex.zrlpa.function.exercises.adapter.RightSlideDrawerAdapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class WrittenMockExamActivity extends MyActivity {
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Holds the rows, the header, the empty or error view and the load-more footer.
     */
    private MockExamAdapter mAdapter;
    //分页
    private int mPageNum = 1;
    //加载框
    private BaseDialog mLoadingDialog;
    //判读是否是刷新
    private boolean isRefreshing;
    //请求绑定
    private Disposable mGetMockExamDisposable, mGetSubjectDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_written_mock_exam;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getMockExamData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            RxHttpConfig.cancel(mGetSubjectDisposable);
            RxHttpConfig.cancel(mGetMockExamDisposable);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back image is bound to this handler, and it closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void initRecyclerView() {
        // The adapter's module handles load-more, so the refresh layout only does pull-to-refresh.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is turned off while page 1 reloads, so a footer request cannot run
                // while the page number is being reset. A successful response turns it back on.
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                isRefreshing = true;
                mPageNum = 1;
                getMockExamData();
            }
        });
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MockExamAdapter(R.layout.item_mock_exam);
        rvRecord.setAdapter(mAdapter);
        //头部添加模拟考试按钮
        addHeaderView();
        // With a preload of 5, the next page is requested when the list scrolls to within five
        // items of its end. A first page that does not fill the screen never triggers load-more.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setPreLoadNumber(5);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // mPageNum is raised before the request, and onError lowers it again if this page
                // fails.
                mPageNum++;
                getMockExamData();
            }
        });
    }

    private void addHeaderView() {
        // Inflating against the list's parent gives the header the right layout params, and false
        // leaves attaching to the adapter.
        View view = getLayoutInflater().inflate(R.layout.header_written_mock_exam, (ViewGroup) rvRecord.getParent(), false);
        view.findViewById(R.id.tv_create).setOnClickListener(v -> {
            getExamSubjectList();
        });
        mAdapter.addHeaderView(view);
    }

    /**
     * 获取模拟考试列表
     */
    private void getMockExamData() {
        MockExamRequestEntity mockExamRequestEntity = new MockExamRequestEntity();
        // Asks for examination type 2 for the major saved in preferences, with ten rows per page.
        // The major id is -1 when none is saved.
        mockExamRequestEntity.examinationType = 2;
        mockExamRequestEntity.majorId = SPHelper.getInt("pref_select_major_id", -1);
        mockExamRequestEntity.pageSize = 10;
        mockExamRequestEntity.pageNum = mPageNum;
        mGetMockExamDisposable = RxHttpConfig.post(mockExamRequestEntity, "/app/examination/query/record", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    MockExamResponseEntity mockExamResponseEntity = GsonHelper.toBean(response, MockExamResponseEntity.class);
                    if (mockExamResponseEntity != null) {
                        // Code 1 means success, 14004 sends the user to log in, and any other code
                        // shows the server's message. An empty or unparseable body is ignored.
                        switch (mockExamResponseEntity.code) {
                            case 1:
                                // Turns load-more back on after a refresh turned it off.
                                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                if (mPageNum == 1) {
                                    // On the first page the header stays visible above the empty
                                    // view, so the create button can still be used when there are
                                    // no records.
                                    mAdapter.setHeaderWithEmptyEnable(true);
                                    if (mockExamResponseEntity.data == null || mockExamResponseEntity.data.list.size() == 0) {
                                        EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), -1);
                                    } else {
                                        // setList replaces the earlier rows, which is how a
                                        // refresh drops the old pages.
                                        mAdapter.setList(mockExamResponseEntity.data.list);
                                    }
                                } else if (mockExamResponseEntity.data != null)
                                    mAdapter.addData(mockExamResponseEntity.data.list);
                                // A short page marks the end. If page 3 returns 7 rows, 7 < 10, so
                                // the footer shows no more data. Exactly 10 rows keeps load-more
                                // on, so a last full page costs one more request, which then
                                // returns fewer rows.
                                if (mockExamResponseEntity.data == null || mockExamResponseEntity.data.list.size() < 10) {
                                    mAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    mAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(mockExamResponseEntity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed load-more is marked as failed and keeps the rows shown; its footer asks
                // for the same page again. Any other failure shows the net-error view, whose retry
                // repeats the request with the current mPageNum.
                if (mAdapter.getLoadMoreModule().isLoading()) {
                    // For example, a failed page 3 sets mPageNum back to 2, and the footer's retry
                    // raises it to 3 again.
                    mPageNum--;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                } else {
                    EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), v -> getMockExamData());
                }
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Only a request started by pull-to-refresh stops the refresh animation. The null
                // check covers a callback that arrives after the views were unbound.
                if (isRefreshing && smartRefresh != null) {
                    smartRefresh.finishRefresh();
                    isRefreshing = false;
                }
            }
        });
    }

    /**
     * 获取考试科目
     */
    private void getExamSubjectList() {
        // The selected major id is added to the end of the path, so -1 is sent when no major is
        // saved.
        mGetSubjectDisposable = RxHttpConfig.get("/app/question/examination/subject/query/" + SPHelper.getInt("pref_select_major_id", -1), new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    GetExamSubjectResponseEntity examSubjectResponseEntity = GsonHelper.toBean(response, GetExamSubjectResponseEntity.class);
                    if (examSubjectResponseEntity != null) {
                        switch (examSubjectResponseEntity.code) {
                            case 1:
                                showRightDrawer(examSubjectResponseEntity.data);
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(examSubjectResponseEntity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                // The dialog is built once and reused for later subject requests. It is not shown
                // while the activity is finishing.
                if (mLoadingDialog == null)
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                if (!isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                // isShowing is checked because onStart may have skipped showing the dialog.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    private void showRightDrawer(List<GetExamSubjectResponseEntity.DataBean> data) {
        // The drawer content is inflated without a parent and passed to the builder as its whole
        // view.
        View view = View.inflate(this, R.layout.dialog_mock_exam, null);
        RightSlideDrawerDialog rightSlideDrawerDialog = new RightSlideDrawerDialog.Builder(this)
                .setContentView(view)
                .build();
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> rightSlideDrawerDialog.dismiss());
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The click handler reads from the same data list, so position maps directly to the chosen
        // subject.
        RightSlideDrawerAdapter rightSlideDrawerAdapter = new RightSlideDrawerAdapter(R.layout.dialog_item_mock_exam, data);
        rvList.setAdapter(rightSlideDrawerAdapter);
        rightSlideDrawerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The drawer closes before the exam screen starts, and that screen receives
                // examination type 2 and the subject id.
                rightSlideDrawerDialog.dismiss();
                GetExamSubjectResponseEntity.DataBean dataBean = data.get(position);
                Intent intent1 = new Intent(WrittenMockExamActivity.this, RandomExamActivity.class);
                intent1.putExtra("examinationType", 2);
                intent1.putExtra("subjectId", dataBean.subjectId);
                startActivity(intent1);
            }
        });
        rightSlideDrawerDialog.show();
    }
}
