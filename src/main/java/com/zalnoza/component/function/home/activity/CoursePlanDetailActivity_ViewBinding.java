/*
 * Binds the plan detail activity to its layout: each field is filled with the required view of the
 * same id found under a root view. Clicks on the back and share views are routed to onClickEvent.
 * unbind reverses all of this once.
 */
package com.zalnoza.component.function.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elvavex.zrlpa.R;

public class CoursePlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the bindings as cleared.
   */
  private CoursePlanDetailActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View ivBackClickView;
  private View ivShareClickView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the activity's whole view
   * tree.
   */
  public CoursePlanDetailActivity_ViewBinding(CoursePlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursePlanDetailActivity_ViewBinding(final CoursePlanDetailActivity target, View source) {
    this.target = target;

    // The required lookups throw, naming the field in the message, if a view is absent or has the
    // wrong type, so a layout change fails at bind time rather than later.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickEvent'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener suppresses extra clicks that come in quick succession before passing
    // the view to onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClickEvent'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    target.vp2Content = Utils.findRequiredViewAsType(source, R.id.vp2_content, "field 'vp2Content'", ViewPager2.class);
    // Bound as a plain View because the field is typed View, so no cast is needed.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvContactService = Utils.findRequiredViewAsType(source, R.id.tv_contact_service, "field 'tvContactService'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_do_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    CoursePlanDetailActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.appBarLayout = null;
    target.collapsing_toolbar = null;
    target.toolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.ivTopBg = null;
    target.tabLayout = null;
    target.vp2Content = null;
    target.viewBottom = null;
    target.tvContactService = null;
    target.tvBuy = null;

    // Listeners are removed through the saved views, because the target's fields are already null
    // at this point.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
  }
}
