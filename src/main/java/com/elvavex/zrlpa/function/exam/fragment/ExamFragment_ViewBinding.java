/*
 * Binds ExamFragment's annotated view fields to views in the inflated layout by id, and routes
 * tv_answer_card clicks to onViewClicked through a debounced listener. unbind reverses this by
 * clearing every bound field and the click listener, and it may run only once.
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

public class ExamFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; being null afterwards marks the bindings as cleared.
   */
  private ExamFragment target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View answerCardView;

  public ExamFragment_ViewBinding(final ExamFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the
    // description string names the field in that error.
    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
    target.flMedia = Utils.findRequiredViewAsType(source, R.id.fl_media, "field 'flMedia'", FrameLayout.class);
    target.tvChildPosition = Utils.findRequiredViewAsType(source, R.id.tv_child_position, "field 'tvChildPosition'", RTextView.class);
    target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", HtmlTextView.class);
    target.groupChild = Utils.findRequiredViewAsType(source, R.id.group_child, "field 'groupChild'", Group.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    target.flAnswerContainer = Utils.findRequiredViewAsType(source, R.id.fl_answer_container, "field 'flAnswerContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "method 'onViewClicked'");
    answerCardView = view;
    // The debouncing listener drops rapid repeated clicks, so onViewClicked does not post the
    // event twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExamFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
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
    target.flAnswerContainer = null;

    // The listener is removed so the view no longer calls into the fragment after unbinding.
    answerCardView.setOnClickListener(null);
    answerCardView = null;
  }
}
