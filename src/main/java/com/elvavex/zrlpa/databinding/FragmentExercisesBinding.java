/*
 * Holds typed references to the fifteen views of the fragment_exercises layout and provides static
 * factories that inflate the layout or attach to a view already inflated from it. The views
 * include two CardView containers, a FrameLayout, a ConstraintLayout Group, two ImageViews, a
 * RecyclerView, plain TextViews, RTextView widgets and HtmlTextView widgets. Overloads without a
 * component argument fetch DataBindingUtil's default component and forward to their deprecated
 * counterparts, which pass the layout id to ViewDataBinding so it can build the concrete binding.
 * Every field is final and set once through the protected constructor.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.RTextView;
import com.zalnoza.component.widget.html.text.HtmlTextView;
import com.elvavex.zrlpa.R;

public abstract class FragmentExercisesBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvChildMedia;

  @NonNull
  public final CardView cvMedia;

  @NonNull
  public final FrameLayout flAnswerContainer;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation changes to
   * the views it references.
   */
  @NonNull
  public final Group groupChild;

  @NonNull
  public final ImageView ivBraceLeft;

  @NonNull
  public final ImageView ivBraceRight;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final RTextView tvAnswerCard;

  @NonNull
  public final TextView tvChildPosition;

  @NonNull
  public final HtmlTextView tvChildTitle;

  @NonNull
  public final RTextView tvFavoriteInner;

  @NonNull
  public final TextView tvQuestionPosition;

  @NonNull
  public final RTextView tvQuestionType;

  @NonNull
  public final RTextView tvSubmitOption;

  @NonNull
  public final HtmlTextView tvTitle;

  /**
   * Used by subclasses; several parameters share a type (two CardViews, two ImageViews, two
   * TextViews, two HtmlTextViews, four RTextViews), so an out-of-order argument would compile yet
   * bind the wrong view.
   */
  protected FragmentExercisesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvChildMedia, CardView cvMedia, FrameLayout flAnswerContainer, Group groupChild,
      ImageView ivBraceLeft, ImageView ivBraceRight, RecyclerView rvOption, RTextView tvAnswerCard,
      TextView tvChildPosition, HtmlTextView tvChildTitle, RTextView tvFavoriteInner,
      TextView tvQuestionPosition, RTextView tvQuestionType, RTextView tvSubmitOption,
      HtmlTextView tvTitle) {
    // The superclass keeps the component, the root and the count of observed fields before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvChildMedia = cvChildMedia;
    this.cvMedia = cvMedia;
    this.flAnswerContainer = flAnswerContainer;
    this.groupChild = groupChild;
    this.ivBraceLeft = ivBraceLeft;
    this.ivBraceRight = ivBraceRight;
    this.rvOption = rvOption;
    this.tvAnswerCard = tvAnswerCard;
    this.tvChildPosition = tvChildPosition;
    this.tvChildTitle = tvChildTitle;
    this.tvFavoriteInner = tvFavoriteInner;
    this.tvQuestionPosition = tvQuestionPosition;
    this.tvQuestionType = tvQuestionType;
    this.tvSubmitOption = tvSubmitOption;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only provides
    // layout parameters and the caller attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the layout inflated and the binding class returned.
    return ViewDataBinding.<FragmentExercisesBinding>inflateInternal(inflater, R.layout.fragment_exercises, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root without parent layout parameters and detached.
    return ViewDataBinding.<FragmentExercisesBinding>inflateInternal(inflater, R.layout.fragment_exercises, null, false, component);
  }

  @NonNull
  public static FragmentExercisesBinding bind(@NonNull View view) {
    // Uses the default component, so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentExercisesBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_exercises, because the lookup is keyed by that
    // layout id and the result is cast to this type.
    return (FragmentExercisesBinding)bind(component, view, R.layout.fragment_exercises);
  }
}
