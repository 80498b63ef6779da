package com.elvavex.zrlpa.function.exam.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.entity.request.ExamRequestEntity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Requests for the practice result screen. getDailyExamData uses the same major-id fallback as
 * PracticeActivityModel. restartPractice puts type then examId in the clear path.
 */
public class PracticeResultModel extends BaseModel {

    /**
     * 获取考试数据
     *
     * @param type     考试类型
     * @param examId   考试id
     * @param listener 网络回调
     * @return 请求对象
     */
    public Disposable getExamData(int type, int examId, RxHttpListener listener) {
        // belongType carries the type and dataId the exam id, as in ExamModel.getExamData.
        ExamRequestEntity requestEntity = new ExamRequestEntity();
        requestEntity.belongType = type;
        requestEntity.dataId = examId;
        // 发送请求
        return RxHttpConfig.post(requestEntity, "/app/question/study/query/question", listener);
    }

    /**
     * 获取每日一练题目内容
     *
     * @param listener 请求结果回调
     * @return 请求对象
     */
    public Disposable getDailyExamData(RxHttpListener listener) {
        // 专业ID
        int majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", SPHelper.getInt("pref_select_major_id", 0));
        // 网络请求
        return RxHttpConfig.get("/app/daily/test/fetch/question/" + majorId, listener);
    }

    /**
     * 重新练习
     *
     * @param type     考试类型
     * @param examId   考试id
     * @param listener 网络请求结果回调
     * @return 请求对象
     */
    public Disposable restartPractice(int type, int examId, RxHttpListener listener) {
        // 发送请求
        return RxHttpConfig.get("/app/question/record/clear/" + type + "/" + examId, listener);
    }
}
