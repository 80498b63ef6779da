/*
 * Shows the per-chapter exercise record as a list in one tab of ExercisesInformationActivity,
 * loaded through ExercisesInformationChapterPresenter when the fragment starts and again on each
 * matching refresh event. initView builds the list and registers with EventBus, and onDestroy
 * unregisters. The public setListData, setEmptyAdapter and finishRefresh take the outcome of a
 * load; none of them is called within this class. A tap on a row opens that chapter's exercise
 * detail by its chapterId.
 */
package com.elvavex.zrlpa.function.exercises.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.entity.response.ExercisesInformationChapterResponseEntity;
import com.elvavex.zrlpa.event.ExercisesInformationRefreshEvent;
import com.elvavex.zrlpa.function.exercises.ExercisesInformationActivity;
import com.elvavex.zrlpa.function.exercises.adapter.ExercisesInformationChapterAdapter;
import com.elvavex.zrlpa.function.exercises.presenter.ExercisesInformationChapterPresenter;
import com.elvavex.zrlpa.function.study.activity.DoExercisesChildren1DetailActivity;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:做题情况-按章节
 */

public class ExercisesInformationChapterFragment extends MyLazyFragment<ExercisesInformationActivity,
        ExercisesInformationChapterPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private ExercisesInformationChapterAdapter adapter;
    /**
     * True only between a refreshData call for this tab and the next finishRefresh, so loads
     * started by initData or the retry button never call the host's finishRefresh.
     */
    private boolean finishRefreshFlag; //结束刷新的标志


    @Override
    protected ExercisesInformationChapterPresenter bindPresenter() {
        return new ExercisesInformationChapterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercises_information_children1;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mPresenter.getData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the host activity is finishing; if the screen is merely
        // stopped, a request in flight keeps running.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static ExercisesInformationChapterFragment getInstance() {
        return new ExercisesInformationChapterFragment();
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new ExercisesInformationChapterAdapter(R.layout.item_exercises_information_children1);
        rvList.setAdapter(adapter);
        // Every row opens the same detail screen, whatever its purchase state; the row object is
        // cast back to DataBean, the type that setList filled the adapter with.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                ExercisesInformationChapterResponseEntity.DataBean dataBean = (ExercisesInformationChapterResponseEntity.DataBean) baseQuickAdapter.getData().get(i);
                Intent intent = new Intent(getAttachActivity(), DoExercisesChildren1DetailActivity.class);
                intent.putExtra("chapterId", dataBean.chapterId);
                startActivity(intent);
            }
        });
    }

    public void setListData(ExercisesInformationChapterResponseEntity listData) {
        adapter.setList(listData.data);
    }


    /**
     * All three tabs receive the same event and each filters by position; this tab answers to
     * position 1, so an event with position 3 reloads only the exam tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ExercisesInformationRefreshEvent event) {
        if (event.position == 1) {
            finishRefreshFlag = true;
            mPresenter.getData();
        }
    }

    /**
     * True gives a network-error view whose click reloads the list; false gives the common empty
     * view, whose third argument is 14 here and 16 and 15 in the other tabs.
     */
    public void setEmptyAdapter(boolean setNetErrorAdapter) {
        if (setNetErrorAdapter) {
            EmptyAdapterHelper.setNetErrorAdapter(adapter, getAttachActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.getData();
                }
            });
        } else {
            EmptyAdapterHelper.setCommonEmptyAdapter(adapter, getAttachActivity(), 14);
        }
    }

    /**
     * 结束刷新
     */
    public void finishRefresh() {
        if (finishRefreshFlag) {
            getAttachActivity().finishRefresh();
            finishRefreshFlag = false;
        }
    }
}
