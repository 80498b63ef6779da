/*
 * Holds one page of the audition list as received. pageNum is the page this is, pages is the page
 * count, total is the item count across all pages, and list holds the lessons on this page.
 * Comparing pageNum with pages tells whether more pages remain; for example, pageNum 2 with pages
 * 3 leaves one more. Only ListBean is Serializable, so a single lesson can be put into an Intent
 * or Bundle, but the page wrapper cannot.
 */
package com.zalnoza.component.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of audition lessons.
 */
public class AuditionEntity {
    private int pageNum;
    private int pages;
    private int total;
    /**
     * Stays null unless the reply fills it, so check it before iterating or appending it to an
     * adapter.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A free lesson that can be watched without buying the course.
     */
    public static class ListBean implements Serializable {
        private int resourceId;
        private String resourceTitle;
        private int courseId;
        private String coverUrl;
        private int viewNum;
        /**
         * The year is kept as a string, so it is shown as received and never parsed as a number.
         */
        private String outlineYear;

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public String getResourceTitle() {
            return resourceTitle;
        }

        public void setResourceTitle(String resourceTitle) {
            this.resourceTitle = resourceTitle;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public String getOutlineYear() {
            return outlineYear;
        }

        public void setOutlineYear(String outlineYear) {
            this.outlineYear = outlineYear;
        }
    }
}
