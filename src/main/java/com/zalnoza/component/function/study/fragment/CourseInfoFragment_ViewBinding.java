/*
 * Connects each annotated view field of CourseInfoFragment to its view in the inflated layout,
 * then disconnects them all. The constructor finds every field's view by resource id within the
 * source view, checks its type and assigns it. findRequiredViewAsType reports the field name when
 * a view is absent or of another type. unbind sets the same fields back to null so the fragment no
 * longer holds views after they are released.
 */
package com.zalnoza.component.function.study.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.component.widget.CustomNestedScrollView;
import com.zalnoza.core.html.HtmlTextView;
import com.elvavex.zrlpa.R;

public class CourseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind. Null afterwards marks the bindings as cleared.
   */
  private CourseInfoFragment target;

  public CourseInfoFragment_ViewBinding(CourseInfoFragment target, View source) {
    this.target = target;

    // Each lookup gives the field name used in the error text if the id is missing or the view
    // type does not match the field's type.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", CustomNestedScrollView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCrossPrice = Utils.findRequiredViewAsType(source, R.id.tv_cross_price, "field 'tvCrossPrice'", TextView.class);
    target.rtvEarnMoney = Utils.findRequiredViewAsType(source, R.id.rtv_earn_money, "field 'rtvEarnMoney'", RTextView.class);
    target.tvOutline = Utils.findRequiredViewAsType(source, R.id.tv_outline, "field 'tvOutline'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvCourseInfo = Utils.findRequiredViewAsType(source, R.id.tv_course_info, "field 'tvCourseInfo'", TextView.class);
    target.tvCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_course_description, "field 'tvCourseDescription'", HtmlTextView.class);
    target.tvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tvMoneyUnit'", TextView.class);
    target.tvTeacherHint = Utils.findRequiredViewAsType(source, R.id.tv_teacher_hint, "field 'tvTeacherHint'", TextView.class);
    target.tvCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_course_hint, "field 'tvCourseHint'", TextView.class);
    target.group_teacher_desc = Utils.findRequiredViewAsType(source, R.id.group_teacher_desc, "field 'group_teacher_desc'", Group.class);
    target.rvTeacherInfo = Utils.findRequiredViewAsType(source, R.id.rv_teacher_info, "field 'rvTeacherInfo'", RecyclerView.class);
    target.groupStartTime = Utils.findRequiredViewAsType(source, R.id.group_start_time, "field 'groupStartTime'", Group.class);
  }

  @Override
  public void unbind() {
    CourseInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. A new bound field must be added to
    // both lists.
    target.nestedScrollView = null;
    target.constraintLayout = null;
    target.tvCourseName = null;
    target.tvPrice = null;
    target.tvCrossPrice = null;
    target.rtvEarnMoney = null;
    target.tvOutline = null;
    target.ivTime = null;
    target.tvStartTime = null;
    target.tvCourseInfo = null;
    target.tvCourseDescription = null;
    target.tvMoneyUnit = null;
    target.tvTeacherHint = null;
    target.tvCourseHint = null;
    target.group_teacher_desc = null;
    target.rvTeacherInfo = null;
    target.groupStartTime = null;
  }
}
