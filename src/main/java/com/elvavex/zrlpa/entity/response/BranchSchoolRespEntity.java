/*
 * Reply wrapper whose data is one page of branch schools. pageNum, pages and total describe the
 * paging, and list holds the schools on this page. Every field has a getter and setter. The nested
 * classes are static, so they can be built without an outer instance.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * One page of branch schools, nearest first when a location was sent.
 */
public class BranchSchoolRespEntity {
    private int code;
    private String msg;
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }


    /**
     * pages and total cover the whole result, while list holds only the schools of page pageNum.
     */
    public static class DataEntity {
        private int pageNum;
        private int pages;
        private int total;
        /**
         * Stays null unless it is set, and getList returns the field itself rather than a copy.
         */
        private List<ListEntity> list;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }


        /**
         * One school entry with its id, name, address, contact person and phone. distanceText
         * arrives as text, so the class keeps no numeric distance to compare or sort by.
         */
        public static class ListEntity {
            private int schoolId;
            private String schoolName;
            private String address;
            private String contact;
            private String phone;
            private String distanceText;

            public int getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getDistanceText() {
                return distanceText;
            }

            public void setDistanceText(String distanceText) {
                this.distanceText = distanceText;
            }
        }
    }
}
