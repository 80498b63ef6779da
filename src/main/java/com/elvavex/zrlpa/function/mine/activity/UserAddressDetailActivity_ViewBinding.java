/*
 * Binds the add-or-edit address form: the title, the name, phone and detail inputs, the address
 * label, a constraint Group for the default option, a platform Switch and the delete label become
 * activity fields. Four views send debounced clicks to onViewClicked: the address label, the
 * delete label, the back icon and the save button. The address and delete labels are looked up
 * once and used both as fields and as click sources, and unbind clears eight fields and then
 * removes four listeners.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds UserAddressDetailActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class UserAddressDetailActivity_ViewBinding implements Unbinder {
  private UserAddressDetailActivity target;

  /**
   * One holder per click source, each used only to detach its listener in unbind.
   */
  private View tvAddressView;
  private View tvDeleteView;
  private View ivBackView;
  private View tvSaveView;

  public UserAddressDetailActivity_ViewBinding(UserAddressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAddressDetailActivity_ViewBinding(final UserAddressDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    // Looked up as a plain View first; castView then checks for TextView and throws
    // IllegalStateException if the layout uses another class.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    // A ConstraintLayout Group sets the visibility of the views it references, so showing or
    // hiding the default option goes through this one field.
    target.groupDefault = Utils.findRequiredViewAsType(source, R.id.group_default, "field 'groupDefault'", Group.class);
    // The platform android.widget.Switch, unlike the app's SwitchButton used on the settings
    // screens.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save has no field in the activity; it is reached only through onViewClicked with this view.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAddressDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etAddressDetail = null;
    target.groupDefault = null;
    target.switchButton = null;
    target.tvDelete = null;

    // Each listener captures the activity, so detaching all four stops the views from holding it.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
