package com.elvavex.zrlpa.function.live.model;

/**
 * A product the teacher pushed into the live room (/common/liveMsg/{id}). msgType 1 and 2 push a
 * course or class, 3 and 4 a question bank.
 */
public class PushBean {
    private int msgType;
    private PushCourseClassBean data;

    public int getMsgType() {
        return msgType;
    }

    public PushCourseClassBean getData() {
        return data;
    }
}
