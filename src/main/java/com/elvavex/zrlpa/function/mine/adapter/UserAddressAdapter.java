/*
 * Lists saved delivery addresses with recipient name, phone and full address, and passes edit and
 * delete taps on each row to the host.
 */
package com.elvavex.zrlpa.function.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.UserAddressListResponseEntity;

public class UserAddressAdapter extends BaseQuickAdapter<UserAddressListResponseEntity.DataBean, BaseViewHolder> {

    public UserAddressAdapter(int layoutResId) {
        super(layoutResId);

        // Registering these ids routes edit and delete taps to the host's item child click
        // listener.
        addChildClickViewIds(R.id.tv_edit, R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserAddressListResponseEntity.DataBean dataBean) {

        // The group view shows only when defaultFlag is true. Area name and address detail are
        // joined with no separator.
        baseViewHolder.setGone(R.id.group, !dataBean.defaultFlag)
                .setText(R.id.tv_name, dataBean.receiveName)
                .setText(R.id.tv_phone, dataBean.receivePhone)
                .setText(R.id.tv_address, dataBean.areaName + dataBean.addressDetail);
    }
}
