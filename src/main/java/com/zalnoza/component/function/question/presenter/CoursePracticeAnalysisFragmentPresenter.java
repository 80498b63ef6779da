/*
 * Answers media checks for one exercise in the course practice analysis view. Each check returns
 * false for a null entity, and true only when the matching list is non-null and non-empty. For the
 * two shared question types, question-level media is read from the parent lists and child-level
 * media from the entity's own title lists.
 */
package com.zalnoza.component.function.question.presenter;

import com.zalnoza.component.function.question.fragment.CoursePracticeFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;

public class CoursePracticeAnalysisFragmentPresenter extends BasePresenter<CoursePracticeFragment> {


    public int position;

    /**
     * Always returns true; no state is consulted.
     */
    public boolean isPracticeMode() {
        return true;
    }

    public boolean isHasQuestionVideo(ExercisesResponseEntity dataBean) {
        if (dataBean == null) return false;
        // For SHARE_OPTION and SHARE_QUESTION the question-level video comes from
        // parentTitleVideoList; every other type uses titleVideoList. So a shared entity with an
        // empty parent list but a filled title list returns false here.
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
        // Non-shared types return false here even when titleVideoList has entries. So for one
        // entity, isHasQuestionVideo and isHasChildrenQuestionVideo are never both true unless it
        // is a shared type.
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
        // Answer media ignores the question type and checks only the resolution lists.
        return dataBean.resolutionAudioList != null && dataBean.resolutionAudioList.size() > 0;
    }

    public boolean isHasAnswerVideo(ExercisesResponseEntity dataBean) {
        if (dataBean == null) return false;
        return dataBean.resolutionVideoList != null && dataBean.resolutionVideoList.size() > 0;
    }



}
