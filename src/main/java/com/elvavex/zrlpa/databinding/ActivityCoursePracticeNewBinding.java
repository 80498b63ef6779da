/*
 * Abstract binding for R.layout.activity_course_practice_new that exposes nine views found by id
 * as public final fields: a FrameLayout, an ImageView, three TextViews, two RTextViews, a plain
 * View and a ViewPager. Its inflate and bind overloads resolve to inflateInternal or bind with
 * that single layout id, and they default the component through
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;

public abstract class ActivityCoursePracticeNewBinding extends ViewDataBinding {
  /**
   * Held only as a container reference; this binding adds nothing to it.
   */
  @NonNull
  public final FrameLayout flLottie;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView titleBig;

  @NonNull
  public final TextView titleSmall;

  /**
   * tvAnswerCard and tvFavorite are library RTextViews, unlike the three plain TextViews.
   */
  @NonNull
  public final RTextView tvAnswerCard;

  @NonNull
  public final RTextView tvFavorite;

  @NonNull
  public final TextView tvNext;

  /**
   * viewBg is typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager vpExam;

  /**
   * The nine view parameters are in alphabetical field order. Several share a type, so a subclass
   * that swaps two of them would still compile.
   */
  protected ActivityCoursePracticeNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flLottie, ImageView ivCancel, TextView titleBig,
      TextView titleSmall, RTextView tvAnswerCard, RTextView tvFavorite, TextView tvNext,
      View viewBg, ViewPager vpExam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLottie = flLottie;
    this.ivCancel = ivCancel;
    this.titleBig = titleBig;
    this.titleSmall = titleSmall;
    this.tvAnswerCard = tvAnswerCard;
    this.tvFavorite = tvFavorite;
    this.tvNext = tvNext;
    this.viewBg = viewBg;
    this.vpExam = vpExam;
  }

  @NonNull
  public static ActivityCoursePracticeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, layoutId, viewGroup, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityCoursePracticeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, which receives the view only if attachToRoot is true.
    return ViewDataBinding.<ActivityCoursePracticeNewBinding>inflateInternal(inflater, R.layout.activity_course_practice_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoursePracticeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the component overload that uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, layoutId, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityCoursePracticeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view is not in any
    // hierarchy yet.
    return ViewDataBinding.<ActivityCoursePracticeNewBinding>inflateInternal(inflater, R.layout.activity_course_practice_new, null, false, component);
  }

  public static ActivityCoursePracticeNewBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ActivityCoursePracticeNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding that bind returns for this layout id.
    return (ActivityCoursePracticeNewBinding)bind(component, view, R.layout.activity_course_practice_new);
  }
}
