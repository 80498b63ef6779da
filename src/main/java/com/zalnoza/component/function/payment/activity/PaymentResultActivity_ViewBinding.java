/*
 * Binds PaymentResultActivity's back icon and check-course text, and sends taps on the
 * check-course text to onViewClicked. The back icon gets only a field here, with no listener, so
 * any back handling is the activity's own. The one-argument form searches the decor view, so the
 * layout must be set first; unbind nulls both fields, detaches the one listener and throws on a
 * second call.
 */
package com.zalnoza.component.function.payment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds PaymentResultActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class PaymentResultActivity_ViewBinding implements Unbinder {
  private PaymentResultActivity target;

  private View tvCheckCourseView;

  public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentResultActivity_ViewBinding(final PaymentResultActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // The view is found once untyped, so the same view serves both as the typed field and as the
    // listener reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_check_course, "field 'tvCheckCourse' and method 'onViewClicked'");
    target.tvCheckCourse = Utils.castView(view, R.id.tv_check_course, "field 'tvCheckCourse'", TextView.class);
    tvCheckCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCheckCourse = null;

    tvCheckCourseView.setOnClickListener(null);
    tvCheckCourseView = null;
  }
}
