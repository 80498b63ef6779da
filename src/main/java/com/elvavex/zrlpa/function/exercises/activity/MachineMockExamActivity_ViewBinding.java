/*
 * Connects MachineMockExamActivity to its layout: the binding constructor looks up rv_record and
 * smartRefresh and stores them in the activity's fields, and sends clicks on iv_back to
 * onViewClicked through a debouncing listener; unbind clears those fields and the click listener.
 */
package com.elvavex.zrlpa.function.exercises.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;

public class MachineMockExamActivity_ViewBinding implements Unbinder {

    private MachineMockExamActivity target;

    private View ivBackView;

    public MachineMockExamActivity_ViewBinding(MachineMockExamActivity target) {
        // With only the activity given, views are looked up from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MachineMockExamActivity_ViewBinding(final MachineMockExamActivity target, View source) {
        this.target = target;

        // These lookups fail when the layout lacks either view, so binding stops at once instead
        // of leaving a null field.
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MachineMockExamActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.rvRecord = null;
        target.smartRefresh = null;

        // Removing the listener releases the reference that the click handler holds to the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
