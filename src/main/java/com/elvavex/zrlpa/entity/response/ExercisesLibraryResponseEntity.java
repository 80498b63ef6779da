/*
 * Holds a reply envelope of code, message and success flag around a single DataBean record; every
 * field is public and carries no logic.
 */
package com.elvavex.zrlpa.entity.response;

public class ExercisesLibraryResponseEntity {
    public int code;
    public String msg;
    public boolean success;

    public DataBean data;
    public static class DataBean{
        public int libraryId;
        public String libraryName;
        public boolean boughtFlag;
        public int unitNum;
        public double sellPrice;

        public double crossPrice;

        public String description;

        public String majorName;
    }
}
