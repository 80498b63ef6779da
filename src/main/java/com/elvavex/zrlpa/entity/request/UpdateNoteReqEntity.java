/*
 * Pairs a note id with its new text; only the text can be read back through a getter.
 */
package com.elvavex.zrlpa.entity.request;

/**
 * The new text of a note.
 */
public class UpdateNoteReqEntity {
    private int notesId;
    private String content;

    public void setNotesId(int notesId) { this.notesId = notesId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
