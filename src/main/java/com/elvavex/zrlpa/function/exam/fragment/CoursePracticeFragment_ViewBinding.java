/*
 * Binds the fragment's annotated view fields to views found in the inflated layout and wires the
 * submit button's clicks to onViewClicked through a debouncing listener. unbind clears every bound
 * field and the click listener, and calling it a second time throws IllegalStateException.
 */
package com.elvavex.zrlpa.function.exam.fragment;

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
   * Holds the submit button so unbind can detach its click listener.
   */
  private View view7f0908a7;

  public CoursePracticeFragment_ViewBinding(final CoursePracticeFragment target, View source) {
    this.target = target;

    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
    target.flMedia = Utils.findRequiredViewAsType(source, R.id.fl_media, "field 'flMedia'", FrameLayout.class);
    target.tvChildPosition = Utils.findRequiredViewAsType(source, R.id.tv_child_position, "field 'tvChildPosition'", RTextView.class);
    target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", HtmlTextView.class);
    target.groupChild = Utils.findRequiredViewAsType(source, R.id.group_child, "field 'groupChild'", Group.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    // The submit view is looked up once and used both for the field and for the click binding, so
    // the error message names both.
    View view = Utils.findRequiredView(source, R.id.tv_submit_option, "field 'tvSubmitOption' and method 'onViewClicked'");
    target.tvSubmitOption = Utils.castView(view, R.id.tv_submit_option, "field 'tvSubmitOption'", RTextView.class);
    view7f0908a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.flAnswerContainer = Utils.findRequiredViewAsType(source, R.id.fl_answer_container, "field 'flAnswerContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CoursePracticeFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentNum = null;
    target.tvTotalNum = null;
    target.tvQuestionType = null;
    target.tvTitle = null;
    target.flMedia = null;
    target.tvChildPosition = null;
    target.tvChildTitle = null;
    target.groupChild = null;
    target.rvOption = null;
    target.tvSubmitOption = null;
    target.flAnswerContainer = null;

    // Removing the listener stops clicks from reaching the fragment after unbinding.
    view7f0908a7.setOnClickListener(null);
    view7f0908a7 = null;
  }
}
