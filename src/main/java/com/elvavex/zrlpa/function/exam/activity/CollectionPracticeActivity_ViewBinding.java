/*
 * Finds each annotated view by id and assigns it to the matching activity field. Clicks on the
 * delete, answer-card, next and back views are routed to the activity's single onViewClicked
 * handler. The constructor must run after the activity's layout is set; unbind reverses every
 * assignment and listener, and may be called only once.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class CollectionPracticeActivity_ViewBinding implements Unbinder {
  private CollectionPracticeActivity target;

  private View boundIvDeleteView;
  private View boundFlAnswerCardView;
  private View boundTvNextView;
  private View boundIvBackView;

  public CollectionPracticeActivity_ViewBinding(CollectionPracticeActivity target) {
    // Uses the window's decor view as the root, so all lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionPracticeActivity_ViewBinding(final CollectionPracticeActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, naming the field
    // in the message.
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    boundIvDeleteView = view;
    // The debouncing listener suppresses rapid repeat clicks before handing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_answer_card, "field 'flAnswerCard' and method 'onViewClicked'");
    target.flAnswerCard = Utils.castView(view, R.id.fl_answer_card, "field 'flAnswerCard'", FrameLayout.class);
    boundFlAnswerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    boundTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
    // The back view has no field; only the view reference is kept so its listener can be removed
    // on unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    boundIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionPracticeActivity target = this.target;
    // A second unbind fails because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpExam = null;
    target.ivDelete = null;
    target.flAnswerCard = null;
    target.tvNext = null;
    target.flLottie = null;

    // Clearing listeners stops the views from keeping the activity reachable after unbind.
    boundIvDeleteView.setOnClickListener(null);
    boundIvDeleteView = null;
    boundFlAnswerCardView.setOnClickListener(null);
    boundFlAnswerCardView = null;
    boundTvNextView.setOnClickListener(null);
    boundTvNextView = null;
    boundIvBackView.setOnClickListener(null);
    boundIvBackView = null;
  }
}
