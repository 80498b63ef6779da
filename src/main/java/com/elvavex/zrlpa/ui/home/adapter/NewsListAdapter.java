/*
 * Binds each news list entry to a row showing its title and its publish time cut down to a date,
 * and offers a load-more module that NewsFragmentPresenter drives for paging.
 */
package com.elvavex.zrlpa.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.bean.response.NewsListResponseBean;
import com.elvavex.zrlpa.databinding.ItemHomeNewsBinding;
import com.elvavex.zrlpa.helper.DateUtil;

/**
 * Declaring LoadMoreModule makes getLoadMoreModule() available, which the news presenter uses to
 * switch paging on or off and to end each load.
 */
public class NewsListAdapter extends BaseQuickAdapter<NewsListResponseBean.DataBean.ListBean, BaseDataBindingHolder<ItemHomeNewsBinding>>
        implements LoadMoreModule {

    public NewsListAdapter( ) {
        super(R.layout.item_home_news);
   }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHomeNewsBinding> holder, NewsListResponseBean.DataBean.ListBean bean) {
        // The publish time arrives as "yyyy-MM-dd HH:mm:ss" and is reformatted to "yyyy-MM-dd", so
        // the row shows only the date part.
        holder.getDataBinding().time.setText(DateUtil.formatDateStr(bean.getPublishTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
        holder.getDataBinding().title.setText(bean.getNewsTitle());
    }
}
