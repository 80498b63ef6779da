/*
 * Binds the fragment's view fields and its three "more" links, looked up by id in the given source
 * view, and clears them again in unbind. Each link gets a DebouncingOnClickListener that passes
 * the clicked view to initViewClick. The link views are kept so unbind can detach their listeners.
 * unbind may run only once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.elvavex.zrlpa.function.home;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class HomeItemCommendFragment_ViewBinding implements Unbinder {
  private HomeItemCommendFragment target;

  private View tvMoreLiveView;

  private View tvMoreCourseView;

  private View tvMoreCourseClassView;

  public HomeItemCommendFragment_ViewBinding(final HomeItemCommendFragment target, View source) {
    this.target = target;

    View view;
    // These are required lookups. The quoted string names the field or method in ButterKnife's
    // error when a view is missing or has the wrong type.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rv_live_advance = Utils.findRequiredViewAsType(source, R.id.rv_live_advance, "field 'rv_live_advance'", RecyclerView.class);
    target.rv_special_course = Utils.findRequiredViewAsType(source, R.id.rv_special_course, "field 'rv_special_course'", RecyclerView.class);
    target.rv_course_class = Utils.findRequiredViewAsType(source, R.id.rv_course_class, "field 'rv_course_class'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_live, "method 'initViewClick'");
    tvMoreLiveView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap reaches initViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_course, "method 'initViewClick'");
    tvMoreCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_course_class, "method 'initViewClick'");
    tvMoreCourseClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeItemCommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.rv_live_advance = null;
    target.rv_special_course = null;
    target.rv_course_class = null;

    // The listeners are removed because each anonymous listener captures target. Leaving them
    // attached would keep the fragment reachable from the views.
    tvMoreLiveView.setOnClickListener(null);
    tvMoreLiveView = null;
    tvMoreCourseView.setOnClickListener(null);
    tvMoreCourseView = null;
    tvMoreCourseClassView.setOnClickListener(null);
    tvMoreCourseClassView = null;
  }
}
