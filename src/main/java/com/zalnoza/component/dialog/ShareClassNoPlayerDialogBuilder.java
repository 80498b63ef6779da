/*
 * Builds a bottom-sheet share dialog that offers one link through WeChat friends, WeChat moments
 * and copying, plus an optional image share entry. Each constructor only fixes mUrl, to a course,
 * plan or app-download page, and the longest one also sets the image entry. buildView later binds
 * every button to that URL with the fixed title and description. The context must be an Activity,
 * because the share call casts it to one.
 */
package com.zalnoza.component.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.component.helper.ShareHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.databinding.DialogShareNoPlayBinding;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.helper.ClipboardHelper;
import com.elvavex.zrlpa.common.SourceTypeConst;

/**
 * 分享——轻播放
 */
public class ShareClassNoPlayerDialogBuilder extends BaseBottomSheetBuilder {


    private String mTitle = "星禾云课 医考直播课堂";
    private String mDescription = "学医考证,想刷题?想看名师直播?想和数万医考战士共同进步?来星禾云课,助你圆梦未来.";
    /**
     * Null unless the constructor with course details ran; buildView checks it to decide whether
     * the image entry is shown.
     */
    View.OnClickListener openImageShareListener;
    private String mUrl;


    public ShareClassNoPlayerDialogBuilder(Context context, int courseId) {
        super(context);

        mUrl = "https://h5.brightpath.example/pages-sub-course/course/offline-detail?courseId=" + courseId;
    }

    public ShareClassNoPlayerDialogBuilder(Context context, int courseId, int courseAttributeType, int saleType) {
        super(context);

        mUrl = "https://h5.brightpath.example/pages-sub-course/course/course-detail?courseId=" + courseId + "&courseAttributeType=" + courseAttributeType;
    }

    /**
     * 来源类型为 5 时分享计划详情页，其余分享应用下载页
     */
    public ShareClassNoPlayerDialogBuilder(Context context, int sourceType, int sourceId) {
        super(context);

        // Default target for every source type; it is replaced below only for the plan type, and
        // for other types sourceId is ignored.
        mUrl = "https://h5.brightpath.example/pages-sub-other/phone/app-download";

        if (sourceType == SourceTypeConst.PLAN) {
            mUrl = "https://h5.brightpath.example/pages-sub-course/course/plan-detail?courseId=" + sourceId;
        }

    }


    /**
     * 带图片分享入口的构造函数
     */
    public ShareClassNoPlayerDialogBuilder(Context context, int courseId, int courseType, int saleType, String courseName, int outlineYear, String beginTime, String teacherName, String teacherHeader, String liveStartTime, String liveEndTime, int playType) {
        // Reuses the course-detail URL, with courseType passed as courseAttributeType, and then
        // adds the image entry on top.
        this(context, courseId, courseType, saleType);

        openImageShareListener = view -> {
            new ClassShareDialogBuilder(context, courseId, courseType, courseName, outlineYear,
                    beginTime, teacherName, teacherHeader, liveStartTime, liveEndTime, playType).build().show();
            // Closes this sheet after opening the image share sheet; mDialog is read at click
            // time, after build has set it.
            mDialog.dismiss();
        };
    }


    @Override
    protected View buildView() {

        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_213));

        View rootView = View.inflate(mContext, R.layout.dialog_share_no_play, null);

        // 创建视图绑定
        DialogShareNoPlayBinding binding = DialogShareNoPlayBinding.bind(rootView);

        // Without a listener both the icon and its label are hidden; with one, only the icon gets
        // the click handler.
        if (openImageShareListener == null) {
            binding.tvImage.setVisibility(View.GONE);
            binding.ivImage.setVisibility(View.GONE);
        } else {
            binding.ivImage.setOnClickListener(openImageShareListener);
        }

        binding.tvCancel.setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }

        });

        View.OnClickListener shareListener = v -> {

            // The platform comes from the clicked view's tag set below, so one listener serves all
            // four views; mContext is cast to Activity, so a non-Activity context throws here.
            ShareHelper.share((SHARE_MEDIA) v.getTag(), (Activity) mContext, null, mUrl, mTitle, mDescription, new ShareHelper.DefaultUMShareListener(mDialog, null));

        };

        //绑定分享view的Tag
        binding.ivWx.setTag(SHARE_MEDIA.WEIXIN);
        binding.tvWx.setTag(SHARE_MEDIA.WEIXIN);
        binding.tvPyq.setTag(SHARE_MEDIA.WEIXIN_CIRCLE);
        binding.ivPyq.setTag(SHARE_MEDIA.WEIXIN_CIRCLE);

        //绑定分享事件
        binding.ivWx.setOnClickListener(shareListener);
        binding.tvWx.setOnClickListener(shareListener);
        binding.ivPyq.setOnClickListener(shareListener);
        binding.tvPyq.setOnClickListener(shareListener);

        View.OnClickListener copyListener = v -> {
            // Copies the same URL that the share buttons send, then closes the sheet after showing
            // the toast.
            ClipboardHelper.copyText(mContext, mUrl);
            ToastUtils.show("复制成功");
            mDialog.dismiss();

        };

        binding.ivCopy.setOnClickListener(copyListener);
        binding.tvCopy.setOnClickListener(copyListener);

        return rootView;
    }
}
