/*
 * Lists the user's collected question libraries. Data is fetched through the presenter on every
 * resume and the result comes back through setData. The adapter also gets a way to trigger that
 * same fetch itself. Pending requests are cancelled only when the host activity is finishing.
 */
package com.zalnoza.component.function.question.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.component.entity.response.QuestionCollectedLibraryResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.adapter.collected.QuestionCollectedLibraryAdapter;
import com.zalnoza.component.function.question.presenter.QuestionCollectedLibraryPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;

import java.util.List;

public class QuestionCollectedLibraryFragment extends MyLazyFragment<QuestionCollectedActivity, QuestionCollectedLibraryPresenter> {

    private RecyclerView rvList;

    private QuestionCollectedLibraryAdapter mAdapter;

    @Override
    protected QuestionCollectedLibraryPresenter bindPresenter() {
        return new QuestionCollectedLibraryPresenter();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // An ordinary stop leaves requests running; only a finishing activity cancels them.
        if (getAttachActivity().isFinishing()) mPresenter.cancelNetwork();
    }

    private void initRecyclerView(){
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        // The adapter is given a callback that refetches through the presenter, so an action taken
        // inside a row can reload the whole list.
        mAdapter = new QuestionCollectedLibraryAdapter(() -> mPresenter.getData());
        rvList.setAdapter(mAdapter);

    }


    /**
     * A null list clears the rows in place rather than keeping the old ones, and an empty adapter
     * afterwards gets the empty-state view.
     */
    public void setData(List<QuestionCollectedLibraryResponseEntity.DataBean> list){
        if (list != null) mAdapter.setList(list);
        else {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (mAdapter.getData().size() == 0)
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "您还没有任何收藏~", null);
    }

    @Override
    protected int getLayoutId() {
        // Reuses another screen's layout, which must contain an rv_list RecyclerView for
        // initRecyclerView to find.
        return R.layout.fragment_wrong_question_chapter;
    }
}
