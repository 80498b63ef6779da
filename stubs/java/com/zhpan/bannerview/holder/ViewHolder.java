// Stand-in for com.zhpan.bannerview.holder.ViewHolder (BannerViewPager, not served): the layout
// of one banner page and how a data item is bound to it.
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {

    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
