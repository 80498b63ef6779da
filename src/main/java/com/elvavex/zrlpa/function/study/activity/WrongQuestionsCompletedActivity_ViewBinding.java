/*
 * Looks up WrongQuestionsCompletedActivity's smartRefresh, rvList and back icon in one source
 * view. The two typed fields go onto the activity, while the icon only receives a tap listener
 * that calls onViewClicked. A missing id, or a field view of the wrong class, makes construction
 * throw, and unbind clears everything once.
 */
package com.elvavex.zrlpa.function.study.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WrongQuestionsCompletedActivity_ViewBinding implements Unbinder {
  private WrongQuestionsCompletedActivity target;

  /**
   * Stored so that unbind can reach the icon after target is gone.
   */
  private View ivBackView;

  public WrongQuestionsCompletedActivity_ViewBinding(WrongQuestionsCompletedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WrongQuestionsCompletedActivity_ViewBinding(final WrongQuestionsCompletedActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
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
    WrongQuestionsCompletedActivity target = this.target;
    // Checking target first makes a repeated unbind fail before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.rvList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
