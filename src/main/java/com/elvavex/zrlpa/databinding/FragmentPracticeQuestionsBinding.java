/*
 * Binds the fragment_practice_questions layout and holds fourteen of its views as final fields.
 * They are two CardViews, a FrameLayout answer container, a constraint Group, two brace
 * ImageViews, an option RecyclerView and seven text views, some typed as the library classes
 * RTextView or HtmlTextView. The protected constructor assigns every field once. The static
 * inflate overloads all end in ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads wrap a view that is already inflated and cast the library's result to this type.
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

public abstract class FragmentPracticeQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvChildMedia;

  @NonNull
  public final CardView cvMedia;

  @NonNull
  public final FrameLayout flAnswerContainer;

  /**
   * A constraint Group only references other views to apply shared properties such as visibility.
   * It is not a container, so the views it affects are still reached through their own fields.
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
  public final TextView tvQuestionPosition;

  @NonNull
  public final RTextView tvQuestionType;

  @NonNull
  public final RTextView tvSubmitOption;

  @NonNull
  public final HtmlTextView tvTitle;

  /**
   * Parameters follow alphabetical field order, not the order of their slots in the subclass. The
   * subclass passes views by slot, so the three RTextView or the two HtmlTextView parameters could
   * be swapped without any compile error.
   */
  protected FragmentPracticeQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvChildMedia, CardView cvMedia, FrameLayout flAnswerContainer,
      Group groupChild, ImageView ivBraceLeft, ImageView ivBraceRight, RecyclerView rvOption,
      RTextView tvAnswerCard, TextView tvChildPosition, HtmlTextView tvChildTitle,
      TextView tvQuestionPosition, RTextView tvQuestionType, RTextView tvSubmitOption,
      HtmlTextView tvTitle) {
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
    this.tvQuestionPosition = tvQuestionPosition;
    this.tvQuestionType = tvQuestionType;
    this.tvSubmitOption = tvSubmitOption;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPracticeQuestionsBinding>inflateInternal(inflater, R.layout.fragment_practice_questions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPracticeQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentPracticeQuestionsBinding>inflateInternal(inflater, R.layout.fragment_practice_questions, null, false, component);
  }

  public static FragmentPracticeQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPracticeQuestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout id and casts it, so view should be the root of a
    // fragment_practice_questions layout.
    return (FragmentPracticeQuestionsBinding)bind(component, view, R.layout.fragment_practice_questions);
  }
}
