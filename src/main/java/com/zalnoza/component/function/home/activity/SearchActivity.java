/*
 * Runs the search screen: the title bar's input drives suggestion requests to the presenter, and a
 * submitted term, whether typed, tapped in the suggestion list or tapped in the history chips,
 * goes through toSearchAct. That method records the term in a persisted history list, redraws the
 * chips, hides the suggestion panel and opens the results screen. searchText is shared by all
 * input paths and holds the last term typed, chosen or searched. View fields are filled by the
 * binding class before initView runs, and showHistory checks for a cleared layout field.
 */
package com.zalnoza.component.function.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.component.function.home.adapter.SearchAutosuggestAdapter;
import com.zalnoza.component.function.home.presenter.SearchPresenter;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.widget.TitleViewSearch;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.MessageWithoutTitleDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.widget.FlowLayout;

import java.util.List;

public class SearchActivity extends MyActivity<SearchPresenter> {

    /**
     * Preference key under which SPHelper stores the history list; the same key is read, written
     * and removed below.
     */
    private static String SEARCH_HISTORY = "search_history";
    private static String EXTRA_SEARCH_TEXT = "search_text";
    private static String EXTRA_FROM_HOME = "from_home";

    private String searchText = "";

    @BindView(R.id.title_view)
    TitleViewSearch titleView;
    @BindView(R.id.tv_history_title)
    TextView tvHistoryTitle;
    @BindView(R.id.tv_history_clear)
    TextView tvHistoryClear;
    @BindView(R.id.flowlayout_history)
    FlowLayout flowlayoutHistory;

    @BindView(R.id.fl_autosuggest)
    FrameLayout flAutosuggest;
    @BindView(R.id.rv_autosuggest)
    RecyclerView rvAutosuggest;

