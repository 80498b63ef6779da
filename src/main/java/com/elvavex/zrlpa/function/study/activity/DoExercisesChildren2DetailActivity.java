/*
 * Shows the units of one question library, loaded by POST with the libraryId from the launching
 * Intent, and opens each unit either for practice or for its results. toThis is the entry point
 * that puts libraryId into the Intent; initView sets up the list and refresh before initData reads
 * that id, and loading runs only for a positive id. getData stores its request in mDisposable,
 * which onStop cancels once the activity is finishing. Result code 10002 coming back from a unit
 * reloads the list and is handed on to this screen's caller.
 */
package com.elvavex.zrlpa.function.study.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.BelongTypeConst;
import com.elvavex.zrlpa.entity.request.StudyDoExercisesListRequestEntity;
import com.elvavex.zrlpa.entity.response.StudyDoExercisesListResponseEntity;
import com.elvavex.zrlpa.function.exam.activity.PracticeActivity;
import com.elvavex.zrlpa.function.exam.activity.PracticeResultActivity;
import com.elvavex.zrlpa.function.study.adapter.DoExercisesChildren2DetailAdapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * @Description 做习题-精品
 */
public class DoExercisesChildren2DetailActivity extends MyActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private DoExercisesChildren2DetailAdapter adapter;

    private Disposable mDisposable;
    /**
     * 0 when the extra is absent, which blocks both the first load and pull-to-refresh.
     */
    private int libraryId;//题库id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_exercises_children2_detail;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        libraryId = getIntent().getIntExtra("libraryId", 0);
        if (libraryId > 0) {
            getData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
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
            default:
                break;
        }
    }

    /**
     * Callers must pass a positive libraryId; 0 or a negative value opens a screen that never
     * requests data.
     */
    public static void toThis(BaseActivity activity, int libraryId) {
        Intent intent = new Intent(activity, DoExercisesChildren2DetailActivity.class);
        intent.putExtra("libraryId", libraryId);
        activity.startActivity(intent);
    }

    private void initRecyclerView() {
        // Load-more is off because getData sends no paging fields and setList replaces the entire
        // list.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            if (libraryId > 0) {
                getData();
            }
        });
        //显示垂直布局
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DoExercisesChildren2DetailAdapter(R.layout.item_do_exercises_children2_detail);
        //设置适配器
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            StudyDoExercisesListResponseEntity.DataBean bean = (StudyDoExercisesListResponseEntity.DataBean) adapter.getData().get(position);
            // A unit with questionNum of 0 or less only gets a toast and opens nothing.
            if (bean.questionNum <= 0) {
                toast("暂无试题");
                return;
            }
            Intent intent;
            // Finished units go to PracticeResultActivity with isResult set to true, unfinished
            // ones to PracticeActivity; both Intents then receive the same unitId, UNIT belong
            // type and isLibrary extras.
            if (bean.finishFlag) {
                intent = new Intent(getActivity(), PracticeResultActivity.class);
                intent.putExtra("isResult", true);
            } else {
                intent = new Intent(getActivity(), PracticeActivity.class);
            }
            intent.putExtra("unitId", bean.unitId);
            intent.putExtra("belongType", BelongTypeConst.UNIT);
            intent.putExtra("isLibrary", true);
            // Only 10002 matters here: the list reloads to show the updated finish state and the
            // code is forwarded through setResult; any other result is dropped.
            startActivityForResult(intent, (resultCode, data) -> {
                if (resultCode == 10002) {
                    getData();
                    setResult(resultCode);
                }
            });
        });
    }

    /**
     * Each call replaces mDisposable without cancelling the earlier request.
     */
    private void getData() {
        StudyDoExercisesListRequestEntity entity = new StudyDoExercisesListRequestEntity();
        entity.libraryId = libraryId;
        mDisposable = RxHttpConfig.post(entity, "/app/question/study/library/unit/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Empty replies, or ones that parse to null, change nothing on screen.
                if (!TextUtils.isEmpty(result)) {
                    StudyDoExercisesListResponseEntity entity = GsonHelper.toBean(result, StudyDoExercisesListResponseEntity.class);
                    if (entity != null) {
                        if (entity.code == Constants.REQUEST_SUCCESS) {//请求成功
                            // Success with no units shows the empty placeholder and success with
                            // units replaces the list; 14004 goes to login, and other codes toast
                            // msg and keep the current rows.
                            if (entity.data == null || entity.data.size() == 0) {
                                EmptyAdapterHelper.setEmptyAdapter(adapter, getActivity(), R.drawable.ic_adapter_empty_common16, "暂无精品练习题");
                            } else {
                                adapter.setList(entity.data);
                            }
                        } else if (entity.code == 14004) {//token验证失败
                            goToLogin();
                        } else {
                            toast(entity.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Failures swap in a network-error view; tapping it calls getData again.
                EmptyAdapterHelper.setNetErrorAdapter(adapter, getActivity(), view -> getData());
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Ends the refresh animation when the request ends, provided smartRefresh is still
                // set.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }
}
