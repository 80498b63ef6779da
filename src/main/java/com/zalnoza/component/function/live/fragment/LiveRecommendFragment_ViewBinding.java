package com.zalnoza.component.function.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvavex.zrlpa.R;

/**
 * Binds LiveRecommendFragment's views from its layout; a missing id or a wrong type makes the lookup throw.
 */
public class LiveRecommendFragment_ViewBinding implements Unbinder {
  private LiveRecommendFragment target;

  public LiveRecommendFragment_ViewBinding(LiveRecommendFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
