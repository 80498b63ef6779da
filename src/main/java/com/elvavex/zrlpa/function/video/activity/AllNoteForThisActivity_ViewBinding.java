/*
 * Sets AllNoteForThisActivity's list, refresh layout, search box and root layout, and routes taps
 * on the back and search icons to onViewClicked. Lookups run in the order written, so a failure
 * stops binding with earlier fields already set. unbind nulls the four fields, then detaches both
 * icon listeners, and throws if target was already cleared.
 */
package com.elvavex.zrlpa.function.video.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AllNoteForThisActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class AllNoteForThisActivity_ViewBinding implements Unbinder {
  private AllNoteForThisActivity target;

  /**
   * The two icons are not fields on the activity; these references exist so that unbind can remove
   * their listeners.
   */
  private View ivBackView;
  private View ivSearchView;

  public AllNoteForThisActivity_ViewBinding(AllNoteForThisActivity target) {
    // The decor view holds the window's content, so the activity's content layout must already be
    // attached before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AllNoteForThisActivity_ViewBinding(final AllNoteForThisActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    // This uses the same handler as the back icon, and onViewClicked gets the tapped view in p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllNoteForThisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;
    target.et_search = null;
    target.rootView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // Detaching releases the second listener's captured activity reference.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
