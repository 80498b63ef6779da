/*
 * Binds the search activity's views by id and attaches its two click handlers. Each required
 * lookup checks that the view exists and has the expected type, and the error text names the field
 * or method it was meant for. The two clickable views are kept so that unbind can detach their
 * listeners. After unbind the activity's view fields are null, which SearchActivity.showHistory
 * checks for.
 */
package com.zalnoza.component.function.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.component.widget.TitleViewSearch;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewHistoryClear;

  private View viewAutosuggest;

  /**
   * Looks up the views in the window's decor view, so the activity's content must already be set.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleViewSearch.class);
    target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistoryTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_history_clear, "field 'tvHistoryClear' and method 'onClearHistory'");
    target.tvHistoryClear = Utils.castView(view, R.id.tv_history_clear, "field 'tvHistoryClear'", TextView.class);
    viewHistoryClear = view;
    // The debouncing listener drops a click that follows too closely on one it has just handled,
    // which keeps the clear dialog from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearHistory(p0);
      }
    });
    target.flowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'flowlayoutHistory'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_autosuggest, "field 'flAutosuggest' and method 'hiddenAutosuggestion'");
    target.flAutosuggest = Utils.castView(view, R.id.fl_autosuggest, "field 'flAutosuggest'", FrameLayout.class);
    viewAutosuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hiddenAutosuggestion(p0);
      }
    });
    target.rvAutosuggest = Utils.findRequiredViewAsType(source, R.id.rv_autosuggest, "field 'rvAutosuggest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvHistoryTitle = null;
    target.tvHistoryClear = null;
    target.flowlayoutHistory = null;
    target.flAutosuggest = null;
    target.rvAutosuggest = null;

    // Removing the listeners stops these views from calling back into an activity that has dropped
    // its bindings.
    viewHistoryClear.setOnClickListener(null);
    viewHistoryClear = null;
    viewAutosuggest.setOnClickListener(null);
    viewAutosuggest = null;
  }
}
