package com.elvavex.zrlpa.function.live.model;

/**
 * A lecturer of a pushed class or course series.
 */
public class TearcherBean {
    private int lecturerId;
    private String lecturerName;
    private String lecturerHeadPic;

    public int getLecturerId() {
        return lecturerId;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public String getLecturerHeadPic() {
        return lecturerHeadPic;
    }
}
