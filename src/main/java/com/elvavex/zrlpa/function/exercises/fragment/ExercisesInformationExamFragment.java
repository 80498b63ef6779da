/*
 * Shows the exam-paper exercise record as a list in one tab of ExercisesInformationActivity. The
 * list is loaded through ExercisesInformationExamPresenter at start, on each refresh event for
 * position 3, and whenever a screen opened from a row returns result code 10002. initView builds
 * the list and registers with EventBus, and onDestroy unregisters. A tap routes by buyFlag and
 * sellType to the exam, to payment or to the free-course screen. setListData, setEmptyAdapter and
 * finishRefresh take the outcome of a load and are not called within this class.
 */
package com.elvavex.zrlpa.function.exercises.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.entity.response.ExercisesInformationExamResponseEntity;
import com.elvavex.zrlpa.event.ExercisesInformationRefreshEvent;
import com.elvavex.zrlpa.function.exam.activity.ExamActivity;
import com.elvavex.zrlpa.function.exercises.ExercisesInformationActivity;
import com.elvavex.zrlpa.function.exercises.adapter.ExercisesInformationExamAdapter;
import com.elvavex.zrlpa.function.exercises.presenter.ExercisesInformationExamPresenter;
import com.elvavex.zrlpa.function.home.activity.GetFreeCourseActivity;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:做题情况-套卷
 */

public class ExercisesInformationExamFragment extends MyLazyFragment<ExercisesInformationActivity, ExercisesInformationExamPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private ExercisesInformationExamAdapter adapter;
    /**
     * Raised only by refreshData for position 3 and lowered by finishRefresh, so loads from
     * initData, the retry button or a returning screen leave the host's refresh alone.
     */
    private boolean finishRefreshFlag; //结束刷新的标志


    @Override
    protected ExercisesInformationExamPresenter bindPresenter() {
        return new ExercisesInformationExamPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercises_information_children3;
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
        // Network work is cancelled only when the host is finishing, not on every stop.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static ExercisesInformationExamFragment getInstance() {
        return new ExercisesInformationExamFragment();
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new ExercisesInformationExamAdapter(R.layout.item_exercises_information_children3);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                ExercisesInformationExamResponseEntity.DataBean dataBean = (ExercisesInformationExamResponseEntity.DataBean) baseQuickAdapter.getData().get(i);
                // A bought paper, or one with sellType 1, opens the exam. sellType 2 opens payment
                // with the paper id and 6. sellType 3 opens the free-course screen with 6 and
                // reloads on result 10002. An unbought row with any other sellType does nothing on
                // tap.
                if (dataBean.buyFlag || dataBean.sellType == 1) {
                    goToExam(dataBean);
                } else if (dataBean.sellType == 2) {
                    PaymentPlatformActivity.toThis(getAttachActivity(),
                            dataBean.examinationId, 6);
                } else if (dataBean.sellType == 3) {
                    GetFreeCourseActivity.toThisForResult(ExercisesInformationExamFragment.this, dataBean.examinationId,
                            6, (resultCode, data) -> {
                                if (resultCode == 10002) {
                                    mPresenter.getData();
                                }
                            });
                }
            }
        });
    }

    private void goToExam(ExercisesInformationExamResponseEntity.DataBean dataBean) {
        // Passes the paper's examinationId under the key unitId, with belongType 2; only result
        // code 10002 reloads the list, and any other code leaves it unchanged.
        Intent intent = new Intent(getAttachActivity(), ExamActivity.class);
        intent.putExtra("unitId", dataBean.examinationId);
        intent.putExtra("belongType", 2);
        startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == 10002) {
                mPresenter.getData();
            }
        });
    }

    public void setListData(ExercisesInformationExamResponseEntity listData) {
        adapter.setList(listData.data);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ExercisesInformationRefreshEvent event) {
        // Position 3 belongs to this fragment; events for positions 1 or 2 are ignored here.
        if (event.position == 3) {
            finishRefreshFlag = true;
            mPresenter.getData();
        }
    }

    /**
     * True gives a network-error view that reloads on click; false gives the common empty view
     * with argument 16.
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
            EmptyAdapterHelper.setCommonEmptyAdapter(adapter, getAttachActivity(), 16);
        }
    }

    /**
     * 结束刷新
     */
    public void finishRefresh() {
        // Ends the host's refresh at most once per refresh event: a second call before the next
        // event finds the flag cleared and does nothing.
        if (finishRefreshFlag) {
            getAttachActivity().finishRefresh();
            finishRefreshFlag = false;
        }
    }
}
