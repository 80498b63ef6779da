/*
 * Fills the my-course screen. A statistics request refreshes the summary area, and a course-list
 * request turns plans, class lists and single courses into a tree of adapter nodes, with one radio
 * button per non-empty group. presentCourseData resets the shared counters nodeCount and
 * rootPosition, then calls the node builders, which add to nodeCount as they go. Code 1 counts as
 * success. Code 14004 clears the attached activity's cache and opens login, and any other code
 * shows the message as a toast.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.entity.MineCourseEntity;
import com.zalnoza.component.entity.response.LearnStatisticsResponseEntity;
import com.zalnoza.component.entity.response.StudyMineCourseResponseEntity;
import com.zalnoza.component.function.study.adapter.node.course.CourseClassNode;
import com.zalnoza.component.function.study.adapter.node.course.CourseNode;
import com.zalnoza.component.function.study.adapter.node.course.PlanExpendNode;
import com.zalnoza.component.function.study.adapter.node.course.RootNotExpendNode;
import com.zalnoza.component.function.study.fragment.StudyMineCourseFragment;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.helper.ViewUtil;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.http.RxHttpSimpleDialogListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StudyMineCoursePresenter extends BasePresenter<StudyMineCourseFragment> {
    /**
     * Number of course nodes built since the last reset in presentCourseData. The public builders
     * raise it even when they are called from elsewhere.
     */
    int nodeCount = 0;
    /**
     * Index given to the next radio button and root node. It is reset to zero on each load and
     * raised once per non-empty group.
     */
    int rootPosition = 0;
    Disposable queryMyCourse;
    Disposable queryLearnStatistics;
    Disposable queryCourseList;

    public void queryLearnStatistics() {
        queryLearnStatistics = RxHttpConfig.get("/app/course/user/statistics", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                LearnStatisticsResponseEntity entity = GsonHelper.toBean(result, LearnStatisticsResponseEntity.class);
                if (entity == null) {
                    return;
                }
                int code = entity.getCode();
                switch (code) {
                    case 1:
                        mView.refreshLearnUI(entity.getData());
                        break;
                    case 14004:
                        mView.getAttachActivity().clearCache();
                        mView.getAttachActivity().toLogin();
                        break;
                    default:
                        ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Fetches the course list. The second listener's onEnd calls finishRefresh, so the view's
     * refresh is ended in that callback rather than inside onSuccess.
     */
    public void queryCourseList() {
        queryCourseList = RxHttpConfig.get("/app/study/course/new/query", new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        StudyMineCourseResponseEntity entity = GsonHelper.toBean(result, StudyMineCourseResponseEntity.class);
                        if (entity == null) {
                            return;
                        }
                        int code = entity.getCode();
                        switch (code) {
                            case 1:
                                presentCourseData(entity.getData());
                                break;
                            case 14004:
                                mView.getAttachActivity().clearCache();
                                mView.getAttachActivity().toLogin();
                                break;
                            default:
                                ToastUtils.show(entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }, new RxHttpSimpleDialogListener() {
                    @Override
                    public void onEnd() {
                        mView.finishRefresh();
                    }
                }
        );
    }

    /**
     * Rebuilds the list from scratch: old adapter data and radio buttons are removed before new
     * ones are added, so a refresh replaces the list rather than appending to it. A null payload
     * returns before this step and leaves the previous list on screen.
     */
    private void presentCourseData(StudyMineCourseResponseEntity.DataEntity mineCourseEntity) {
        if (mineCourseEntity == null) {
            return;
        }
        // Tab index carried by the root nodes. With two plans, the plans take radio 0 and
        // tabPosition becomes 3; the class group then gets radio 1 and tab 3, and the course group
        // gets radio 2 and tab 4. Without plans, the class group gets radio 0 and tab 0, and the
        // course group gets radio 1 and tab 1.
        int tabPosition = 0;
        rootPosition = 0;
        nodeCount = 0;
        mView.getMyCourseAdapter().getData().clear();
        mView.getRadioRootCourse().removeAllViews();
        ArrayList<BaseNode> baseNodes = new ArrayList<>();
        List<StudyMineCourseResponseEntity.DataEntity.PlanListEntity> planList = mineCourseEntity.getPlanList();
        if (planList != null && planList.size() > 0) {
            // All plans share one radio button, but each plan is added to the list as its own
            // PlanExpendNode, not under a root node.
            mView.createRadioButton("旗舰班", 1, rootPosition);
            rootPosition++;
            List<PlanExpendNode> planNodes = new ArrayList<>();
            for (int i = 0; i < planList.size(); i++) {
                StudyMineCourseResponseEntity.DataEntity.PlanListEntity planListEntity = planList.get(i);
                List<BaseNode> planNode = new ArrayList<>();
                List<MineCourseEntity> planClassList = planListEntity.getPlanClassList();
                if (planClassList != null && planClassList.size() > 0) {
                    planNode.addAll(createCourseClassNode(planClassList));
                }
                List<MineCourseEntity> planCourseList = planListEntity.getPlanCourseList();
                if (planCourseList != null && planCourseList.size() > 0) {
                    planNode.addAll(createCourseNode(planCourseList));
                }
                // A plan node holds its class nodes first, then its course nodes, and carries its
                // index i within planList.
                PlanExpendNode planExpendNode = new PlanExpendNode(planNode, i);
                planExpendNode.setPlanEntity(planListEntity);
                //把较详细的node显示在列表上
                planNodes.add(planExpendNode);
            }
            baseNodes.addAll(planNodes);
            tabPosition = planList.size() + 1;
        }

        List<MineCourseEntity> classList = mineCourseEntity.getClassList();
        if (classList != null && classList.size() > 0) {
            mView.createRadioButton("执业药师课程", 2, rootPosition);
            // The class group and the course group are each wrapped in a single RootNotExpendNode
            // built with its radio index and tab index.
            RootNotExpendNode courseClassRootNode = new RootNotExpendNode("执业药师课程", rootPosition, tabPosition, true);
            rootPosition++;
            courseClassRootNode.setBaseNodes(createCourseClassNode(classList));
            baseNodes.add(courseClassRootNode);

            tabPosition++;

        }


        List<MineCourseEntity> courseList = mineCourseEntity.getCourseList();
        if (courseList != null && courseList.size() > 0) {
            mView.createRadioButton("专项课", 3, rootPosition);
            RootNotExpendNode courseRootNode = new RootNotExpendNode("专项课", rootPosition, tabPosition, true);
            rootPosition++;
            courseRootNode.setBaseNodes(createCourseNode(courseList));
            baseNodes.add(courseRootNode);
        }

        // Adding the nodes and then calling notifyDataSetChanged redraws the whole list. The empty
        // view is set only when no group had entries.
        mView.getMyCourseAdapter().addData(baseNodes);
        mView.getMyCourseAdapter().notifyDataSetChanged();

        if (mView.getMyCourseAdapter().getData().size() == 0) {
            showMineCourseEmpty();
        }
    }

    /**
     * Wraps each entry in a CourseClassNode, in order, and adds one to nodeCount per entry. Null
     * or empty input gives an empty list.
     */
    public List<BaseNode> createCourseClassNode(List<MineCourseEntity> courseClassList) {
        List<BaseNode> baseNodes = new ArrayList<>();
        if (courseClassList != null && courseClassList.size() > 0) {
            for (int i = 0; i < courseClassList.size(); i++) {
                nodeCount++;
                CourseClassNode source = new CourseClassNode();
                source.setCourseEntity(courseClassList.get(i));
                baseNodes.add(source);
            }
        }
        return baseNodes;
    }

    /**
     * Same as createCourseClassNode, but builds CourseNode items. It also raises nodeCount once
     * per entry.
     */
    public List<BaseNode> createCourseNode(List<MineCourseEntity> courseClassList) {
        List<BaseNode> baseNode = new ArrayList<>();
        if (courseClassList != null && courseClassList.size() > 0) {
            for (int i = 0; i < courseClassList.size(); i++) {
                nodeCount++;
                CourseNode courseNode = new CourseNode();
                courseNode.setCourseEntity(courseClassList.get(i));
                baseNode.add(courseNode);
            }
        }
        return baseNode;
    }

    /**
     * Installs an empty view whose text has a clickable span over characters 9 and 10. The span is
     * drawn in the app's main colour with no underline.
     */
    public void showMineCourseEmpty(){
        SpannableString errorText = new SpannableString("您还没有课程哦，去首页看看吧 >");
        errorText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A null view makes the click do nothing. Otherwise the attached activity's pager
                // switches to page 0.
                if (mView == null){
                    return;
                }
                mView.getAttachActivity().setViewPagerCurrentItem(0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mView.getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);
            }
        }, 9, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ViewUtil.setAdapterEmptyView(mView.getAttachActivity(), mView.getMyCourseAdapter(),
                errorText, 0, false, null);
    }


    /**
     * Logs the classify type, then reports it as an analytics event.
     */
    public void umengEventCourseClassification(String classifyType) {
        Logger.e("统计：" + classifyType);
        UmengEventHelper.Builder(mView.getContext(), "Learn_MyCourse_CourseClassification")
                .flowPutData("classifyType", classifyType)
                .sendEvent(true, false);
    }

    /**
     * Cancels each stored request handle. Each handle holds only the latest call of its kind,
     * since new calls overwrite it.
     */
    public void cancelDisposable() {
        RxHttpConfig.cancel(queryMyCourse);
        RxHttpConfig.cancel(queryLearnStatistics);
        RxHttpConfig.cancel(queryCourseList);
    }
}
