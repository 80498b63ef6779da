/*
 * Shows string tags that each appear first as a grey rounded Broccoli placeholder and are replaced
 * by their text 1200 ms later. Every item view keeps at most one Broccoli and one pending
 * Runnable. On rebind, the view's pending Runnable is cancelled before a new one is posted, so a
 * recycled view never receives the previous item's text. The owner must call onDestroy to cancel
 * pending updates and drop the placeholders.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.helper.DrawableUtils;
import com.elvavex.zrlpa.R;

import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

public class CoursePlanDetailTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Both maps are keyed by item view, so a recycled view keeps one Broccoli and one Runnable
     * instead of piling them up.
     */
    private Map<View, Broccoli> mViewPlaceholderManager = new HashMap<>();
    private Map<View, Runnable> mTaskManager = new HashMap<>();
    String color = "#F7F7F7";
    /**
     * The placeholder colour is parsed once per adapter rather than on each bind.
     */
    int placeHolderColor = Color.parseColor(color);

    public CoursePlanDetailTagAdapter() {
        super(R.layout.layout_course_plan_tag_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View viewText = helper.getView(R.id.rtv_text);
        Broccoli broccoli = mViewPlaceholderManager.get(helper.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            mViewPlaceholderManager.put(helper.itemView,broccoli);
        }
        // Clearing old placeholders before adding the new one keeps a reused Broccoli from
        // stacking placeholders on the same view.
        broccoli.removeAllPlaceholders();//移除以前的占位
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(viewText)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor,5f))
                .build());
        broccoli.show();
        Runnable runnable = mTaskManager.get(helper.itemView);
        if (runnable != null) {
            helper.itemView.removeCallbacks(runnable);
        }
        Broccoli finalBroccoli = broccoli;
        runnable = new Runnable() {
            @Override
            public void run() {
                finalBroccoli.removeAllPlaceholders();
                helper.setText(R.id.rtv_text, item);
            }
        };
        mTaskManager.put(helper.itemView,runnable);
        // The runnable captures this holder and item, and after the 1200 ms delay it removes the
        // placeholder and writes the tag text.
        helper.itemView.postDelayed(runnable, 1200 * 1);
    }

    public void onDestroy() {
        // Every posted text update is cancelled before the maps are cleared; otherwise a pending
        // runnable could still write into a view after teardown.
        for (View v : mTaskManager.keySet()) {
            v.removeCallbacks(mTaskManager.get(v));
        }
        for (Broccoli broccoli : mViewPlaceholderManager.values()) {
            broccoli.removeAllPlaceholders();
        }
        mViewPlaceholderManager.clear();
        mTaskManager.clear();
    }
}
