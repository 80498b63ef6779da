/*
 * Binds the views of a CoursePracticeAnalysisFragment in the Butter Knife style. The constructor
 * looks up each required view in the source by id, casts it to the field's type and assigns it
 * into the target's fields. It also routes clicks on the submit view to the target's
 * onViewClicked. unbind reverses this by clearing those fields and the click listener, and it may
 * be called only once.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.component.widget.html.text.HtmlTextView;
import com.elvavex.zrlpa.R;

public class CoursePracticeAnalysisFragment_ViewBinding implements Unbinder {
  private CoursePracticeAnalysisFragment target;

  /**
   * The submit view is held here so unbind can detach the listener from that exact view after the
   * target's field has been nulled.
   */
  private View viewSubmitOption;

  public CoursePracticeAnalysisFragment_ViewBinding(final CoursePracticeAnalysisFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type.
    // The quoted text names the field in that error.
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", RTextView.class);
    target.tvQuestionPosition = Utils.findRequiredViewAsType(source, R.id.tv_question_position, "field 'tvQuestionPosition'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
    target.flMedia = Utils.findRequiredViewAsType(source, R.id.fl_media, "field 'flMedia'", FrameLayout.class);
    target.tvChildPosition = Utils.findRequiredViewAsType(source, R.id.tv_child_position, "field 'tvChildPosition'", TextView.class);
    target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", HtmlTextView.class);
    target.flChildMedia = Utils.findRequiredViewAsType(source, R.id.fl_child_media, "field 'flChildMedia'", FrameLayout.class);
    target.groupChild = Utils.findRequiredViewAsType(source, R.id.group_child, "field 'groupChild'", Group.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    // The view is fetched untyped first because the same instance serves both as the
    // tvSubmitOption field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_submit_option, "field 'tvSubmitOption' and method 'onViewClicked'");
    target.tvSubmitOption = Utils.castView(view, R.id.tv_submit_option, "field 'tvSubmitOption'", RTextView.class);
    viewSubmitOption = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flAnswerContainer = Utils.findRequiredViewAsType(source, R.id.fl_answer_container, "field 'flAnswerContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CoursePracticeAnalysisFragment target = this.target;
    // A second unbind throws instead of failing silently on already-null state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionType = null;
    target.tvQuestionPosition = null;
    target.tvTitle = null;
    target.flMedia = null;
    target.tvChildPosition = null;
    target.tvChildTitle = null;
    target.flChildMedia = null;
    target.groupChild = null;
    target.rvOption = null;
    target.tvSubmitOption = null;
    target.flAnswerContainer = null;

    // Removing the listener drops the anonymous class's reference to the target fragment.
    viewSubmitOption.setOnClickListener(null);
    viewSubmitOption = null;
  }
}
