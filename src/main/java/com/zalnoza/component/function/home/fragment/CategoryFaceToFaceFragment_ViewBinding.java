/*
 * Binds the face-to-face page's list, three checkable filter labels and refresh layout into the
 * fragment. Each label's debounced click goes to the fragment's onViewClicked with the tapped
 * label. unbind clears the five fragment fields, then detaches the three listeners through the
 * binding's own label references, and it throws when repeated.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.CheckableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CategoryFaceToFaceFragment's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class CategoryFaceToFaceFragment_ViewBinding implements Unbinder {
  private CategoryFaceToFaceFragment target;

  /**
   * Only the clickable labels are mirrored here, since only they carry listeners that need
   * removing.
   */
  private View tvAllView;
  private View tvHighLevelView;
  private View tvDoubleTeacherView;

  public CategoryFaceToFaceFragment_ViewBinding(final CategoryFaceToFaceFragment target, View source) {
    this.target = target;

    // The list is looked up before the labels, so a missing label id leaves rvList already set
    // when the constructor throws.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", CheckableTextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_high_level, "field 'tvHighLevel' and method 'onViewClicked'");
    target.tvHighLevel = Utils.castView(view, R.id.tv_high_level, "field 'tvHighLevel'", CheckableTextView.class);
    tvHighLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler receives all three labels and tells them apart by the passed view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_double_teacher, "field 'tvDoubleTeacher' and method 'onViewClicked'");
    target.tvDoubleTeacher = Utils.castView(view, R.id.tv_double_teacher, "field 'tvDoubleTeacher'", CheckableTextView.class);
    tvDoubleTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CategoryFaceToFaceFragment target = this.target;
    // A repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvAll = null;
    target.tvHighLevel = null;
    target.tvDoubleTeacher = null;
    target.smartRefresh = null;

    // Removing each listener drops its captured fragment reference from a view that may outlive
    // the fragment.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvHighLevelView.setOnClickListener(null);
    tvHighLevelView = null;
    tvDoubleTeacherView.setOnClickListener(null);
    tvDoubleTeacherView = null;
  }
}
