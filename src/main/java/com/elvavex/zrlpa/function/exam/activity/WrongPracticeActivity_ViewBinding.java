/*
 * Binds the three WrongPracticeActivity views by id and routes taps on tv_next, iv_back and
 * fl_answer_card to its onViewClicked through DebouncingOnClickListener. unbind later clears both
 * the view fields and the listeners.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class WrongPracticeActivity_ViewBinding implements Unbinder {
  private WrongPracticeActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View view7f0907c0;

  private View view7f090299;

  private View view7f0901ca;

  /**
   * Binding against the activity's decor view searches its whole window for the ids.
   */
  @UiThread
  public WrongPracticeActivity_ViewBinding(WrongPracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongPracticeActivity_ViewBinding(final WrongPracticeActivity target, View source) {
    this.target = target;

    View view;
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    // tv_next fills a field and receives clicks, so it is looked up once and cast separately.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0907c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_answer_card, "method 'onViewClicked'");
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongPracticeActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpExam = null;
    target.tvNext = null;
    target.flLottie = null;

    // Removing the listeners drops their references to the activity.
    view7f0907c0.setOnClickListener(null);
    view7f0907c0 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
  }
}
