/*
 * Binds the views of a CoursePracticeFragment in the Butter Knife style, with the same ids and
 * field set as the analysis screen's binder. The constructor resolves every required view by id,
 * casts it and stores it in the fragment. The submit view additionally forwards debounced clicks
 * to onViewClicked. unbind clears the fields and the listener and is valid only once per binder.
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

public class CoursePracticeFragment_ViewBinding implements Unbinder {
  private CoursePracticeFragment target;

  /**
   * The submit view is kept so its listener can be removed during unbind.
   */
  private View viewSubmitOption;

  public CoursePracticeFragment_ViewBinding(final CoursePracticeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails fast with an exception naming the field when the layout lacks the id or
    // the view type does not match.
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", RTextView.class);
    target.tvQuestionPosition = Utils.findRequiredViewAsType(source, R.id.tv_question_position, "field 'tvQuestionPosition'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
    target.flMedia = Utils.findRequiredViewAsType(source, R.id.fl_media, "field 'flMedia'", FrameLayout.class);
    target.tvChildPosition = Utils.findRequiredViewAsType(source, R.id.tv_child_position, "field 'tvChildPosition'", TextView.class);
    target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", HtmlTextView.class);
    target.flChildMedia = Utils.findRequiredViewAsType(source, R.id.fl_child_media, "field 'flChildMedia'", FrameLayout.class);
    target.groupChild = Utils.findRequiredViewAsType(source, R.id.group_child, "field 'groupChild'", Group.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    // The submit view is looked up once and used twice, for the field assignment and for
    // registering the click handler.
    view = Utils.findRequiredView(source, R.id.tv_submit_option, "field 'tvSubmitOption' and method 'onViewClicked'");
    target.tvSubmitOption = Utils.castView(view, R.id.tv_submit_option, "field 'tvSubmitOption'", RTextView.class);
    viewSubmitOption = view;
    // Rapid double taps are filtered by the debouncing listener before onViewClicked is reached.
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
    CoursePracticeFragment target = this.target;
    // The target is swapped to null before the fields are cleared, so a repeated call is caught
    // here.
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

    // Detaching the listener releases the captured target reference held by the anonymous class.
    viewSubmitOption.setOnClickListener(null);
    viewSubmitOption = null;
  }
}
