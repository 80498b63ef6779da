/*
 * Binds the live answer page's list, refresh layout and frame layout into the fragment with no
 * listeners, and nulls all three on unbind.
 */
package com.zalnoza.component.function.live.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CourseLiveAnswerFragment's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class CourseLiveAnswerFragment_ViewBinding implements Unbinder {
  private CourseLiveAnswerFragment target;

  public CourseLiveAnswerFragment_ViewBinding(CourseLiveAnswerFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    // Typed as FrameLayout, so the layout must place a FrameLayout or a subclass of it under
    // fl_lottie.
    target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CourseLiveAnswerFragment target = this.target;
    // Reading target into a local first lets the field be nulled before the three view fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
    target.flLottie = null;
  }
}
