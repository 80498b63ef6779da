/*
 * Binds the header_study_result layout and exposes twenty-three of its views as final fields. They
 * include a constraint Barrier and Group, four ImageViews, a ConstraintLayout, a RecordView from a
 * component library, fourteen TextViews and a plain divider View. The protected constructor
 * assigns each field once from its parameters. The static inflate and bind overloads route through
 * ViewDataBinding with this layout id, so callers receive an instance whose concrete class and
 * views come from the data binding library.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.component.widget.RecordView;
import com.elvavex.zrlpa.R;

public abstract class HeaderStudyResultBinding extends ViewDataBinding {
  /**
   * A Barrier positions itself against the edges of the views it references and has no content of
   * its own; it is exposed here like any other view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout llRanking;

  @NonNull
  public final RecordView recordView;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAnswerTitle;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final TextView tvErrCount;

  @NonNull
  public final TextView tvGross;

  @NonNull
  public final TextView tvMissCount;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRightCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvUseTimeValue;

  @NonNull
  public final View vDivider;

  /**
   * Twenty-three view parameters in alphabetical field order. The subclass must pass them in this
   * same order, because most are plain TextViews and a swap would compile and quietly store the
   * wrong view in a field.
   */
  protected HeaderStudyResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Group group, ImageView iconOne, ImageView iconThree, ImageView iconTwo,
      ImageView iv, ConstraintLayout llRanking, RecordView recordView, TextView tvAccuracy,
      TextView tvAnswerTitle, TextView tvErr, TextView tvErrCount, TextView tvGross,
      TextView tvMissCount, TextView tvNo, TextView tvRanking, TextView tvRightCount, TextView tvScore,
      TextView tvSuccess, TextView tvTo, TextView tvUseTime, TextView tvUseTimeValue, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.group = group;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.iv = iv;
    this.llRanking = llRanking;
    this.recordView = recordView;
    this.tvAccuracy = tvAccuracy;
    this.tvAnswerTitle = tvAnswerTitle;
    this.tvErr = tvErr;
    this.tvErrCount = tvErrCount;
    this.tvGross = tvGross;
    this.tvMissCount = tvMissCount;
    this.tvNo = tvNo;
    this.tvRanking = tvRanking;
    this.tvRightCount = tvRightCount;
    this.tvScore = tvScore;
    this.tvSuccess = tvSuccess;
    this.tvTo = tvTo;
    this.tvUseTime = tvUseTime;
    this.tvUseTimeValue = tvUseTimeValue;
    this.vDivider = vDivider;
  }

  @NonNull
  public static HeaderStudyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStudyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderStudyResultBinding>inflateInternal(inflater, R.layout.header_study_result, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderStudyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStudyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and its
    // XML layout params are not resolved against a container.
    return ViewDataBinding.<HeaderStudyResultBinding>inflateInternal(inflater, R.layout.header_study_result, null, false, component);
  }

  public static HeaderStudyResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderStudyResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by the header_study_result id and casts it, so view should be
    // that layout's root.
    return (HeaderStudyResultBinding)bind(component, view, R.layout.header_study_result);
  }
}
