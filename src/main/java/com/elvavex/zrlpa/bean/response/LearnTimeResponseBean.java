/*
 * Response entry pairing an outline year with a period string and a flag marking whether this
 * entry is the default.
 */
package com.elvavex.zrlpa.bean.response;

public class LearnTimeResponseBean {

    /**
     * defaultFlag : false
     * outlineYear : 0
     * period :
     */

    private boolean defaultFlag;
    /**
     * Plain int, so it reads 0 unless set.
     */
    private int outlineYear;
    /**
     * Free text, null unless set.
     */
    private String period;

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public int getOutlineYear() {
        return outlineYear;
    }

    public void setOutlineYear(int outlineYear) {
        this.outlineYear = outlineYear;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
