/*
 * Shows the user's wrong-question exam entries as a vertical list inside a lazily loaded fragment
 * hosted by WrongQuestionSetActivity. initView must run before the list can be filled, because
 * initRecyclerView creates the adapter that setData and setEmptyAdapter write to. initData then
 * asks the presenter to load the list, and setData or setEmptyAdapter show either rows or an empty
 * message. Tapping a row opens that entry's questions, and when that screen reports back, the same
 * presenter call runs again. onStop cancels the presenter's network work only when the host
 * activity is finishing.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.component.common.ToQuestionsHelper;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.function.question.activity.WrongQuestionSetActivity;
import com.zalnoza.component.function.question.adapter.WrongQuestionExamAdapter;
import com.zalnoza.component.function.question.presenter.WrongQuestionExamPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;

import java.util.List;

public class WrongQuestionExamFragment
        extends MyLazyFragment<WrongQuestionSetActivity, WrongQuestionExamPresenter> {

    private RecyclerView rvList;
    private WrongQuestionExamAdapter mAdapter;


    @Override
    protected WrongQuestionExamPresenter bindPresenter() {
        return new WrongQuestionExamPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_question_exam;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        mPresenter.getData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling only when the activity is finishing lets a request keep running while the
        // screen is merely in the background, so the list can still be filled when the user
        // returns.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }


    /**
     * mAdapter is created here, so calling setData or setEmptyAdapter before initView runs would
     * throw a NullPointerException.
     */
    private void initRecyclerView() {
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new WrongQuestionExamAdapter(R.layout.item_wrong_question_exam);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter's data is the list last passed to setData, so the clicked position
                // indexes straight into it.
                WrongQuestionListResponseEntity.DataBean dataBean = (WrongQuestionListResponseEntity.DataBean) adapter.getData().get(position);
                // The entry's id and a fixed mode of 2 are handed to the helper, and the callback
                // runs when the opened screen returns a result.
                ToQuestionsHelper.toThisActivityForErr(getAttachActivity(), dataBean.id, 2, (requestCode, data) -> {
                    //有错题数据被刷新后，需重新获取
                    mPresenter.getData();
                });
            }
        });
    }


    public void setData(List<WrongQuestionListResponseEntity.DataBean> list) {
        // setList replaces the whole adapter list rather than appending to it.
        mAdapter.setList(list);
    }

    public void setEmptyAdapter() {
        EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "暂无错题", null);
    }

}
