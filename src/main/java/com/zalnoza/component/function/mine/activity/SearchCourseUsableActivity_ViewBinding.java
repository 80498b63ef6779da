/*
 * Connects SearchCourseUsableActivity to its layout for ButterKnife. The constructor looks up each
 * required view under the source root, stores it in the activity's fields, and attaches listeners
 * that forward search-box edits, editor actions and clicks to the activity's handler methods.
 * unbind undoes both steps and may run only once per binding. The views that carry listeners are
 * also kept in this object's own fields, because unbind nulls the activity's fields but still has
 * to detach the listeners from those same view instances.
 */
package com.zalnoza.component.function.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.CheckableTextView;

public class SearchCourseUsableActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private SearchCourseUsableActivity target;

  /**
   * This and the following View fields exist only so unbind can clear the listeners attached here;
   * they hold the same objects as the matching activity fields.
   */
  private View etSearchTextView;

  /**
   * Kept so unbind can pass the exact watcher instance that was added to
   * removeTextChangedListener.
   */
  private TextWatcher etSearchTextWatcher;

  private View ivClearView;

  private View flMenuCategoryView;

  private View flMenuTypeView;

  private View flMenuTryView;

  private View flMenuFreeView;

  /**
   * Uses the window's decor view as the root, so every id below must be found somewhere in the
   * activity's whole view tree.
   */
  public SearchCourseUsableActivity_ViewBinding(SearchCourseUsableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCourseUsableActivity_ViewBinding(final SearchCourseUsableActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.groupSearchInput = Utils.findRequiredViewAsType(source, R.id.group_search_input, "field 'groupSearchInput'", Group.class);
    View view;
    // findRequiredView throws an exception naming this description when the id is absent, so a
    // layout missing any of these views fails at binding time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.et_search_text, "field 'etSearchText', method 'onSearchTextMethod', and method 'onSearchTextInput'");
    target.etSearchText = Utils.castView(view, R.id.et_search_text, "field 'etSearchText'", EditText.class);
    etSearchTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's boolean result is returned unchanged, so returning true tells the EditText
        // the editor action was consumed.
        return target.onSearchTextMethod(p0, p1, p2);
      }
    });
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards anything, passing the whole current text; the other two
        // callbacks are left empty.
        target.onSearchTextInput(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clearSearchText'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so one quick
    // double tap does not reach clearSearchText twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchText(p0);
      }
    });
    target.clMenu = Utils.findRequiredViewAsType(source, R.id.cl_menu, "field 'clMenu'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_menu_category, "field 'flMenuCategory' and method 'onMenuClick'");
    target.flMenuCategory = Utils.castView(view, R.id.fl_menu_category, "field 'flMenuCategory'", FrameLayout.class);
    flMenuCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four menu frames call the same onMenuClick, so the activity must tell them apart by
        // the view passed in, for example by its id.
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
    // The try and free labels are bound as CheckableTextView; binding fails if the layout puts a
    // different view type under these ids.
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
    SearchCourseUsableActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null from the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the view tree be collected even if the activity object
    // outlives its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.groupSearchInput = null;
    target.etSearchText = null;
    target.ivClear = null;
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

    ((TextView) etSearchTextView).setOnEditorActionListener(null);
    ((TextView) etSearchTextView).removeTextChangedListener(etSearchTextWatcher);
    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity after unbind.
    etSearchTextWatcher = null;
    etSearchTextView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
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