    private SearchAutosuggestAdapter autosuggestAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // Pre-fills the term from the launching intent; initData writes it into the title once the
        // history is shown.
        searchText = getIntent() != null ? getIntent().getStringExtra(EXTRA_SEARCH_TEXT) : "";
        initStatusBarConfig();
        initTitle();
        initRvAutosuggest();
    }

    @Override
    protected void initData() {
        showHistory();
        titleView.setTitleText(searchText);
    }

    @Override
    protected SearchPresenter bindPresenter() {
        return new SearchPresenter();
    }

    private void initTitle() {
        titleView.setOnCancleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.this.finish();
            }
        });

        titleView.setOnSearchListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search callback's view is cast to EditText, so the title widget must hand
                // its input field to this listener.
                searchText = ((EditText) v).getText().toString().trim();
                toSearchAct(searchText);
            }
        });

        titleView.setOnInputListener(new TitleViewSearch.OnInputListener() {
            @Override
            public void onInput(CharSequence content) {
                // Skips a new suggestion request when the text matches the current searchText, so
                // the same term is not fetched twice in a row.
                if (content.toString().equals(searchText)) {
                    return;
                }
                searchText = content.toString();
                if (searchText.length() > 0) {
                    mPresenter.searchSuggest(searchText);
                } else {
                    // An emptied input clears and hides the suggestion panel instead of sending an
                    // empty query.
                    showAutosuggest(null);
                }
            }
        });
    }

    private void initRvAutosuggest() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvAutosuggest.setLayoutManager(layoutManager);
        autosuggestAdapter = new SearchAutosuggestAdapter();
        rvAutosuggest.setAdapter(autosuggestAdapter);
        autosuggestAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Ignores taps when the adapter holds no data, so getItem is never called on an
                // empty list.
                if (adapter.getData().size() == 0) {
                    return;
                }
                searchText = autosuggestAdapter.getItem(position);
                titleView.setTitleText(searchText);
                toSearchAct(searchText);
            }
        });
        rvAutosuggest.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Any fling on the suggestion list dismisses the keyboard; returning false leaves
                // the normal fling behaviour in place.
                hideSoftKeyboard();
                return false;
            }
        });
    }

    private void toSearchAct(String text) {
        UmengEventHelper.Builder(this, "HomePage_Home_SearchClick")
                .flowPutData("searchText", text).sendEvent(true, true);

        // History is saved and redrawn before the results screen opens, so the new term is already
        // first in the chips on return.
        updateHistoryData(text);
        showHistory();
        toggleAutosuggestion(false);
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra(EXTRA_SEARCH_TEXT, text);
        // Forwards the caller's from_home flag, defaulting to true when there is no intent or no
        // extra, as with toThis.
        intent.putExtra(EXTRA_FROM_HOME, getIntent() != null ? getIntent().getBooleanExtra(EXTRA_FROM_HOME, true) : true);
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // After a successful return, suggestions for the searched term are requested
                // again, but only for a non-empty term.
                if (resultCode == RESULT_OK && text.length() > 0) {
                    mPresenter.searchSuggest(text);
                }
            }
        });
    }

    public void showAutosuggest(List<String> resultList) {
        // Null and empty lists are treated the same: old items are cleared and the panel is
        // hidden.
        if (resultList == null || resultList.size() == 0) {
            autosuggestAdapter.getData().clear();
            toggleAutosuggestion(false);
            return;
        }
        autosuggestAdapter.setNewInstance(resultList);
        toggleAutosuggestion(true);
    }

    private void showHistory() {
        // The field is null after the bindings are cleared, so late calls return quietly.
        if (flowlayoutHistory == null) return;
        List<String> historyList = SPHelper.getStrListValue(SEARCH_HISTORY);

        flowlayoutHistory.removeAllViews();
        // 12 dp is turned into pixels for the current screen density before being set as the gap
        // between chips.
        flowlayoutHistory.setHorizontalSpacing(DensityHelper.dip2px(this, 12));
        flowlayoutHistory.setVerticalSpacing(DensityHelper.dip2px(this, 12));

        // With no history, the title and clear link are hidden and no chips are built.
        if (historyList == null || historyList.size() <= 0) {
            tvHistoryClear.setVisibility(View.GONE);
            tvHistoryTitle.setVisibility(View.GONE);
            return;
        }

        // Chips are added in a posted runnable that runs on a later main-loop pass, while the
        // title and clear link become visible at once.
        flowlayoutHistory.post(() -> {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < historyList.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_search_history_itemview, null);
                TextView tvChildItem = view.findViewById(R.id.tv_child_item);
                view.setLayoutParams(layoutParams);

                flowlayoutHistory.addView(view);
                tvChildItem.setText(historyList.get(i));
                // The tag keeps the term itself, and the click handler reads it back to run that
                // search.
                tvChildItem.setTag(historyList.get(i));
                tvChildItem.setOnClickListener(v -> {
                    searchText = v.getTag().toString();
                    titleView.setTitleText(searchText);
                    toSearchAct(searchText);
                });
            }
            flowlayoutHistory.invalidate();
            flowlayoutHistory.requestLayout();
        });

        tvHistoryClear.setVisibility(View.VISIBLE);
        tvHistoryTitle.setVisibility(View.VISIBLE);
    }

    private void updateHistoryData(String text) {
        List<String> historyList = SPHelper.getStrListValue(SEARCH_HISTORY);

        // A repeated term moves to the front instead of being stored twice, e.g. [b, a] searched
        // for a becomes [b] and then [a, b].
        if (historyList.contains(text)) {
            historyList.remove(text);
        }
        historyList.add(0, text);
        // Keeps at most the 30 newest terms; a 31st term drops the oldest one.
        historyList = historyList.size() > 30 ? historyList.subList(0, 30) : historyList;
        SPHelper.putStrListValue(SEARCH_HISTORY, historyList);
    }

    private void toggleAutosuggestion(boolean isShow) {
        flAutosuggest.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private boolean isAutosuggestionVisib() {
        return flAutosuggest.getVisibility() == View.VISIBLE;
    }

    private void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Tapping the suggestion panel's background only hides the keyboard and leaves the panel open.
     */
    @OnClick(R.id.fl_autosuggest)
    void hiddenAutosuggestion(View view) {
        hideSoftKeyboard();
    }

    @OnClick(R.id.tv_history_clear)
    void onClearHistory(View view) {
        BaseDialog dialog = new MessageWithoutTitleDialog.Builder(this)
                .setMessage("是否要清空搜索历史？")
                .setCancel("取消")
                .setConfirm("确定")
                .setListener(new MessageWithoutTitleDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Deletes the stored list, then showHistory finds nothing and hides the
                        // history header.
                        SPHelper.removeStrList(SEARCH_HISTORY);
                        showHistory();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).create();
        // The dialog is not shown once the activity is finishing, since its window may already be
        // gone.
        if (isFinishing()) return;
        dialog.show();

    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open suggestion panel and leaves the screen only when the
        // panel is hidden.
        if (isAutosuggestionVisib()) {
            toggleAutosuggestion(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels pending presenter requests whenever the screen stops, including while the
        // results screen is on top.
        mPresenter.cancleRequest();
    }

    /**
     * Opens the screen with a preset term only; no from_home extra is set, so later searches
     * forward true.
     */
    public static void toThis(Context context, String extraText) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_SEARCH_TEXT, extraText);
        context.startActivity(intent);
    }
}
