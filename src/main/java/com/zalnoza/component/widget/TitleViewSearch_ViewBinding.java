/*
 * Binds TitleViewSearch to its inflated views. The constructor looks up each required view by id
 * under source, casts it, and assigns it to the target's fields. It also installs listeners that
 * forward editor actions, text changes and clear-button clicks to the target's methods. It keeps
 * its own references to the listener-bearing views and the TextWatcher, so unbind can detach them
 * after the target's fields are cleared. unbind works once; a second call throws.
 */
package com.zalnoza.component.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class TitleViewSearch_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private TitleViewSearch target;

  /**
   * Held separately because unbind nulls target.etTitle before detaching listeners.
   */
  private View etTitleView;
  private TextWatcher etTitleTextWatcher;
  private View ivClearView;

  public TitleViewSearch_ViewBinding(TitleViewSearch target) {
    // Searches for the child views within the target itself.
    this(target, target);
  }

  public TitleViewSearch_ViewBinding(final TitleViewSearch target, View source) {
    this.target = target;

    // The description string names the field in the failure raised when the id is missing or has
    // the wrong type.
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // One lookup serves the field and both handlers, so the description names all three.
    view = Utils.findRequiredView(source, R.id.et_title, "field 'etTitle', method 'onEditorAction', and method 'onTextInput'");
    target.etTitle = Utils.castView(view, R.id.et_title, "field 'etTitle'", EditText.class);
    etTitleView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The target's return value decides whether the IME action is consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    etTitleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards; the before and after callbacks are left empty.
        target.onTextInput(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etTitleTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClearText'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener filters clicks that arrive in quick succession before calling
    // onClearText.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearText(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    TitleViewSearch target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind sees the bindings as gone.
    this.target = null;

    target.clContainer = null;
    target.ivBack = null;
    target.etTitle = null;
    target.ivClear = null;
    target.llTitle = null;
    target.tvCancle = null;
    target.vDivider = null;

    ((TextView) etTitleView).setOnEditorActionListener(null);
    ((TextView) etTitleView).removeTextChangedListener(etTitleTextWatcher);
    // Detaching uses the saved etTitleView and watcher, since the target's fields are already null
    // here.
    etTitleTextWatcher = null;
    etTitleView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
