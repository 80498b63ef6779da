/*
 * Loads the question list for a course into CourseAnswerFragment, or the wrong-question catalog
 * when no course id is given. getData routes on courseId and on the fragment's type. Results reach
 * the view only while it is still attached.
 */
package com.zalnoza.component.function.study.presenter;

import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.function.study.fragment.CourseAnswerFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class CourseAnswerPresenter extends BasePresenter<CourseAnswerFragment> {

    /**
     * This holds only the course-question request, so each new getData disposes the previous one.
     * The wrong-question request is not stored.
     */
    private Disposable disposable;

    public void getData(int courseType, int courseId) {
        // courseId 0 means there is no course. Only an ERR-type fragment then loads wrong-question
        // data, and any other type gets nothing.
        if (courseId == 0) {
            //获取错题库数据
            if (mView.fragmentType == CourseAnswerFragment.FragmentType.ERR) {
                getErrData();
            }
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseAttributeType", courseType);
        map.put("courseId", courseId);
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = RxHttpConfig.post("/app/study/course/new/question/query", new EntityConsumer<CourseQuestionResponseEntity>() {
            @Override
            public void success(CourseQuestionResponseEntity data) {
                if (null == mView) {
                    return;
                }
                mView.getData(data);
            }
        }, map);
    }

    private void getErrData() {
        // Prefers the exercises-selected major id, then the general selected major id, then 0.
        int id = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));
        RxHttpConfig.get(new EntityConsumer<List<WrongQuestionListResponseEntity.DataBean>>() {
            @Override
            public void success(List<WrongQuestionListResponseEntity.DataBean> data) {
                if (null == mView) {
                    return;
                }
                mView.configQuestionData(data);
            }
        }, "/app/question/user/wrong/catalog/" + id + "/7");
    }
}
