/*
 * Wires CourseDownloadActivity to its layout. The constructor looks up each view by id, writes six
 * of them into the activity's fields, and gives four of them a debounced click listener that
 * passes the clicked view to the activity's onViewClicked. unbind reverses this, nulling the
 * fields and removing the listeners, and it can run only once. Between binding and unbinding, the
 * six fields are non-null.
 */
package com.zalnoza.component.function.download;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.ruffian.library.RTextView;

/**
 * Binds CourseDownloadActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class CourseDownloadActivity_ViewBinding implements Unbinder {
  private CourseDownloadActivity target;

  /**
   * Kept only so unbind can remove their listeners; iv_back and tv_my_download have no activity
   * field, so these are the only references to them.
   */
  private View tvSelectAllView;
  private View tvDownloadView;
  private View ivBackView;
  private View tvMyDownloadView;

  public CourseDownloadActivity_ViewBinding(CourseDownloadActivity target) {
    // Searches the window's decor view, so the activity's content must be set before this runs, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDownloadActivity_ViewBinding(final CourseDownloadActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.groupBottomBar = Utils.findRequiredViewAsType(source, R.id.group_bottom_bar, "field 'groupBottomBar'", Group.class);
    View view;
    // Looked up once, then cast and given a listener; the description text names both the field
    // and the method so a failed lookup reports which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", RTextView.class);
    tvSelectAllView = view;
    // All four listeners hand the view to the same onViewClicked, which must tell them apart by
    // id; the debouncing base drops repeated clicks fired in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_download, "method 'onViewClicked'");
    tvMyDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDownloadActivity target = this.target;
    // A second unbind throws here instead of failing on the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so any later unbind call hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvCourseName = null;
    target.groupBottomBar = null;
    target.tvSelectAll = null;
    target.tvDownload = null;
    target.rvList = null;

    // Removing the listeners drops their captured reference to the activity, so these views no
    // longer keep it reachable.
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMyDownloadView.setOnClickListener(null);
    tvMyDownloadView = null;
  }
}
