/*
 * Shows details of a live broadcast in a bottom sheet: title, time range, online count, lecturer
 * name, introduction and avatar. newBuilder stores the data entity and then calls build in one
 * chain. buildView reads that entity through getDataEntity with no null check, so setDataEntity
 * must be called before the view is built. The close icon dismisses the sheet once it exists.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.entity.response.LiveResourceRespEntity;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

/**
 * <pre>
 * @desc 直播信息Dialog
 * </pre>
 */
public class LiveInfoDialog extends BaseBottomSheetBuilder {

    /**
     * Set through setDataEntity; buildView declares a local of the same name that shadows this
     * field.
     */
    LiveResourceRespEntity.DataEntity dataEntity;

    /**
     * Chains setDataEntity before build so the entity is already in place when the sheet is built.
     */
    public static BaseBottomSheetDialog newBuilder(Context context, LiveResourceRespEntity.DataEntity dataEntity) {
        return new LiveInfoDialog(context).setDataEntity(dataEntity).build();
    }

    public LiveInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_live_info, null);
        // Height comes from the dp_px_565 dimension, truncated to int pixels.
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_px_565));
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });

        // A null entity here throws on the first getter call below.
        LiveResourceRespEntity.DataEntity dataEntity = getDataEntity();

        TextView tvResourceName = view.findViewById(R.id.tv_resource_name);
        TextView tvLiveTime = view.findViewById(R.id.tv_live_time);
        TextView tvOnlineNum = view.findViewById(R.id.tv_online_num);
        TextView tvTeacherName = view.findViewById(R.id.tv_teacher_name);
        TextView tvTeacherInfo = view.findViewById(R.id.tv_teacher_info);

        tvResourceName.setText(dataEntity.getLiveTitle());
        // Both times arrive as yyyy-MM-dd HH:mm:ss strings; the start keeps date and minutes, the
        // end keeps only HH:mm, and the two are joined by a hyphen, so seconds are dropped and the
        // end date is not shown.
        tvLiveTime.setText(DateUtil.formatDateStr(dataEntity.getLiveStartTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm")
                + "-" + DateUtil.formatDateStr(dataEntity.getLiveEndTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
        // The entity's count and the chat manager's online count are combined in one expression,
        // then appending "" turns the result into text.
        tvOnlineNum.setText(dataEntity.getLiveCount() + PolyvChatManager.getInstance().getOnlineCount() + "");
        tvTeacherName.setText("主讲师：" + dataEntity.getLecturerName());
        tvTeacherInfo.setText(dataEntity.getLecturerIntro());

        ImageView ivTeacherHeader = view.findViewById(R.id.iv_teacher_header);
        ImageView ivTeacherHeaderBg = view.findViewById(R.id.iv_teacher_header_bg);

        GlideHelper.loadCircleImage(mContext, ivTeacherHeader, dataEntity.getLecturerHeadPic());
        // The background view is loaded from a drawable resource through the same circle loader as
        // the avatar.
        GlideHelper.loadCircleImage(mContext, ivTeacherHeaderBg, R.drawable.bg_rectangle_radius4_divider_light_grey);
        return view;
    }

    public LiveResourceRespEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public LiveInfoDialog setDataEntity(LiveResourceRespEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
        return this;
    }
}
