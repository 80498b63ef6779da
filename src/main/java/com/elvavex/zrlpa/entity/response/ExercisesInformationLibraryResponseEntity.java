/*
 * Holds a reply envelope of code, message and success flag whose data is a list of DataBean
 * records with public fields and no logic.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

public class ExercisesInformationLibraryResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public boolean buyFlag;
        public int libraryId;
        public String libraryName;
        public int recordNumber;
        public double sellPrice;
        public int sellType;
        public int unitNum;
    }
}
