/*
 * Shows the mock-exam list of the question bank and decides what a tap on an exam leads to. Rows
 * arrive by EventBus in setListData, not through a presenter fetch. A tap first checks login. An
 * exam that is open to the user is logged, then opened as results or exercises. Otherwise the tap
 * goes to payment or a free claim, depending on sellType. Result code 10002 from any of these
 * screens posts a refresh event for the whole question bank.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.QuestionResponseEntity;
import com.zalnoza.component.event.QuestionRefreshAllDataEvent;
import com.zalnoza.component.event.QuestionRefreshBottomListDataEvent;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.adapter.QuestionExamAdapter;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.BelongTypeConst;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.function.home.activity.GetFreeCourseActivity;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.helper.SPHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionExamFragment extends MyLazyFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private QuestionExamAdapter mExamAdapter;

    /**
     * A plain BasePresenter; the only call made on it here is postUserAction.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mExamAdapter = new QuestionExamAdapter(R.layout.item_question_exam);
        rvList.setAdapter(mExamAdapter);

        mExamAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A stored user id of zero or below, including the default 0 when none is saved,
                // counts as logged out and opens login instead of the exam.
                int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                if (userId <= 0) {
                    startActivity(LoginActivity.class);
                    return;
                }
                QuestionResponseEntity.DataBean.ExaminationListBean bean = (QuestionResponseEntity.DataBean.ExaminationListBean) adapter.getData().get(position);


                // An exam already bought, or with sellType 1, opens directly; every other case
                // falls to the purchase branch below.
                if (bean.buyFlag || bean.sellType == 1) {
                    // The user action carries belongType 2 and the exam id as dataId, matching the
                    // belong string built from 2.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("belongType", 2);
                    map.put("dataId", bean.examinationId);
                    UserActionRequestEntity userActionRequestEntity = new UserActionRequestEntity(
                            BelongTypeConst.getBelongString(2),
                            bean.examinationName,
                            map
                    );
                    userActionRequestEntity.setExercisesMajor();
                    mPresenter.postUserAction(userActionRequestEntity);

                    // Records an analytics event keyed by the exam id before navigating.
                    UmengEventHelper.Builder(getContext(), "ExaminationLibrary_TestSimulation_PaperName")
                            .flowPutData("examinationLibraryId", String.valueOf(bean.examinationId))
                            .sendEvent(true, false);

                    // A finished exam opens its results, otherwise the exercise screen. From
                    // either one, result code 10002 posts a full refresh event and other codes are
                    // ignored.
                    if (bean.completeExamFlag) {
                        ExercisesResultActivity.toThis(getAttachActivity(), bean.examinationId, 2,
                                (i, intent) -> {
                                    if (i == 10002) {
                                        EventBus.getDefault().post(new QuestionRefreshAllDataEvent());
                                    }
                                });
                    } else {
                        ExercisesActivity.toThis(getAttachActivity(), bean.examinationId, 2,
                                (i, intent) -> {
                                    if (i == 10002) {
                                        EventBus.getDefault().post(new QuestionRefreshAllDataEvent());
                                    }
                                });
                    }
                } else {
                    // Only sellType 2 (payment) and 3 (free claim) lead anywhere. An unbought exam
                    // with any other sellType does nothing on tap.
                    if (bean.sellType == 2) {
                        // 付费购买
                        PaymentPlatformActivity.toThis(getAttachActivity(), bean.examinationId, 6);
                    } else if (bean.sellType == 3) {
                        // 免费购买
                        GetFreeCourseActivity.toThisForResult(QuestionExamFragment.this, bean.examinationId, 6,
                                (i, intent) -> {
                                    if (i == 10002) {
                                        // 刷新题库数据的事件
                                        EventBus.getDefault().post(new QuestionRefreshAllDataEvent());
                                    }
                                });
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so list events reach this fragment for
        // that whole span.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates the adapter. A null event or a null or empty exam
     * list is ignored, so the rows already shown stay on screen rather than being cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListData(QuestionRefreshBottomListDataEvent eventBase) {
        if (eventBase == null) return;
        if (eventBase.bean.examinationList == null || eventBase.bean.examinationList.size() == 0) {
            return;
        }
        mExamAdapter.setList(eventBase.bean.examinationList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_bottom_list;
    }
}
