/*
 * Binds the five view fields of TitleViewSearchTextView by id under source, failing at once if any
 * is missing, and sets them to null again on unbind.
 */
package com.zalnoza.component.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class TitleViewSearchTextView_ViewBinding implements Unbinder {
  private TitleViewSearchTextView target;

  public TitleViewSearchTextView_ViewBinding(TitleViewSearchTextView target) {
    // Uses the view itself as the root for every lookup.
    this(target, target);
  }

  public TitleViewSearchTextView_ViewBinding(TitleViewSearchTextView target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    // Plain View lookup, since vDivider is not cast to a subclass.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    TitleViewSearchTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvCancle = null;
    target.clContainer = null;
    target.vDivider = null;
  }
}
