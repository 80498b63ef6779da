/*
 * Binds each major group as a header plus a nested, wrapping grid of major items. It tracks a
 * shared list of selected majors and a selection limit that it passes to the grid adapter of every
 * group. With maxSelect above 1, a tap toggles a major in selectedMajors, refusing to drop the
 * last one or to go past the limit, and then refreshes that grid. In single mode the tap is only
 * forwarded to the listener. Groups without majors hide the grid and make the whole row report a
 * header click instead.
 */
package com.zalnoza.component.function.home.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.MajorGroupEntity;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.zalnoza.component.helper.RvSpaceItemDecoration;
import com.elvavex.zrlpa.R;

import java.util.ArrayList;

public class SelectMajorDataChildAdapter extends BaseQuickAdapter<MajorGroupEntity, BaseViewHolder> {

    /**
     * A value of 1 or less means single mode, where taps are forwarded without any change to
     * selectedMajors.
     */
    private int maxSelect = 1;
    /**
     * Stored as given by setSelectedMajors and changed in place on taps, so the caller's list sees
     * each add and removal.
     */
    private ArrayList<MajorItemEntity> selectedMajors;
    private RvSpaceItemDecoration itemDecoration;
    private OnChildClickListener onChildClickListener;
    /**
     * Passed to each group's item adapter on bind. Changing it through the setter rebinds all
     * groups.
     */
    private int currentChildCourseId = 0;

    public SelectMajorDataChildAdapter() {
        super(R.layout.item_selectmajor_childview);
    }

    public interface OnChildClickListener{

        void onChildClick(MajorItemEntity majorItem);

        void onChildHeaderClick(MajorGroupEntity majorItem);
    }


    @Override
    protected void convert(BaseViewHolder helper, MajorGroupEntity item) {

        // The header is gone when the group name is null or empty.
        helper.setText(R.id.tv_major_head,item.getGroupName()).setGone(R.id.tv_major_head, TextUtils.isEmpty(item.getGroupName()));

        RecyclerView recyclerView = helper.getView(R.id.rv_major_child);
        // An empty or null major list turns the whole row into a header tap, and the return skips
        // the grid setup below.
        if(item.getMajorList() == null || item.getMajorList().size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            helper.itemView.setOnClickListener(v -> {
                if(onChildClickListener != null) {
                    onChildClickListener.onChildHeaderClick(item);
                }
            });
            return;
        }


        recyclerView.setVisibility(View.VISIBLE);
        // Clears a header-click listener that a recycled row may carry from an empty group.
        helper.itemView.setOnClickListener(null);


        // A new layout manager and item adapter are built on every bind, so no grid state carries
        // over between groups.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        SelectMajorDataChildItemsAdapter itemsAdapter = new SelectMajorDataChildItemsAdapter();
        recyclerView.setAdapter(itemsAdapter);

        // These values are set before setNewInstance supplies the data, so the first child bind
        // already sees the id, the limit and the selection.
        itemsAdapter.setCurrentChildCourseId(currentChildCourseId);
        itemsAdapter.setMaxSelect(maxSelect);
        itemsAdapter.setSelectedMajors(selectedMajors);
        itemsAdapter.setNewInstance(item.getMajorList());
        itemsAdapter.setOnItemClickListener((adapter, view, position) -> {
            MajorItemEntity majorItem = (MajorItemEntity) adapter.getItem(position);

            // Toggling only happens with a limit above 1 and a non-null selection list. Otherwise
            // control falls to the single-mode branch.
            if(maxSelect > 1 && selectedMajors != null) {
                SelectMajorDataChildItemsAdapter majorChildItemsAdapter = (SelectMajorDataChildItemsAdapter) adapter;
                if(containsChildItem(majorItem)) {
                    // Keeps at least one major selected. With one selected, tapping it only shows
                    // the toast.
                    if(selectedMajors.size() == 1) {
                        ToastUtils.show("最少选择一个专业");
                    }else{
                        removeChildItem(majorItem);
                        if(onChildClickListener != null) {
                            onChildClickListener.onChildClick(majorItem);
                        }
                    }
                }else{
                    // With maxSelect 3 and three selected, a fourth tap is refused with a toast
                    // and the list is not changed.
                    if(selectedMajors.size() < maxSelect) {
                        selectedMajors.add(majorItem);
                        if(onChildClickListener != null) {
                            onChildClickListener.onChildClick(majorItem);
                        }
                    }else{
                        ToastUtils.show("已超过最大选择数量");
                    }
                }
                // The list is passed in again and the grid is redrawn, even when the tap was
                // refused.
                majorChildItemsAdapter.setSelectedMajors(selectedMajors);
                majorChildItemsAdapter.notifyDataSetChanged();
            }else{
                if(onChildClickListener != null) {
                    onChildClickListener.onChildClick(majorItem);
                }
            }




        });

        // Only decorates a RecyclerView that has none yet, so recycled rows do not stack spacing.
        // One decoration instance, with 12 and 10 dp_px offsets, is shared across all groups.
        if (recyclerView.getItemDecorationCount() == 0){
            if (itemDecoration == null){
                itemDecoration = new RvSpaceItemDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_12),getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_10));
            }
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Matches by equals first, then by majorId, so a different object for the same major still
     * counts as selected. selectedMajors must not be null here.
     */
    public boolean containsChildItem(MajorItemEntity majorItem) {
        if(selectedMajors.contains(majorItem)) {
            return true;
        }
        for(MajorItemEntity item : selectedMajors) {
            if(item.getMajorId() == majorItem.getMajorId()) {
                return true;
            }
        }
        return false;
    }


    /**
     * An equal object is removed directly. Otherwise every entry with the same majorId is
     * collected and removed, which also clears duplicates of that id.
     */
    public void removeChildItem(MajorItemEntity majorItem) {
        if(selectedMajors.contains(majorItem)) {
            selectedMajors.remove(majorItem);
        }else{
            ArrayList<MajorItemEntity> removeItems = new ArrayList<>();
            for(int i = 0; i < selectedMajors.size(); i ++ ) {
                if(selectedMajors.get(i).getMajorId() == majorItem.getMajorId()) {
                    removeItems.add(selectedMajors.get(i));
                }
            }
            if(removeItems.size() > 0) {
                selectedMajors.removeAll(removeItems);
            }

        }

    }

    public ArrayList<MajorItemEntity> getSelectedMajors() {
        return selectedMajors;
    }

    public void setSelectedMajors(ArrayList<MajorItemEntity> selectedMajors) {
        this.selectedMajors = selectedMajors;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }


    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public int getCurrentChildCourseId() {
        return currentChildCourseId;
    }

    /**
     * Rebinding every group is needed because each nested item adapter receives the id only during
     * convert.
     */
    public void setCurrentChildCourseId(int currentChildCourseId) {
        this.currentChildCourseId = currentChildCourseId;
        notifyDataSetChanged();
    }
}
