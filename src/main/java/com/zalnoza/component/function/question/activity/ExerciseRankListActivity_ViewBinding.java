/*
 * Fills ExerciseRankListActivity's status bar spacer, list, back icon, title, divider and title
 * container fields from its layout. No click listeners are set, so unbind only nulls the fields
 * and throws if called twice. The one-argument form searches the decor view, so the layout must be
 * set first.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Only the target is kept; with no listeners there are no views to detach later.
 */
public class ExerciseRankListActivity_ViewBinding implements Unbinder {
  private ExerciseRankListActivity target;

  public ExerciseRankListActivity_ViewBinding(ExerciseRankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseRankListActivity_ViewBinding(final ExerciseRankListActivity target, View source) {
    this.target = target;

    // statusBarView, vDivider and titleView are plain Views, so these lookups check only that the
    // id exists, not its type.
    target.statusBarView = Utils.findRequiredView(source, R.id.v_immersion_bar, "field 'statusBarView'");
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
  }

  @Override
  public void unbind() {
    ExerciseRankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.rvContent = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.vDivider = null;
    target.titleView = null;
  }
}
