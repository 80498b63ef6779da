/*
 * Holds typed references to twenty views of the layout_exercises_answer_new layout. It also offers
 * static factories that either inflate that layout or attach to a copy that is already inflated.
 * Every factory hands off to the data binding library, which creates a concrete subclass and
 * passes the located views into the protected constructor. The class declares no variables or
 * expressions, so callers use it only to reach views without looking them up by id, and each field
 * is fixed once the object is returned.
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

public abstract class LayoutExercisesAnswerNewBinding extends ViewDataBinding {
  @NonNull
  public final View bottom;

  @NonNull
  public final CardView cvAnswerVideo;

  @NonNull
  public final FrameLayout flAnswerAudio;

  /**
   * Groups are ConstraintLayout helpers: setting the visibility of one applies it to every view it
   * references in the layout. This field and the next two therefore switch whole answer-key
   * sections on or off rather than single views.
   */
  @NonNull
  public final Group groupAudioAnswerKey;

  @NonNull
  public final Group groupThirdAnswerKey;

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
   * Receives the views in exactly this parameter order. A subclass that passed them in another
   * order would store a view under the wrong field, or fail with ClassCastException at its cast.
   * Any change to the layout's ids must keep both sides aligned.
   */
  protected LayoutExercisesAnswerNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottom, CardView cvAnswerVideo, FrameLayout flAnswerAudio,
      Group groupAudioAnswerKey, Group groupThirdAnswerKey, Group groupVideoAnswerKey,
      TextView tvAnswerCorrect, RTextView tvAnswerKey, HtmlTextView tvAnswerText,
      RTextView tvAudioAnswerKey, TextView tvMyAnswer, RTextView tvPutRight, TextView tvRightAnswer,
      RTextView tvThirdAnswerKey, HtmlTextView tvThirdAnswerText, RTextView tvVideoAnswerKey,
      View viewAnswerKey, View viewAudioAnswerKey, View viewBg, View viewThirdAnswerKey) {
    // _localFieldCount is the number of observable fields the binding watches, and the super
    // constructor sizes its listener storage from it before the fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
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

  /**
   * Uses the process-wide default binding component, which is null unless the app has set one, and
   * hands off to the four-argument overload. With attachToRoot true the new view is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static LayoutExercisesAnswerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutExercisesAnswerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExercisesAnswerNewBinding>inflateInternal(inflater, R.layout.layout_exercises_answer_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the returned root stays detached until a
   * caller adds it to a container.
   */
  @NonNull
  public static LayoutExercisesAnswerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutExercisesAnswerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutExercisesAnswerNewBinding>inflateInternal(inflater, R.layout.layout_exercises_answer_new, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from layout_exercises_answer_new; the cast relies on
   * the library returning the binding for that same layout id.
   */
  public static LayoutExercisesAnswerNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static LayoutExercisesAnswerNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutExercisesAnswerNewBinding)bind(component, view, R.layout.layout_exercises_answer_new);
  }
}
