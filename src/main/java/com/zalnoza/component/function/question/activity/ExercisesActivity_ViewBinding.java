/*
 * Binds ExercisesActivity's animation container, delete icon, title, settings text, page container
 * and back icon. Delete, title, settings and back all send clicks to the one onViewClicked, which
 * has to tell them apart by the view passed in. The one-argument form searches the decor view, so
 * the layout must be set first. unbind nulls the five fields, removes all four listeners and
 * throws when called a second time.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.ruffian.library.RTextView;

public class ExercisesActivity_ViewBinding implements Unbinder {
  private ExercisesActivity target;

  /**
   * Each clickable view is saved in its own field because the local view variable is reused for
   * the next lookup, and unbind needs all four.
   */
  private View ivDeleteView;

  private View tvTitleView;

  private View tvSettingView;

  private View ivBackView;

  public ExercisesActivity_ViewBinding(ExercisesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExercisesActivity_ViewBinding(final ExercisesActivity target, View source) {
    this.target = target;

    View view;
    target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    // The title is an RTextView, so a plain TextView under this id fails the cast and throws.
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", RTextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    // Back has no activity field; it is looked up only to attach its listener.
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
    ExercisesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLottie = null;
    target.ivDelete = null;
    target.tvTitle = null;
    target.tvSetting = null;
    target.vpContent = null;

    // Listeners come off the saved views, since the activity fields are already null by this point
    // and back never had one.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
