/*
 * Exposes five views of item_homework_question_paper as final fields: the catalog circle image,
 * the error-count and title text views, and the top and bottom line views. Each inflate path ends
 * in inflateInternal with that layout id, and each bind path ends in the base class bind with the
 * same id, so the id appears once per path. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(); the deprecated ones take the component explicitly.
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

import com.elvavex.zrlpa.R;

public abstract class ItemHomeworkQuestionPaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCatalogCircle;

  @NonNull
  public final TextView tvErrCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  /**
   * Each view is assigned once and never reassigned. A subclass must pass the two TextViews in the
   * declared order, because swapping tvErrCount and tvTitle would still compile.
   */
  protected ItemHomeworkQuestionPaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCatalogCircle, TextView tvErrCount, TextView tvTitle,
      View vBottomLine, View vTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCatalogCircle = ivCatalogCircle;
    this.tvErrCount = tvErrCount;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only provides
   * layout parameters.
   */
  @NonNull
  public static ItemHomeworkQuestionPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeworkQuestionPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeworkQuestionPaperBinding>inflateInternal(inflater, R.layout.item_homework_question_paper, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the root view gets no container layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static ItemHomeworkQuestionPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeworkQuestionPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeworkQuestionPaperBinding>inflateInternal(inflater, R.layout.item_homework_question_paper, null, false, component);
  }

  public static ItemHomeworkQuestionPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeworkQuestionPaperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding. The component is
    // passed through untouched.
    return (ItemHomeworkQuestionPaperBinding)bind(component, view, R.layout.item_homework_question_paper);
  }
}
