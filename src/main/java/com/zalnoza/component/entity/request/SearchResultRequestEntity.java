/*
 * Holds the two inputs of a search request, a major id and a search word, with plain getters and
 * setters. The constructor sets both, and no validation is done, so searchWord may be null or
 * empty.
 */
package com.zalnoza.component.entity.request;

public class SearchResultRequestEntity {

    private int majorId;
    private String searchWord;

    public SearchResultRequestEntity(int majorId, String searchWord) {
        this.majorId = majorId;
        this.searchWord = searchWord;
    }

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
}
