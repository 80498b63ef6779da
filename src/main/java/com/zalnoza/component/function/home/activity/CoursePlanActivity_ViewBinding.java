/*
 * Binds CoursePlanActivity to its layout with ButterKnife. The constructor looks up each bound id
 * in the source view and casts it into the activity's field. Back and share clicks are routed to
 * onClickEvent through debouncing listeners. unbind clears every field and detaches those two
 * listeners.
 */
package com.zalnoza.component.function.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;

public class CoursePlanActivity_ViewBinding implements Unbinder {
  private CoursePlanActivity target;

  /**
   * The views holding click listeners are kept so unbind can detach them.
   */
  private View view7f090299;

  private View view7f090363;

  public CoursePlanActivity_ViewBinding(CoursePlanActivity target) {
    // By default the views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CoursePlanActivity_ViewBinding(final CoursePlanActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickEvent'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090299 = view;
    // The debouncing listener filters rapid repeated clicks before calling onClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClickEvent'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view7f090363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlResult = Utils.findRequiredViewAsType(source, R.id.srl_result, "field 'srlResult'", SmartRefreshLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvContactService = Utils.findRequiredViewAsType(source, R.id.tv_contact_service, "field 'tvContactService'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_do_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    CoursePlanActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rvContent = null;
    target.srlResult = null;
    target.viewBottom = null;
    target.tvContactService = null;
    target.tvBuy = null;

    // Removing the listeners drops their references to the activity through the captured target.
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f090363.setOnClickListener(null);
    view7f090363 = null;
  }
}
