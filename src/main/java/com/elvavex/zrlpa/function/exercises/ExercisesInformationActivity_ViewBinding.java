/*
 * Binds ExercisesInformationActivity to its layout, in the manner of Butter Knife. It finds views
 * by id under the given root, stores them in the activity's fields and sends five views' clicks to
 * onViewClicked through debouncing listeners. Each clickable view is kept so that unbind can
 * detach its listener. unbind then clears the activity's fields and works only once.
 */
package com.elvavex.zrlpa.function.exercises;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.angcyo.tablayout.DslTabLayout;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;

public class ExercisesInformationActivity_ViewBinding implements Unbinder {
  /**
   * The target becomes null after unbind, which marks the bindings as cleared.
   */
  private ExercisesInformationActivity target;

  private View tvCenter3View;
  private View ivBackView;
  private View tvMyExercisesView;
  private View tvCenter1View;
  private View tvCenter4View;

  public ExercisesInformationActivity_ViewBinding(ExercisesInformationActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExercisesInformationActivity_ViewBinding(final ExercisesInformationActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // tv_center3 is looked up once and reused both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_center3, "field 'tv_center3' and method 'onViewClicked'");
    target.tv_center3 = Utils.castView(view, R.id.tv_center3, "field 'tv_center3'", RTextView.class);
    tvCenter3View = view;
    // Debouncing suppresses rapid repeated clicks, so a double tap cannot, for example, open a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_exercises, "method 'onViewClicked'");
    tvMyExercisesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center1, "method 'onViewClicked'");
    tvCenter1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center4, "method 'onViewClicked'");
    tvCenter4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExercisesInformationActivity target = this.target;
    // A second call to unbind throws instead of failing silently on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.smartRefresh = null;
    target.tv_center3=null;

    // Listeners are removed so that the views no longer hold a reference back to the unbound
    // activity.
    tvCenter3View.setOnClickListener(null);
    tvCenter3View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMyExercisesView.setOnClickListener(null);
    tvMyExercisesView = null;
    tvCenter1View.setOnClickListener(null);
    tvCenter1View = null;
    tvCenter4View.setOnClickListener(null);
    tvCenter4View = null;
  }
}
