/*
 * Lists the chapters of the wrong-question set shown inside WrongQuestionSetActivity. initData
 * asks the presenter for data, and results come back through setData, which replaces the adapter's
 * list, or through setEmptyAdapter, which shows the empty message. The adapter also holds a
 * callback that fetches the same data again.
 */
package com.zalnoza.component.function.question.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.function.question.activity.WrongQuestionSetActivity;
import com.zalnoza.component.function.question.adapter.node.WrongQuestionChapterAdapter;
import com.zalnoza.component.function.question.presenter.WrongQuestionChapterPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;

import java.util.List;

/**
 * @desc: 错题集章节列表
 */
public class WrongQuestionChapterFragment extends MyLazyFragment<WrongQuestionSetActivity, WrongQuestionChapterPresenter> {

    private RecyclerView rvList;
    private WrongQuestionChapterAdapter mAdapter;

    @Override
    protected WrongQuestionChapterPresenter bindPresenter() {
        return new WrongQuestionChapterPresenter();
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
        // Network work is cancelled only when the host activity is finishing, not on every stop.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    private void initRecyclerView() {
        // This fragment finds the list by id itself instead of through a field binding.
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // The adapter gets a callback that reruns getData, so the adapter can trigger a full
        // reload of the chapter list.
        mAdapter = new WrongQuestionChapterAdapter(() -> {
            mPresenter.getData();
        });
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_question_chapter;
    }

    public void setData(List<WrongQuestionListResponseEntity.DataBean> list) {
        mAdapter.setList(list);
    }

    public void setEmptyAdapter(){
        // Puts the "no wrong questions" message into the adapter through EmptyListDataHelper, with
        // null as the last argument.
        EmptyListDataHelper.setEmptyAdapter(mAdapter,getAttachActivity(),"暂无错题",null);
    }
}
