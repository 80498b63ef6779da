/*
 * Binds the seven view fields of MainFloatLayout for Butter Knife. The constructor finds each view
 * by id under source and casts it to the field's type. unbind gives the references back by setting
 * every field to null.
 */
package com.zalnoza.component.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class MainFloatLayout_ViewBinding implements Unbinder {
  private MainFloatLayout target;

  public MainFloatLayout_ViewBinding(MainFloatLayout target) {
    // Uses the layout itself as the root for every lookup, so the ids must sit in its own view
    // tree.
    this(target, target);
  }

  public MainFloatLayout_ViewBinding(MainFloatLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.floatLayout, "field 'floatLayout'", ConstraintLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.imCloseBtn = Utils.findRequiredViewAsType(source, R.id.im_closeBtn, "field 'imCloseBtn'", ImageView.class);
    target.ivPlayState = Utils.findRequiredViewAsType(source, R.id.iv_playState, "field 'ivPlayState'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainFloatLayout target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatLayout = null;
    target.ivClose = null;
    target.imCloseBtn = null;
    target.ivPlayState = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.ivAvatar = null;
  }
}
