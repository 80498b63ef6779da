/*
 * Connects SearchResultActivity to its layout. Each bound field is filled by looking up its id
 * under a source view, which is the window's decor view by default. The four filter-menu
 * containers get click listeners that all forward to onMenuClick. The required lookups fail at
 * bind time when an id is missing or the view has the wrong type. unbind reverses the work by
 * clearing the activity's fields and the listeners, and it may run only once.
 */
package com.zalnoza.component.function.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.widget.TitleViewSearchTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.CheckableTextView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null to detect a second call.
   */
  private SearchResultActivity target;

  /**
   * The four clickable containers are kept so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View flMenuCategoryView;
  private View flMenuTypeView;
  private View flMenuTryView;
  private View flMenuFreeView;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Searches the whole window, so the views are found only if the layout is already set on it.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    // One variable is reused for each clickable container: the view is looked up, cast into the
    // activity field, remembered for unbind and given a listener.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleViewSearchTextView.class);
    target.clMenu = Utils.findRequiredViewAsType(source, R.id.cl_menu, "field 'clMenu'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_menu_category, "field 'flMenuCategory' and method 'onMenuClick'");
    target.flMenuCategory = Utils.castView(view, R.id.fl_menu_category, "field 'flMenuCategory'", FrameLayout.class);
    flMenuCategoryView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onMenuClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    target.tvMenuCategory = Utils.findRequiredViewAsType(source, R.id.tv_menu_category, "field 'tvMenuCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_menu_type, "field 'flMenuType' and method 'onMenuClick'");
    target.flMenuType = Utils.castView(view, R.id.fl_menu_type, "field 'flMenuType'", FrameLayout.class);
    flMenuTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    target.tvMenuType = Utils.findRequiredViewAsType(source, R.id.tv_menu_type, "field 'tvMenuType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_menu_try, "field 'flMenuTry' and method 'onMenuClick'");
    target.flMenuTry = Utils.castView(view, R.id.fl_menu_try, "field 'flMenuTry'", FrameLayout.class);
    flMenuTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    target.tvMenuTry = Utils.findRequiredViewAsType(source, R.id.tv_menu_try, "field 'tvMenuTry'", CheckableTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_menu_free, "field 'flMenuFree' and method 'onMenuClick'");
    target.flMenuFree = Utils.castView(view, R.id.fl_menu_free, "field 'flMenuFree'", FrameLayout.class);
    flMenuFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    target.tvMenuFree = Utils.findRequiredViewAsType(source, R.id.tv_menu_free, "field 'tvMenuFree'", CheckableTextView.class);
    target.srlResult = Utils.findRequiredViewAsType(source, R.id.srl_result, "field 'srlResult'", SmartRefreshLayout.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.titleView = null;
    target.clMenu = null;
    target.flMenuCategory = null;
    target.tvMenuCategory = null;
    target.flMenuType = null;
    target.tvMenuType = null;
    target.flMenuTry = null;
    target.tvMenuTry = null;
    target.flMenuFree = null;
    target.tvMenuFree = null;
    target.srlResult = null;
    target.rvResult = null;

    // The listeners are removed too, because each one captures the activity and would otherwise
    // keep it reachable from the views.
    flMenuCategoryView.setOnClickListener(null);
    flMenuCategoryView = null;
    flMenuTypeView.setOnClickListener(null);
    flMenuTypeView = null;
    flMenuTryView.setOnClickListener(null);
    flMenuTryView = null;
    flMenuFreeView.setOnClickListener(null);
    flMenuFreeView = null;
  }
}
