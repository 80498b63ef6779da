/*
 * Holds one area as a code and a display name. It is Serializable, so a chosen area can be passed
 * in an Intent or Bundle.
 */
package com.zalnoza.component.entity.response;

import java.io.Serializable;

/**
 * An area that face-to-face classes are held in.
 */
public class CategoryFaceToFaceAreaResponseEntity implements Serializable {
    private String areaCode;
    private String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
