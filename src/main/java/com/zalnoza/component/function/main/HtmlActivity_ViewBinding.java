/*
 * Looks up HtmlActivity's web view, title, share icon, title bar and progress bar, writes them
 * into the activity's fields, and sends share and back clicks to its onViewClicked. The
 * one-argument constructor searches the activity window's decor view, so the layout must already
 * be set when it runs. unbind undoes this only once: it nulls the fields and detaches both
 * listeners, and a second call throws.
 */
package com.zalnoza.component.function.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.X5WebView;

/**
 * Binds HtmlActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class HtmlActivity_ViewBinding implements Unbinder {
  private HtmlActivity target;

  /**
   * Click views are kept here so unbind can detach their listeners; the back icon has no activity
   * field, so this is the only reference to it.
   */
  private View ivShareView;
  private View ivBackView;

  public HtmlActivity_ViewBinding(HtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HtmlActivity_ViewBinding(final HtmlActivity target, View source) {
    this.target = target;

    // This id comes from a different module's R class than the other ids, so that module's
    // resources must supply it.
    target.webView = Utils.findRequiredViewAsType(source, com.zr.umenglib.R.id.webView, "field 'webView'", X5WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable step posted by the
    // previous click has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.webView = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlTitleBar = null;
    target.pbProgress = null;

    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
