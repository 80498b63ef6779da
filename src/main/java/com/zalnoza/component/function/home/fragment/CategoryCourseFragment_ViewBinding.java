/*
 * Binds the course list page's five checkable filter labels, its refresh layout and its list into
 * the fragment. Every label gets a debounced click listener that forwards the tapped label to the
 * same onViewClicked. The binding keeps its own reference to each label, so unbind can detach
 * those listeners after the fragment's fields are nulled. Lookups run from top to bottom, so the
 * first missing or mistyped id stops the constructor with the fields before it already set.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.CheckableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CategoryCourseFragment's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class CategoryCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor; being null after unbind is the only record that unbinding
   * happened.
   */
  private CategoryCourseFragment target;

  private View tvAllView;
  private View tvLiveView;
  private View tvVideoView;
  private View tvHasVoiceView;
  private View tvFreeView;

  /**
   * source must contain every id below, so it has to be the inflated layout before any lookup
   * runs.
   */
  public CategoryCourseFragment_ViewBinding(final CategoryCourseFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view serves both, and
    // it appears in the exception when tv_all is missing.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", CheckableTextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all five labels, so it has to use the passed view to know which
        // filter changed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live, "field 'tvLive' and method 'onViewClicked'");
    target.tvLive = Utils.castView(view, R.id.tv_live, "field 'tvLive'", CheckableTextView.class);
    tvLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", CheckableTextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_has_voice, "field 'tvHasVoice' and method 'onViewClicked'");
    target.tvHasVoice = Utils.castView(view, R.id.tv_has_voice, "field 'tvHasVoice'", CheckableTextView.class);
    tvHasVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'tvFree' and method 'onViewClicked'");
    target.tvFree = Utils.castView(view, R.id.tv_free, "field 'tvFree'", CheckableTextView.class);
    tvFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed lookups for views with no click handling; the binding does not store them.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first turns any later unbind into an IllegalStateException.
    this.target = null;

    target.tvAll = null;
    target.tvLive = null;
    target.tvVideo = null;
    target.tvHasVoice = null;
    target.tvFree = null;
    target.smartRefresh = null;
    target.rvList = null;

    // The listeners are detached after the fields are cleared, which is why the binding keeps its
    // own label references; each listener captures the fragment.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvLiveView.setOnClickListener(null);
    tvLiveView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvHasVoiceView.setOnClickListener(null);
    tvHasVoiceView = null;
    tvFreeView.setOnClickListener(null);
    tvFreeView = null;
  }
}
