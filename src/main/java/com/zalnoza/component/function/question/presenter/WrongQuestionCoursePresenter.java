/*
 * Builds the grouped course wrong-question tree. configData turns a successful response into
 * top-level nodes: one per plan, then a synthetic group holding classList, then a synthetic group
 * holding courseList. All of these are stored in mNodeList and shown. The plan nodes also go into
 * mPlanList and the two synthetic groups into mCourseClassList and mCourseList. This lets
 * setAllList, setPlanList, setCourseClassList and setCourseList show a subset again without
 * another request. The setters read fields that configData fills, so they depend on a successful
 * getData having run first.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.WrongQuestionCourseResponseEntity;
import com.zalnoza.component.function.question.fragment.WrongQuestionCourseFragment;
import com.zalnoza.component.function.question.model.WrongQuestionCourseModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionCoursePresenter extends BasePresenter<WrongQuestionCourseFragment> {

    private final WrongQuestionCourseModel model = new WrongQuestionCourseModel();
    /**
     * Every top-level node from the last configData, in display order: plans, then the class
     * group, then the course group.
     */
    private List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> mNodeList;
    /**
     * Only the plan nodes, which are the same objects held in mNodeList.
     */
    private List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> mPlanList;
    private List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> mCourseClassList;
    private List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> mCourseList;
    private Disposable mDisposable;

    public void getData() {
        mDisposable = model.getData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if(TextUtils.isEmpty(result)) {
                    return;
                }
                WrongQuestionCourseResponseEntity entity = GsonHelper.toBean(result, WrongQuestionCourseResponseEntity.class);
                if(entity == null) {
                    return;
                }
                if(entity.code == Constants.REQUEST_SUCCESS) {
                    // Only a null data object counts as empty here. A data object whose three
                    // lists are all empty still reaches configData and shows an empty mNodeList.
                    if(entity.data == null) {
                        mView.setEmptyAdapter();
                        return;
                    }
                    configData(entity.data);
                } else if(entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    private void configData(WrongQuestionCourseResponseEntity.DataBean dataBean) {
        // mNodeList is replaced on every call, so setAllList shows the nodes from the latest
        // response.
        mNodeList = new ArrayList<>();
        if(dataBean.planList != null && dataBean.planList.size() > 0) {
            // The three filter lists are created once. The plan list is emptied here before it is
            // refilled.
            if(mPlanList == null) {
                mPlanList = new ArrayList<>();
            }
            mPlanList.clear();
            for (int i = 0; i < dataBean.planList.size(); i++) {
                WrongQuestionCourseResponseEntity.DataBean.PlanListBean planListBean = dataBean.planList.get(i);
                // Only the first plan keeps its decoded expanded state, as in the chapter
                // presenter.
                if(i > 0) {
                    planListBean.setExpanded(false);
                }
                // A plan's children are its classes followed by its courses, and null or empty
                // lists are skipped. For example, 2 classes and 1 course give a childNodeList of
                // size 3 with the classes first.
                planListBean.childNodeList = new ArrayList<>();
                if(planListBean.planClassList != null && planListBean.planClassList.size() > 0) {
                    planListBean.childNodeList.addAll(planListBean.planClassList);
                }
                if(planListBean.planCourseList != null && planListBean.planCourseList.size() > 0) {
                    planListBean.childNodeList.addAll(planListBean.planCourseList);
                }
                mNodeList.add(planListBean);
                mPlanList.add(planListBean);
            }
        }

        if(dataBean.classList != null && dataBean.classList.size() > 0) {
            // Class items have no plan of their own, so a synthetic parent with a fixed title is
            // made to group them.
            WrongQuestionCourseResponseEntity.DataBean.PlanListBean planListBean = new WrongQuestionCourseResponseEntity.DataBean.PlanListBean();
            planListBean.planName = "课程班";
            //标记下课程班的最后一个数据
            dataBean.classList.get(dataBean.classList.size() - 1).lastFlag = true;
            // The group's children are a copy of classList that holds the same item objects,
            // including the one just flagged as last.
            planListBean.childNodeList = new ArrayList<>(dataBean.classList);
            mNodeList.add(planListBean);

            if(mCourseClassList == null) {
                mCourseClassList = new ArrayList<>();
            }
            mCourseClassList.add(planListBean);
        }

        if(dataBean.courseList != null && dataBean.courseList.size() > 0) {
            // The same grouping is done for courseList under its own fixed title. It is added
            // after the class group so the display order stays plans, classes, courses.
            WrongQuestionCourseResponseEntity.DataBean.PlanListBean planListBean = new WrongQuestionCourseResponseEntity.DataBean.PlanListBean();
            planListBean.planName = "专项课";
            //标记下专项课的最后一个数据
            dataBean.courseList.get(dataBean.courseList.size() - 1).lastFlag = true;
            planListBean.childNodeList = new ArrayList<>(dataBean.courseList);
            mNodeList.add(planListBean);

            if(mCourseList == null) {
                mCourseList = new ArrayList<>();
            }
            mCourseList.add(planListBean);
        }

        // configData ends by showing the full tree. The filter setters below only show again what
        // it stored.
        mView.setData(mNodeList);
    }

    public void setAllList() {
        mView.setData(mNodeList);
    }

    public void setPlanList() {
        mView.setData(mPlanList);
    }

    public void setCourseClassList() {
        mView.setData(mCourseClassList);
    }

    public void setCourseList() {
        mView.setData(mCourseList);
    }

    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
