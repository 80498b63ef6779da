/*
 * Lists single downloaded video resources in a flat list and updates each row's download state in
 * place. convert draws a row from its ResourceBean and chooses which status view is visible. For a
 * row with status 2 it also shows a network hint built from netStatus and a stored preference. The
 * mutators find the first bean whose videoId matches, change its fields directly, and call
 * notifyItemChanged for that index so only that row is redrawn.
 */
package com.elvavex.zrlpa.function.download.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.NetStatusConst;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.helper.ConvertUtils;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.helper.SPHelper;

public class DownLoadVideoListAdapter extends BaseQuickAdapter<ResourceBean, BaseViewHolder> {
    /**
     * Set from outside with setNetStatus; only convert reads it.
     */
    private int netStatus = 0;

    public DownLoadVideoListAdapter() {
        super(R.layout.item_down_course_res);
    }

    /**
     * Triggers no refresh, so visible rows pick up the change the next time they are bound.
     */
    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceBean item) {
        // tv_down_hint is blanked on every bind because rows are recycled; otherwise a hint from
        // an earlier item could stay on a row that is no longer downloading.
        helper
                .setText(R.id.tv_res_name, item.resourceName)
                .setText(R.id.tv_teacher_name, item.lecturerName)
                .setText(R.id.tv_res_size, ConvertUtils.formatVolume(item.resourceSize))
                .setText(R.id.tv_down_progress, item.downProgress +"%")
                .setText(R.id.tv_down_hint,"")
                .setText(R.id.tv_res_time,"共"+ DateUtil.getFormatTime(item.resourceDuration));
        int status = item.status;
        // Exactly one of the three views shows for status 1, 2 or 3; any other status hides all
        // three.
        helper.setVisible(R.id.iv_download, status == 1)
                .setVisible(R.id.tv_down_state, status == 3)
                .setVisible(R.id.tv_down_progress, status == 2)
        ;

        //网络状态
        boolean isIspDownload = SPHelper.getBoolean("video_use_isp_download", false);
        // The preference is read on each bind. Example: netStatus MOBILE with the preference false
        // gives the WiFi-only hint, and with it true the hint stays empty; DISCONNECT always gives
        // the no-network hint.
        String statusTip = "";
        switch (netStatus) {
            case NetStatusConst.MOBILE:
                if (!isIspDownload) {
                    statusTip = "当前设置仅在WiFi网络下载";
                }
                break;
            case NetStatusConst.DISCONNECT:
                statusTip = "无网络";
                break;
        }
        if (item.status == 2) {
            //正在下载
            helper.setText(R.id.tv_down_hint, statusTip);
        }
    }

    /**
     * Searches by videoId and stops at the first match; when vid is absent the method returns
     * without notifying.
     */
    public void refreshItemDownPercent(String vid, int percent) {
        int position = -1;
        int index = -1;
        for (ResourceBean item : getData()) {
            index++;
            if (item.videoId.equals(vid)) {
                position = index;
                break;
            }
        }
        if (position == -1) {
            return;
        }
        getData().get(position).downProgress = percent;
        notifyItemChanged(position);
    }

    public void setItemDownSuccess(String vid) {
        int position = -1;
        int index = -1;
        for (ResourceBean item : getData()) {
            index++;
            if (item.videoId.equals(vid)) {
                position = index;
                break;
            }
        }
        if (position == -1) {
            return;
        }
        getData().get(position).status = 3;
        notifyItemChanged(position);
    }

    public void setItemDownSuccess(String vid, String path) {
        int position = -1;
        int index = -1;
        for (ResourceBean item : getData()) {
            index++;
            if (item.videoId.equals(vid)) {
                position = index;
                break;
            }
        }
        if (position == -1) {
            return;
        }
        ResourceBean resourceBean = getData().get(position);
        resourceBean.status = 3;
        resourceBean.resourceLocalPath=path;
        notifyItemChanged(position);
    }

    public ResourceBean setItemNotDown(String vid) {
        int position = -1;
        int index = -1;
        for (ResourceBean item : getData()) {
            index++;
            if (item.videoId.equals(vid)) {
                position = index;
                break;
            }
        }
        if (position == -1) {
            return null;
        }
        ResourceBean resourceBean = getData().get(position);
        resourceBean.status = 1;
        resourceBean.downProgress = 0;
        notifyItemChanged(position);
        return resourceBean;
    }

    /**
     * Unlike the id-based form there is no lookup, so a position outside getData() throws
     * IndexOutOfBoundsException.
     */
    public ResourceBean setItemNotDown(int position) {
        ResourceBean resourceBean = getData().get(position);
        resourceBean.status = 1;
        resourceBean.downProgress = 0;
        notifyItemChanged(position);
        return resourceBean;
    }

    public ResourceBean setItemCurrentDown(String vid) {
        int position = -1;
        int index = -1;
        for (ResourceBean item : getData()) {
            index++;
            if (item.videoId.equals(vid)) {
                position = index;
                break;
            }
        }
        if (position == -1) {
            return null;
        }
        ResourceBean resourceBean = getData().get(position);
        resourceBean.status = 2;
        resourceBean.downProgress = 0;
        notifyItemChanged(position);
        return resourceBean;
    }
}
