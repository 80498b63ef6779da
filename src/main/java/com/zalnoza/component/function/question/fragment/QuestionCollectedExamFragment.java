/*
 * Lists the exams the user has collected and refetches them through the presenter on every resume;
 * the presenter hands results back through setData. Tapping a row opens that exam's collected
 * questions. When that screen returns, the list is fetched again. Pending requests are cancelled
 * only when the host activity is finishing.
 */
package com.zalnoza.component.function.question.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.component.common.ToQuestionsHelper;
import com.zalnoza.component.entity.response.QuestionCollectedExamResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.adapter.collected.QuestionCollectedExamAdapter;
import com.zalnoza.component.function.question.presenter.QuestionCollectedExamPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.MyLazyFragment;

import java.util.List;

public class QuestionCollectedExamFragment extends MyLazyFragment<QuestionCollectedActivity, QuestionCollectedExamPresenter> {

    private RecyclerView rvList;

    private QuestionCollectedExamAdapter mAdapter;

    @Override
    protected QuestionCollectedExamPresenter bindPresenter() {
        return new QuestionCollectedExamPresenter();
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
        // Only a finishing activity cancels requests; an ordinary stop keeps them running.
        if (getAttachActivity().isFinishing()) mPresenter.cancelNetwork();
    }

    private void initRecyclerView(){
        // The list is looked up by id here instead of through a field annotation, and the adapter
        // is created at the same point.
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new QuestionCollectedExamAdapter();
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row's bean is read back from the adapter by position, so the adapter's data
                // must hold DataBean items as supplied by setData.
                QuestionCollectedExamResponseEntity.DataBean bean = (QuestionCollectedExamResponseEntity.DataBean) adapter.getData().get(position);
                // The cast requires the host to be a MyActivity. The callback refetches whatever
                // result code comes back, so any change made on the opened screen shows up here.
                ToQuestionsHelper.toThisForCollected((MyActivity) getAttachActivity(), 2, bean.examinationId, 0, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        mPresenter.getData();
                    }
                });
            }

        });
    }


    /**
     * A null list empties the adapter in place. Any empty result, null or not, then installs the
     * empty-state view.
     */
    public void setData(List<QuestionCollectedExamResponseEntity.DataBean> list){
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
        return R.layout.fragment_question_collected_exam;
    }



}
