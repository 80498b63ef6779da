/*
 * Binds the back icon, clear button and list of the newer question record screen onto the
 * activity. Clicks on the back icon and the clear button go to one onViewClicked(View) handler.
 * Each clickable view is stored on the activity and in this binding, so unbind can still detach
 * its listener after the activity fields are nulled. A second unbind throws.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class QuestionRecordNewActivity_ViewBinding implements Unbinder {
  private QuestionRecordNewActivity target;

  private View ivBackView;

  private View tvClearView;

  public QuestionRecordNewActivity_ViewBinding(QuestionRecordNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionRecordNewActivity_ViewBinding(final QuestionRecordNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so the handler decides between back and clear from
        // it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionRecordNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvClear = null;
    target.rvList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // Skipping this would leave the clear button's listener holding the activity.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
