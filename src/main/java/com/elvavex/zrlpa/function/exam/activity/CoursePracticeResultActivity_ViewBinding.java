/*
 * Binds CoursePracticeResultActivity to its layout. The constructor finds each required view under
 * a root view and stores it in the activity's fields. It also attaches a debouncing click listener
 * that forwards every click to the single onViewClicked method. Eight clickable views are kept in
 * this object's own fields, because unbind needs them to remove those listeners after it has
 * nulled the activity's fields. Construct the binding once the layout is set, and unbind it
 * exactly once.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class CoursePracticeResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets it to null, which is how a second unbind call is detected.
   */
  private CoursePracticeResultActivity target;

  /**
   * This field and the seven view fields after it hold clickable views only so that unbind can
   * detach their listeners. Nothing else reads them.
   */
  private View view7f080533;

  private View view7f080417;

  private View view7f0802e2;

  private View view7f0800bd;

  private View view7f0802e6;

  private View view7f0802e5;

  private View view7f08037b;

  private View view7f0800e7;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * can be found. The content view must already be set, or the required lookups below fail.
   */
  public CoursePracticeResultActivity_ViewBinding(CoursePracticeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursePracticeResultActivity_ViewBinding(final CoursePracticeResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent under source or the view has a different
    // type. The quoted text names the field in that error message.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvDoNotCount = Utils.findRequiredViewAsType(source, R.id.tv_do_not_count, "field 'tvDoNotCount'", TextView.class);
    target.tvWrongCount = Utils.findRequiredViewAsType(source, R.id.tv_wrong_count, "field 'tvWrongCount'", TextView.class);
    target.tvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'tvRightCount'", TextView.class);
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast. The field and the listener therefore get the same instance.
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "field 'tvAnswerCard' and method 'onViewClicked'");
    target.tvAnswerCard = Utils.castView(view, R.id.tv_answer_card, "field 'tvAnswerCard'", TextView.class);
    view7f080533 = view;
    // All eight listeners call the same onViewClicked, which tells them apart by the clicked
    // view's id. The debouncing base class drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_rule, "field 'tvCheckRule' and method 'onViewClicked'");
    target.tvCheckRule = Utils.castView(view, R.id.tv_check_rule, "field 'tvCheckRule'", TextView.class);
    view7f080417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBottomBg = Utils.findRequiredViewAsType(source, R.id.iv_bottom_bg, "field 'ivBottomBg'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.tv_answer_wrong, "field 'tvAnswerWrong' and method 'onViewClicked'");
    target.tvAnswerWrong = Utils.castView(view, R.id.tv_answer_wrong, "field 'tvAnswerWrong'", TextView.class);
    view7f0802e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_all, "field 'tvAnswerAll' and method 'onViewClicked'");
    target.tvAnswerAll = Utils.castView(view, R.id.tv_answer_all, "field 'tvAnswerAll'", TextView.class);
    view7f0800bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_all_without_wrong, "field 'tvAnswerAllWithoutWrong' and method 'onViewClicked'");
    target.tvAnswerAllWithoutWrong = Utils.castView(view, R.id.tv_answer_all_without_wrong, "field 'tvAnswerAllWithoutWrong'", TextView.class);
    view7f0802e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    // Back, share and restart have no activity field, so the field in this object is the only
    // reference kept to each of them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0802e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view7f08037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restart_practice, "method 'onViewClicked'");
    view7f0800e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoursePracticeResultActivity target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to views of a layout that may be torn
    // down.
    target.tvLevel = null;
    target.tvPercent = null;
    target.tvDoNotCount = null;
    target.tvWrongCount = null;
    target.tvRightCount = null;
    target.tvAnswerCard = null;
    target.tvCheckRule = null;
    target.ivBottomBg = null;
    target.tvAnswerWrong = null;
    target.tvAnswerAll = null;
    target.tvAnswerAllWithoutWrong = null;
    target.clContainer = null;

    // Each anonymous listener captures target, so removing it breaks the view-to-activity
    // reference. Nulling the field then releases the view itself.
    view7f080533.setOnClickListener(null);
    view7f080533 = null;
    view7f080417.setOnClickListener(null);
    view7f080417 = null;
    view7f0802e2.setOnClickListener(null);
    view7f0802e2 = null;
    view7f0800bd.setOnClickListener(null);
    view7f0800bd = null;
    view7f0802e6.setOnClickListener(null);
    view7f0802e6 = null;
    view7f0802e5.setOnClickListener(null);
    view7f0802e5 = null;
    view7f08037b.setOnClickListener(null);
    view7f08037b = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
  }
}
