/*
 * Records one answered question by wrapping the answer in a one-element list and posting it to the
 * same record endpoint that ExamModel uses for batches. Unlike the batch call, it sends the
 * caller's current question position and passes no dialog listener.
 */
package com.elvavex.zrlpa.function.exam.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.entity.request.SubmitPracticeResultRequestEntity;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PracticeFragmentModel extends BaseModel {

    /**
     * 更新当前考试记录
     *
     * @param type             考试类型
     * @param dataId           数据id
     * @param userExamPosition 当前做题位置
     * @param examResultFlag   是否答对
     * @param examAnswer       用户答案
     * @param examId           题目id
     * @param listener         请求结果
     * @return 请求对象
     */
    public Disposable submitExamRecord(int type, int dataId, int userExamPosition, boolean examResultFlag, String examAnswer, int examId, RxHttpListener listener) {
        final SubmitPracticeResultRequestEntity requestEntity = new SubmitPracticeResultRequestEntity();
        requestEntity.belongType = type;
        requestEntity.dataId = dataId;
        // The caller's position is sent as given, unlike ExamModel's batch upload, which always
        // sends 0.
        requestEntity.userExamPosition = userExamPosition;
        // The endpoint takes a list, so a single answer still goes as a list of size one.
        final List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> list = new ArrayList<>();
        final SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean listBean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
        // The correctness flag, the raw answer string and the question id all come straight from
        // the caller without checks.
        listBean.answerFlag = examResultFlag;
        listBean.userAnswer = examAnswer;
        listBean.questionId = examId;
        list.add(listBean);
        requestEntity.recordSubAddDTOList = list;
        // The two-argument post overload is used, so no dialog listener is involved in this call.
        return RxHttpConfig.post(requestEntity, "/app/question/record/add", listener);
    }

}
