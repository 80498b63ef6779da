/*
 * Binds MineQuestionActivity's root layout, list, title, refresh layout and search box, and sends
 * the back icon's clicks to onViewClicked. When only the activity is passed, lookups go through
 * its decor view, so the layout must be set first. unbind nulls all five fields, detaches the back
 * listener and throws if called again.
 */
package com.zalnoza.component.function.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MineQuestionActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class MineQuestionActivity_ViewBinding implements Unbinder {
  private MineQuestionActivity target;

  private View ivBackView;

  public MineQuestionActivity_ViewBinding(MineQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineQuestionActivity_ViewBinding(final MineQuestionActivity target, View source) {
    this.target = target;

    // rootView has to be a LinearLayout in the layout; any other view type under this id makes the
    // type check throw during binding.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can check its id even though back is the
        // only view wired here.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.rvList = null;
    target.tvTitle = null;
    target.smartRefresh = null;
    target.etSearch = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
