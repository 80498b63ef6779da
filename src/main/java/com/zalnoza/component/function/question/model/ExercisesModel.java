/*
 * Holds the HTTP requests for question practice and exams: fetching questions from several
 * sources, reading and writing the next-page setting, clearing records, submitting results and
 * answer records, and managing favorites. Each method builds a URL or request entity and passes it
 * to RxHttpConfig together with the caller's listeners. Each method returns the Disposable, so the
 * presenter can cancel the call. The class keeps no state of its own, and the major id is read
 * from SPHelper each time it is needed.
 */
package com.zalnoza.component.function.question.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.entity.request.ExercisesSettingRequestEntity;
import com.elvavex.zrlpa.entity.request.RandomExamResultRequestEntity;
import com.elvavex.zrlpa.entity.request.SubmitExamResultRequestEntity;
import com.elvavex.zrlpa.entity.request.SubmitPracticeResultRequestEntity;
import com.elvavex.zrlpa.entity.request.SubmitRandomExamResultRequestEntity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class ExercisesModel extends BaseModel {

    public ExercisesModel() {
    }

    /**
     * 获取题目数据
     */
    public Disposable getExercisesData(SubmitPracticeResultRequestEntity requestEntity, RxHttpListener rxHttpListener) {
        // Both query methods post the same entity type, but to different endpoints.
        return RxHttpConfig.post(requestEntity, "/app/question/study/query/question",
                rxHttpListener);
    }

    public Disposable getExercisesDataNew(SubmitPracticeResultRequestEntity requestEntity, RxHttpListener rxHttpListener) {
        return RxHttpConfig.post(requestEntity, "/app/question/query",
                rxHttpListener);
    }

    /**
     * 获取随机练习/考试题目数据
     */
    public Disposable getRandomExercisesData(int recordId, RxHttpListener rxHttpListener) {
        // Only the record id travels in the body, and the server returns that record's questions.
        RandomExamResultRequestEntity requestEntity = new RandomExamResultRequestEntity();
        requestEntity.recordId = recordId;
        return RxHttpConfig.post(requestEntity, "/app/examination/query/question",
                rxHttpListener);
    }

    /**
     * 获取每日一测题目数据
     */
    public Disposable getDailyExercisesData(RxHttpListener rxHttpListener) {
        // The major id comes from the exercises-specific key, falls back to pref_select_major_id,
        // then to 0; for example, if the first key is unset and the second holds 12, the path ends
        // in "/12".
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID",
                SPHelper.getInt("pref_select_major_id", 0));
        return RxHttpConfig.get("/app/daily/test/fetch/question/" + majorId,
                rxHttpListener);
    }

    /**
     * 获取收藏题目的数据
     */
    public Disposable getFavoriteExercisesData(int dataId, RxHttpListener rxHttpListener) {
        return RxHttpConfig.get("/app/question/study/collect/question/" + dataId,
                rxHttpListener);
    }

    /**
     * 获取错题的数据
     * 查看基础题库练习过程中的关联错题需要查询未置错题
     */
    public Disposable getWrongExercisesData(int dataId, String fromType, RxHttpListener rxHttpListener) {
        // fromType must not be null, because a switch on a null String throws a
        // NullPointerException.
        String url = "";
        //来自错题本的错题被置移除状态时再练→INTENT_FROM_TYPE1  未清除状态时再练→INTENT_FROM_TYPE2 已清除状态时再练→INTENT_FROM_TYPE3
        switch (fromType) {
            case "INTENT_FROM_TYPE1":
                // TYPE1 uses the removed-question endpoint, while TYPE2 and TYPE3 fall through to
                // share the other endpoint.
                url = "/app/question/study/wrong/question/removed/";
                break;
            case "INTENT_FROM_TYPE2":
            case "INTENT_FROM_TYPE3":
                url = "/app/question/study/wrong/question/";
                break;

        }
        // For example, TYPE2 with dataId 8 requests "/app/question/study/wrong/question/8".
        return RxHttpConfig.get(url + dataId,
                rxHttpListener);
    }

    /**
     * 获取切页下一题设置
     */
    public Disposable getDoNextSetting(RxHttpListener rxHttpListener) {
        return RxHttpConfig.get("/app/appSetting/getByType/20",
                rxHttpListener);
    }

    /**
     * 改变切页下一题设置状态
     */
    public Disposable setDoNextSetting(boolean settingSwitchFlag, RxHttpListener rxHttpListener) {
        // Type 20 ties this write to the same setting that getDoNextSetting reads.
        ExercisesSettingRequestEntity requestEntity = new ExercisesSettingRequestEntity();
        requestEntity.switchFlag = settingSwitchFlag;
        requestEntity.type = 20;
        return RxHttpConfig.post(requestEntity, "/app/appSetting/setting",
                rxHttpListener);
    }

    /**
     * 重新练习
     */
    public Disposable restartPractice(int belongType, int dataId, EntityConsumer entityConsumer) {
        // The path carries both values, so belongType 3 and dataId 15 request ".../clear/3/15".
        return RxHttpConfig.get(entityConsumer,
                "/app/question/record/clear/" + belongType + "/" + dataId);
    }


    /**
     * 提交考试结果
     */
    public Disposable submitExercisesResult(int belongType, int dataId, int examUseTime, int userScore,
                                            RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener) {
        // All four caller values go into the body unchanged.
        SubmitExamResultRequestEntity requestEntity = new SubmitExamResultRequestEntity();
        requestEntity.belongType = belongType;
        requestEntity.dataId = dataId;
        requestEntity.examUseTime = examUseTime;
        requestEntity.userScore = userScore;
        return RxHttpConfig.post(requestEntity, "/app/question/add/result", rxHttpListener,
                rxHttpDialogListener);
    }

    /**
     * 提交随机练习/考试结果
     */
    public Disposable submitRandomExercisesResult(int dataId, int examUseTime, int userScore,
                                                  RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener) {
        // The caller's dataId is sent as recordId, matching the id used by getRandomExercisesData.
        SubmitRandomExamResultRequestEntity requestEntity = new SubmitRandomExamResultRequestEntity();
        requestEntity.recordId = dataId;
        requestEntity.examUseTime = examUseTime;
        requestEntity.userScore = userScore;
        return RxHttpConfig.post(requestEntity, "/app/examination/add/record",
                rxHttpListener, rxHttpDialogListener);
    }

    /**
     * 提交练习做题记录
     */
    public Disposable submitExercisesRecord(int belongType, int dataId, int userExamPosition,
                                            List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> recordSubAddDTOList,
                                            RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener) {
        // Builds the record entity from its parts, while the overload below posts an entity the
        // caller has already built to the same endpoint.
        SubmitPracticeResultRequestEntity requestEntity = new SubmitPracticeResultRequestEntity();
        requestEntity.belongType = belongType;
        requestEntity.dataId = dataId;
        requestEntity.userExamPosition = userExamPosition;
        requestEntity.recordSubAddDTOList = recordSubAddDTOList;
        return RxHttpConfig.post(requestEntity, "/app/question/record/add", rxHttpListener,
                rxHttpDialogListener);
    }

    /**
     * 提交练习做题记录
     */
    public Disposable submitExercisesRecord(SubmitPracticeResultRequestEntity requestEntity,
                                            RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener) {

        return RxHttpConfig.post(requestEntity, "/app/question/record/add", rxHttpListener,
                rxHttpDialogListener);
    }

    /**
     * 收藏
     */
    public Disposable favorite(int questionId, RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener) {
        // This variant puts the question id in the path of a GET, while the map-based favorite
        // below posts to the newer endpoint.
        return RxHttpConfig.get("/app/question/collect/add/" + questionId, rxHttpListener, rxHttpDialogListener);
    }

    /**
     * 取消收藏
     */
    public Disposable favoriteCancel(int questionId, RxHttpListener rxHttpListener, RxHttpDialogListener rxHttpDialogListener) {
        // Mirrors favorite: the id goes in the path, and the listeners are passed on unchanged.
        return RxHttpConfig.get("/app/question/collect/delete/" + questionId,
                rxHttpListener, rxHttpDialogListener);
    }

    /**
     * 收藏
     */
    public Disposable favorite(HashMap<String, Object> params,
                               RxHttpListener rxHttpListener, RxHttpDialogListener dialogListener) {
        return RxHttpConfig.post(params, "/app/question/new/collect/add", rxHttpListener, dialogListener);
    }

    /**
     * 取消收藏
     */
    public Disposable favoriteCancel(HashMap<String, Object> params,
                                     RxHttpListener rxHttpListener, RxHttpDialogListener dialogListener) {
        // Pairs with the map-based favorite and takes the same kind of parameter map.
        return RxHttpConfig.post(params, "/app/question/new/collect/delete", rxHttpListener, dialogListener);
    }

}
