/*
 * Codes 1 to 6 naming a media player: question video and voice, answer video and voice, and
 * child-question video and audio.
 */
package com.elvavex.zrlpa.common;

public class PauseOtherPlayerConst {
    public final static int QUESTION_VIDEO = 1;
    public final static int QUESTION_VOICE = 2;
    public final static int ANSWER_VIDEO = 3;
    public final static int ANSWER_VOICE = 4;
    public final static int CHILD_QUESTION_VIDEO = 5;
    public final static int CHILD_QUESTION_AUDIO = 6;


}
