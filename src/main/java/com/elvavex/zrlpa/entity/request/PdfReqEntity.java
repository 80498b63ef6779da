package com.elvavex.zrlpa.entity.request;

/**
 * Asks the handout preview service for one page of a PDF handout's images.
 */
public class PdfReqEntity {
    private int pageNum;
    private int pageSize;
    private String url;

    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public void setUrl(String url) { this.url = url; }
}
