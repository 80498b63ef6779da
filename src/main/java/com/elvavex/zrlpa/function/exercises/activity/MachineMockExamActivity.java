/*
 * Shows the user's machine mock-exam records as a paged list, with a header holding a horizontal
 * strip of exam papers and a button that starts a new exam. initView registers for EventBus and
 * builds both lists, and building the header already requests the paper strip; initData then loads
 * page 1 of the records. Pull-to-refresh reloads both, and the adapter's load-more module asks for
 * later pages through the shared mPageNum. The create button fetches the subject list into a
 * right-side drawer, and picking a subject opens MachineMockExamDetailActivity. Every request
 * reads the major id from preferences, falling back to a second key when the first is 0.
 */
package com.elvavex.zrlpa.function.exercises.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.RightSlideDrawerDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.MockExamRequestEntity;
import com.elvavex.zrlpa.entity.request.StudyReportRequestEntity;
import com.elvavex.zrlpa.entity.response.GetExamSubjectResponseEntity;
import com.elvavex.zrlpa.entity.response.MachineMockExamResponseEntity;
import com.elvavex.zrlpa.entity.response.MockExamResponseEntity;
import com.elvavex.zrlpa.event.RefreshMockExamListEvent;
import com.elvavex.zrlpa.function.exercises.adapter.MachineMockExamAdapter;
import com.elvavex.zrlpa.function.exercises.adapter.MockExamAdapter;
import com.elvavex.zrlpa.function.exercises.adapter.RightSlideDrawerAdapter;
import com.elvavex.zrlpa.function.home.activity.GetFreeCourseActivity;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The request callbacks below are inner classes that read and write this activity's fields, so all
 * list and paging state lives here.
 */
public class MachineMockExamActivity extends MyActivity {

    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Each field holds the handle of the latest request of its kind, so onStop can cancel it when
     * the screen closes.
     */
    private Disposable mGetExamDataDisposable;
    private Disposable mGetMockDataDisposable;
    private Disposable mGetSubjectListDisposable;

    /**
     * mAdapter shows the paged records and carries the header view; mHeaderAdapter fills the
     * horizontal paper strip inside that header.
     */
    private MockExamAdapter mAdapter;
    private MachineMockExamAdapter mHeaderAdapter;
    /**
     * tvText and rvClassic are shown or hidden together, depending on whether the strip has any
     * papers.
     */
    private TextView tvText;
    private RecyclerView rvClassic;

