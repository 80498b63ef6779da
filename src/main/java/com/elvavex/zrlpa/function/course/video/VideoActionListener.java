/*
 * Callbacks a video player uses for next-item choice, study-time reporting and play-auth requests.
 */
package com.elvavex.zrlpa.function.course.video;

public interface VideoActionListener {
    void isPlayerNext(int playFlag);
    void submitStudyRecord(int time);
    void requestVideoPlayAuth();

}
