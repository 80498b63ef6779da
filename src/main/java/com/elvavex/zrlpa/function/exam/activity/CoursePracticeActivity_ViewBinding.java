/*
 * Binds the activity's four annotated view fields and sends clicks on the answer card, next button
 * and cancel icon to onViewClicked through debouncing listeners. unbind clears the fields and
 * listeners, and can run only once per binding.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class CoursePracticeActivity_ViewBinding implements Unbinder {
  private CoursePracticeActivity target;

  private View flAnswerCardView;

  private View tvNextView;

  private View ivCancelView;

  public CoursePracticeActivity_ViewBinding(CoursePracticeActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CoursePracticeActivity_ViewBinding(final CoursePracticeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the message names the
    // field or method that needed it.
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fl_answer_card, "field 'flAnswerCard' and method 'onViewClicked'");
    target.flAnswerCard = Utils.castView(view, R.id.fl_answer_card, "field 'flAnswerCard'", FrameLayout.class);
    flAnswerCardView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before they reach
    // onViewClicked.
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
    // The cancel icon gets only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoursePracticeActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpExam = null;
    target.flAnswerCard = null;
    target.tvNext = null;
    target.flLottie = null;

    // Listeners are removed so the views no longer call back into the released activity.
    flAnswerCardView.setOnClickListener(null);
    flAnswerCardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
