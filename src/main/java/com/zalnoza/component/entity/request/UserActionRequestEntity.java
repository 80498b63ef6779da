package com.zalnoza.component.entity.request;

import com.elvavex.zrlpa.helper.SPHelper;

import java.util.Map;

/**
 * One user action for the statistics record: where it happened (title), what was done (desc),
 * the major it belongs to and any ids that go with it. The major is the selected home major
 * unless setExercisesMajor switches it to the question bank's major.
 */
public class UserActionRequestEntity {
    private String title;
    private String desc;
    private int majorId;
    private Map<String, ?> extData;

    public UserActionRequestEntity() {
        this.majorId = SPHelper.getInt("pref_select_major_id", 0);
    }

    public UserActionRequestEntity(String title, String desc, Map<String, ?> extData) {
        this();
        this.title = title;
        this.desc = desc;
        this.extData = extData;
    }

    /**
     * Records the action under the major chosen in the question bank.
     */
    public void setExercisesMajor() {
        this.majorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public Map<String, ?> getExtData() {
        return extData;
    }

    public void setExtData(Map<String, ?> extData) {
        this.extData = extData;
    }
}
