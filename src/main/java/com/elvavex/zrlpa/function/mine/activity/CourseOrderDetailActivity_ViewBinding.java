/*
 * Fills CourseOrderDetailActivity's fields with the views of its layout: one back button, whose
 * clicks go to onViewClicked(View), and many plain text and image views. This binder gives the
 * other views no behaviour beyond storing them. unbind, callable once, nulls every field it filled
 * and removes the one listener.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds CourseOrderDetailActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class CourseOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeat call.
   */
  private CourseOrderDetailActivity target;

  /**
   * The only view this binder must detach a listener from.
   */
  private View ivBackView;

  public CourseOrderDetailActivity_ViewBinding(CourseOrderDetailActivity target) {
    // Searches the window's decor view, so the layout must already be set as content.
    this(target, target.getWindow().getDecorView());
  }

  public CourseOrderDetailActivity_ViewBinding(final CourseOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Uses the two-step form, find then cast, because the same view is both stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks are debounced: one is delivered, and further ones are ignored until clicks are
    // re-enabled by a post to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here each line is a plain find-and-cast; the first id missing from the layout, or a
    // view of another class, throws IllegalStateException and leaves the remaining fields unset.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivUpgrade = Utils.findRequiredViewAsType(source, R.id.iv_upgrade, "field 'ivUpgrade'", ImageView.class);
    target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    // tvCancel and tvPay are stored without listeners in this class.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    // The last lookup; only when it succeeds is every field set.
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseOrderDetailActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order, so the activity keeps
    // no view after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivHeaderBg = null;
    target.tvDesc = null;
    target.ivUpgrade = null;
    target.ivCourseCover = null;
    target.tvCourseName = null;
    target.tvCourseDesc = null;
    target.tvPrice = null;
    target.tvOrderNumber = null;
    target.tvPayMode = null;
    target.tvPayTime = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.textView2 = null;
    target.tvRefundReason = null;
    target.textView5 = null;
    target.tvRefundTime = null;
    target.textView6 = null;
    target.tvRefundPrice = null;
    target.tvCoupon = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView1 = null;
    target.tvCouponValue = null;

    // Detaching the listener drops the anonymous class that captured the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
