/*
 * Renders the heading rows of the same node-tree list, writing a TimeNode's title into its text
 * view. It pairs with RecordDataNodeProvider by distinct view types.
 */
package com.zalnoza.component.function.mine.adapter.node;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;

public class RecordTimeNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Type 0 keeps heading rows apart from the record rows, which use type 1.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_view_record_more_time;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // The cast assumes the adapter routes only TimeNode items to view type 0.
        TimeNode node = (TimeNode) data;
        helper.setText(R.id.tv_plan_name, node.getTitle());
    }
}
