/*
 * Binds the circle page's web view, share icon, progress bar, title, divider and title bar into
 * the fragment without any click wiring, and nulls all six fields on unbind.
 */
package com.zalnoza.component.function.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.X5WebView;

/**
 * Binds CircleFragment's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    // The web view id comes from the com.zr.umenglib module's R class, not this app's, so that id
    // must exist in the merged resources.
    target.webView = Utils.findRequiredViewAsType(source, com.zr.umenglib.R.id.webView, "field 'webView'", X5WebView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The divider is bound as a plain View, so no cast check applies to it.
    target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind hits the null check and throws.
    this.target = null;

    target.webView = null;
    target.ivShare = null;
    target.pbProgress = null;
    target.tvTitle = null;
    target.divide = null;
    target.rlTitleBar = null;
  }
}
