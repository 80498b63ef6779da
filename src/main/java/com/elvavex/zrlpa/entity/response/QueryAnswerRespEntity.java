/*
 * Holds one page of questions to the teacher with their replies. DataEntity gives the total over
 * all pages and this page's list. Each ListEntity is read-only apart from likesNumber and
 * likeFlag, whose setters let the app change a question's like state in place.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * Reply of a page of questions to the teacher and their answers.
 */
public class QueryAnswerRespEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataEntity getData() { return data; }

    public static class DataEntity {
        /**
         * total counts the questions on all pages, while list holds only this page, so list.size()
         * may be less than total.
         */
        private int total;
        private List<ListEntity> list;

        public int getTotal() { return total; }
        public List<ListEntity> getList() { return list; }

        public static class ListEntity {
            private int userQuestionId;
            private int userId;
            private String nickName;
            private String avatarKey;
            private String content;
            private String replyContent;
            private String createTime;
            private int likesNumber;
            private boolean likeFlag;

            public int getUserQuestionId() { return userQuestionId; }
            public int getUserId() { return userId; }
            public String getNickName() { return nickName; }
            public String getAvatarKey() { return avatarKey; }
            public String getContent() { return content; }
            public String getReplyContent() { return replyContent; }
            public String getCreateTime() { return createTime; }
            public int getLikesNumber() { return likesNumber; }
            /**
             * Setting likesNumber leaves likeFlag unchanged, so toggling a like must update both.
             */
            public void setLikesNumber(int likesNumber) { this.likesNumber = likesNumber; }
            public boolean isLikeFlag() { return likeFlag; }
            public void setLikeFlag(boolean likeFlag) { this.likeFlag = likeFlag; }
        }
    }
}
