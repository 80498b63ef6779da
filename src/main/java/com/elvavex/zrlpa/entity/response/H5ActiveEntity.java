/*
 * Holds two private strings, a title and an exam analysis link, behind getters and setters that
 * store and return them unchanged.
 */
package com.elvavex.zrlpa.entity.response;

public class H5ActiveEntity {

    private String examAnalysisUrl;
    private String title;

    public String getExamAnalysisUrl() {
        return examAnalysisUrl;
    }

    public void setExamAnalysisUrl(String examAnalysisUrl) {
        this.examAnalysisUrl = examAnalysisUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
