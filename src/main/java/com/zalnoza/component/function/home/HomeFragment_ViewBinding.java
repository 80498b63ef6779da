/*
 * Connects the home screen's views to a HomeFragment and routes their clicks to it. The
 * constructor finds each view by id under the given root, casts it into the matching fragment
 * field, and gives each clickable view a debouncing listener that calls the fragment's single
 * onViewClicked handler. The clickable views are also kept here, so that unbind can detach their
 * listeners later. unbind clears the fragment's fields, listeners and references, and it throws if
 * it is called again.
 */
package com.zalnoza.component.function.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views. It is null after unbind, and unbind treats that as the
     * sign the bindings are already cleared.
     */
    private HomeFragment target;

    /**
     * References to every view that got a click listener. unbind needs them to remove the
     * listeners, and iv_scan has no fragment field to reach it through.
     */
    private View tvMajorNameView;
    private View tvSearchView;
    private View ivCustomerServiceView;
    private View tvFreeCourseView;
    private View tvCourseSystemView;
    private View tvCourseClassView;
    private View tvCourseView;
    private View tvFaceToFaceView;
    private View tvCheckAllView;
    private View ivScanView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists under source. The description
        // string appears in that error, so a missing id names the field and method.
        view = Utils.findRequiredView(source, R.id.tv_major_name, "field 'tvMajorName' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView. The field is never left holding a
        // view of the wrong type.
        target.tvMajorName = Utils.castView(view, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
        tvMajorNameView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled. A quick double tap therefore runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view, so onViewClicked has to branch on the
                // view's id to know which control was tapped.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onViewClicked'");
        target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
        ivCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_free_course, "field 'tvFreeCourse' and method 'onViewClicked'");
        // The course shortcut views are cast to RTextView, so the fragment's fields must be
        // declared with that type or a subtype.
        target.tvFreeCourse = Utils.castView(view, R.id.tv_free_course, "field 'tvFreeCourse'", RTextView.class);
        tvFreeCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_system, "field 'tvCourseSystem' and method 'onViewClicked'");
        target.tvCourseSystem = Utils.castView(view, R.id.tv_course_system, "field 'tvCourseSystem'", RTextView.class);
        tvCourseSystemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_class, "field 'tvCourseClass' and method 'onViewClicked'");
        target.tvCourseClass = Utils.castView(view, R.id.tv_course_class, "field 'tvCourseClass'", RTextView.class);
        tvCourseClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
        target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", RTextView.class);
        tvCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_face_to_face, "field 'tvFaceToFace' and method 'onViewClicked'");
        target.tvFaceToFace = Utils.castView(view, R.id.tv_face_to_face, "field 'tvFaceToFace'", RTextView.class);
        tvFaceToFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvSchoolCount is bound for display only. It gets no listener and no stored reference, so
        // unbind only clears the field.
        target.tvSchoolCount = Utils.findRequiredViewAsType(source, R.id.tv_school_count, "field 'tvSchoolCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onViewClicked'");
        target.tvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'tvCheckAll'", RTextView.class);
        tvCheckAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The refresh layout and scroll view are also display-only bindings, with no click
        // handling.
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        // iv_scan is bound only for its click. The fragment gets no field for it, so ivScanView is
        // the only reference through which its listener can be removed.
        ivScanView = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        ivScanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local variable first, because the field is nulled before the
        // cleanup below uses it.
        HomeFragment target = this.target;
        // A second unbind finds target null and throws. It does not silently run the cleanup
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so any later call is detected as a repeat.
        this.target = null;

        // The fragment's view fields are nulled so it stops holding views that belong to a
        // destroyed layout.
        target.tvMajorName = null;
        target.tvSearch = null;
        target.ivCustomerService = null;
        target.tvFreeCourse = null;
        target.tvCourseSystem = null;
        target.tvCourseClass = null;
        target.tvCourse = null;
        target.tvFaceToFace = null;
        target.tvSchoolCount = null;
        target.tvCheckAll = null;
        target.smartRefresh = null;
        target.nestedScrollView = null;

        // Each anonymous listener captures the fragment. Removing the listeners means the views no
        // longer keep the fragment reachable.
        tvMajorNameView.setOnClickListener(null);
        tvMajorNameView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivCustomerServiceView.setOnClickListener(null);
        ivCustomerServiceView = null;
        tvFreeCourseView.setOnClickListener(null);
        tvFreeCourseView = null;
        tvCourseSystemView.setOnClickListener(null);
        tvCourseSystemView = null;
        tvCourseClassView.setOnClickListener(null);
        tvCourseClassView = null;
        tvCourseView.setOnClickListener(null);
        tvCourseView = null;
        tvFaceToFaceView.setOnClickListener(null);
        tvFaceToFaceView = null;
        tvCheckAllView.setOnClickListener(null);
        tvCheckAllView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
    }
}
