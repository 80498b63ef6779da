/*
 * Binds views from the fragment's inflated layout into fields of NewYearHomeFragment and wires
 * their clicks, then undoes both in unbind. The constructor looks up each required view by id
 * under the given root, casts it to the declared type and stores it on the target. Ten clickable
 * views also get a debounced listener that forwards the clicked view to target.onViewClicked, so
 * the fragment tells them apart by the view passed in. These ten views are kept in this object's
 * own fields, because unbind clears the target's fields before it detaches their listeners.
 */
package com.zalnoza.component.function.new_year.fragment;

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

public class NewYearHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. A null value later marks these bindings as cleared.
   */
  private NewYearHomeFragment target;

  /**
   * References to the clickable views, one per listener. They let unbind remove each listener
   * after the matching target field has already been nulled.
   */
  private View tvMajorNameView;

  private View tvSearchView;

  private View ivCustomerServiceView;

  private View tvFreeCourseView;

  private View tvCourseSystemView;

  private View tvCourseClassView;

  private View tvCourseView;

  private View tvFaceToFaceView;

  private View ivDistributionView;

  private View tvCheckAllView;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type fails here. The
   * description string names the field, and the method too when the view is clickable, so the
   * failure says which binding broke.
   */
  public NewYearHomeFragment_ViewBinding(final NewYearHomeFragment target, View source) {
    this.target = target;

    // Kept as a plain View, so there is no cast and no listener.
    target.statusBarView = Utils.findRequiredView(source, R.id.v_top_immersion_bar, "field 'statusBarView'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_major_name, "field 'tvMajorName' and method 'onViewClicked'");
    // The view found on the line above is checked against TextView before it is assigned. A layout
    // that uses another widget type for this id fails at this point.
    target.tvMajorName = Utils.castView(view, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
    tvMajorNameView = view;
    // The listener uses the final constructor parameter, not this.target. Nulling this.target in
    // unbind therefore does not stop clicks; only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in a single call, and the binding keeps no reference
    // to them.
    target.ivMajorFlag = Utils.findRequiredViewAsType(source, R.id.iv_major_flag, "field 'ivMajorFlag'", ImageView.class);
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
    target.ivFreeCourseHot = Utils.findRequiredViewAsType(source, R.id.iv_free_course_hot, "field 'ivFreeCourseHot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_free_course, "field 'tvFreeCourse' and method 'onViewClicked'");
    // Unlike the views above, the course entries and the check-all entry are cast to RTextView.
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
    view = Utils.findRequiredView(source, R.id.iv_distribution, "field 'ivDistribution' and method 'onViewClicked'");
    target.ivDistribution = Utils.castView(view, R.id.iv_distribution, "field 'ivDistribution'", ImageView.class);
    ivDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The refresh layout and the scroll container are bound last, with no click handling.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before any other work. A second
    // call then finds null and throws instead of clearing twice.
    NewYearHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields stops the fragment from holding views that belong to a
    // destroyed layout.
    target.statusBarView = null;
    target.tvMajorName = null;
    target.ivMajorFlag = null;
    target.tvSearch = null;
    target.ivCustomerService = null;
    target.ivFreeCourseHot = null;
    target.tvFreeCourse = null;
    target.tvCourseSystem = null;
    target.tvCourseClass = null;
    target.tvCourse = null;
    target.tvFaceToFace = null;
    target.ivDistribution = null;
    target.tvSchoolCount = null;
    target.tvCheckAll = null;
    target.smartRefresh = null;
    target.nestedScrollView = null;

    // Listeners are removed through the binding's own references, since the target fields are
    // already null. Each anonymous listener captures the fragment, so detaching it also releases
    // that reference.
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
    ivDistributionView.setOnClickListener(null);
    ivDistributionView = null;
    tvCheckAllView.setOnClickListener(null);
    tvCheckAllView = null;
  }
}
