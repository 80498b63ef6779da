/*
 * Shows the per-question-bank exercise record as a list in one tab of
 * ExercisesInformationActivity. The list is loaded through ExercisesInformationLibraryPresenter at
 * start, on each refresh event for position 2, and after the free-course screen returns result
 * code 10002. initView builds the list and registers with EventBus, and onDestroy unregisters. A
 * tap routes by buyFlag and sellType to DoExercisesChildren2DetailActivity,
 * ExercisesLibraryActivity or the free-course screen. setListData, setEmptyAdapter and
 * finishRefresh take the outcome of a load and are not called within this class.
 */
package com.elvavex.zrlpa.function.exercises.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.entity.response.ExercisesInformationLibraryResponseEntity;
import com.elvavex.zrlpa.event.ExercisesInformationRefreshEvent;
import com.elvavex.zrlpa.function.exercises.ExercisesInformationActivity;
import com.elvavex.zrlpa.function.exercises.activity.ExercisesLibraryActivity;
import com.elvavex.zrlpa.function.exercises.adapter.ExercisesInformationLibraryAdapter;
import com.elvavex.zrlpa.function.exercises.presenter.ExercisesInformationLibraryPresenter;
import com.elvavex.zrlpa.function.home.activity.GetFreeCourseActivity;
import com.elvavex.zrlpa.function.study.activity.DoExercisesChildren2DetailActivity;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:做题情况-按题库
 */

public class ExercisesInformationLibraryFragment extends MyLazyFragment<ExercisesInformationActivity, ExercisesInformationLibraryPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private ExercisesInformationLibraryAdapter adapter;
    /**
     * Raised only by refreshData for position 2 and lowered by finishRefresh, so loads from
     * initData, the retry button or the free-course result never call the host's finishRefresh.
     */
    private boolean finishRefreshFlag; //结束刷新的标志


    @Override
    protected ExercisesInformationLibraryPresenter bindPresenter() {
        return new ExercisesInformationLibraryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercises_information_children2;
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
        // Requests are cancelled only when the host activity is finishing, not each time the tab
        // stops.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static ExercisesInformationLibraryFragment getInstance() {
        return new ExercisesInformationLibraryFragment();
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new ExercisesInformationLibraryAdapter(R.layout.item_exercises_information_children2);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                ExercisesInformationLibraryResponseEntity.DataBean dataBean = (ExercisesInformationLibraryResponseEntity.DataBean) baseQuickAdapter.getData().get(i);
                // A bought bank and a sellType 1 bank both open DoExercisesChildren2DetailActivity
                // with the libraryId; sellType 2 opens ExercisesLibraryActivity instead, and an
                // unbought row with a sellType other than 1 to 3 does nothing.
                if (dataBean.buyFlag) {
                    DoExercisesChildren2DetailActivity.toThis(getAttachActivity(), dataBean.libraryId);
                } else if (dataBean.sellType == 1) {
                    DoExercisesChildren2DetailActivity.toThis(getAttachActivity(), dataBean.libraryId);
                } else if (dataBean.sellType == 2) {
                    ExercisesLibraryActivity.toThis(getAttachActivity(), dataBean.libraryId);
                } else if (dataBean.sellType == 3) {
                    GetFreeCourseActivity.toThisForResult(ExercisesInformationLibraryFragment.this, dataBean.libraryId,
                            7, (resultCode, data) -> {
                                if (resultCode == 10002) {
                                    mPresenter.getData();
                                }
                            });
                }
            }
        });
    }

    public void setListData(ExercisesInformationLibraryResponseEntity listData) {
        adapter.setList(listData.data);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ExercisesInformationRefreshEvent event) {
        // Position 2 is this tab; for example, an event with position 1 reloads only the chapter
        // tab and leaves this flag false.
        if (event.position == 2) {
            finishRefreshFlag = true;
            mPresenter.getData();
        }
    }

    /**
     * True gives a network-error view that reloads on click; false gives the common empty view
     * with argument 15.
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
            EmptyAdapterHelper.setCommonEmptyAdapter(adapter, getAttachActivity(), 15);
        }
    }

    /**
     * 结束刷新
     */
    public void finishRefresh() {
        // Only the first call after a refresh event reaches the host; the flag is then cleared, so
        // later calls do nothing until the next event.
        if (finishRefreshFlag) {
            getAttachActivity().finishRefresh();
            finishRefreshFlag = false;
        }
    }
}
