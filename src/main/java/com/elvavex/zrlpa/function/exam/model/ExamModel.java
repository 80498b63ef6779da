/*
 * Builds the request bodies for loading an exam, submitting its score and uploading a batch of
 * answer records, and posts them through RxHttpConfig. Each body carries the same belongType and
 * dataId pair from the caller, which identifies what is being queried or recorded. The returned
 * Disposable lets the caller cancel the request. The two submit methods also pass a dialog
 * listener to RxHttpConfig, while loading does not.
 */
package com.elvavex.zrlpa.function.exam.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.entity.request.ExamRequestEntity;
import com.elvavex.zrlpa.entity.request.SubmitExamResultRequestEntity;
import com.elvavex.zrlpa.entity.request.SubmitPracticeResultRequestEntity;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ExamModel extends BaseModel {

    /**
     * 获取考试数据
     *
     * @param type     考试类型
     * @param examId   考试id
     * @param listener 网络回调
     * @return 请求对象
     */
    public Disposable getExamData(int type, int examId, RxHttpListener listener) {
        // Uses the post overload without a dialog listener, unlike the two submit methods.
        ExamRequestEntity requestEntity = new ExamRequestEntity();
        requestEntity.belongType = type;
        requestEntity.dataId = examId;
        // 发送请求
        return RxHttpConfig.post(requestEntity, "/app/question/study/query/question", listener);
    }


    /**
     * 提交当前考试的结果
     *
     * @param type           标记
     * @param id             id，可为章节id或题库id
     * @param listener       网络请求结果回调
     * @param dialogListener 等待框接口
     * @return 请求对象
     */
    public Disposable submitExamResult(int type, int id, int examUseTime, int userScore, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        // examUseTime and userScore are sent exactly as given; no unit conversion or range check
        // is done here.
        final SubmitExamResultRequestEntity requestEntity = new SubmitExamResultRequestEntity();
        requestEntity.belongType = type;
        requestEntity.dataId = id;
        // 考试时长
        requestEntity.examUseTime = examUseTime;
        // 考试得分
        requestEntity.userScore = userScore;
        // 发送请求
        return RxHttpConfig.post(requestEntity, "/app/question/add/result", listener, dialogListener);
    }

    /**
     * @param type           标记
     * @param id             id，可为章节id或题库id
     * @param listener       网络请求结果回调
     * @param dialogListener 等待框接口
     * @return 请求对象
     */
    public Disposable submitExamRecord(int type, int id, List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> examResultList, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        final SubmitPracticeResultRequestEntity requestEntity = new SubmitPracticeResultRequestEntity();
        requestEntity.belongType = type;
        requestEntity.dataId = id;
        // The position is fixed at 0 for a batch upload, whereas PracticeFragmentModel sends the
        // caller's position to the same endpoint.
        requestEntity.userExamPosition = 0;
        // The caller's list is assigned by reference, not copied, and a null or empty list is
        // passed through unchanged.
        requestEntity.recordSubAddDTOList = examResultList;
        // 发送请求
        return RxHttpConfig.post(requestEntity, "/app/question/record/add", listener, dialogListener);
    }
}
