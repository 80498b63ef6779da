/*
 * Assigns a GradePointSearchActivity's title bar, refresh layout and result list from a view tree,
 * and nulls them on unbind. Each lookup throws if its id is missing or the view has a different
 * type, and calling unbind a second time throws.
 */
package com.zalnoza.component.function.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.widget.GradeSearchView;
import com.elvavex.zrlpa.R;

public class GradePointSearchActivity_ViewBinding implements Unbinder {
    private GradePointSearchActivity target;

    public GradePointSearchActivity_ViewBinding(GradePointSearchActivity target) {
        // The decor view is the search root, so the ids may sit anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public GradePointSearchActivity_ViewBinding(GradePointSearchActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", GradeSearchView.class);
        target.srlResult = Utils.findRequiredViewAsType(source, R.id.srl_result, "field 'srlResult'", SmartRefreshLayout.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GradePointSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a later unbind call hits the guard above.
        this.target = null;

        target.titleView = null;
        target.srlResult = null;
        target.rvResult = null;
    }
}
