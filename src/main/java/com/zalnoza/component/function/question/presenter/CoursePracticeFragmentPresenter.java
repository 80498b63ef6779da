/*
 * Backs the course practice fragment with the same media checks as the analysis presenter, plus
 * submitting one answered question. The caller sets belongType, dataId, position and questionId
 * before calling submitExamRecord. That method copies them, with the verdict and the answer, into
 * a single-record request and posts it. The media checks read only their argument and the submit
 * reads only these fields and its arguments, so the two groups share no state.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.zalnoza.component.function.question.fragment.CoursePracticeFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.entity.request.SubmitPracticeResultRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import java.util.ArrayList;
import java.util.List;

public class CoursePracticeFragmentPresenter extends BasePresenter<CoursePracticeFragment> {
    /**
     * Copied into the request as is; set it before submitExamRecord, or the int default 0 is sent.
     */
    public int belongType;
    public int dataId;
    /**
     * Zero-based question index; the request receives it plus one.
     */
    public int position;
    /**
     * Id of the question being answered, placed on the single record.
     */
    public int questionId;

    public boolean isPracticeMode() {
        return true;
    }

    public boolean isHasQuestionVideo(ExercisesResponseEntity dataBean) {
        if (dataBean == null) return false;
        // Shared types take question media from the parent lists and all others from their own
        // title lists. The child checks below return true only for shared types.
        if (dataBean.questionType == QuestionTypeConst.SHARE_OPTION || dataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            return dataBean.parentTitleVideoList != null && dataBean.parentTitleVideoList.size() > 0;
        } else {
            return dataBean.titleVideoList != null && dataBean.titleVideoList.size() > 0;
        }
    }

    public boolean isHasQuestionAudio(ExercisesResponseEntity dataBean) {
        if (dataBean == null) return false;
        if (dataBean.questionType == QuestionTypeConst.SHARE_OPTION || dataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            return dataBean.parentTitleAudioList != null && dataBean.parentTitleAudioList.size() > 0;
        } else {
            return dataBean.titleAudioList != null && dataBean.titleAudioList.size() > 0;
        }
    }

    public boolean isHasChildrenQuestionVideo(ExercisesResponseEntity dataBean) {
        if (dataBean == null) return false;
        if (dataBean.questionType == QuestionTypeConst.SHARE_OPTION || dataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            return dataBean.titleVideoList != null && dataBean.titleVideoList.size() > 0;
        } else {
            return false;
        }
    }

    public boolean isHasChildrenQuestionAudio(ExercisesResponseEntity dataBean) {
        if (dataBean == null) return false;
        if (dataBean.questionType == QuestionTypeConst.SHARE_OPTION || dataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            return dataBean.titleAudioList != null && dataBean.titleAudioList.size() > 0;
        } else {
            return false;
        }
    }

    public boolean isHasAnswerAudio(ExercisesResponseEntity dataBean) {
        if (dataBean == null) return false;
        return dataBean.resolutionAudioList != null && dataBean.resolutionAudioList.size() > 0;
    }

    public boolean isHasAnswerVideo(ExercisesResponseEntity dataBean) {
        if (dataBean == null) return false;
        return dataBean.resolutionVideoList != null && dataBean.resolutionVideoList.size() > 0;
    }

    /**
     * 提交练习结果
     * @param isRight    是否答对
     * @param userAnswer 用户的答案
     */
    public void submitExamRecord(boolean isRight, String userAnswer) {
        SubmitPracticeResultRequestEntity requestEntity = new SubmitPracticeResultRequestEntity();
        requestEntity.belongType = belongType;
        requestEntity.dataId = dataId;
        // The index is sent one-based: position 0 becomes userExamPosition 1, and position 4
        // becomes 5.
        requestEntity.userExamPosition = position + 1;
        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> recordSubAddDTOList = new ArrayList<>();
        SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean recordSubAddDTOListBean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
        recordSubAddDTOListBean.answerFlag = isRight;
        // String.valueOf with a null String reference yields the text "null", so a null answer is
        // sent as that word rather than omitted.
        recordSubAddDTOListBean.userAnswer = String.valueOf(userAnswer);
        recordSubAddDTOListBean.questionId = questionId;
        // Each call sends exactly one record.
        recordSubAddDTOList.add(recordSubAddDTOListBean);
        requestEntity.recordSubAddDTOList = recordSubAddDTOList;
        RxHttpConfig.post(requestEntity, "/app/question/record/add", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // An empty body skips parsing. A parsed response's code is read into a local, and
                // neither onSuccess nor onError calls back into the view.
                if (!TextUtils.isEmpty(json)) {
                    CommonResponseEntity response = GsonHelper.toBean(json, CommonResponseEntity.class);
                    if (response != null) {
                        int code = response.code;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }
}
