package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * A group of majors under a parent major; a group without name stands for the parent's own majors.
 */
public class MajorGroupEntity {
    private int majorId;
    private String groupName;
    private String majorName;
    private List<MajorItemEntity> majorList;

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public List<MajorItemEntity> getMajorList() {
        return majorList;
    }

    public void setMajorList(List<MajorItemEntity> majorList) {
        this.majorList = majorList;
    }
}
