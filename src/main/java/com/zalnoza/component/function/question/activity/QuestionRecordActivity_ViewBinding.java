/*
 * Binds the back icon and list of the question record screen onto the activity. The back icon is
 * both stored in a field and wired to the no-argument onViewClicked(). unbind nulls both fields,
 * detaches the listener, and throws if the bindings were already cleared.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

public class QuestionRecordActivity_ViewBinding implements Unbinder {
  private QuestionRecordActivity target;

  private View ivBackView;

  public QuestionRecordActivity_ViewBinding(QuestionRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionRecordActivity_ViewBinding(final QuestionRecordActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and castView throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
