/*
 * Looks up the download detail screen's views by id and stores each one in the activity's own
 * fields. The back, download, select-all and delete views also get a debounced click listener that
 * forwards the tapped view to the activity's onViewClicked. The binding keeps its own references
 * to those four clickable views, so unbind can still detach their listeners after it has cleared
 * the activity's fields. Construction must happen after the content view is set, and unbind may
 * run only once.
 */
package com.zalnoza.component.function.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.ruffian.library.RTextView;

/**
 * Binds MyDownloadDetailActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class MyDownloadDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MyDownloadDetailActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those before it detaches the
   * listeners from these four views.
   */
  private View ivBackView;
  private View tvDownloadView;
  private View tvSelectAllView;
  private View tvDeleteView;

  public MyDownloadDetailActivity_ViewBinding(MyDownloadDetailActivity target) {
    // Searches the window's decor view, so every id is looked up across the whole window; calling
    // this before the content view is set makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyDownloadDetailActivity_ViewBinding(final MyDownloadDetailActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first so that the same object can be cast into the field and also
    // receive the click listener; the description string appears in the exception if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, so onViewClicked has to tell them apart by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", RTextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The background and divider are bound without a cast, so any view type under these ids is
    // accepted.
    target.viewBottomBg = Utils.findRequiredView(source, R.id.view_bottom_bg, "field 'viewBottomBg'");
    target.viewBottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'viewBottomDivider'");
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvMajorName = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
    target.viewTopBg = Utils.findRequiredView(source, R.id.view_top_bg, "field 'viewTopBg'");
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A ConstraintLayout Group sets the visibility of all the views it references together, so
    // this one field can show or hide the whole bottom bar.
    target.groupBottomBar = Utils.findRequiredViewAsType(source, R.id.group_bottom_bar, "field 'groupBottomBar'", Group.class);
  }

  @Override
  public void unbind() {
    MyDownloadDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvDownload = null;
    target.rvList = null;
    target.viewBottomBg = null;
    target.viewBottomDivider = null;
    target.tvCourseName = null;
    target.tvMajorName = null;
    target.viewTopBg = null;
    target.tvSelectAll = null;
    target.tvDelete = null;
    target.groupBottomBar = null;

    // Each anonymous listener captures the final target, so a listener left attached would keep
    // the activity reachable from its view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
