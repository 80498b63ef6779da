/*
 * Binds the fragment's course-list RecyclerView from the given root view, and on unbind nulls both
 * the field and the stored target.
 */
package com.elvavex.zrlpa.function.study.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class TakeClassFragment_ViewBinding implements Unbinder {
    private TakeClassFragment target;

    @UiThread
    public TakeClassFragment_ViewBinding(TakeClassFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is missing from the layout or is not
        // a RecyclerView.
        target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TakeClassFragment target = this.target;
        // A second unbind throws, because the first unbind clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCourseList = null;
    }
}
