/*
 * Fetches the data behind the result page after practice or an exam, and also restarts practice
 * and loads rankings. Each method builds a request entity or path and passes it to RxHttpConfig
 * with an EntityConsumer. Three getExamData overloads, told apart by their parameter lists, cover
 * ordinary practice, the daily test and course exercises. All methods except restartCoursePractice
 * return the Disposable.
 */
package com.zalnoza.component.function.question.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.entity.request.CoursePracticeRequestEntity;
import com.elvavex.zrlpa.entity.request.ExamRequestEntity;
import com.elvavex.zrlpa.entity.request.RankingRandomRequestEntity;
import com.elvavex.zrlpa.entity.request.RankingRequestEntity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;

import io.reactivex.rxjava3.disposables.Disposable;

public class ExercisesResultModel extends BaseModel {

    public ExercisesResultModel() {

    }

    /**
     * 获取考试结果页数据
     */
    public Disposable getExamData(int belongType, int dataId, EntityConsumer entityConsumer) {
        ExamRequestEntity requestEntity = new ExamRequestEntity();
        requestEntity.belongType = belongType;
        requestEntity.dataId = dataId;
        // Posts to the same query endpoint that ExercisesModel.getExercisesDataNew uses.
        return RxHttpConfig.post("/app/question/query", entityConsumer, requestEntity);
    }

    /**
     * 获取每日考试结果页数据
     */
    public Disposable getExamData(EntityConsumer entityConsumer) {
        // Uses the same major-id fallback chain as the daily question fetch: the exercises key
        // first, then pref_select_major_id, then 0.
        return RxHttpConfig.get(entityConsumer, "/app/daily/test/fetch/question/" + SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID",
                        SPHelper.getInt("pref_select_major_id", 0)));
    }


    /**
     * 获取考试结果页数据
     */
    public Disposable getExamData(int mCourseAttributeType, int mCourseId, int mResourceId, EntityConsumer entityConsumer) {
        CoursePracticeRequestEntity requestEntity = new CoursePracticeRequestEntity();
        requestEntity.courseAttributeType = mCourseAttributeType;
        requestEntity.courseId = mCourseId;
        requestEntity.resourceId = mResourceId;
        return RxHttpConfig.post("/app/question/study/course/exercise", entityConsumer, requestEntity);
    }

    /**
     * 重新练习
     */
    public Disposable restartPractice(int belongType, int dataId, EntityConsumer entityConsumer) {
        return RxHttpConfig.get(entityConsumer,
                "/app/question/record/clear/" + belongType + "/" + dataId);
    }

    /**
     * 课程练习题重新练习
     */
    public void restartCoursePractice(int mResourceId, int mCourseAttributeType,
                                      EntityConsumer entityConsumer) {
        // Uses the same mapping as course result submission, 1 to 5 and anything else to 6;
        // nothing is returned, so callers get no Disposable for this request.
        int belongType = mCourseAttributeType == 1 ? 5 : 6;
        RxHttpConfig.get(entityConsumer,
                "/app/question/record/clear/" + belongType + "/" + mResourceId);
    }

    /**
     * 获取排行榜数据
     */
    public Disposable getRankingData(int belongType, int unitId, EntityConsumer entityConsumer) {
        // rxHttpModel is declared as Object so that both branches can share the single post call
        // at the end.
        Object rxHttpModel;
        String url;
        // Type 4 asks for the random-exam ranking for the current major, where the major id
        // defaults to -1 if unset; every other type uses the type and unit, for example type 2 and
        // unit 30 post {belongType 2, dataId 30, showNum 10}. Both branches ask for 10 entries.
        if (belongType == 4) {
            rxHttpModel = new RankingRandomRequestEntity();
            RankingRandomRequestEntity requestEntity = (RankingRandomRequestEntity) rxHttpModel;
            requestEntity.majorId = SPHelper.getInt("pref_select_major_id", -1);
            requestEntity.showNum = 10;
            url = "/app/examination/random/query/rank";
        } else {
            rxHttpModel = new RankingRequestEntity();
            RankingRequestEntity requestEntity = (RankingRequestEntity) rxHttpModel;
            requestEntity.belongType = belongType;
            requestEntity.dataId = unitId;
            requestEntity.showNum = 10;
            url = "/app/examination/query/rank";
        }
        return RxHttpConfig.post(url, entityConsumer, rxHttpModel);
    }
}
