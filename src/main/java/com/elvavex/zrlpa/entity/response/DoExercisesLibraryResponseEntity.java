/*
 * Carries a status code, a message and a list of libraries, each giving its id, its name and its
 * number of units.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * Reply of the do-exercises question libraries.
 */
public class DoExercisesLibraryResponseEntity {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int libraryId;
        public String libraryName;
        public int unitNum;
    }
}
