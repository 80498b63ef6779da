/*
 * Answers yes/no checks for ExercisesFragment about which media a question carries and whether the
 * attached activity is in practice mode. For the two shared question types, the question's own
 * media are in the parent lists and the title lists count as child media. For every other type,
 * the title lists are the question's media and it has no child media. Each media check returns
 * false for a null question, a null list or an empty list.
 */
package com.zalnoza.component.function.question.presenter;

import com.zalnoza.component.function.question.fragment.ExercisesFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;

public class ExercisesFragmentPresenter extends BasePresenter<ExercisesFragment> {

    public boolean isHasQuestionVideo(ExercisesResponseEntity dataBean) {
        if (dataBean == null) {
            return false;
        }
        // E.g. a SHARE_QUESTION whose parentTitleVideoList is empty returns false even if
        // titleVideoList has items; isHasChildrenQuestionVideo reports that case instead.
        if (dataBean.questionType == QuestionTypeConst.SHARE_OPTION || dataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            return dataBean.parentTitleVideoList != null && dataBean.parentTitleVideoList.size() > 0;
        }
        return dataBean.titleVideoList != null && dataBean.titleVideoList.size() > 0;
    }

    public boolean isHasQuestionAudio(ExercisesResponseEntity dataBean) {
        if (dataBean == null) {
            return false;
        }
        if (dataBean.questionType == QuestionTypeConst.SHARE_OPTION || dataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            return dataBean.parentTitleAudioList != null && dataBean.parentTitleAudioList.size() > 0;
        }
        return dataBean.titleAudioList != null && dataBean.titleAudioList.size() > 0;
    }

    public boolean isHasChildrenQuestionVideo(ExercisesResponseEntity dataBean) {
        if (dataBean == null) {
            return false;
        }
        if (dataBean.questionType == QuestionTypeConst.SHARE_OPTION || dataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            return dataBean.titleVideoList != null && dataBean.titleVideoList.size() > 0;
        }
        return false;
    }

    public boolean isHasChildrenQuestionAudio(ExercisesResponseEntity dataBean) {
        if (dataBean == null) {
            return false;
        }
        if (dataBean.questionType == QuestionTypeConst.SHARE_OPTION || dataBean.questionType == QuestionTypeConst.SHARE_QUESTION) {
            return dataBean.titleAudioList != null && dataBean.titleAudioList.size() > 0;
        }
        return false;
    }

    /**
     * Answer (resolution) media are checked the same way for every question type.
     */
    public boolean isHasAnswerAudio(ExercisesResponseEntity dataBean) {
        if (dataBean == null) {
            return false;
        }
        return dataBean.resolutionAudioList != null && dataBean.resolutionAudioList.size() > 0;
    }

    public boolean isHasAnswerVideo(ExercisesResponseEntity dataBean) {
        if (dataBean == null) {
            return false;
        }
        return dataBean.resolutionVideoList != null && dataBean.resolutionVideoList.size() > 0;
    }

    /**
     * Reads belongType from the attached activity, so a view and its activity must be present. Any
     * value other than 2 or 4 counts as practice mode.
     */
    public boolean isPracticeMode() {
        return mView.getAttachActivity().getBelongType() != 2 && mView.getAttachActivity().getBelongType() != 4;
    }
}
