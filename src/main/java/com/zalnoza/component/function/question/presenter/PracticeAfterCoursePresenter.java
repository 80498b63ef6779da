/*
 * Loads grouped course data through WrongQuestionCourseModel and builds the tree nodes shown by
 * PracticeAfterCourseActivity. It keeps four lists so the screen can switch filters without
 * fetching again. getData parses and checks the reply, then configData turns plans, classes and
 * courses into top-level group nodes whose childNodeList holds their items. The set* methods only
 * pass one stored list to the view, so before a successful load, or when a section had no entries,
 * the view receives null.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.WrongQuestionCourseResponseEntity;
import com.zalnoza.component.function.question.activity.PracticeAfterCourseActivity;
import com.zalnoza.component.function.question.model.WrongQuestionCourseModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PracticeAfterCoursePresenter extends BasePresenter<PracticeAfterCourseActivity> {

    private final WrongQuestionCourseModel model = new WrongQuestionCourseModel();
    private Disposable mDisposable;
    private List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> mNodeList;
    private List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> mPlanList;
    private List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> mCourseClassList;
    private List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> mCourseList;

    public void getData() {
        mDisposable = model.getData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                WrongQuestionCourseResponseEntity entity = GsonHelper.toBean(result, WrongQuestionCourseResponseEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.code == Constants.REQUEST_SUCCESS) {
                    // A successful reply with no data shows the empty adapter and builds no nodes.
                    if (entity.data == null) {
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

    private void configData(WrongQuestionCourseResponseEntity.DataBean bean) {
        // mNodeList is rebuilt on every call. The other three lists are created only when null and
        // are then appended to.
        mNodeList = new ArrayList<>();
        if (bean.planList != null && bean.planList.size() > 0) {
            if (mPlanList == null) {
                mPlanList = new ArrayList<>();
            }
            for (int i = 0; i < bean.planList.size(); i++) {
                WrongQuestionCourseResponseEntity.DataBean.PlanListBean bean1 = bean.planList.get(i);
                // Only the first plan keeps its expanded state as received; every later plan is
                // collapsed.
                if (i > 0) {
                    bean1.setExpanded(false);
                }
                // Each plan's children are its class list followed by its course list. A null or
                // empty list adds nothing, so a plan with neither gets an empty childNodeList.
                bean1.childNodeList = new ArrayList<>();
                if (bean1.planClassList != null && bean1.planClassList.size() > 0) {
                    bean1.childNodeList.addAll(bean1.planClassList);
                }
                if (bean1.planCourseList != null && bean1.planCourseList.size() > 0) {
                    bean1.childNodeList.addAll(bean1.planCourseList);
                }
                mNodeList.add(bean1);
                mPlanList.add(bean1);
            }
        }
        if (bean.classList != null && bean.classList.size() > 0) {
            // Classes are wrapped in a new group node with a fixed label. The last class gets
            // lastFlag, e.g. with three classes, the one at index 2.
            WrongQuestionCourseResponseEntity.DataBean.PlanListBean bean1 = new WrongQuestionCourseResponseEntity.DataBean.PlanListBean();
            bean1.planName = "精品班";
            bean.classList.get(bean.classList.size() - 1).lastFlag = true;
            // The group holds a new list copied from classList, though the class objects
            // themselves are shared.
            bean1.childNodeList = new ArrayList<>(bean.classList);
            mNodeList.add(bean1);
            if (mCourseClassList == null) {
                mCourseClassList = new ArrayList<>();
            }
            mCourseClassList.add(bean1);
        }
        if (bean.courseList != null && bean.courseList.size() > 0) {
            WrongQuestionCourseResponseEntity.DataBean.PlanListBean bean1 = new WrongQuestionCourseResponseEntity.DataBean.PlanListBean();
            bean1.planName = "专项课";
            bean.courseList.get(bean.courseList.size() - 1).lastFlag = true;
            bean1.childNodeList = new ArrayList<>(bean.courseList);
            mNodeList.add(bean1);
            if (mCourseList == null) {
                mCourseList = new ArrayList<>();
            }
            mCourseList.add(bean1);
        }
        // The full list is ordered plans first, then the class group, then the course group.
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