    /**
     * One-based page of the record request: refresh and the refresh event reset it to 1, load-more
     * raises it before asking, and a failed load-more lowers it again.
     */
    private int mPageNum = 1;
    /**
     * Set only by pull-to-refresh, so that only the record request it started ends the refresh
     * animation.
     */
    private boolean isRefreshing;
    /**
     * Created on the first subject-list request and reused by later ones.
     */
    private BaseDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_machine_mock_exam;
    }

    @Override
    protected void initView() {
        // Registration lets refreshMockExamList receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initStatusBarConfig();
        // Builds mAdapter, the header, rvClassic and tvText, which the request callbacks write
        // into.
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // mPageNum starts at 1, so this loads the first page of records.
        getMockExamData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is closing, so a stop caused by leaving
        // the screen lets them finish.
        if (isFinishing()) {
            RxHttpConfig.cancel(mGetExamDataDisposable);
            RxHttpConfig.cancel(mGetMockDataDisposable);
            RxHttpConfig.cancel(mGetSubjectListDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void initRecyclerView() {
        // Paging is left to the adapter's load-more module, so the refresh layout only handles
        // pull-to-refresh.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more stays off while page 1 reloads, so a scroll cannot fetch another page
                // at the same time; the record request's code-1 branch turns it back on.
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                isRefreshing = true;
                mPageNum = 1;
                getMockExamData();
                // The paper strip in the header is refreshed along with the records.
                getExamData();
            }
        });

        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MockExamAdapter(R.layout.item_mock_exam);
        rvRecord.setAdapter(mAdapter);

        // Must run after mAdapter exists, because the header is attached to it and the strip is
        // requested from there.
        addHeaderView();

        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // A new page is requested once the list is scrolled to within 5 items of its end.
        mAdapter.getLoadMoreModule().setPreLoadNumber(5);
        // No automatic load-more when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request; onError gives it back if that page
                // fails.
                mPageNum++;
                getMockExamData();
            }
        });

    }

    private void addHeaderView() {
        // Inflated with the list's parent for layout params but not attached;
        // mAdapter.addHeaderView attaches it at the end of this method.
        View view = getLayoutInflater().inflate(R.layout.header_machine_mock_exam, (ViewGroup) rvRecord.getParent(), false);
        view.findViewById(R.id.tv_create).setOnClickListener(v -> {
            // Fetches the subjects and opens the drawer, then sends an event with the selected
            // major id, or 0 when none is stored.
            getExamSubjectList();
            UmengEventHelper.Builder(this, "ExaminationLibrary_SimulationTest_Generate")
                    .flowPutData("majorId", String.valueOf(SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0)))
                    .sendEvent(true, false);
        });

        rvClassic = view.findViewById(R.id.rv_classic);
        tvText = view.findViewById(R.id.tv_text);

        rvClassic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHeaderAdapter = new MachineMockExamAdapter(R.layout.item_machine_mock_exam);
        rvClassic.setAdapter(mHeaderAdapter);
        mHeaderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Papers come from the strip adapter's own data, so the position indexes the list
                // last given to setList.
                MachineMockExamResponseEntity.DataBean item = (MachineMockExamResponseEntity.DataBean) adapter.getData().get(position);
                // A bought paper opens ExercisesActivity with 2. Otherwise sellType decides: 1
                // opens it the same way, 2 opens PaymentPlatformActivity with 6, 3 opens
                // GetFreeCourseActivity for a result, and any other value does nothing.
                if (item.buyFlag) {
                    UmengEventHelper.Builder(getBaseContext(), "ExaminationLibrary_SimulationTest_ExaminationPaper")
                            .flowPutData("examinationPaperId", String.valueOf(item.examinationId))
                            .flowPutData("majorId", String.valueOf(SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0)))
                            .sendEvent(true, false);
                    ExercisesActivity.toThis(getActivity(), item.examinationId, 2);
                } else {
                    switch (item.sellType) {
                        case 1:
                            ExercisesActivity.toThis(getActivity(), item.examinationId, 2);
                            break;
                        case 2:
                            PaymentPlatformActivity.toThis(getActivity(), item.examinationId, 6);
                            break;
                        case 3:
                            GetFreeCourseActivity.toThisForResult(MachineMockExamActivity.this, item.examinationId, 6, (resultCode, data) -> {
                                // Only result code 10002 reloads the strip; any other result
                                // leaves it as it is.
                                if (resultCode == 10002) {
                                    getExamData();
                                }
                            });
                            break;
                    }
                }
            }
        });
        // The strip request starts before the header is attached, but its callback runs later and
        // only touches rvClassic and tvText, which are already assigned above.
        getExamData();
        mAdapter.addHeaderView(view);
    }

    /**
     * Requests the papers for the strip with the major id from the selected-major key, or from
     * pref_select_major_id when that is 0; if both are 0, the request is sent with 0.
     */
    private void getExamData() {
        StudyReportRequestEntity finalRequestEntity = new StudyReportRequestEntity();
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        if (majorId == 0) {
            majorId = SPHelper.getInt("pref_select_major_id", 0);
        }
        finalRequestEntity.majorId = majorId;
        mGetExamDataDisposable = RxHttpConfig.post(finalRequestEntity, "/app/examination/query/type/notBuy", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body or one that Gson cannot turn into an entity leaves the strip
                // unchanged.
                if (!TextUtils.isEmpty(result)) {
                    MachineMockExamResponseEntity entity = GsonHelper.toBean(result, MachineMockExamResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 1:
                                // setList replaces the whole strip, so papers from an earlier
                                // response do not stay behind.
                                if (entity.data != null && entity.data.size() != 0) {
                                    rvClassic.setVisibility(View.VISIBLE);
                                    tvText.setVisibility(View.VISIBLE);
                                    mHeaderAdapter.setList(entity.data);
                                } else {
                                    // An empty result hides the strip and its title until a later
                                    // result brings papers.
                                    rvClassic.setVisibility(View.GONE);
                                    tvText.setVisibility(View.GONE);
                                }
                                break;
                            // Code 14004 goes to the login screen, and any other code except 1
                            // shows the server's message.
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
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 获取考试数据
     */
    private void getMockExamData() {
        // Records are requested 10 per page for examination type 1 and the current mPageNum.
        MockExamRequestEntity requestEntity = new MockExamRequestEntity();
        requestEntity.examinationType = 1;
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        if (majorId == 0) {
            majorId = SPHelper.getInt("pref_select_major_id", 0);
        }
        requestEntity.majorId = majorId;
        requestEntity.pageSize = 10;
        requestEntity.pageNum = mPageNum;

        mGetMockDataDisposable = RxHttpConfig.post(requestEntity, "/app/examination/query/record", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    MockExamResponseEntity entity = GsonHelper.toBean(result, MockExamResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 1:
                                // Re-enables the load-more that pull-to-refresh turned off.
                                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                if (mPageNum == 1) {
                                    // Keeps the header visible even when the list body shows the
                                    // empty view.
                                    mAdapter.setHeaderWithEmptyEnable(true);
                                    // On page 1, a missing data object or an empty list puts the
                                    // empty view in place of the rows; anything else replaces all
                                    // rows.
                                    if (entity.data == null || entity.data.list.size() == 0) {
                                        EmptyAdapterHelper.setEmptyAdapter(mAdapter, getActivity(), R.drawable.ic_adapter_empty_common16, "暂无机考模拟记录");
                                    } else {
                                        mAdapter.setList(entity.data.list);
                                    }
                                } else if (entity.data != null) {
                                    // Later pages append their records.
                                    mAdapter.addData(entity.data.list);
                                }
                                // 当回复的数据小于分页大小时，加载结束
                                if (entity.data == null || entity.data.list.size() < 10) {
                                    // For example, with a page size of 10, a page of 7 rows or no
                                    // data ends paging, while a full page of 10 allows the next
                                    // request.
                                    mAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    mAdapter.getLoadMoreModule().loadMoreComplete();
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
            public void onError(Throwable throwable) {
                // A failed load-more gives its page number back and marks the footer as failed,
                // keeping the rows shown; tapping the footer asks for the same page again.
                if (mAdapter.getLoadMoreModule().isLoading()) {
                    mPageNum--;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                } else {
                    // A failure that is not a load-more, such as the first page, shows a
                    // network-error view whose click repeats the request with the current
                    // mPageNum.
                    EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), view -> {
                        getMockExamData();
                    });
                }
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // The null check covers a callback that arrives after the views are unbound;
                // requests not started by pull-to-refresh leave the refresh header alone.
                if (isRefreshing && smartRefresh != null) {
                    smartRefresh.finishRefresh();
                    isRefreshing = false;
                }
            }
        });
    }

    /**
     * 获取考试科目列表
     */
    private void getExamSubjectList() {
        // The major id, with the same fallback as the other requests, is appended to the path as
        // the last segment.
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        if (majorId == 0) {
            majorId = SPHelper.getInt("pref_select_major_id", 0);
        }
        mGetSubjectListDisposable = RxHttpConfig.get("/app/question/examination/subject/query/" + majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    GetExamSubjectResponseEntity entity = GsonHelper.toBean(result, GetExamSubjectResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 1:
                                // Code 1 puts the returned subjects in the drawer; a new drawer is
                                // built on every tap.
                                showRightDrawer(entity.data);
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
            public void onError(Throwable throwable) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                // One dialog serves every request, and it is not shown while the activity is
                // finishing, when its window is going away.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                if (!isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                // Dismissed only when showing, so onEnd does nothing when onStart skipped the
                // show.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a new drawer from a freshly inflated layout on each call; the local adapter called
     * mAdapter here is separate from the records adapter field.
     */
    private void showRightDrawer(List<GetExamSubjectResponseEntity.DataBean> data) {
        View view = View.inflate(this, R.layout.dialog_mock_exam, null);
        RightSlideDrawerDialog drawerDialog = new RightSlideDrawerDialog.Builder(this)
                .setContentView(view)
                .build();
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> drawerDialog.dismiss());
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        RightSlideDrawerAdapter mAdapter = new RightSlideDrawerAdapter(R.layout.dialog_item_mock_exam, data);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The drawer closes before the detail screen opens, and the subject is taken from
                // the same list the drawer adapter shows.
                drawerDialog.dismiss();
                GetExamSubjectResponseEntity.DataBean item = data.get(position);
                UmengEventHelper.Builder(getBaseContext(), "ExaminationLibrary_SimulationTest_Subjects")
                        .flowPutData("majorId", String.valueOf(SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0)))
                        .flowPutData("subjectId", String.valueOf(item.subjectId))
                        .sendEvent(true, false);
                Intent intent = new Intent(MachineMockExamActivity.this, MachineMockExamDetailActivity.class);
                // MachineMockExamDetailActivity reads these two extras and requests an exam only
                // when both are non-zero.
                intent.putExtra("examinationType", 1);
                intent.putExtra("subjectId", item.subjectId);
                startActivity(intent);
            }
        });
        drawerDialog.show();
    }

    public void umengEventExaminationLibraryType(String value, int majorId) {
    }

    /**
     * Runs on the main thread because it updates the adapter, and it reloads the records from
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMockExamList(RefreshMockExamListEvent event) {
        // Reloads page 1 without setting isRefreshing, so the refresh header is not touched.
        if (event != null) {
            mPageNum = 1;
            getMockExamData();
        }
    }

}
