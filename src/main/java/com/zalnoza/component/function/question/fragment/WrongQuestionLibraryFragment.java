/*
 * Lists wrong questions grouped by question bank in a lazily loaded fragment hosted by
 * WrongQuestionSetActivity. initView builds the list and its node adapter, and initData asks the
 * presenter to load the data. setData fills the list, and setEmptyAdapter shows an empty message
 * instead. The adapter receives a callback that makes the presenter fetch again. onStop cancels
 * network work only when the host activity is finishing.
 */
package com.zalnoza.component.function.question.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.function.question.activity.WrongQuestionSetActivity;
import com.zalnoza.component.function.question.adapter.node.WrongQuestionLibraryAdapter;
import com.zalnoza.component.function.question.presenter.WrongQuestionLibraryPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;

import java.util.List;

public class WrongQuestionLibraryFragment
        extends MyLazyFragment<WrongQuestionSetActivity, WrongQuestionLibraryPresenter> {

    private RecyclerView rvList;
    private WrongQuestionLibraryAdapter mAdapter;


    @Override
    protected WrongQuestionLibraryPresenter bindPresenter() {
        return new WrongQuestionLibraryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_question_chapter;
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
        // Cancelling only on finish keeps a pending load alive while the screen is just stopped.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    private void initRecyclerView() {
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // Unlike the exam list, this fragment sets no click listener of its own, and the adapter
        // decides when to run this reload callback.
        mAdapter = new WrongQuestionLibraryAdapter(() -> {
            mPresenter.getData();
        });
        rvList.setAdapter(mAdapter);
    }


    /**
     * Depends on initView having created mAdapter, and replaces the current rows.
     */
    public void setData(List<WrongQuestionListResponseEntity.DataBean> list) {
        mAdapter.setList(list);
    }


    public void setEmptyAdapter() {
        EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "暂无错题", null);
    }

}
