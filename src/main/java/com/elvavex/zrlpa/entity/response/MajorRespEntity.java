/*
 * Holds the major tree reply, with getters and setters at every level. Each parent DataEntity has
 * an id and a name and two ways to reach its majors: majorList directly, and majorGroupList, whose
 * groups each hold their own majorList. The same MajorListEntity type serves in both places, so a
 * major is read the same way whether it comes directly or through a group. Code that collects
 * every major of a parent must walk both lists.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * The major tree: parent majors with their majors, directly or in groups.
 */
public class MajorRespEntity {
    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }


    public static class DataEntity {
        private int majorId;
        private String majorName;
        /**
         * Null until set, as is majorGroupList; check each before looping.
         */
        private List<MajorListEntity> majorList;
        private List<MajorGroupListEntity> majorGroupList;

        public int getMajorId() {
            return majorId;
        }

        public void setMajorId(int majorId) {
            this.majorId = majorId;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public List<MajorListEntity> getMajorList() {
            return majorList;
        }

        public void setMajorList(List<MajorListEntity> majorList) {
            this.majorList = majorList;
        }

        public List<MajorGroupListEntity> getMajorGroupList() {
            return majorGroupList;
        }

        public void setMajorGroupList(List<MajorGroupListEntity> majorGroupList) {
            this.majorGroupList = majorGroupList;
        }


        /**
         * A leaf of the tree: one major's id and name, with no children.
         */
        public static class MajorListEntity {
            private int majorId;
            private String majorName;

            public int getMajorId() {
                return majorId;
            }

            public void setMajorId(int majorId) {
                this.majorId = majorId;
            }

            public String getMajorName() {
                return majorName;
            }

            public void setMajorName(String majorName) {
                this.majorName = majorName;
            }
        }


        public static class MajorGroupListEntity {
            private int groupId;
            private int majorId;
            private String groupName;
            /**
             * Group majors use the same MajorListEntity as the parent's direct list. For example,
             * a parent with two direct majors and one group of three gives five majors in all when
             * both lists are walked.
             */
            private List<MajorListEntity> majorList;

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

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

            public List<MajorListEntity> getMajorList() {
                return majorList;
            }

            public void setMajorList(List<MajorListEntity> majorList) {
                this.majorList = majorList;
            }
        }
    }
}
