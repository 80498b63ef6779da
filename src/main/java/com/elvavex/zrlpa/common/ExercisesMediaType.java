package com.elvavex.zrlpa.common;

/**
 * Question media come before answer media; reordering changes ordinal() values.
 */
public enum ExercisesMediaType {
    QUESTION_VIDEO, //题干视频
    QUESTION_AUDIO, //题干语音
    ANSWER_VIDEO, //答案视频
    ANSWER_AUDIO; //答案语音
}
