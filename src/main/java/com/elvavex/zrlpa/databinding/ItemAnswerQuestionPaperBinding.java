/*
 * Wraps the item_answer_question_paper layout and holds typed references to a catalog image, four
 * text views, one library RTextView and two plain line views. The binding is created by inflating
 * the layout or by binding a view that already exists. The overloads that take no component pass
 * DataBindingUtil's default component, and all overloads use the item_answer_question_paper layout
 * id.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;

public abstract class ItemAnswerQuestionPaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCatalogCircle;

  @NonNull
  public final TextView tvBeginQuestion;

  @NonNull
  public final TextView tvOverTag;

  @NonNull
  public final TextView tvQuestionNum;

  /**
   * This view has the library type RTextView, while the other text fields are platform TextViews.
   */
  @NonNull
  public final RTextView tvSeeQuestionResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * vBottomLine and vTopLine below are plain Views, so callers can use only View methods on them
   * without a cast.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  protected ItemAnswerQuestionPaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCatalogCircle, TextView tvBeginQuestion, TextView tvOverTag,
      TextView tvQuestionNum, RTextView tvSeeQuestionResult, TextView tvTitle, View vBottomLine,
      View vTopLine) {
    // The super call runs first, as Java requires, and the eight final view fields are then
    // assigned from the constructor arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCatalogCircle = ivCatalogCircle;
    this.tvBeginQuestion = tvBeginQuestion;
    this.tvOverTag = tvOverTag;
    this.tvQuestionNum = tvQuestionNum;
    this.tvSeeQuestionResult = tvSeeQuestionResult;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @NonNull
  public static ItemAnswerQuestionPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerQuestionPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, and root together with
    // attachToRoot decide whether the view is added to the parent.
    return ViewDataBinding.<ItemAnswerQuestionPaperBinding>inflateInternal(inflater, R.layout.item_answer_question_paper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerQuestionPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerQuestionPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached until the caller adds it.
    return ViewDataBinding.<ItemAnswerQuestionPaperBinding>inflateInternal(inflater, R.layout.item_answer_question_paper, null, false, component);
  }

  public static ItemAnswerQuestionPaperBinding bind(@NonNull View view) {
    // Wraps an existing view and supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerQuestionPaperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This binding belongs to views inflated from item_answer_question_paper, and the cast depends
    // on that.
    return (ItemAnswerQuestionPaperBinding)bind(component, view, R.layout.item_answer_question_paper);
  }
}
