/*
 * Shows account change records page by page, each with its creation time and changed amount, and
 * uses the app's own load-more footer.
 */
package com.elvavex.zrlpa.function.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.MyAccountDetailResponseEntity;
import com.elvavex.zrlpa.widget.CustomerLoadMoreView;

public class MyAccountDetailAdapter extends BaseQuickAdapter<MyAccountDetailResponseEntity.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public MyAccountDetailAdapter(int layoutResId) {
        super(layoutResId);

        getLoadMoreModule().setLoadMoreView(new CustomerLoadMoreView());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyAccountDetailResponseEntity.DataBean.ListBean listBean) {
        // The amount is shown as given, with a plus sign before it and a currency label after it,
        // so 5 becomes +5元.
        baseViewHolder.setText(R.id.tv_time, listBean.createTime)
                .setText(R.id.tv_price, "+" + listBean.changeAmount + "元");
    }
}
