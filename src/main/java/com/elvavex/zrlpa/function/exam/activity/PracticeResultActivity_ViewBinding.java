/*
 * Connects PracticeResultActivity's fields and click handling to its layout, matching its
 * @BindView and @OnClick annotations. The constructor finds each view under the given root,
 * assigns it to the activity's field, and gives each clickable view a debouncing listener. That
 * listener forwards to onViewClicked, whose switch on the view id picks the action. unbind clears
 * the same fields and listeners and may run only once.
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

public class PracticeResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null so that a second call can be detected.
   */
  private PracticeResultActivity target;

  /**
   * Clickable views are also kept here so unbind can remove their listeners. Back, share and
   * restart have no activity field and exist only here.
   */
  private View answerCardView;

  private View checkRuleView;

  private View answerWrongView;

  private View answerAllView;

  private View answerAllWithoutWrongView;

  private View backView;

  private View shareView;

  private View restartPracticeView;

  public PracticeResultActivity_ViewBinding(PracticeResultActivity target) {
    // Looks up ids in the window's decor view, so the whole window's hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PracticeResultActivity_ViewBinding(final PracticeResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws an IllegalStateException naming the quoted
    // field, so the layout must contain every id listed here.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvDoNotCount = Utils.findRequiredViewAsType(source, R.id.tv_do_not_count, "field 'tvDoNotCount'", TextView.class);
    target.tvWrongCount = Utils.findRequiredViewAsType(source, R.id.tv_wrong_count, "field 'tvWrongCount'", TextView.class);
    target.tvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'tvRightCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "field 'tvAnswerCard' and method 'onViewClicked'");
    target.tvAnswerCard = Utils.castView(view, R.id.tv_answer_card, "field 'tvAnswerCard'", TextView.class);
    answerCardView = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself, so a
    // double tap does not open two dialogs or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_rule, "field 'tvCheckRule' and method 'onViewClicked'");
    target.tvCheckRule = Utils.castView(view, R.id.tv_check_rule, "field 'tvCheckRule'", TextView.class);
    checkRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBottomBg = Utils.findRequiredViewAsType(source, R.id.iv_bottom_bg, "field 'ivBottomBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_wrong, "field 'tvAnswerWrong' and method 'onViewClicked'");
    target.tvAnswerWrong = Utils.castView(view, R.id.tv_answer_wrong, "field 'tvAnswerWrong'", TextView.class);
    answerWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_all, "field 'tvAnswerAll' and method 'onViewClicked'");
    target.tvAnswerAll = Utils.castView(view, R.id.tv_answer_all, "field 'tvAnswerAll'", TextView.class);
    answerAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_all_without_wrong, "field 'tvAnswerAllWithoutWrong' and method 'onViewClicked'");
    target.tvAnswerAllWithoutWrong = Utils.castView(view, R.id.tv_answer_all_without_wrong, "field 'tvAnswerAllWithoutWrong'", TextView.class);
    answerAllWithoutWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    // Bound for clicks only; for this id, onViewClicked finishes the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restart_practice, "method 'onViewClicked'");
    restartPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PracticeResultActivity target = this.target;
    // Fails on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // configData's null check in the activity detects these cleared fields when it runs after
    // unbinding.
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

    // Removing the listeners releases the references they hold to the activity.
    answerCardView.setOnClickListener(null);
    answerCardView = null;
    checkRuleView.setOnClickListener(null);
    checkRuleView = null;
    answerWrongView.setOnClickListener(null);
    answerWrongView = null;
    answerAllView.setOnClickListener(null);
    answerAllView = null;
    answerAllWithoutWrongView.setOnClickListener(null);
    answerAllWithoutWrongView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    restartPracticeView.setOnClickListener(null);
    restartPracticeView = null;
  }
}
