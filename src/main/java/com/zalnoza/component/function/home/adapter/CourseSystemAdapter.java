/*
 * Each outer row contains a horizontal nested list of plans. On every bind a new
 * HomeCourseSystemListAdapter is created, attached to the row's RecyclerViewInViewPager2, given
 * the item's plan list, and wired so that its item clicks and child-view clicks go to the single
 * OnItemChildNewClickListener. The listener receives the nested adapter and the position inside
 * the nested list, not the outer row position.
 */
package com.zalnoza.component.function.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.CourseSystemPlanResponseEntity;
import com.zalnoza.component.widget.RecyclerViewInViewPager2;
import com.elvavex.zrlpa.R;

/**
 * <p>描述：课程规划系统课旗舰班列表</p>
 */
public class CourseSystemAdapter extends BaseQuickAdapter<CourseSystemPlanResponseEntity, BaseViewHolder> {

    public CourseSystemAdapter() {
        super(R.layout.layout_course_system_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSystemPlanResponseEntity item) {
        // The heading text is a fixed label and is the same for every row.
        helper.setText(R.id.tv_text,"旗舰班列表");
        RecyclerViewInViewPager2 rvList = (RecyclerViewInViewPager2) helper.getView(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        // A fresh nested adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous item's plans or listeners.
        HomeCourseSystemListAdapter mAdapter = new HomeCourseSystemListAdapter(R.layout.item_home_course_system_list);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The listener is read when the click happens, so a listener set after binding still
            // receives the event; while it is null, clicks are dropped.
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onChildItemClickListener((HomeCourseSystemListAdapter) adapter, view, position);
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onChildItemViewClickListener((HomeCourseSystemListAdapter) adapter, view, position);
                }
            }
        });
        // Data is handed over after both listeners are attached to the nested adapter.
        mAdapter.setNewInstance(item.getPlanList());
    }

    private OnItemChildNewClickListener onItemChildClickListener;

    public void setOnItemChildNewClickListener(OnItemChildNewClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public interface OnItemChildNewClickListener {
        void onChildItemClickListener(HomeCourseSystemListAdapter mAdapter, View view, int position);

        void onChildItemViewClickListener(HomeCourseSystemListAdapter mAdapter, View view, int position);
    }


}
