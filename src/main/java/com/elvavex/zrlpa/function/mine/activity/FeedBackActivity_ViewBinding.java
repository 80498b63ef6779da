/*
 * Connects FeedBackActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each id under the given root, which defaults to the window's decor view. A
 * missing view or a view of the wrong type raises an error that names the field. Clicks on four
 * views go through debouncing listeners to onViewClicked. The saved view fields let unbind detach
 * those listeners; unbind also nulls the activity's fields and may run only once.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FeedBackActivity target;

  private View ivPickImgView;

  private View tvConfirmView;

  private View ivBackView;

  private View tvExchangeView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Binds against the activity's decor view, so the content layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.ll_upload_images = Utils.findRequiredViewAsType(source, R.id.ll_upload_images, "field 'll_upload_images'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pick_img, "field 'iv_pick_img' and method 'onViewClicked'");
    target.iv_pick_img = Utils.castView(view, R.id.iv_pick_img, "field 'iv_pick_img'", ImageView.class);
    ivPickImgView = view;
    // The debouncing listener ignores clicks that follow too quickly after a previous one, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tv_text_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second call throws instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.ll_upload_images = null;
    target.iv_pick_img = null;
    target.et_content = null;
    target.et_contact = null;
    target.tv_text_num = null;
    target.tv_confirm = null;
    target.rg_type = null;

    // Listeners are removed from the saved views so those views no longer hold the activity after
    // unbinding.
    ivPickImgView.setOnClickListener(null);
    ivPickImgView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}
