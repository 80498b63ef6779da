package com.zalnoza.component.function.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;

/**
 * Search words that the server suggests for what is typed so far, one per row.
 */
public class SearchAutosuggestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchAutosuggestAdapter() {
        super(R.layout.item_search_menu_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item, item);
    }
}
