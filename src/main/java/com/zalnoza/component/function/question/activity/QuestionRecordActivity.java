/*
 * Shows the user's question-practice records in a list that QuestionRecordPresenter loads when the
 * screen starts, with no refresh control. Tapping a record reports an analytics event through the
 * presenter. It then opens the result screen when the record is complete, or the exercise screen
 * otherwise, and a 10002 result from either reloads the list. The presenter delivers data through
 * setDataList or setEmptyPage.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.component.entity.response.QuestionRecordResponseEntity;
import com.zalnoza.component.function.question.adapter.QuestionRecordAdapter;
import com.zalnoza.component.function.question.presenter.QuestionRecordPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;

import java.util.List;

public class QuestionRecordActivity extends MyActivity<QuestionRecordPresenter> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private QuestionRecordAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_record;
    }

    @Override
    protected QuestionRecordPresenter bindPresenter() {
        return new QuestionRecordPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        mPresenter.getDataList();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuestionRecordAdapter(R.layout.item_question_record);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                QuestionRecordResponseEntity.DataBean itemData = (QuestionRecordResponseEntity.DataBean) adapter.getData().get(position);

                // Sent for every tapped record, before the completion check.
                mPresenter.umengEventContinue(itemData.courseId, itemData.sectionId);

                // A record counts as complete when userExamPosition equals questionNum. For
                // example, position 20 of 20 opens the result screen, while 19 of 20 resumes the
                // exercise screen.
                if (itemData.userExamPosition == itemData.questionNum) {//已完成
                    // Both destinations take the section id with type 1, and both reload the list
                    // on result code 10002.
                    ExercisesResultActivity.toThis(QuestionRecordActivity.this, itemData.sectionId, 1, (resultCode, data) -> {
                        if (resultCode == 10002) {
                            mPresenter.getDataList();
                        }
                    });
                } else {
                    ExercisesActivity.toThis(getActivity(), itemData.sectionId, 1, (resultCode, data) -> {
                        if (resultCode == 10002) {
                            mPresenter.getDataList();
                        }
                    });
                }
            }
        });
    }

    /**
     * 设置数据
     */
    public void setDataList(List<QuestionRecordResponseEntity.DataBean> data) {
        // A null list returns early and keeps whatever the adapter already shows.
        if (data == null) {
            return;
        }
        mAdapter.setList(data);
        // An empty non-null list still clears the adapter before the placeholder is installed.
        if (mAdapter.getData().size() == 0) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getActivity(), "暂无做题记录", null);
        }
    }

    public void setEmptyPage() {
        // Uses an empty message, unlike the placeholder text used in setDataList.
        EmptyListDataHelper.setEmptyAdapter(mAdapter, this, "", null);
    }
}
