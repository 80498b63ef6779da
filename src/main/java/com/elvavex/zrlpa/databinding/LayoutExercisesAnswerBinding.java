/*
 * Gives typed access to nineteen named views of layout_exercises_answer, including three
 * ConstraintLayout Groups, a CardView, a FrameLayout and several text views. Instances come from
 * inflating that layout or from binding a tree already inflated from it. Every overload without a
 * component fills in DataBindingUtil's default component and delegates, and the delegates pass
 * this layout's id to ViewDataBinding. The constructor stores each view into a final field once,
 * and a subclass decides which inflated view fills which field.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.zalnoza.component.widget.html.text.HtmlTextView;
import com.elvavex.zrlpa.R;

public abstract class LayoutExercisesAnswerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAnswerVideo;

  @NonNull
  public final FrameLayout flAnswerAudio;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides that whole set.
   */
  @NonNull
  public final Group groupAudioAnswerKey;

  /**
   * A Group as well; its visibility governs its own referenced views rather than individual
   * fields.
   */
  @NonNull
  public final Group groupThirdAnswerKey;

  /**
   * A Group too, so toggling it affects all the views it references at once.
   */
  @NonNull
  public final Group groupVideoAnswerKey;

  @NonNull
  public final TextView tvAnswerCorrect;

  @NonNull
  public final RTextView tvAnswerKey;

  @NonNull
  public final HtmlTextView tvAnswerText;

  @NonNull
  public final RTextView tvAudioAnswerKey;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final RTextView tvPutRight;

  @NonNull
  public final TextView tvRightAnswer;

  @NonNull
  public final RTextView tvThirdAnswerKey;

  @NonNull
  public final HtmlTextView tvThirdAnswerText;

  @NonNull
  public final RTextView tvVideoAnswerKey;

  @NonNull
  public final View viewAnswerKey;

  @NonNull
  public final View viewAudioAnswerKey;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewThirdAnswerKey;

  /**
   * The parameters follow the field names in alphabetical order, not the order in which the
   * subclass's id table numbers the views. Callers must match each argument to its name, because
   * every value is stored unchanged.
   */
  protected LayoutExercisesAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvAnswerVideo, FrameLayout flAnswerAudio, Group groupAudioAnswerKey,
      Group groupThirdAnswerKey, Group groupVideoAnswerKey, TextView tvAnswerCorrect,
      RTextView tvAnswerKey, HtmlTextView tvAnswerText, RTextView tvAudioAnswerKey,
      TextView tvMyAnswer, RTextView tvPutRight, TextView tvRightAnswer, RTextView tvThirdAnswerKey,
      HtmlTextView tvThirdAnswerText, RTextView tvVideoAnswerKey, View viewAnswerKey,
      View viewAudioAnswerKey, View viewBg, View viewThirdAnswerKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAnswerVideo = cvAnswerVideo;
    this.flAnswerAudio = flAnswerAudio;
    this.groupAudioAnswerKey = groupAudioAnswerKey;
    this.groupThirdAnswerKey = groupThirdAnswerKey;
    this.groupVideoAnswerKey = groupVideoAnswerKey;
    this.tvAnswerCorrect = tvAnswerCorrect;
    this.tvAnswerKey = tvAnswerKey;
    this.tvAnswerText = tvAnswerText;
    this.tvAudioAnswerKey = tvAudioAnswerKey;
    this.tvMyAnswer = tvMyAnswer;
    this.tvPutRight = tvPutRight;
    this.tvRightAnswer = tvRightAnswer;
    this.tvThirdAnswerKey = tvThirdAnswerKey;
    this.tvThirdAnswerText = tvThirdAnswerText;
    this.tvVideoAnswerKey = tvVideoAnswerKey;
    this.viewAnswerKey = viewAnswerKey;
    this.viewAudioAnswerKey = viewAudioAnswerKey;
    this.viewBg = viewBg;
    this.viewThirdAnswerKey = viewThirdAnswerKey;
  }

  @NonNull
  public static LayoutExercisesAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root lends only its layout parameters and the caller adds getRoot()
    // to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutExercisesAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExercisesAnswerBinding>inflateInternal(inflater, R.layout.layout_exercises_answer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExercisesAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutExercisesAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tree comes back detached.
    return ViewDataBinding.<LayoutExercisesAnswerBinding>inflateInternal(inflater, R.layout.layout_exercises_answer, null, false, component);
  }

  public static LayoutExercisesAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutExercisesAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_exercises_answer tree.
    return (LayoutExercisesAnswerBinding)bind(component, view, R.layout.layout_exercises_answer);
  }
}
