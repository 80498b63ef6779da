/*
 * Binds MineNoteActivity's search box, refresh layout, list and root layout, and sends taps on
 * both the back and search icons to the same onViewClicked. The icons are not stored on the
 * activity, so this binding keeps them in order to detach their listeners in unbind. Construction
 * throws if any of the six ids is missing, or if a typed field finds the wrong class.
 */
package com.elvavex.zrlpa.function.study.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineNoteActivity_ViewBinding implements Unbinder {
  private MineNoteActivity target;

  private View ivBackView;

  private View ivSearchView;

  public MineNoteActivity_ViewBinding(MineNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineNoteActivity_ViewBinding(final MineNoteActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, and the listener fields keep each icon separately.
    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    // Both icons call the same onViewClicked; only the view passed as p0 differs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.smartRefresh = null;
    target.rvList = null;
    target.rootView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // Each stored icon loses its listener before the reference is dropped, so neither listener
    // keeps the activity reachable through the icon.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
