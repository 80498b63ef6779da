/*
 * Builds a bottom sheet with a two-page, horizontally swiped grid of share entries plus three
 * fixed row buttons (copy, refresh, complaint), and reports each tap to a single
 * ShareClickListener as an integer code. buildView inflates the layout, wires the cancel icon to
 * dismiss mDialog, attaches the paging RecyclerView and its two-dot page indicator, and returns
 * the view to the base builder. The inner ShareAdapter fills both pages and, like the row buttons,
 * reads onShareClickListener only at click time, so the listener can be set before or after the
 * view is built.
 */
package com.elvavex.zrlpa.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.helper.RecyclerViewPageChangeListenerHelper;

public class ShareBottomDialogBuilder extends BaseBottomSheetBuilder {
    /**
     * Optional receiver for every tap code; each click path checks it for null, so taps while it
     * is unset do nothing.
     */
    private ShareClickListener onShareClickListener;

    public ShareBottomDialogBuilder(Context context) {
        super(context);
    }

    @Override
    protected View buildView() {
        View subView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_bottom_sheet, null);
        ImageView ivCancel = subView.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mDialog belongs to the base builder; the null check keeps a tap on the cancel
                // icon harmless if no dialog is attached.
                if(mDialog != null){
                    mDialog.dismiss();
                }
            }
        });

        ImageView ivOvalPosition1 = subView.findViewById(R.id.iv_oval_position1);
        ImageView ivOvalPosition2 = subView.findViewById(R.id.iv_oval_position2);

        RecyclerView rvList = subView.findViewById(R.id.rv_list);
        // A horizontal LinearLayoutManager plus PagerSnapHelper makes each adapter item behave as
        // a full page that snaps into place after a swipe.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvList);
        ShareAdapter shareAdapter = new ShareAdapter();
        rvList.setAdapter(shareAdapter);
        // The helper reports the page the snap helper settles on; page 0 and page 1 swap the two
        // indicator drawables so the highlighted dot follows the visible page.
        rvList.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(pagerSnapHelper, position -> {
            switch (position) {
                case 0:
                    ivOvalPosition1.setImageResource(R.drawable.shape_bg_oval_gray_b5b5b5);
                    ivOvalPosition2.setImageResource(R.drawable.shape_bg_oval_gray_dfdfdf);
                    break;
                case 1:
                    ivOvalPosition1.setImageResource(R.drawable.shape_bg_oval_gray_dfdfdf);
                    ivOvalPosition2.setImageResource(R.drawable.shape_bg_oval_gray_b5b5b5);
                    break;
                // Only two pages exist, so any other position leaves the indicator unchanged.
                default:
                    break;
            }
        }));

        LinearLayout llCopy = subView.findViewById(R.id.ll_copy);
        // The row buttons use fixed codes 5, 6 and 7, which follow the grid codes 1 to 4 from page
        // 0; code 8 comes from page 1.
        llCopy.setOnClickListener(view -> {
            if(onShareClickListener != null){
                onShareClickListener.onClick(5);
            }
        });

        LinearLayout llRefresh = subView.findViewById(R.id.ll_refresh);
        llRefresh.setOnClickListener(view -> {
            if(onShareClickListener != null){
                onShareClickListener.onClick(6);
            }
        });

        LinearLayout llComplaint = subView.findViewById(R.id.ll_complaint);
        llComplaint.setOnClickListener(view -> {
            if(onShareClickListener != null){
                onShareClickListener.onClick(7);
            }
        });



        return subView;
    }

    /**
     * Serves exactly two pages from the same item layout; what each page shows and which codes it
     * sends depend only on the adapter position.
     */
    private class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {

        @NonNull
        @Override
        public ShareAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_bottom_dialog, viewGroup, false);
            return new ShareAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ShareAdapter.ViewHolder viewHolder, int position) {
            // Page 0 keeps the icons and labels from the item layout and sends codes 1 to 4 for
            // slots one to four.
            if(position == 0) {
                viewHolder.llPosition1.setOnClickListener(view -> {
                    if(onShareClickListener != null){
                        onShareClickListener.onClick(1);
                    }
                });

                viewHolder.llPosition2.setOnClickListener(view -> {
                    if(onShareClickListener != null){
                        onShareClickListener.onClick(2);
                    }
                });

                viewHolder.llPosition3.setOnClickListener(view -> {
                    if(onShareClickListener != null){
                        onShareClickListener.onClick(3);
                    }
                });

                viewHolder.llPosition4.setOnClickListener(view -> {
                    if(onShareClickListener != null){
                        onShareClickListener.onClick(4);
                    }
                });

            } else if(position == 1){
                // Page 1 reuses only slot one, sending code 8 and replacing its icon and label in
                // code.
                viewHolder.llPosition1.setOnClickListener(view -> {
                    if(onShareClickListener != null){
                        onShareClickListener.onClick(8);
                    }
                });
                viewHolder.ivPosition1.setImageResource(R.drawable.ic_share_dialog_yxq);
                viewHolder.tvPosition1.setText("医学圈");

                // INVISIBLE rather than GONE keeps the empty slots' space, so slot one stays in
                // the same place it holds on page 0; disabling them as well stops them from taking
                // clicks.
                viewHolder.llPosition2.setVisibility(View.INVISIBLE);
                viewHolder.llPosition3.setVisibility(View.INVISIBLE);
                viewHolder.llPosition4.setVisibility(View.INVISIBLE);

                viewHolder.llPosition2.setEnabled(false);
                viewHolder.llPosition3.setEnabled(false);
                viewHolder.llPosition4.setEnabled(false);
            }

        }

        @Override
        public int getItemCount() {
            // Fixed at two pages, matching the two indicator dots and the two cases in
            // onBindViewHolder.
            return 2;
        }

        /**
         * Caches the icon and label of slot one, which page 1 rewrites, and the four clickable
         * slot containers.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivPosition1;
            TextView tvPosition1;
            LinearLayout llPosition1;

            LinearLayout llPosition2;
            LinearLayout llPosition3;
            LinearLayout llPosition4;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivPosition1 = itemView.findViewById(R.id.iv_position1);
                tvPosition1 = itemView.findViewById(R.id.tv_position1);
                llPosition1 = itemView.findViewById(R.id.ll_position1);
                llPosition2 = itemView.findViewById(R.id.ll_position2);
                llPosition3 = itemView.findViewById(R.id.ll_position3);
                llPosition4 = itemView.findViewById(R.id.ll_position4);
            }
        }
    }

    public interface ShareClickListener {
        /**
         * Receives the integer code of the tapped entry, one of 1 to 8 as set in buildView and
         * onBindViewHolder.
         */
        void onClick(int position);
    }

    /**
     * Returns this for chaining; because click handlers read the field when tapped, a listener set
     * after buildView still takes effect.
     */
    public ShareBottomDialogBuilder setOnShareClickListener(ShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
        return this;
    }
}
