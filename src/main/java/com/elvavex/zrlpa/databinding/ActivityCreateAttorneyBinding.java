/*
 * Declares final, typed references to the fourteen id-tagged views of activity_create_attorney,
 * along with static ways to obtain them. The inflate overloads build the layout, and the bind
 * overloads wrap a root that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking forms. Subclasses
 * supply the views through the protected constructor, which stores them and hands the component,
 * root and observed-field count to ViewDataBinding.
 */
package com.elvavex.zrlpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.R;

public abstract class ActivityCreateAttorneyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView dan;

  @NonNull
  public final View div;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final TextView file;

  @NonNull
  public final TextView fileDesc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputDanwei;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView wei;

  /**
   * Views arrive by position, so any reordering here means reordering every subclass's arguments.
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ActivityCreateAttorneyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addImage, View bg, TextView code, TextView dan, View div,
      View div2, View div3, TextView file, TextView fileDesc, ImageView image, EditText inputCode,
      EditText inputDanwei, Button submit, TextView wei) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.bg = bg;
    this.code = code;
    this.dan = dan;
    this.div = div;
    this.div2 = div2;
    this.div3 = div3;
    this.file = file;
    this.fileDesc = fileDesc;
    this.image = image;
    this.inputCode = inputCode;
    this.inputDanwei = inputDanwei;
    this.submit = submit;
    this.wei = wei;
  }

  @NonNull
  public static ActivityCreateAttorneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAttorneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null but attachToRoot is false, the new tree still takes its layout
    // parameters from root without being added to it.
    return ViewDataBinding.<ActivityCreateAttorneyBinding>inflateInternal(inflater, R.layout.activity_create_attorney, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateAttorneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAttorneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters on the XML root element are not applied until the caller
    // adds the view somewhere.
    return ViewDataBinding.<ActivityCreateAttorneyBinding>inflateInternal(inflater, R.layout.activity_create_attorney, null, false, component);
  }

  public static ActivityCreateAttorneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateAttorneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of this layout.
    return (ActivityCreateAttorneyBinding)bind(component, view, R.layout.activity_create_attorney);
  }
}
