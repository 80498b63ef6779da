/*
 * Binds the views of the R.layout.item_course_question_collected_paper_node layout: a catalog
 * circle image, error-count and title texts, and top and bottom line Views. Callers either inflate
 * a fresh hierarchy through ViewDataBinding.inflateInternal or wrap an existing one through
 * ViewDataBinding.bind. The short overloads add DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads, which hold the only calls into the library.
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

public abstract class ItemCourseQuestionCollectedPaperNodeBinding extends ViewDataBinding {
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
   * The arguments must arrive in declaration order: ivCatalogCircle, tvErrCount, tvTitle,
   * vBottomLine, vTopLine. The two TextViews share a type, and so do the two line Views, so
   * swapping either pair compiles but attaches the wrong widget. vBottomLine comes before vTopLine
   * here.
   */
  protected ItemCourseQuestionCollectedPaperNodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCatalogCircle, TextView tvErrCount, TextView tvTitle,
      View vBottomLine, View vTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCatalogCircle = ivCatalogCircle;
    this.tvErrCount = tvErrCount;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @NonNull
  public static ItemCourseQuestionCollectedPaperNodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the RecyclerView or container as root with attachToRoot false. The row then takes its
    // layout params from that parent and is not added to it yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedPaperNodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the row to root right away, and the returned
    // binding still wraps the row.
    return (ItemCourseQuestionCollectedPaperNodeBinding)ViewDataBinding.<ItemCourseQuestionCollectedPaperNodeBinding>inflateInternal(inflater, R.layout.item_course_question_collected_paper_node, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseQuestionCollectedPaperNodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(android.view.LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedPaperNodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent leaves the root view's layout params unresolved until it is added
    // somewhere.
    return (ItemCourseQuestionCollectedPaperNodeBinding)ViewDataBinding.<ItemCourseQuestionCollectedPaperNodeBinding>inflateInternal(inflater, R.layout.item_course_question_collected_paper_node, null, false, component);
  }

  public static ItemCourseQuestionCollectedPaperNodeBinding bind(@NonNull View view) {
    // This relies on the default component, which is null unless one was registered with
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemCourseQuestionCollectedPaperNodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from this paper-node layout.
    return (ItemCourseQuestionCollectedPaperNodeBinding)bind(component, view, R.layout.item_course_question_collected_paper_node);
  }
}
