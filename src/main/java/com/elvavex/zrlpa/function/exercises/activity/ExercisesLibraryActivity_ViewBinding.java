/*
 * Looks up seven views of ExercisesLibraryActivity by id and stores them in the activity's fields.
 * Taps on the bottom price text, the buy text and the back icon all go to the activity's single
 * onViewClicked method. Those three clickable views are also kept here, because unbind must reach
 * them to detach their listeners after it has nulled the activity's fields. Call unbind at most
 * once; a second call throws.
 */
package com.elvavex.zrlpa.function.exercises.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public class ExercisesLibraryActivity_ViewBinding implements Unbinder {
  private ExercisesLibraryActivity target;

  private View tvBottomPriceView;

  private View tvBuyView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view, or every required lookup throws.
   */
  public ExercisesLibraryActivity_ViewBinding(ExercisesLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExercisesLibraryActivity_ViewBinding(final ExercisesLibraryActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCrossPrice = Utils.findRequiredViewAsType(source, R.id.tv_cross_price, "field 'tvCrossPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", HtmlTextView.class);
    // The view is looked up as a plain View first, so the same reference can be cast into the
    // field and also kept for listener cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.tv_bottom_price, "field 'tvBottomPrice' and method 'onViewClicked'");
    target.tvBottomPrice = Utils.castView(view, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    tvBottomPriceView = view;
    // The listener captures the final target, so taps reach the activity until unbind removes it.
    // The debouncing base class ignores taps on any debounced view until the re-enable it posted
    // to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field on the activity; it is looked up only to attach the listener, and
    // kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExercisesLibraryActivity target = this.target;
    // Nulling this.target before the clears makes a second unbind fail here instead of writing to
    // fields of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvCrossPrice = null;
    target.tvContent = null;
    target.tvBottomPrice = null;
    target.tvBuy = null;

    tvBottomPriceView.setOnClickListener(null);
    tvBottomPriceView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
