/*
 * Draws the first-level major list and marks the row whose id equals currentParentCourseId: it
 * gets a white background, bold dark text and a visible flag icon. The rows directly above and
 * below the marked row get their own edge backgrounds so they frame it. setCurrentParentCourseId
 * finds the marked row's index in the current data and redraws, so the data must be loaded before
 * it is called.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.elvavex.zrlpa.R;

public class SelectMajorDataParentAdapter extends BaseQuickAdapter<MajorItemEntity, BaseViewHolder> {

    private int currentParentCourseId = 0;
    /**
     * Data index of the marked row. It stays 0 when the list is empty or no row has the id.
     */
    private int selectPositon = 0;

    public SelectMajorDataParentAdapter() {
        super(R.layout.item_selectmajor_parentview);
    }

    /**
     * Compares the adapter position with the marked index. With the mark at 3, the row at 4 gets
     * the bottom-edge background, the row at 2 gets the top-edge one, and the others are
     * transparent.
     */
    @Override
    protected void convert(BaseViewHolder helper, MajorItemEntity item) {
        TextView tvParentMajor = helper.getView(R.id.tv_parentMajor);
        tvParentMajor.setText(item.getMajorName());
        //如果当前的item 与当前选中的相同
        if (item.getMajorId() == currentParentCourseId) {
            // false shows the flag icon; the unmarked branch passes true to hide it.
            helper.setGone(R.id.iv_flag, false);
            helper.itemView.setBackgroundColor(Color.WHITE);
            tvParentMajor.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_black));
            tvParentMajor.setTypeface(Typeface.create("sans-serif-light",Typeface.BOLD));
        } else {
            //处于被选中的头部
            if (selectPositon == helper.getLayoutPosition() - 1) {
                helper.itemView.setBackgroundResource(R.drawable.select_major_header_bottom_bg);
            } else if (selectPositon == helper.getLayoutPosition() + 1) {
                helper.itemView.setBackgroundResource(R.drawable.select_major_header_top_bg);
            } else {
                helper.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
            helper.setGone(R.id.iv_flag, true);
            tvParentMajor.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_666));
            tvParentMajor.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }


    /**
     * 当前被选中的课程id
     *
     * @param currentParentCourseId
     */
    public void setCurrentParentCourseId(int currentParentCourseId) {
        this.currentParentCourseId = currentParentCourseId;
        // Reset first so a stale index never survives when the new id is not found.
        selectPositon = 0;
        if (getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getMajorId() == currentParentCourseId) {
                    selectPositon = i;
                    break;
                }
            }
        }
        // A full redraw is needed because the neighbours of both the old and the new marked row
        // change their backgrounds too.
        notifyDataSetChanged();
    }


    public int getCurrentParentCourseId() {
        return currentParentCourseId;
    }
}
