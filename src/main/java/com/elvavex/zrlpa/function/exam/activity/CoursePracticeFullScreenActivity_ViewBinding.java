/*
 * Binds the activity's annotated views and its click handler. The constructor looks up each view
 * by id in the given root, stores it in the activity's field, and attaches debounced click
 * listeners that forward to onViewClicked. unbind reverses this by nulling the fields and removing
 * the listeners.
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

public class CoursePracticeFullScreenActivity_ViewBinding implements Unbinder {
  private CoursePracticeFullScreenActivity target;

  private View flAnswerCardView;

  private View ivBackView;

  private View tvNextView;

  @UiThread
  public CoursePracticeFullScreenActivity_ViewBinding(CoursePracticeFullScreenActivity target) {
    // When only the activity is given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePracticeFullScreenActivity_ViewBinding(final CoursePracticeFullScreenActivity target,
      View source) {
    this.target = target;

    View view;
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fl_answer_card, "field 'flAnswerCard' and method 'onViewClicked'");
    target.flAnswerCard = Utils.castView(view, R.id.fl_answer_card, "field 'flAnswerCard'", FrameLayout.class);
    flAnswerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
    // The back icon gets a click listener but has no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    CoursePracticeFullScreenActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpExam = null;
    target.flAnswerCard = null;
    target.tvNext = null;
    target.flLottie = null;

    // The kept view references let the listeners be removed after the activity's fields have been
    // nulled.
    flAnswerCardView.setOnClickListener(null);
    flAnswerCardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
