/*
 * Connects QuestionNewFragment's annotated fields to views in its inflated layout, and routes taps
 * on the major header and the login text to the fragment's click methods. The constructor looks up
 * each required view by id and casts it to the field's type. unbind reverses this by setting the
 * fields to null and detaching both listeners, and it may run only once per binding.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;

public class QuestionNewFragment_ViewBinding implements Unbinder {
  private QuestionNewFragment target;

  private View tvSelectedMajorView;

  private View tvLoginView;

  public QuestionNewFragment_ViewBinding(final QuestionNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has a different type, so the layout and the field declarations must stay in step.
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_selected_major, "field 'tvSelectedMajor' and method 'onViewClicked'");
    target.tvSelectedMajor = Utils.castView(view, R.id.tv_selected_major, "field 'tvSelectedMajor'", TextView.class);
    // The raw view is kept so unbind can still remove its listener after the field has been set to
    // null.
    tvSelectedMajorView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap opens SelectMajorDataActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.cl_empty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'cl_empty'", ConstraintLayout.class);
    target.fl_empty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'fl_empty'", FrameLayout.class);
    target.tv_empty_notice = Utils.findRequiredViewAsType(source, R.id.tv_empty_notice, "field 'tv_empty_notice'", TextView.class);
    target.fl_login_notice = Utils.findRequiredViewAsType(source, R.id.fl_login_notice, "field 'fl_login_notice'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClickEvent'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClickEvent can switch on its id.
        target.onClickEvent(p0);
      }
    });
    target.tv_more_course = Utils.findRequiredViewAsType(source, R.id.tv_more_course, "field 'tv_more_course'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionNewFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTitle = null;
    target.tvSelectedMajor = null;
    target.tvText1 = null;
    target.smartRefresh = null;
    target.rvList = null;
    target.cl_empty = null;
    target.fl_empty = null;
    target.tv_empty_notice = null;
    target.fl_login_notice = null;
    target.tv_login = null;
    target.tv_more_course = null;

    // The listeners are cleared so the detached views no longer reach the fragment through the
    // anonymous listener objects.
    tvSelectedMajorView.setOnClickListener(null);
    tvSelectedMajorView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
