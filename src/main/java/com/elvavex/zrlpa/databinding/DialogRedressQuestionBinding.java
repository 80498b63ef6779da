/*
 * Binds the redress-question dialog layout. It holds seven final view fields plus one bindable
 * variable, mData, of type SubmitQuestionErrorRequestEntity. Callers set the entity through
 * setData, which the concrete subclass implements to mark the binding dirty and schedule a rebind.
 * getData returns whatever was last stored, or null before any call. Inflation and binding go
 * through the same default-component overloads as the other bindings here, targeting
 * dialog_redress_question.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.component.entity.request.SubmitQuestionErrorRequestEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.FlowLayout;

public abstract class DialogRedressQuestionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llErrImage;

  @NonNull
  public final FlowLayout llTag;

  @NonNull
  public final Button tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the subclass can write it in setData and read it both when binding the input text
   * and when copying edits back.
   */
  @Bindable
  protected SubmitQuestionErrorRequestEntity mData;

  /**
   * The entity is not passed here; it starts null and is supplied later through setData.
   */
  protected DialogRedressQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageView ivAdd, ImageView ivClose, LinearLayout llErrImage,
      FlowLayout llTag, Button tvSubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.llErrImage = llErrImage;
    this.llTag = llTag;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; null is accepted and
   * binds a null string into the input on the next pass.
   */
  public abstract void setData(@Nullable SubmitQuestionErrorRequestEntity Data);

  @Nullable
  public SubmitQuestionErrorRequestEntity getData() {
    return mData;
  }

  @NonNull
  public static DialogRedressQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedressQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedressQuestionBinding>inflateInternal(inflater, R.layout.dialog_redress_question, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedressQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedressQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedressQuestionBinding>inflateInternal(inflater, R.layout.dialog_redress_question, null, false, component);
  }

  public static DialogRedressQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedressQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view, and the result is cast to this type.
    return (DialogRedressQuestionBinding)bind(component, view, R.layout.dialog_redress_question);
  }
}
