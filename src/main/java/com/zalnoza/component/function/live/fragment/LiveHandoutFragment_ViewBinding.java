/*
 * Finds the four views of LiveHandoutFragment in the inflated layout, puts them in its fields, and
 * clears those fields again on unbind. Each lookup is required, so a missing id or a view of the
 * wrong type fails when binding.
 */
package com.zalnoza.component.function.live.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;

public class LiveHandoutFragment_ViewBinding implements Unbinder {
    private LiveHandoutFragment target;

    public LiveHandoutFragment_ViewBinding(LiveHandoutFragment target, View source) {
        this.target = target;

        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
        target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
        target.srlViewHandout = Utils.findRequiredViewAsType(source, R.id.srl_view_handout, "field 'srlViewHandout'", SmartRefreshLayout.class);
        target.recyclerViewHandout = Utils.findRequiredViewAsType(source, R.id.recycler_view_handout, "field 'recyclerViewHandout'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LiveHandoutFragment target = this.target;
        // Unbinding works only once; a second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContentTitle = null;
        target.flLottie = null;
        target.srlViewHandout = null;
        target.recyclerViewHandout = null;
    }
}
