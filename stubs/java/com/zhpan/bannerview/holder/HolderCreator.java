// Stand-in for com.zhpan.bannerview.holder.HolderCreator (BannerViewPager, not served): makes the
// ViewHolder for the banner's pages.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
