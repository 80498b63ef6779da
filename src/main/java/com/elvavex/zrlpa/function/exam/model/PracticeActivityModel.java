package com.elvavex.zrlpa.function.exam.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.entity.request.ExamRequestEntity;
import com.elvavex.zrlpa.entity.request.ExercisesSettingRequestEntity;
import com.elvavex.zrlpa.entity.request.SubmitExamResultRequestEntity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Requests for the practice screen. getDailyExamData takes the exercises-specific major id first,
 * then the general selected major, then 0, and appends it to the path.
 */
public class PracticeActivityModel extends BaseModel {

    /**
     * 获取考试数据
     *
     * @param type     考试类型
     * @param examId   考试id
     * @param listener 网络回调
     * @return 请求对象
     */
    public Disposable getExamData(int type, int examId, RxHttpListener listener) {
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
     * 收藏题目
     *
     * @param questionId     题目id
     * @param listener       请求接口回调
     * @param dialogListener 等待框接口
     * @return 请求结果
     */
    public Disposable favorite(int questionId, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        // The question id is sent as a path segment on a GET. dialogListener drives the waiting
        // dialog.
        return RxHttpConfig.get("/app/question/collect/add/" + questionId, listener, dialogListener);
    }

    /**
     * 取消收藏题目
     *
     * @param questionId     题目id
     * @param listener       请求接口回调
     * @param dialogListener 等待框接口
     * @return 请求结果
     */
    public Disposable favoriteCancel(int questionId, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        // Mirrors favorite, with the delete path.
        return RxHttpConfig.get("/app/question/collect/delete/" + questionId, listener, dialogListener);
    }


    /**
     * 设置是否自动进入下一题
     *
     * @param state 是否打开
     * @return 请求对象
     */
    public Disposable setPageNextSetting(boolean state, RxHttpListener listener) {
        final ExercisesSettingRequestEntity requestEntity = new ExercisesSettingRequestEntity();
        requestEntity.switchFlag = state;
        // 20 identifies the auto-next setting and must match the id read in getPageNextSetting.
        requestEntity.type = 20;
        // 请求网络
        return RxHttpConfig.post(requestEntity, "/app/appSetting/setting", listener);
    }

    /**
     * 获取之前的配置数据（是否自动进入下一题）
     *
     * @param listener 网络请求结果回调
     * @return 请求对象
     */
    public Disposable getPageNextSetting(RxHttpListener listener) {
        // 20 must match the type written by setPageNextSetting.
        return RxHttpConfig.get("/app/appSetting/getByType/20", listener);
    }

    /**
     * 提交考试结果
     *
     * @param applyType      标记
     * @param id             id
     * @param listener       网络请求结果回调
     * @param dialogListener 等待框接口
     * @return 请求对象
     */
    public Disposable submitExamResult(int applyType, int id, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        final SubmitExamResultRequestEntity requestEntity = new SubmitExamResultRequestEntity();
        requestEntity.belongType = applyType;
        requestEntity.dataId = id;
        // This submission always carries zero use time and zero score. Only type and id are
        // meaningful.
        requestEntity.examUseTime = 0;
        requestEntity.userScore = 0;
        // 发送请求
        return RxHttpConfig.post(requestEntity, "/app/question/add/result", listener, dialogListener);
    }
}
