/*
 * Binds the question fragment's toolbar, list, tabs, pager, refresh layout, app bar and several
 * text and layout views from a caller-supplied root. Clicks on the selected-major text go to the
 * fragment's no-argument onViewClicked(). Each lookup throws when the id is missing or the view
 * has another type, so the layout and these ids must change together. unbind nulls every field,
 * detaches the one listener and throws if run again.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.elvavex.zrlpa.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  /**
   * Kept so unbind can remove the listener even though the fragment field is nulled first.
   */
  private View tvSelectedMajorView;

  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    // The view is looked up once and used for both the field and the listener, so castView checks
    // that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_selected_major, "field 'tvSelectedMajor' and method 'onViewClicked'");
    target.tvSelectedMajor = Utils.castView(view, R.id.tv_selected_major, "field 'tvSelectedMajor'", TextView.class);
    tvSelectedMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    // This screen's ids differ in style from the other screens, such as smart_refresh here and
    // app_barLayout below, so copy them exactly.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.clExpand = Utils.findRequiredViewAsType(source, R.id.cl_expand, "field 'clExpand'", ConstraintLayout.class);
    target.tvCollapse = Utils.findRequiredViewAsType(source, R.id.tv_collapse, "field 'tvCollapse'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_barLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.tvSelectedMajor = null;
    target.tvText1 = null;
    target.smartRefresh = null;
    target.clExpand = null;
    target.tvCollapse = null;
    target.appBarLayout = null;

    // Without this, the view's listener would keep referencing the fragment after unbind.
    tvSelectedMajorView.setOnClickListener(null);
    tvSelectedMajorView = null;
  }
}
