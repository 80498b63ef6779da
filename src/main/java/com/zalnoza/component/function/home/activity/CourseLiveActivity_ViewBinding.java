/*
 * Binds the live course screen's tab bar and page container into the activity. It hooks a
 * debounced back-icon click to the activity's onViewClicked, which here takes no argument. unbind
 * clears the two fields and detaches the listener, and it throws if run a second time.
 */
package com.zalnoza.component.function.home.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.elvavex.zrlpa.R;

/**
 * Binds CourseLiveActivity's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class CourseLiveActivity_ViewBinding implements Unbinder {
  private CourseLiveActivity target;

  private View ivBackView;

  public CourseLiveActivity_ViewBinding(CourseLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseLiveActivity_ViewBinding(final CourseLiveActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; with a single clickable view there is nothing for the
        // activity to tell apart.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CourseLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;

    // Detaching the listener removes the binding's last link from the icon back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
