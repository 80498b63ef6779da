/*
 * Binds the tab layout and view pager of the collected-questions screen onto the activity and
 * routes back clicks to its no-argument onViewClicked(). Lookups throw if an id is missing or the
 * view has another type. unbind nulls the fields, detaches the back listener and throws on a
 * second call.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.elvavex.zrlpa.R;

public class QuestionCollectedActivity_ViewBinding implements Unbinder {
  private QuestionCollectedActivity target;

  private View ivBackView;

  public QuestionCollectedActivity_ViewBinding(QuestionCollectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionCollectedActivity_ViewBinding(final QuestionCollectedActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    // Only a listener is wanted here, so the view is kept solely in ivBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionCollectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
