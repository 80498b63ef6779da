/*
 * Butter Knife view binding for GradePointActivity. The constructor looks up four views by id in
 * the source view, which defaults to the window's decor view. It assigns each one to the activity
 * field of the same role, and the lookup fails if a view is missing or has the wrong type. unbind
 * nulls those fields and may be called only once.
 */
package com.zalnoza.component.function.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnoza.component.widget.TitleViewCommon;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.RoundProgressBar;

public class GradePointActivity_ViewBinding implements Unbinder {
    private GradePointActivity target;

    public GradePointActivity_ViewBinding(GradePointActivity target) {
        // Without an explicit source, views are looked up in the activity window's decor view, so
        // the layout must already be set.
        this(target,target.getWindow().getDecorView());
    }

    public GradePointActivity_ViewBinding(GradePointActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleViewCommon.class);
        target.tv_year_content = Utils.findRequiredViewAsType(source, R.id.tv_year_content, "field 'tv_year_content'", TextView.class);
        target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RoundProgressBar.class);
    }

    @Override
    public void unbind() {
        GradePointActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleView = null;
        target.tv_year_content = null;
        target.tv_duration = null;
        target.progress = null;
    }
}
