/*
 * Binds note rows and turns their action buttons into calls on an OperateListener set by the host.
 * The note's share flag picks one of two button sets: shared notes show likes, remove-share and
 * delete, and private notes show share, edit and a second delete. Each click passes the row's
 * current layout position and the note id, leaving the actual change to the listener.
 */
package com.zalnoza.component.function.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.CourseNoteEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.widget.CollapsibleTextView;

public class MineNoteListAdapter extends BaseQuickAdapter<CourseNoteEntity, BaseViewHolder> {

    /**
     * May stay null; every click handler checks it and does nothing without a listener.
     */
    private OperateListener operateListener;

    public MineNoteListAdapter() {
        super(R.layout.item_mine_note);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseNoteEntity item) {
        // Creation time arrives as yyyy-MM-dd HH:mm:ss and is shown in the Chinese year-month-day
        // form without seconds.
        holder
                .setText(R.id.tv_time, DateUtil
                        .formatDateStr(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"))
                .setText(R.id.tv_resource_name, item.getSourceName());

        //展开收拢
        holder.<CollapsibleTextView>getView(R.id.tv_content).setFullString(item.getContent());

        boolean isPrivate = !item.isShareFlag();

        // setGone(true) hides the view, so these views show only for shared notes and the next
        // group only for private notes.
        holder
                .setGone(R.id.tv_like, isPrivate)
                .setGone(R.id.tv_like_hint, isPrivate)
                .setGone(R.id.line, isPrivate)
                .setGone(R.id.tv_remove_share, isPrivate)
                .setGone(R.id.line2, isPrivate)
                .setGone(R.id.tv_delete, isPrivate)
                .setText(R.id.tv_like, "" + item.getLikesNumber());

        holder.setGone(R.id.tv_share, !isPrivate)
                .setGone(R.id.tv_edit, !isPrivate)
                .setGone(R.id.tv_delete2, !isPrivate)
                .setGone(R.id.line3, !isPrivate)
                .setGone(R.id.line4, !isPrivate);


        //删除笔记
        holder.getView(R.id.tv_delete).setOnClickListener(view -> {
            // Position is read when the click happens, not when the row was bound, so it matches
            // the row's place after earlier removals.
            if (operateListener != null) {
                operateListener.deleteNote(holder.getLayoutPosition(), item.getNotesId());
            }
        });

        //删除笔记
        holder.getView(R.id.tv_delete2).setOnClickListener(view -> {
            // Same call as above, from the delete button of the private layout.
            if (operateListener != null) {
                operateListener.deleteNote(holder.getLayoutPosition(), item.getNotesId());
            }
        });

        //分享
        holder.getView(R.id.tv_share).setOnClickListener(view -> {
            if (operateListener != null) {
                // true asks the listener to share the note; the remove-share button below passes
                // false.
                operateListener.updateNoteShareFlag(holder.getLayoutPosition(), item.getNotesId(), true);
            }
        });

        //取消分享
        holder.getView(R.id.tv_remove_share).setOnClickListener(view -> {
            if (operateListener != null) {
                operateListener.updateNoteShareFlag(holder.getLayoutPosition(), item.getNotesId(), false);
            }
        });

        //编辑笔记
        holder.getView(R.id.tv_edit).setOnClickListener(view -> {
            if (operateListener != null) {
                operateListener.editNote(holder.getLayoutPosition(), item.getNotesId());
            }
        });
    }

    public OperateListener getOperateListener() {
        return operateListener;
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public interface OperateListener {
        void deleteNote(int position, int notesId);

        void updateNoteShareFlag(int position, int notesId, boolean shareFlag);

        void editNote(int position, int notesId);
    }
}
