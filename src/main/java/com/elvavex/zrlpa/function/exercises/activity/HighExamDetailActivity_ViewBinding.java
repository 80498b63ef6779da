/*
 * Fills HighExamDetailActivity's banner pager, position label, save button and share button from
 * its view tree. Taps on save, share and back go to the single onViewClicked method, which
 * receives the tapped view. Save, share and back are also kept in fields here, so unbind can clear
 * their listeners after it has nulled the activity's four view fields and its own target
 * reference.
 */
package com.elvavex.zrlpa.function.exercises.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.ruffian.library.RTextView;
import com.zhpan.bannerview.BannerViewPager;

public class HighExamDetailActivity_ViewBinding implements Unbinder {
  private HighExamDetailActivity target;

  private View tvSaveView;

  private View tvShareView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root; calling this before the content view is set makes
   * the first required lookup throw.
   */
  public HighExamDetailActivity_ViewBinding(HighExamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HighExamDetailActivity_ViewBinding(final HighExamDetailActivity target, View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", RTextView.class);
    tvSaveView = view;
    // All three listeners forward to the same method, so the passed view p0 is the only thing that
    // tells save, share and back apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", RTextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon gets only a listener, with no field on the activity.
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
    HighExamDetailActivity target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.tvPosition = null;
    target.tvSave = null;
    target.tvShare = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
