/*
 * Fills MineFragment's earnings, profile, notice, history, top menu, balance, coupon and price
 * fields from a root view the caller passes in, since only the two-argument constructor exists.
 * Clicks on sixteen views are sent to the fragment's single onViewClicked, with the clicked view
 * as argument. Every clicked view is also held in a field here, because eleven of them, the rl_
 * rows and view_notice, get no fragment field, and unbind must still detach their listeners.
 * unbind nulls the fragment's seventeen fields and the sixteen views held here, and a second call
 * throws.
 */
package com.elvavex.zrlpa.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds MineFragment's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Listener holders: each keeps a clicked view so unbind can clear its listener. The eleven from
   * viewNoticeView on are not assigned to any fragment field.
   */
  private View viewLoginBtnView;
  private View topMenuNoteView;
  private View topMenuAnswerView;
  private View topMenuOrderView;
  private View topMenuDownloadView;
  private View viewNoticeView;
  private View rlSettingView;
  private View rlAccountView;
  private View rlCouponView;
  private View rlExchangeCourseView;
  private View rlCourseNotifyView;
  private View rlServeView;
  private View rlFeedBackView;
  private View rlEntranceExamView;
  private View rlEarnView;
  private View rlViewRecorderView;

  /**
   * Lookups run top to bottom. The first missing id or wrong type throws, which leaves later
   * fields unset while the listeners already attached stay on their views.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent, so a layout change shows up at bind time rather than on first use.
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    // Field name and id differ here: tvEarnSymbol receives the view found at tv_earn_amount.
    target.tvEarnSymbol = Utils.findRequiredViewAsType(source, R.id.tv_earn_amount, "field 'tvEarnSymbol'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    // Kept as a plain View with no castView, because the fragment field is typed View; any view
    // class at this id is accepted.
    view = Utils.findRequiredView(source, R.id.view_login_btn, "field 'viewLoginBtn' and method 'onViewClicked'");
    target.viewLoginBtn = view;
    viewLoginBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run,
    // and that flag is shared by all such listeners. A fast second tap on any other of these views
    // is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.tvNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_num, "field 'tvNoticeNum'", TextView.class);
    target.rvViewRecorder = Utils.findRequiredViewAsType(source, R.id.rv_view_recorder, "field 'rvViewRecorder'", RecyclerView.class);
    // Each top menu view must be a FrameLayout for castView to pass, and the same instance then
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.top_menu_note, "field 'topMenuNote' and method 'onViewClicked'");
    target.topMenuNote = Utils.castView(view, R.id.top_menu_note, "field 'topMenuNote'", FrameLayout.class);
    topMenuNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_menu_answer, "field 'topMenuAnswer' and method 'onViewClicked'");
    target.topMenuAnswer = Utils.castView(view, R.id.top_menu_answer, "field 'topMenuAnswer'", FrameLayout.class);
    topMenuAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_menu_order, "field 'topMenuOrder' and method 'onViewClicked'");
    target.topMenuOrder = Utils.castView(view, R.id.top_menu_order, "field 'topMenuOrder'", FrameLayout.class);
    topMenuOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_menu_download, "field 'topMenuDownload' and method 'onViewClicked'");
    target.topMenuDownload = Utils.castView(view, R.id.top_menu_download, "field 'topMenuDownload'", FrameLayout.class);
    topMenuDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four fields take no clicks, so no holder is kept for them here.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // From here on only listeners are attached. These clickable containers get no fragment field,
    // so the holder on this side is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.view_notice, "method 'onViewClicked'");
    viewNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClicked'");
    rlAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onViewClicked'");
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exchange_course, "method 'onViewClicked'");
    rlExchangeCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_notify, "method 'onViewClicked'");
    rlCourseNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_serve, "method 'onViewClicked'");
    rlServeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feed_back, "method 'onViewClicked'");
    rlFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_entrance_exam, "method 'onViewClicked'");
    rlEntranceExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_earn, "method 'onViewClicked'");
    rlEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_view_recorder, "method 'onViewClicked'");
    rlViewRecorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target null and throws before it touches the holders, which the first
    // call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEarn = null;
    target.tvEarnSymbol = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.viewLoginBtn = null;
    target.ivNotice = null;
    target.tvNoticeNum = null;
    target.rvViewRecorder = null;
    target.topMenuNote = null;
    target.topMenuAnswer = null;
    target.topMenuOrder = null;
    target.topMenuDownload = null;
    target.nestedScrollView = null;
    target.tvBalance = null;
    target.tvCouponNum = null;
    target.tvPrice = null;

    // Each listener is removed before its holder is cleared, because the holder is the binding's
    // only way back to that view. This releases the anonymous listeners, which capture the
    // fragment as target.
    viewLoginBtnView.setOnClickListener(null);
    viewLoginBtnView = null;
    topMenuNoteView.setOnClickListener(null);
    topMenuNoteView = null;
    topMenuAnswerView.setOnClickListener(null);
    topMenuAnswerView = null;
    topMenuOrderView.setOnClickListener(null);
    topMenuOrderView = null;
    topMenuDownloadView.setOnClickListener(null);
    topMenuDownloadView = null;
    viewNoticeView.setOnClickListener(null);
    viewNoticeView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlAccountView.setOnClickListener(null);
    rlAccountView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    rlExchangeCourseView.setOnClickListener(null);
    rlExchangeCourseView = null;
    rlCourseNotifyView.setOnClickListener(null);
    rlCourseNotifyView = null;
    rlServeView.setOnClickListener(null);
    rlServeView = null;
    rlFeedBackView.setOnClickListener(null);
    rlFeedBackView = null;
    rlEntranceExamView.setOnClickListener(null);
    rlEntranceExamView = null;
    rlEarnView.setOnClickListener(null);
    rlEarnView = null;
    // Last holder: after this the binding keeps no reference to any view or to the fragment.
    rlViewRecorderView.setOnClickListener(null);
    rlViewRecorderView = null;
  }
}
