/*
 * Sends the HTTP requests for a practice session whose ids all come from one PracticeBean given at
 * construction. Each method reads the ids from the bean at the moment it is called, so the bean
 * must be set and filled before any request. The methods fetch course and major wrong-question
 * lists, delete a wrong question, submit answer records and results, fetch course exercises, and
 * read or write the next-page setting. The void methods drop RxHttpConfig's Disposable, so only
 * the methods that return one can be cancelled.
 */
package com.zalnoza.component.function.question.model;

import com.zalnoza.component.function.question.presenter.practice.data.PracticeBean;
import com.elvavex.zrlpa.entity.request.CoursePracticeRequestEntity;
import com.elvavex.zrlpa.entity.request.ExercisesSettingRequestEntity;
import com.elvavex.zrlpa.entity.request.SubmitExamResultRequestEntity;
import com.elvavex.zrlpa.entity.request.SubmitPracticeResultRequestEntity;
import com.elvavex.zrlpa.entity.response.CoursePracticeResponseEntity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class PracticeQuestionsModel {

    /**
     * This bean is shared by every request method; a null bean causes a NullPointerException on
     * the first call.
     */
    PracticeBean data;

    public PracticeQuestionsModel(PracticeBean data) {
        this.data = data;
    }

    public void getCourseErrList(EntityConsumer entityConsumer) {
        // The three course ids from the bean are posted as a map body.
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("courseId", data.getCourseId());
        params.put("resourceId", data.getResourceId());
        params.put("courseAttributeType", data.getCourseAttributeType());
        RxHttpConfig.post("/app/question/study/course/wrong/exercise", entityConsumer, params);
    }

    public void deleteErr(int questionId, EntityConsumer entityConsumer) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("belongType", data.getBelongType());
        params.put("questionId", questionId);
        params.put("dataId", data.getDataId());
        // The question id goes in the GET path, so id 42 requests ".../del/42".
        RxHttpConfig.get(entityConsumer, "/app/question/user/wrong/del/" + questionId);
    }

    /**
     * 获取当前专业全部错题
     */
    public void getErrList(EntityConsumer entityConsumer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dataId", data.getDataId());
        // majorId is added only when belongType is not 7, using the exercises key, then
        // pref_select_major_id, then 0.
        if (data.getBelongType() != 7) {
            params.put("majorId", SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0)));
        }
        // The single belongType is wrapped in an array, so type 3 is sent as [3].
        params.put("belongTypeList", new int[]{data.getBelongType()});
        RxHttpConfig.post("/app/question/user/wrong/query", entityConsumer, params);
    }

    /**
     * 提交记录
     */
    public void submitExamRecord(SubmitPracticeResultRequestEntity requestEntity, EntityConsumer entityConsumer) {
        // The caller's entity is posted unchanged, and the Disposable is not returned.
        RxHttpConfig.post("/app/question/record/add", entityConsumer, requestEntity);
    }

    /**
     * 获取课程子考试结果页数据
     */
    public Disposable getExamData
    (EntityConsumer<CoursePracticeResponseEntity.DataBean> entityConsumer) {
        // The same three bean ids used by getCourseErrList make up this request body.
        CoursePracticeRequestEntity requestEntity = new CoursePracticeRequestEntity();
        requestEntity.courseAttributeType = data.getCourseAttributeType();
        requestEntity.courseId = data.getCourseId();
        requestEntity.resourceId = data.getResourceId();
        return RxHttpConfig.post("/app/question/study/course/exercise",
                entityConsumer, requestEntity);
    }


    /**
     * 切页下一题设置
     */
    public Disposable getPageNextSetting(EntityConsumer entityConsumer) {
        return RxHttpConfig.get(entityConsumer, "/app/appSetting/getByType/20");
    }

    public Disposable setDoNextSetting(boolean settingSwitchFlag, EntityConsumer entityConsumer) {
        ExercisesSettingRequestEntity requestEntity = new ExercisesSettingRequestEntity();
        requestEntity.switchFlag = settingSwitchFlag;
        // Type 20 matches the setting that getPageNextSetting reads.
        requestEntity.type = 20;
        return RxHttpConfig.post("/app/appSetting/setting",
                entityConsumer, requestEntity);
    }


    public Disposable submitExamResult(EntityConsumer entityConsumer) {
        SubmitExamResultRequestEntity requestEntity = new SubmitExamResultRequestEntity();
        // Same mapping as elsewhere, 1 to 5 and any other value to 6; here the use time is fixed
        // at 100 and the score at 0, and dataId is the bean's resource id.
        requestEntity.belongType = data.getCourseAttributeType() == 1 ? 5 : 6;
        requestEntity.dataId = data.getResourceId();
        requestEntity.examUseTime = 100;
        requestEntity.userScore = 0;
        return RxHttpConfig.post("/app/question/add/result",
                entityConsumer, requestEntity);
    }


}
