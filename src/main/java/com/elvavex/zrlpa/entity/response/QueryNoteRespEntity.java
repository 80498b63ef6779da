/*
 * Holds one page of the user's notes: a code and message, then a data block with a total count and
 * the notes on this page. Most fields are read-only after parsing. Only a note's content, likes
 * count and share flag have setters, so those are the parts a screen can change on a parsed note.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * Reply of a page of the user's notes.
 */
public class QueryNoteRespEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataEntity getData() { return data; }

    public static class DataEntity {
        /**
         * The total is kept exactly as the server sends it; nothing here checks it against the
         * size of list.
         */
        private int total;
        private List<ListEntity> list;

        public int getTotal() { return total; }
        public List<ListEntity> getList() { return list; }

        public static class ListEntity {
            private int notesId;
            private String content;
            private String sourceName;
            private String createTime;
            private int notesType;
            private int likesNumber;
            private boolean shareFlag;

            public int getNotesId() { return notesId; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getSourceName() { return sourceName; }
            public String getCreateTime() { return createTime; }
            public int getNotesType() { return notesType; }
            public int getLikesNumber() { return likesNumber; }
            public void setLikesNumber(int likesNumber) { this.likesNumber = likesNumber; }
            public boolean isShareFlag() { return shareFlag; }
            public void setShareFlag(boolean shareFlag) { this.shareFlag = shareFlag; }
        }
    }
}
