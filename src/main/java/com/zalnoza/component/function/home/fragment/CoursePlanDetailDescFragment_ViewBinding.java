/*
 * Binds the fragment's annotated view fields to views found by id in the given root, and clears
 * them again on unbind. The constructor fills every field from source. unbind nulls each field and
 * drops the target, so a second unbind throws.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.core.html.HtmlTextView;
import com.elvavex.zrlpa.R;

public class CoursePlanDetailDescFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind. That is how a repeated unbind is detected.
   */
  private CoursePlanDetailDescFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or maps to a view of the wrong
   * type. The quoted field name appears in that error message.
   */
  public CoursePlanDetailDescFragment_ViewBinding(final CoursePlanDetailDescFragment target,
      View source) {
    this.target = target;

    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tvMoneyUnit'", TextView.class);
    target.tvCrossPrice = Utils.findRequiredViewAsType(source, R.id.tv_cross_price, "field 'tvCrossPrice'", TextView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    target.rtvEarnMoney = Utils.findRequiredViewAsType(source, R.id.rtv_earn_money, "field 'rtvEarnMoney'", RTextView.class);
    target.groupTags = Utils.findRequiredViewAsType(source, R.id.group_tags, "field 'groupTags'", Group.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    CoursePlanDetailDescFragment target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views it no longer owns.
    target.tvTopTitle = null;
    target.tvMoney = null;
    target.tvMoneyUnit = null;
    target.tvCrossPrice = null;
    target.tvTags = null;
    target.rtvEarnMoney = null;
    target.groupTags = null;
    target.rvTags = null;
    target.tvBrief = null;
    target.tvDesc = null;
  }
}
