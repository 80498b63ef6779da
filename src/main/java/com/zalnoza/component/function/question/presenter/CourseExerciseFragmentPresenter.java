/*
 * Loads two wrong-question catalogs for the selected major at once and merges them into one shared
 * bean for the fragment. Each response is tagged with item types and line flags for the adapter,
 * then stored in its own list on the bean. Each response is followed by mView.configData(bean), so
 * the view is configured twice, in whichever order the responses arrive. At the first call the
 * other list may not be set yet.
 */
package com.zalnoza.component.function.question.presenter;

import com.zalnoza.component.function.question.adapter.CourseExerciseAdapter;
import com.zalnoza.component.function.question.fragment.CourseExerciseFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;

import java.util.List;

public class CourseExerciseFragmentPresenter extends BasePresenter<CourseExerciseFragment> {
    public void getData() {
        CourseExerciseAdapter.CourseExerciseBean bean = new CourseExerciseAdapter.CourseExerciseBean();
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));
        // Both callbacks iterate data directly, so each response must deliver a non-null list.
        RxHttpConfig.get(new EntityConsumer<List<CourseExerciseAdapter.ItemBean>>() {
            @Override
            public void success(List<CourseExerciseAdapter.ItemBean> data) {
                for (CourseExerciseAdapter.ItemBean courseInfo : data) {
                    courseInfo.setItemType(CourseExerciseAdapter.ItemBean.ItemType.CourseName);
                    // A course row is tagged CourseName even when its children are skipped; only
                    // the children get line flags.
                    if (courseInfo.getChildList() == null||courseInfo.getChildList().size()==0) continue;
                    for (int i = 0; i < courseInfo.getChildList().size(); i++) {
                        // Every child element must be an ItemBean.
                        CourseExerciseAdapter.ItemBean itemBean = courseInfo.getChildList().get(i);
                        if (i == 0) {
                            itemBean.setShowTopLine(false);
                        }
                        // With a single child both checks match, so a lone child hides both its
                        // top and bottom line. Middle children keep whatever line flags they
                        // already had.
                        if (i == courseInfo.getChildList().size() - 1) {
                            itemBean.setShowBottomLine(false);
                        }
                        itemBean.setItemType(CourseExerciseAdapter.ItemBean.ItemType.ResourcesName);
                    }
                }
                bean.setCourseList(data);
                mView.configData(bean);
            }
        },"/app/question/user/wrong/catalog/" + majorId + "/50");

        RxHttpConfig.get(new EntityConsumer<List<CourseExerciseAdapter.ItemBean>>() {
            @Override
            public void success(List<CourseExerciseAdapter.ItemBean> data) {
                // This is a flat list, so the same first/last rule applies across the whole
                // response. For example, three items hide the first item's top line and the third
                // item's bottom line.
                for (int i = 0; i < data.size(); i++) {
                    CourseExerciseAdapter.ItemBean itemBean = data.get(i);
                    if (i == 0) {
                        itemBean.setShowTopLine(false);
                    }
                    if (i == data.size() - 1) {
                        itemBean.setShowBottomLine(false);
                    }
                    itemBean.setItemType(CourseExerciseAdapter.ItemBean.ItemType.QuestionName);
                }
                bean.setQuestionList(data);
                mView.configData(bean);
            }

        },"/app/question/user/wrong/catalog/" + majorId + "/7");

    }

}
