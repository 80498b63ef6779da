/*
 * Binds major entries to pill-shaped labels and paints each one either selected (green-border
 * background, white text) or unselected (grey background, normal text color). convert picks one of
 * two modes. When maxSelect is above 1 and a selected list has been supplied, a row counts as
 * selected if containsChildItem finds it in that list. Otherwise only the row whose major id
 * equals currentChildCourseId is highlighted. setCurrentChildCourseId redraws the list itself, but
 * setSelectedMajors and setMaxSelect do not, so they must be called before rows bind or be
 * followed by a refresh.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.elvavex.zrlpa.R;

import java.util.ArrayList;

public class SelectMajorDataChildItemsAdapter extends BaseQuickAdapter<MajorItemEntity, BaseViewHolder> {

    /**
     * Used in single-select mode. A row whose major id is 0 matches this default before any id is
     * set.
     */
    private int currentChildCourseId = 0;//当前被选中的id
    /**
     * Stays at 1, which means single-select, until setMaxSelect raises it above 1.
     */
    private int maxSelect = 1;

    /**
     * The caller's list is held by reference, so changes the caller makes to it show on the next
     * bind.
     */
    private ArrayList<MajorItemEntity> selectedMajors;  //已选中的专业

    public SelectMajorDataChildItemsAdapter() {
        super(R.layout.item_selectmajor_childitemview);
    }

    /**
     * Multi-select needs both conditions. With maxSelect 3 and no selected list set, the row still
     * falls back to matching currentChildCourseId.
     */
    @Override
    protected void convert(BaseViewHolder helper, MajorItemEntity item) {
        TextView tvChildItem = helper.getView(R.id.tv_child_item);
        tvChildItem.setText(item.getMajorName());


        //判断最大可选数，
        // 通过选中记录的id对比，选出当前位置的item是否被选中
        if (maxSelect > 1 && selectedMajors != null){
            //说明可以多选
            if (containsChildItem(item)){
                //说名当前item被选中了
                tvChildItem.setBackgroundResource(R.drawable.select_major_shape_radius30_green_border);
                tvChildItem.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }else {
                tvChildItem.setBackgroundResource(R.drawable.select_major_shape_radius30_grey);
                tvChildItem.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
            }
        }else {
            //说明是单选
            if (currentChildCourseId == item.getMajorId()) {
                tvChildItem.setBackgroundResource(R.drawable.select_major_shape_radius30_green_border);
                tvChildItem.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                tvChildItem.setBackgroundResource(R.drawable.select_major_shape_radius30_grey);
                tvChildItem.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
            }
        }

    }


    /**
     * 判断当前item是否被选中
     * @param majorItem
     * @return
     */
    public boolean containsChildItem(MajorItemEntity majorItem) {
        // Expects selectedMajors to be non-null; convert only calls this after its null check.
        // Equality is tried first, then a scan by id, so a different instance with the same id
        // (for example 12) still counts as selected.
        if (selectedMajors.contains(majorItem)){
            return true;
        }else {
            for (MajorItemEntity entity : selectedMajors) {
                if (entity.getMajorId() == majorItem.getMajorId()){
                    return true;
                }
            }
            return false;
        }
    }


    /**
     * 设置当前被选中的id
     * @param currentChildCourseId
     */
    public void setCurrentChildCourseId(int currentChildCourseId) {
        this.currentChildCourseId = currentChildCourseId;
        // Rebinds every row, so the previously highlighted row is repainted grey as well.
        notifyDataSetChanged();
    }

    public void setSelectedMajors(ArrayList<MajorItemEntity> selectedMajors) {
        // Triggers no redraw; a later notify or setCurrentChildCourseId call applies it.
        this.selectedMajors = selectedMajors;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }
}
