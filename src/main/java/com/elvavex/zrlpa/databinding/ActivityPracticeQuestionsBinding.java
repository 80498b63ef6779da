/*
 * Gives typed access to the activity_practice_questions layout as final fields fixed in the
 * constructor: a ViewPager2 page, three RTextViews, three TextViews, two plain Views and
 * emptyView. emptyView is itself a binding, LayoutEmptyListDataBinding, so the included layout's
 * views are reached through its own fields rather than directly here. inflate creates a new tree
 * from R.layout.activity_practice_questions and bind wraps an existing one. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;

public abstract class ActivityPracticeQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * Because emptyView is a ViewDataBinding, it has its own root, and the included layout's root
   * view is reached through emptyView.getRoot().
   */
  @NonNull
  public final LayoutEmptyListDataBinding emptyView;

  @NonNull
  public final View include;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final RTextView tvAnswerCard;

  @NonNull
  public final RTextView tvDelete;

  @NonNull
  public final RTextView tvFavorite;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSetting;

  /**
   * A subclass passes the views it found, with the included layout already wrapped in its binding.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to watch.
   */
  protected ActivityPracticeQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, LayoutEmptyListDataBinding emptyView, View include,
      ViewPager2 page, RTextView tvAnswerCard, RTextView tvDelete, RTextView tvFavorite,
      TextView tvNext, TextView tvPre, TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.emptyView = emptyView;
    this.include = include;
    this.page = page;
    this.tvAnswerCard = tvAnswerCard;
    this.tvDelete = tvDelete;
    this.tvFavorite = tvFavorite;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvSetting = tvSetting;
  }

  /**
   * With attachToRoot true the tree is added to root. With false, a non-null root is used only for
   * layout parameters.
   */
  @NonNull
  public static ActivityPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding class registered for this layout
    // id.
    return (ActivityPracticeQuestionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_practice_questions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPracticeQuestionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_practice_questions, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from activity_practice_questions instead of inflating another.
   */
  public static ActivityPracticeQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPracticeQuestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPracticeQuestionsBinding)bind(component, view, R.layout.activity_practice_questions);
  }
}
