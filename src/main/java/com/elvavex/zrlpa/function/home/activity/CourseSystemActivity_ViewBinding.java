/*
 * Binds seventeen views of CourseSystemActivity by id, among them the title and price texts, a
 * WebView for the description, the app bar, collapsing toolbar, tab layout and view pager. Taps on
 * the bottom buy bar and the back, share and empty-state back icons go to the activity's
 * onViewClicked. The four clickable views are kept in fields here, because unbind must remove
 * their listeners after nulling the activity's fields. Lookups run in the order written, so a
 * missing id throws at that view and leaves the later fields unset.
 */
package com.elvavex.zrlpa.function.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.EnhanceTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binds CourseSystemActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class CourseSystemActivity_ViewBinding implements Unbinder {
  private CourseSystemActivity target;

  /**
   * There is one entry per view given a listener; iv_back_empty has no field on the activity, so
   * ivBackEmptyView is the only reference to it.
   */
  private View rlBottomBuyView;
  private View ivBackView;
  private View ivShareView;
  private View ivBackEmptyView;

  /**
   * Searches the window decor view, which holds these ids only after the content view is set.
   */
  public CourseSystemActivity_ViewBinding(CourseSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseSystemActivity_ViewBinding(final CourseSystemActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_show = Utils.findRequiredViewAsType(source, R.id.tv_title_show, "field 'tv_title_show'", TextView.class);
    // tv_description must be a WebView in the layout despite its tv_ prefix; any other type makes
    // the cast throw.
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", WebView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_buy_text = Utils.findRequiredViewAsType(source, R.id.tv_buy_text, "field 'tv_buy_text'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_bottom_buy, "field 'rl_bottom_buy' and method 'onViewClicked'");
    target.rl_bottom_buy = Utils.castView(view, R.id.rl_bottom_buy, "field 'rl_bottom_buy'", RelativeLayout.class);
    rlBottomBuyView = view;
    // Each listener captures the final target, so until unbind clears it, the bar and icons keep
    // the activity reachable from the view tree. The debouncing base ignores taps that come before
    // its posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", CoordinatorLayout.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // The back and share icons are both stored in fields and given listeners, while iv_back_empty
    // below gets only a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.tv_subjectBrief = Utils.findRequiredViewAsType(source, R.id.tv_subjectBrief, "field 'tv_subjectBrief'", TextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This empty-state back view is bound last, after toolbar, and has no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back_empty, "method 'onViewClicked'");
    ivBackEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseSystemActivity target = this.target;
    // A null target here means unbind ran before; the field is nulled first so that this check
    // stays true.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_title_show = null;
    target.tv_description = null;
    target.tv_price = null;
    target.tv_buy_text = null;
    target.rl_bottom_buy = null;
    target.rootView = null;
    target.rl_toolbar = null;
    target.appBarLayout = null;
    target.iv_back = null;
    target.iv_share = null;
    target.empty = null;
    target.collapsing_toolbar = null;
    target.tv_subjectBrief = null;
    target.vpContent = null;
    target.tabLayout = null;
    target.toolbar = null;

    // Listeners are removed after the activity fields are nulled, through the views kept here,
    // since the activity no longer points to them.
    rlBottomBuyView.setOnClickListener(null);
    rlBottomBuyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBackEmptyView.setOnClickListener(null);
    ivBackEmptyView = null;
  }
}
