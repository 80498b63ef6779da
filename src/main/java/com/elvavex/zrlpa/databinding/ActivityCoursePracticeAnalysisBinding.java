/*
 * Abstract binding for R.layout.activity_course_practice_analysis that exposes three views found
 * by id, an RTextView, a TextView and a ViewPager, as public final fields set by the protected
 * constructor. The inflate and bind overloads either inflate that layout or attach to an existing
 * view of it, using DataBindingUtil.getDefaultComponent() when no component is given.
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
import androidx.viewpager.widget.ViewPager;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;

public abstract class ActivityCoursePracticeAnalysisBinding extends ViewDataBinding {
  /**
   * A library RTextView rather than a platform TextView, unlike tvNext.
   */
  @NonNull
  public final RTextView tvAnswerCard;

  @NonNull
  public final TextView tvNext;

  /**
   * This binding only holds the reference and sets no adapter or pages here.
   */
  @NonNull
  public final ViewPager vpExam;

  /**
   * Parameters are in alphabetical field order, and the concrete subclass must pass its slots to
   * match.
   */
  protected ActivityCoursePracticeAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView tvAnswerCard, TextView tvNext, ViewPager vpExam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnswerCard = tvAnswerCard;
    this.tvNext = tvNext;
    this.vpExam = vpExam;
  }

  @NonNull
  public static ActivityCoursePracticeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, layoutId, viewGroup, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityCoursePracticeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCoursePracticeAnalysisBinding>inflateInternal(inflater, R.layout.activity_course_practice_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoursePracticeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, layoutId, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityCoursePracticeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached view tree with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityCoursePracticeAnalysisBinding>inflateInternal(inflater, R.layout.activity_course_practice_analysis, null, false, component);
  }

  public static ActivityCoursePracticeAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ActivityCoursePracticeAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general binding returned for this layout id to this type.
    return (ActivityCoursePracticeAnalysisBinding)bind(component, view, R.layout.activity_course_practice_analysis);
  }
}
