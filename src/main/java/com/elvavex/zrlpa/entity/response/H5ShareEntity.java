/*
 * Holds the four strings of a share request, namely the link, title, description and image
 * address, each with a plain getter and setter.
 */
package com.elvavex.zrlpa.entity.response;

/**
 * What a web page asks the app to share.
 */
public class H5ShareEntity {
    /**
     * All four fields start null, so a share built from this must handle any field left unset.
     */
    private String link;
    private String title;
    private String desc;
    private String imgUrl;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
