/*
 * Assigns a CourseSystemNewActivity's title bar, refresh layout, course list and online-service
 * icon from a view tree, and routes icon clicks to the activity's toServiceOnline. unbind later
 * clears those fields and detaches the click listener. unbind may be called only once per binding,
 * because a second call throws.
 */
package com.zalnoza.component.function.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.widget.TitleViewCommon;
import com.elvavex.zrlpa.R;

public class CourseSystemNewActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value means the bindings were already cleared.
     */
    private CourseSystemNewActivity target;

    /**
     * Kept separately so unbind can still reach the icon and remove its listener after the
     * activity field has been set to null.
     */
    private View ivOnlineServiceView;

    public CourseSystemNewActivity_ViewBinding(CourseSystemNewActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public CourseSystemNewActivity_ViewBinding(final CourseSystemNewActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleViewCommon.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
        target.rvCourseSystem = Utils.findRequiredViewAsType(source, R.id.rv_course_system, "field 'rvCourseSystem'", RecyclerView.class);
        View view;
        // Throws if the id is missing; the description names both the field and the click method
        // so the error message shows which binding failed.
        view = Utils.findRequiredView(source, R.id.iv_online_service, "field 'ivOnlineService' and method 'toServiceOnline'");
        target.ivOnlineService = Utils.castView(view, R.id.iv_online_service, "field 'ivOnlineService'", ImageView.class);
        ivOnlineServiceView = view;
        // The debouncing listener collapses rapid repeated taps, so a double tap does not call
        // toServiceOnline twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toServiceOnline(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CourseSystemNewActivity target = this.target;
        // A second unbind fails fast here instead of nulling fields on an activity that may
        // already be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.srlContent = null;
        target.rvCourseSystem = null;
        target.ivOnlineService = null;

        // Removing the listener matters because the anonymous listener captures the activity and
        // would otherwise keep it reachable through the view.
        ivOnlineServiceView.setOnClickListener(null);
        ivOnlineServiceView = null;
    }
}
