/*
 * Fetches collected questions organised by course and builds four display lists from one response:
 * everything, plan entries only, one synthetic class group and one synthetic course group. getData
 * parses the JSON and, on a success code with non-null data, hands it to configData, which fills
 * the lists and then calls the view's no-argument setData. The fragment chooses what to show by
 * calling setAllList, setPlanList, setCourseClassList or setCourseList, each passing one stored
 * list to the view. These setters read whatever the last configData left, so before any successful
 * response they pass null.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.QuestionCollectedCourseResponseEntity;
import com.zalnoza.component.function.question.fragment.QuestionCollectedCourseFragment;
import com.zalnoza.component.function.question.model.WrongQuestionCourseModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class QuestionCollectedCoursePresenter extends BasePresenter<QuestionCollectedCourseFragment> {

    /**
     * Only the latest request is kept; a second getData call replaces it before cancelNetwork can
     * reach the first.
     */
    private Disposable mDisposable;
    private final WrongQuestionCourseModel model = new WrongQuestionCourseModel();
    private List<QuestionCollectedCourseResponseEntity.DataBean.PlanListBean> mPlanList;
    private List<QuestionCollectedCourseResponseEntity.DataBean.PlanListBean> mCourseClassList;
    private List<QuestionCollectedCourseResponseEntity.DataBean.PlanListBean> mCourseList;
    private List<QuestionCollectedCourseResponseEntity.DataBean.PlanListBean> mNodeList;

    public void getData() {
        mDisposable = model.getData(new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                QuestionCollectedCourseResponseEntity mWrongQuestionCourseEntity = GsonHelper.toBean(json, QuestionCollectedCourseResponseEntity.class);
                if (mWrongQuestionCourseEntity == null) {
                    return;
                }
                if (mWrongQuestionCourseEntity.code == Constants.REQUEST_SUCCESS) {
                    // Null data takes the empty-adapter path and leaves all four lists untouched,
                    // so the tab setters keep returning the previous response's lists.
                    if (mWrongQuestionCourseEntity.data == null) {
                        mView.setEmptyAdapter();
                        return;
                    }

                    configData(mWrongQuestionCourseEntity.data);
                } else if (mWrongQuestionCourseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(mWrongQuestionCourseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void configData(QuestionCollectedCourseResponseEntity.DataBean data) {
        // This list is rebuilt on every response. The three per-tab lists are cleared on every
        // response and refilled only when the new response has that category; they stay null
        // if never filled.
        mNodeList = new ArrayList<>();
        // Clearing rather than reallocating means the same list object that an earlier setter
        // handed to the view is the one emptied and refilled.
        if (mPlanList != null) mPlanList.clear();
        if (mCourseClassList != null) mCourseClassList.clear();
        if (mCourseList != null) mCourseList.clear();
        if (data.planList != null && data.planList.size() > 0) {
            if (mPlanList == null) mPlanList = new ArrayList<>();
            for (int i = 0; i < data.planList.size(); i++) {
                QuestionCollectedCourseResponseEntity.DataBean.PlanListBean planListBean = data.planList.get(i);
                // Only the first plan keeps its parsed expanded state; every later plan is
                // collapsed.
                if (i > 0) planListBean.setExpanded(false);

                planListBean.childNodeList = new ArrayList<>();

                // Exactly one child is flagged: the last course if planCourseList has entries,
                // otherwise the last class. Because classes are added to childNodeList before
                // courses below, the flagged item is the final child in either case.
                if (planListBean.planCourseList != null && planListBean.planCourseList.size() > 0) {
                    planListBean.planCourseList.get(planListBean.planCourseList.size() - 1).lastFlag = true;
                } else if (planListBean.planClassList != null && planListBean.planClassList.size() > 0) {
                    planListBean.planClassList.get(planListBean.planClassList.size() - 1).lastFlag = true;
                }

                if (planListBean.planClassList != null && planListBean.planClassList.size() > 0) {
                    planListBean.childNodeList.addAll(planListBean.planClassList);
                }

                if (planListBean.planCourseList != null && planListBean.planCourseList.size() > 0) {
                    planListBean.childNodeList.addAll(planListBean.planCourseList);
                }

                // The same bean object goes into both lists, so flags set on it afterwards, such
                // as isEnd, show up in both.
                mNodeList.add(planListBean); //全部记录加入录制课程列表
                mPlanList.add(planListBean); //录制课程单独记录一份

                // A plan is marked as the tree's final node only when it is the last plan and no
                // class or course group follows; e.g. two plans plus a non-empty classList leave
                // isEnd unset on both plans.
                if (i + 1 == data.planList.size() && (data.classList == null || data.classList.size() == 0) &&
                        (data.courseList == null || data.courseList.size() == 0)) {
                    planListBean.isEnd = true;
                }
            }
        }

        if (data.classList != null && data.classList.size() > 0) {
            // A synthetic group node with a fixed label wraps the whole classList, and its last
            // class gets lastFlag; mCourseClassList therefore holds at most one element per
            // response.
            QuestionCollectedCourseResponseEntity.DataBean.PlanListBean list = new QuestionCollectedCourseResponseEntity.DataBean.PlanListBean();
            list.planName = "精品班";
            data.classList.get(data.classList.size() - 1).lastFlag = true;
            list.childNodeList = new ArrayList<>(data.classList);
            mNodeList.add(list); // 全部记录加入精品课程列表

            if (mCourseClassList == null) mCourseClassList = new ArrayList<>();
            mCourseClassList.add(list);

            // The class group is the end node only if no course group will be appended after it.
            if (data.courseList == null || data.courseList.size() == 0) {
                list.isEnd = true;
            }
        }

        if (data.courseList != null && data.courseList.size() > 0) {
            // The course group is always the last node added, so when present it is marked as the
            // end unconditionally.
            QuestionCollectedCourseResponseEntity.DataBean.PlanListBean list = new QuestionCollectedCourseResponseEntity.DataBean.PlanListBean();
            list.planName = "专项课";
            list.isEnd = true;
            data.courseList.get(data.courseList.size() - 1).lastFlag = true;
            list.childNodeList = new ArrayList<>(data.courseList);

            mNodeList.add(list); // 全部记录加入专项课列表

            if (mCourseList == null) mCourseList = new ArrayList<>();
            mCourseList.add(list);
        }
        // No list is passed here; the lists reach the view only through the four setters below.
        mView.setData();
    }

    public void setAllList() {
        mView.setData(mNodeList);
    }

    public void setPlanList() {
        // Passes null when no response has yet contained plans.
        mView.setData(mPlanList);
    }

    public void setCourseClassList() {
        mView.setData(mCourseClassList);
    }

    public void setCourseList() {
        mView.setData(mCourseList);
    }

    /**
     * Cancels only the Disposable from the most recent getData call.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
