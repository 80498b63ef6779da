/*
 * Binds the four view fields of TitleViewCommon by id and clears them again on unbind. The
 * one-argument constructor searches the view's own hierarchy.
 */
package com.zalnoza.component.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class TitleViewCommon_ViewBinding implements Unbinder {
  private TitleViewCommon target;

  public TitleViewCommon_ViewBinding(TitleViewCommon target) {
    this(target, target);
  }

  public TitleViewCommon_ViewBinding(TitleViewCommon target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // vDivider is not cast to a subclass, so it is looked up as a plain View.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    TitleViewCommon target = this.target;
    // A second unbind fails at this check, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.flContainer = null;
    target.vDivider = null;
  }
}
