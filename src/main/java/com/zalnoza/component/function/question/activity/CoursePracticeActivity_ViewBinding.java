/*
 * Finds each bound view of CoursePracticeActivity under a root view, stores it in the activity's
 * field and sends clicks on the next, favorite, cancel and answer-card views to onViewClicked.
 * unbind undoes this by clearing the fields and detaching the click listeners, and a second call
 * throws IllegalStateException. The one-argument constructor uses the window's decor view as the
 * root, so the activity's content view must already be set.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;

public class CoursePracticeActivity_ViewBinding implements Unbinder {
  private CoursePracticeActivity target;

  /**
   * This and the three fields below hold the clickable views only so that unbind can detach their
   * listeners.
   */
  private View view7f0907c0;

  private View view7f090736;

  private View view7f0902a8;

  private View view7f090674;

  public CoursePracticeActivity_ViewBinding(CoursePracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursePracticeActivity_ViewBinding(final CoursePracticeActivity target, View source) {
    this.target = target;

    // A required lookup fails when the id is missing from the layout, and the quoted text names
    // the field in the error.
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0907c0 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favorite, "field 'tvFavorite' and method 'onViewClicked'");
    target.tvFavorite = Utils.castView(view, R.id.tv_favorite, "field 'tvFavorite'", RTextView.class);
    view7f090736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredView(source, R.id.fl_lottie, "field 'rootView'");
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_cancel, "field 'ivBack'", ImageView.class);
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleSmall = Utils.findRequiredView(source, R.id.title_small, "field 'titleSmall'");
    target.titleBig = Utils.findRequiredView(source, R.id.title_big, "field 'titleBig'");
    // The answer-card view has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "method 'onViewClicked'");
    view7f090674 = view;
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
    // target is cleared first, so a second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpExam = null;
    target.tvNext = null;
    target.tvFavorite = null;
    target.rootView = null;
    target.ivBack = null;
    target.titleSmall = null;
    target.titleBig = null;

    view7f0907c0.setOnClickListener(null);
    view7f0907c0 = null;
    view7f090736.setOnClickListener(null);
    view7f090736 = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f090674.setOnClickListener(null);
    view7f090674 = null;
  }
}
