/*
 * Shows the user's collected questions grouped by chapter. The presenter fetches the data again on
 * every onResume and hands the result to setData. The adapter's callback also calls getData, so an
 * action inside the list triggers a reload.
 */
package com.zalnoza.component.function.question.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.component.entity.response.QuestionCollectedChapterResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.adapter.collected.QuestionCollectedChapterAdapter;
import com.zalnoza.component.function.question.presenter.QuestionCollectedChapterPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;

import java.util.List;

public class QuestionCollectedChapterFragment extends MyLazyFragment<QuestionCollectedActivity, QuestionCollectedChapterPresenter> {

    private RecyclerView rvList;
    private QuestionCollectedChapterAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_question_chapter;
    }

    @Override
    protected QuestionCollectedChapterPresenter bindPresenter() {
        return new QuestionCollectedChapterPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on each resume keeps the list current after returning from another screen.
        mPresenter.getData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending requests are cancelled only when the host activity is finishing, not on every
        // stop.
        if (getAttachActivity().isFinishing()) mPresenter.cancelNetwork();

    }


    private void initRecyclerView() {
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new QuestionCollectedChapterAdapter(() -> mPresenter.getData());
        rvList.setAdapter(mAdapter);
    }


    /**
     * Null data clears the list rather than keeping old rows. After a null or an empty result, the
     * adapter gets an empty view with a no-favourites message.
     */
    public void setData(List<QuestionCollectedChapterResponseEntity.DataBean> data) {
        if (data != null) {
            mAdapter.setList(data);
        } else {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (mAdapter.getData().size() == 0) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "您还没有任何收藏~", null);
        }
    }

}
