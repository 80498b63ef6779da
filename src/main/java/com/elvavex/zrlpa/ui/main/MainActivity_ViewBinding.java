/*
 * Binds MainActivity's bottom navigation bar and view pager from either the window's decor view or
 * a given root; a missing id or a view of another type throws. No listeners are set, so unbind
 * only nulls these two fields and throws on a second call.
 */
package com.elvavex.zrlpa.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.LpaMainBottomNavigationBar;
import com.elvavex.zrlpa.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", LpaMainBottomNavigationBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;
    target.viewPager = null;
  }
}
