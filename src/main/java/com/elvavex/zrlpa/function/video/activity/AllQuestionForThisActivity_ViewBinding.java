/*
 * Binds AllQuestionForThisActivity's rvList, smartRefresh and rootView and makes the back icon
 * call onViewClicked through a debouncing listener. unbind nulls the three fields and removes that
 * listener. It throws on a second call, since the first has already set target to null.
 */
package com.elvavex.zrlpa.function.video.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AllQuestionForThisActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class AllQuestionForThisActivity_ViewBinding implements Unbinder {
  private AllQuestionForThisActivity target;

  /**
   * The back icon is bound only for its tap, so this is the sole reference unbind has to it.
   */
  private View ivBackView;

  public AllQuestionForThisActivity_ViewBinding(AllQuestionForThisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllQuestionForThisActivity_ViewBinding(final AllQuestionForThisActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The layout's rootView must be a LinearLayout, matching the field's declared type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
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
    AllQuestionForThisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;
    target.rootView = null;

    // Without this, the icon's listener would still call into the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
