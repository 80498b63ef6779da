/*
 * Lists the practice units of one question library, fetched by QuestionLibraryDetailPresenter for
 * the positive "libraryId" extra that toThis puts into the launch intent. Pull-to-refresh repeats
 * the same request. Tapping a unit opens the result screen when it is finished or the exercise
 * screen otherwise, and the list reloads when either returns result code 10002. The presenter
 * pushes back through setData, setEmptyOrErrorData and finishRefresh, and pending requests are
 * cancelled once the screen is finishing.
 */
package com.zalnoza.component.function.question.activity;

import android.content.Intent;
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
import com.zalnoza.component.function.question.adapter.QuestionLibraryDetailAdapter;
import com.zalnoza.component.function.question.presenter.QuestionLibraryDetailPresenter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.response.StudyDoExercisesListResponseEntity;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;

import java.util.List;

public class QuestionLibraryDetailActivity extends MyActivity<QuestionLibraryDetailPresenter> {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private QuestionLibraryDetailAdapter mAdapter;

    /**
     * Defaults to 0 when the extra is missing. Only positive ids lead to requests from initData
     * and refresh.
     */
    private int mLibraryId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_library_detail;
    }

    @Override
    protected QuestionLibraryDetailPresenter bindPresenter() {
        return new QuestionLibraryDetailPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        if (getIntent() == null) return;
        mLibraryId = getIntent().getIntExtra("libraryId", 0);
        if (mLibraryId > 0) {
            mPresenter.getData(mLibraryId);
        }
    }

    private void initRecyclerView() {
        // Load-more is disabled, so each response replaces the whole list through setData.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mLibraryId > 0) {
                    mPresenter.getData(mLibraryId);
                }
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuestionLibraryDetailAdapter(R.layout.item_question_library_detail);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only
                // StudyDoExercisesListResponseEntity.DataBean items, which is what setData puts
                // there.
                StudyDoExercisesListResponseEntity.DataBean itemData = (StudyDoExercisesListResponseEntity.DataBean) adapter.getData().get(position);

                // Unlike the chapter list, no user action or analytics event is sent before
                // navigating; finishFlag alone picks the screen.
                if (itemData.finishFlag) {//已完成
                    // The literal 3 is the type passed to both target screens along with the unit
                    // id.
                    ExercisesResultActivity.toThis(QuestionLibraryDetailActivity.this, itemData.unitId, 3, (resultCode, data) -> {
                        // Only result code 10002 triggers a reload of the same library.
                        if (resultCode == 10002) {
                            mPresenter.getData(mLibraryId);
                        }
                    });
                } else {
                    ExercisesActivity.toThis(QuestionLibraryDetailActivity.this, itemData.unitId, 3, (resultCode, data) -> {
                        if (resultCode == 10002) {
                            mPresenter.getData(mLibraryId);
                        }
                    });
                }
            }
        });
    }


    /**
     * 设置列表数据
     */
    public void setData(List<StudyDoExercisesListResponseEntity.DataBean> data) {
        mAdapter.setList(data);
    }

    /**
     * 根据返回的数据,判断是空布局还是请求错误
     */
    public void setEmptyOrErrorData(boolean isEmptyData) {
        // true shows the empty placeholder; false shows a network-error view whose retry reloads
        // mLibraryId.
        if (isEmptyData) {
            EmptyAdapterHelper.setEmptyAdapter(mAdapter, getActivity(), R.drawable.ic_adapter_empty_common16,
                    "暂无精品练习题");
        } else {
            EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), view -> mPresenter.getData(mLibraryId));
        }
    }

    public void finishRefresh() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when finishing, so a stop caused by opening an exercise
        // screen leaves them running.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    /**
     * Callers must pass a positive library id; otherwise the screen opens without loading
     * anything.
     */
    public static void toThis(BaseActivity activity, int libraryId) {
        Intent intent = new Intent(activity, QuestionLibraryDetailActivity.class);
        intent.putExtra("libraryId", libraryId);
        activity.startActivity(intent);
    }
}
