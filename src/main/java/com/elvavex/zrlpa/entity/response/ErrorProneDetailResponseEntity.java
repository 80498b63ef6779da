/*
 * Holds one question's detail from a reply: its type, HTML title and resolution, media keys, and
 * options with how often each was chosen. Sub-questions sit in questionList, each with its own
 * options. Those options use a second nested OptionListBean type with the same three fields as the
 * outer one, so code that reads both levels must handle two separate types.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * 疑难易错试题详情，含各选项被选次数；共用题干/选项题的子题在 questionList 中
 */
public class ErrorProneDetailResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {
        public int questionType;
        public String questionHtmlTitle;
        public String questionHtmlResolution;
        public String resourceFileIdVideoQuestionTitleKey;
        public String resourceFileIdAudioKey;
        public String resourceFileIdVideoKey;
        public List<OptionListBean> optionList;
        public List<QuestionListBean> questionList;

        public static class OptionListBean {
            public String optionName;
            public boolean rightFlag;
            public int selectNum;
        }

        public static class QuestionListBean {
            public String questionHtmlTitle;
            public String questionHtmlResolution;
            public String resourceFileIdAudioKey;
            public String resourceFileIdVideoKey;
            public List<OptionListBean> optionList;

            /**
             * This type is QuestionListBean.OptionListBean, not DataBean.OptionListBean, so values
             * of one cannot be assigned to a variable of the other.
             */
            public static class OptionListBean {
                public String optionName;
                public boolean rightFlag;
                public int selectNum;
            }
        }
    }
}
