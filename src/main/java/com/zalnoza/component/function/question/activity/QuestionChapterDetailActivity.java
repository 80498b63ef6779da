/*
 * Lists the sections of one chapter, loaded by QuestionChapterDetailPresenter for the positive
 * "chapterId" intent extra; pull-to-refresh re-requests the same chapter. Tapping a section posts
 * a user action, then opens the result screen for a finished section or the exercise screen
 * otherwise. When either screen returns result code 10002, the list is reloaded. The presenter
 * calls back into setData, setEmptyOrErrorData and finishRefresh, and pending requests are
 * cancelled once the screen is finishing.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.function.question.adapter.QuestionChapterDetailAdapter;
import com.zalnoza.component.function.question.presenter.QuestionChapterDetailPresenter;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.BelongTypeConst;
import com.elvavex.zrlpa.entity.response.DoExercisesChildren1DetailResponseEntity;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;

import java.util.HashMap;
import java.util.List;

public class QuestionChapterDetailActivity extends MyActivity<QuestionChapterDetailPresenter> {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private QuestionChapterDetailAdapter mAdapter;

    /**
     * Defaults to 0 when the extra is absent. Only positive values lead to a load from initData or
     * from a refresh.
     */
    private int mChapterId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_chapter_detail;
    }

    @Override
    protected QuestionChapterDetailPresenter bindPresenter() {
        return new QuestionChapterDetailPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        if (getIntent() == null) return;
        mChapterId = getIntent().getIntExtra("chapterId", 0);
        if (mChapterId > 0) {
            mPresenter.getDataNew(mChapterId);
        }
    }

    private void initRecyclerView() {
        // Load-more is off, so the list is only replaced as a whole through setData.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            if (mChapterId > 0) {
                mPresenter.getDataNew(mChapterId);
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuestionChapterDetailAdapter(R.layout.item_question_chapter_detail);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DoExercisesChildren1DetailResponseEntity.DataBean itemData = (DoExercisesChildren1DetailResponseEntity.DataBean) adapter.getData().get(position);
                // The literal 1 is used as the belongType parameter, as the key given to
                // BelongTypeConst, and as the type passed to both target screens below.
                HashMap params = new HashMap<>();
                params.put("belongType", 1);
                params.put("dataId", itemData.sectionId);
                UserActionRequestEntity action = new UserActionRequestEntity
                        (BelongTypeConst.getBelongString(1), itemData.sectionName, params);
                action.setExercisesMajor();
                // The action is posted before navigating, for finished and unfinished sections
                // alike.
                mPresenter.postUserAction(action);


                // finishFlag picks the destination: a finished section opens
                // ExercisesResultActivity, otherwise ExercisesActivity.
                if (itemData.finishFlag) {//已完成
                    ExercisesResultActivity.toThis(QuestionChapterDetailActivity.this, itemData.sectionId, 1, (resultCode, data) -> {
                        // Only result code 10002 from the opened screen reloads this chapter;
                        // other codes leave the list as it is.
                        if (resultCode == 10002) {
                            mPresenter.getDataNew(mChapterId);
                        }
                    });
                } else {
                    ExercisesActivity.toThis(QuestionChapterDetailActivity.this, itemData.sectionId, 1, (resultCode, data) -> {
                        if (resultCode == 10002) {
                            mPresenter.getDataNew(mChapterId);
                        }
                    });
                    // This analytics event is sent only on the unfinished path, with the section
                    // id as a string.
                    UmengEventHelper.Builder(getBaseContext(), "ExaminationLibrary_ChapterPractice_SectionName")
                            .flowPutData("sectionId", String.valueOf(itemData.sectionId))
                            .sendEvent(true, false);
                }
            }
        });
    }


    /**
     * 设置列表数据
     */
    public void setData(List<DoExercisesChildren1DetailResponseEntity.DataBean> data) {
        mAdapter.setList(data);
    }

    /**
     * 根据返回的数据,判断是空布局还是请求错误
     */
    public void setEmptyOrErrorData(boolean isEmptyData) {
        // true shows the empty placeholder; false shows a network-error view whose retry reloads
        // mChapterId.
        if (isEmptyData) {
            EmptyAdapterHelper.setEmptyAdapter(mAdapter, getActivity(), R.drawable.ic_adapter_empty_common15,
                    "暂无章节练习题");
        } else {
            EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), view -> mPresenter.getDataNew(mChapterId));
        }
    }

    public void finishRefresh() {
        // Skips the call when the bound view is null.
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
        // Requests are cancelled only when the screen is finishing, so a stop caused by opening an
        // exercise screen keeps them alive.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }
}
