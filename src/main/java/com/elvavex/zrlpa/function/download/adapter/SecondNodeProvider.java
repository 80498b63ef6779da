/*
 * Draws the resource rows under each course in DownLoadClassVideoAdapter, with the same layout and
 * rules as DownLoadVideoListAdapter's rows. It shows the resource's name, lecturer, formatted
 * size, progress and duration, and makes one status view visible according to status. For status 2
 * it adds a hint from netStatus and a stored preference. netStatus arrives only through the
 * adapter's setNetStatus.
 */
package com.elvavex.zrlpa.function.download.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.NetStatusConst;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.helper.ConvertUtils;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.helper.SPHelper;

class SecondNodeProvider extends BaseNodeProvider {

    /**
     * Read only in convert; a change takes effect when rows are rebound.
     */
    private int netStatus = 0;

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    @Override
    public int getItemViewType() {
        return DownLoadClassVideoAdapter.TYPE_LEVEL_1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_down_course_res;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        DownLoadClassVideoAdapter.Level1Item level1Item = (DownLoadClassVideoAdapter.Level1Item) item;
        ResourceBean resourceBean = level1Item.getResourceBean();
        // The hint is reset to empty first so a recycled row never keeps another item's hint.
        helper
                .setText(R.id.tv_res_name, resourceBean.resourceName)
                .setText(R.id.tv_teacher_name, resourceBean.lecturerName)
                .setText(R.id.tv_res_size, ConvertUtils.formatVolume(resourceBean.resourceSize))
                .setText(R.id.tv_down_progress, resourceBean.downProgress +"%")
                .setText(R.id.tv_down_hint,"")
                .setText(R.id.tv_res_time,"共"+ DateUtil.getFormatTime(resourceBean.resourceDuration));
        int status = resourceBean.status;
        // Status 1 shows the download icon, 2 the progress text and 3 tv_down_state; other values
        // hide all three.
        helper.setVisible(R.id.iv_download, status == 1)
                .setVisible(R.id.tv_down_state, status == 3)
                .setVisible(R.id.tv_down_progress, status == 2)
        ;

        //网络状态
        boolean isIspDownload = SPHelper.getBoolean("video_use_isp_download", false);
        // Example: on MOBILE with "video_use_isp_download" false the WiFi-only hint is chosen;
        // when it is true, or on any network state other than DISCONNECT, the hint stays empty.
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
        if (status == 2) {
            //正在下载
            helper.setText(R.id.tv_down_hint, statusTip);

        }
    }
}
