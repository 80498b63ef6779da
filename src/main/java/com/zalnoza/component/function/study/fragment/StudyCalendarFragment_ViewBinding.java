/*
 * Binds StudyCalendarFragment's month label, back-to-today button, calendar content and calendar
 * views from its layout. The back-to-today button and the arrow both send clicks to the same
 * onViewClicked, which must tell them apart by the view it gets. unbind nulls the fields and
 * detaches both listeners, so the views stop holding the fragment.
 */
package com.zalnoza.component.function.study.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zalnoza.component.widget.CalendarContentView;

public class StudyCalendarFragment_ViewBinding implements Unbinder {
  private StudyCalendarFragment target;

  private View tvBackToTodayView;

  private View ivArrowView;

  public StudyCalendarFragment_ViewBinding(final StudyCalendarFragment target, View source) {
    this.target = target;

    View view;
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // The view serves both as a field and as a click source, so the message names both roles if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_back_to_today, "field 'tvBackToToday' and method 'onViewClicked'");
    target.tvBackToToday = Utils.castView(view, R.id.tv_back_to_today, "field 'tvBackToToday'", TextView.class);
    // The view is kept so unbind can remove this listener.
    tvBackToTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups throw if an id is missing or the view has another type, so the layout must
    // contain all three views.
    target.calendarContentView = Utils.findRequiredViewAsType(source, R.id.calendar_content_view, "field 'calendarContentView'", CalendarContentView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", CalendarLayout.class);
    // The arrow is bound only for its click and gets no field on the fragment, so only this
    // binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onViewClicked'");
    ivArrowView = view;
    // Debounced, so a quick double tap on the arrow calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyCalendarFragment target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.tvBackToToday = null;
    target.calendarContentView = null;
    target.calendarView = null;
    target.calendarLayout = null;

    // Both listeners are detached here; skipping this would leave the views referencing the
    // fragment through the anonymous listeners.
    tvBackToTodayView.setOnClickListener(null);
    tvBackToTodayView = null;
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
  }
}
