package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * Reply of the do-exercises detail: sections of a chapter, or units of a library, with progress.
 */
public class DoExercisesChildren1DetailResponseEntity {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int sectionId;
        public String sectionName;
        public int unitId;
        public String unitName;
        public int questionNum;
        public int completedNum;
        public boolean finishFlag;
    }
}
