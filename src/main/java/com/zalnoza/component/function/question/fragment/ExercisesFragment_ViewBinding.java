/*
 * Binds the views of an ExercisesFragment in the Butter Knife style. The constructor looks up each
 * required view by id, casts it and assigns it into the target. Three views, favorite, answer card
 * and submit, each get a debouncing listener, and all three forward to the same onViewClicked.
 * That method must therefore tell them apart by the clicked view. unbind nulls every bound field,
 * detaches all three listeners and throws if called again.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.component.widget.html.text.HtmlTextView;
import com.elvavex.zrlpa.R;

public class ExercisesFragment_ViewBinding implements Unbinder {
  private ExercisesFragment target;

  /**
   * This and the two fields below hold the three clickable views so unbind can clear their
   * listeners after the target's fields are gone.
   */
  private View viewFavoriteInner;

  private View viewAnswerCard;

  private View viewSubmitOption;

  public ExercisesFragment_ViewBinding(final ExercisesFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view's class does not match. The
    // quoted field name appears in that message.
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", RTextView.class);
    target.tvQuestionPosition = Utils.findRequiredViewAsType(source, R.id.tv_question_position, "field 'tvQuestionPosition'", TextView.class);
    // This view is fetched untyped because it serves both as the tvFavoriteInner field and as a
    // click source. The answer card and submit views follow the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_favorite_inner, "field 'tvFavoriteInner' and method 'onViewClicked'");
    target.tvFavoriteInner = Utils.castView(view, R.id.tv_favorite_inner, "field 'tvFavoriteInner'", RTextView.class);
    viewFavoriteInner = view;
    // The p0 passed on is the clicked view itself, which lets the shared handler branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "field 'tvAnswerCard' and method 'onViewClicked'");
    target.tvAnswerCard = Utils.castView(view, R.id.tv_answer_card, "field 'tvAnswerCard'", RTextView.class);
    viewAnswerCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
    // The media container is cast to CardView, while the child media container below is cast to
    // FrameLayout; each field's declared type must match these casts.
    target.cvMedia = Utils.findRequiredViewAsType(source, R.id.cv_media, "field 'cvMedia'", CardView.class);
    target.tvChildPosition = Utils.findRequiredViewAsType(source, R.id.tv_child_position, "field 'tvChildPosition'", TextView.class);
    target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", HtmlTextView.class);
    target.cvChildMedia = Utils.findRequiredViewAsType(source, R.id.cv_child_media, "field 'cvChildMedia'", FrameLayout.class);
    target.groupChild = Utils.findRequiredViewAsType(source, R.id.group_child, "field 'groupChild'", Group.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_option, "field 'tvSubmitOption' and method 'onViewClicked'");
    target.tvSubmitOption = Utils.castView(view, R.id.tv_submit_option, "field 'tvSubmitOption'", RTextView.class);
    viewSubmitOption = view;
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
    ExercisesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind hit the exception above.
    this.target = null;

    target.tvQuestionType = null;
    target.tvQuestionPosition = null;
    target.tvFavoriteInner = null;
    target.tvAnswerCard = null;
    target.tvTitle = null;
    target.cvMedia = null;
    target.tvChildPosition = null;
    target.tvChildTitle = null;
    target.cvChildMedia = null;
    target.groupChild = null;
    target.rvOption = null;
    target.tvSubmitOption = null;
    target.flAnswerContainer = null;

    // All three listeners are removed, because each anonymous listener captures the target
    // fragment.
    viewFavoriteInner.setOnClickListener(null);
    viewFavoriteInner = null;
    viewAnswerCard.setOnClickListener(null);
    viewAnswerCard = null;
    viewSubmitOption.setOnClickListener(null);
    viewSubmitOption = null;
  }
}
