/*
 * Sets ClazzListActivity's pager and tab layout from its layout and sends close-button clicks to
 * onViewClicked. unbind undoes both and may run only once.
 */
package com.elvavex.zrlpa.function.clazz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.NoScrollViewPager;
import com.elvavex.zrlpa.widget.tablayout.TabLayout;

public class ClazzListActivity_ViewBinding implements Unbinder {
  private ClazzListActivity target;

  /**
   * Held only so unbind can remove the close button's listener; the activity has no field for it.
   */
  private View ivBtnCloseView;

  public ClazzListActivity_ViewBinding(ClazzListActivity target) {
    // Looks up views under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ClazzListActivity_ViewBinding(final ClazzListActivity target, View source) {
    this.target = target;

    View view;
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_close, "method 'onViewClicked'");
    ivBtnCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts its reset, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClazzListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail at the check above.
    this.target = null;

    target.vpContent = null;
    target.tabLayout = null;

    ivBtnCloseView.setOnClickListener(null);
    ivBtnCloseView = null;
  }
}
