/*
 * Binds the message-settings screen: the first switch goes to the activity's switch_btn1 field,
 * and the back icon sends debounced clicks to onViewClicked. The switch gets no listener here, so
 * any reaction to toggling it must be set up by the activity.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.SwitchButton;

/**
 * Binds SettingMessageActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class SettingMessageActivity_ViewBinding implements Unbinder {
  private SettingMessageActivity target;

  private View ivBackView;

  public SettingMessageActivity_ViewBinding(SettingMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingMessageActivity_ViewBinding(final SettingMessageActivity target, View source) {
    this.target = target;

    // Typed against the app's own SwitchButton widget, so the layout must use that class for this
    // id.
    target.switch_btn1 = Utils.findRequiredViewAsType(source, R.id.switch_btn1, "field 'switch_btn1'", SwitchButton.class);
    View view;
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
    SettingMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws instead of silently doing nothing.
    this.target = null;

    target.switch_btn1 = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
