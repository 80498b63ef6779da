/*
 * Connects SettingActivity to its layout. The constructor looks up each required view in the given
 * root and assigns the eight fields the activity reads. It also attaches a click listener to each
 * of fourteen views, and every listener forwards the tap to onViewClicked. Each clickable view is
 * kept in its own field so that unbind can detach those listeners. unbind then nulls the activity
 * fields and drops the references, and it may run only once.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it back to null, which is how a second unbind is
   * detected.
   */
  private SettingActivity target;

  /**
   * Each of these fourteen fields holds one view that received a click listener. It is kept only
   * so unbind can remove that listener, and the field names serve only as identifiers.
   */
  private View view2131231111;

  private View view2131231669;

  private View view2131231667;

  private View view2131231666;

  private View view2131231196;

  private View view2131230977;

  private View view2131230847;

  private View view2131230940;

  private View view2131230936;

  private View view2131230956;

  private View view2131230951;

  private View view2131230957;

  private View view2131230922;

  private View view2131230856;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's window.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required id missing from source makes findRequiredView throw, and a view of the wrong class
   * fails the typed cast, so the layout and these fields must stay in step.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, cast into the field,
    // stored for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tv_login_out' and method 'onViewClicked'");
    target.tv_login_out = Utils.castView(view, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
    view2131231111 = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to onViewClicked,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_font_size_normal, "field 'tvFontSizeNormal' and method 'onViewClicked'");
    target.tvFontSizeNormal = Utils.castView(view, R.id.tv_font_size_normal, "field 'tvFontSizeNormal'", TextView.class);
    view2131231669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_font_size_big, "field 'tvFontSizeBig' and method 'onViewClicked'");
    target.tvFontSizeBig = Utils.castView(view, R.id.tv_font_size_big, "field 'tvFontSizeBig'", TextView.class);
    view2131231667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_font_size_large, "field 'tvFontSizeLarge' and method 'onViewClicked'");
    target.tvFontSizeLarge = Utils.castView(view, R.id.tv_font_size_large, "field 'tvFontSizeLarge'", TextView.class);
    view2131231666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rl_clear_cache' and method 'onViewClicked'");
    target.rl_clear_cache = Utils.castView(view, R.id.rl_clear_cache, "field 'rl_clear_cache'", RelativeLayout.class);
    view2131231196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views used only for clicks are not stored on the activity, only in this binding object.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_setting, "method 'onViewClicked'");
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_setting, "method 'onViewClicked'");
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_setting, "method 'onViewClicked'");
    view2131230922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_version, "method 'onViewClicked'");
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_clause, "method 'onViewClicked'");
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_url, "method 'onViewClicked'");
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Together with the listeners above, this covers every id in the activity's @OnClick list. An
    // id handled in onViewClicked but not wired here would never reach it.
    view = Utils.findRequiredView(source, R.id.icon, "method 'onViewClicked'");
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local first, so the null check and the clearing use the same
    // reference.
    SettingActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields removes the activity's references to the bound layout views.
    target.rootView = null;
    target.tv_login_out = null;
    target.tv_cache_size = null;
    target.tvFontSizeNormal = null;
    target.tvFontSizeBig = null;
    target.tvFontSizeLarge = null;
    target.tv_version = null;
    target.rl_clear_cache = null;

    // Each listener captures the target activity, so it is removed from its view before the stored
    // view reference is dropped.
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231669.setOnClickListener(null);
    view2131231669 = null;
    view2131231667.setOnClickListener(null);
    view2131231667 = null;
    view2131231666.setOnClickListener(null);
    view2131231666 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
  }
}
