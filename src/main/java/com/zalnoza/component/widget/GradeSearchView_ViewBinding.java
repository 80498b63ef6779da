/*
 * Connects GradeSearchView's fields to views found by id under a source view. It wires the title's
 * editor-action and text-watcher callbacks and a debounced clear-icon click to the target's
 * handler methods. unbind clears those fields and detaches the listeners it added, and it may run
 * only once.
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

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class GradeSearchView_ViewBinding implements Unbinder {
  private GradeSearchView target;

  private View etTitleView;
  private TextWatcher etTitleTextWatcher;
  private View ivClearView;

  public GradeSearchView_ViewBinding(GradeSearchView target) {
    // The widget serves as its own source of views.
    this(target, target);
  }

  @UiThread
  public GradeSearchView_ViewBinding(final GradeSearchView target, View source) {
    this.target = target;

    // Each "required" lookup fails when the id is absent or the view has the wrong type. The
    // quoted text names the field in that error.
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_title, "field 'etTitle', method 'onEditorAction', and method 'onTextInput'");
    target.etTitle = Utils.castView(view, R.id.et_title, "field 'etTitle'", EditText.class);
    // The title view is kept so that unbind can detach its listeners.
    etTitleView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView view, int actionId, KeyEvent key) {
        return target.onEditorAction(view, actionId, key);
      }
    });
    // Only onTextChanged forwards anything. The watcher is stored so the same instance can be
    // removed later.
    etTitleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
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
    // The debouncing listener drops rapid repeat clicks before onClearText runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearText(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeSearchView target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the check above.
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
    etTitleTextWatcher = null;
    etTitleView = null;
    // The clear icon's stored reference lets its click listener be removed after the field on the
    // target is nulled.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
