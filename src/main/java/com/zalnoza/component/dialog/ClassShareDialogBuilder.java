/*
 * Builds a bottom-sheet share card for either a course or an audition resource. The course
 * constructor formats the day label and the time range and builds a course detail share URL; the
 * resource constructor builds a resource share URL. buildView fills a layout with these strings, a
 * QR code of the URL, the teacher photo and the share buttons. The QR bitmap is encoded on a
 * background thread and then set on the UI thread. A share tap sends the tagged SHARE_MEDIA and
 * the card container to ShareHelper, while cancel dismisses the dialog and notifies
 * disMissListener if one is set.
 */
package com.zalnoza.component.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.aliyun.vodplayerview.utils.ThreadUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.helper.ShareHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.databinding.DialogShareCopyBinding;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.ScreenShotHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ClassShareDialogBuilder extends BaseBottomSheetBuilder {

    private String mUrl;
    private String teacherName;
    private int year;
    private String beginDay;
    /**
     * After initTime runs, this holds the whole formatted range, such as start-end, not only the
     * start time.
     */
    private String liveStartTime;
    private String courseName;
    private String teacherImgUrl;
    private ShareDialogBuilder.DisMissListener disMissListener;
    /**
     * One of two type labels, chosen by playerType in the course constructor and always video in
     * the resource constructor. It is shown before the link text in tvText3.
     */
    String typeString;

    public ClassShareDialogBuilder(Context context,int courseId,int courseAttributeType, String courseName, int year, String beginDay, String teacherName, String teacherImgUrl, String liveStartTime, String liveEndTime,int playerType) {
        super(context);
        // For live playback, beginDay must start with a year-month-day date followed by a space.
        // The month and day parts are joined as strings, so leading zeros are kept.
        if(CourseAttributeTypeConst.LIVE==playerType){
            String date = beginDay.split(" ")[0];
            String month=date.split("-")[1];
            String day=date.split("-")[2];
            this.beginDay = month+"月"+day+"日";
            typeString="直播";

        }else {
            // Any other player type shows only the year on the day label.
            this.beginDay = year + "年";
            typeString="视频";

        }
        // This URL carries courseId and courseAttributeType as query parameters, and it is the
        // text that the QR code in buildView encodes.
        mUrl="https://h5.share.example/pages-sub-course/course/course-detail?courseId="+courseId+"&courseAttributeType="+courseAttributeType;
        Logger.d(mUrl);
        this.courseName = courseName;
        this.teacherName = teacherName;
        this.year = year;
        this.teacherImgUrl = teacherImgUrl;
        // Only this constructor calls initTime, so the resource constructor leaves liveStartTime
        // null.
        initTime(liveStartTime,liveEndTime);
    }
    public ClassShareDialogBuilder(Context context,String resourceName,int resourceId, int year, String teacherName, String teacherImgUrl) {
        super(context);

        this.beginDay = year + "年";
        typeString="视频";
        // resourceName is URL-encoded before it is appended to the query.
        mUrl="https://h5.share.example/pages-sub-other/audition/audition-detail?resourceId="+resourceId+"&resourceTitle="+Uri.encode(resourceName);
        Logger.d(mUrl);
        this.courseName = resourceName;
        this.teacherName = teacherName;
        this.year = year;
        this.teacherImgUrl = teacherImgUrl;
    }

    /**
     * Converts full yyyy-MM-dd HH:mm:ss values to HH:mm and joins start and end with a hyphen. For
     * example, times of 19:00:00 and 21:30:00 give 19:00-21:30. A value without a space is used
     * unchanged, and if parsing fails the raw string is kept.
     */
    private void initTime(String liveStartTime,String liveEndTime){
        SimpleDateFormat normalSDF=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat newSDF=new SimpleDateFormat("HH:mm");
        String startTime=liveStartTime;
        if(liveStartTime!=null&&liveStartTime.contains(" ")){
            try {
                startTime = newSDF.format(normalSDF.parse(startTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // A null or empty end time leaves only the start time, with no hyphen.
        if (!TextUtils.isEmpty(liveEndTime)) {
            String endTime = liveEndTime;
            if (liveEndTime!=null&&liveEndTime.contains(" ")){
                try {
                    endTime=newSDF.format(normalSDF.parse(endTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            startTime += "-" + endTime;
        }
        this.liveStartTime = startTime;

    }

    @Override
    protected View buildView() {
        View contentView = View.inflate(mContext, R.layout.dialog_share_copy, null);
        DialogShareCopyBinding binding = DialogShareCopyBinding.bind(contentView);
        // Cancel both dismisses the dialog, if it exists, and calls the dismiss listener, so the
        // listener hears about the close either way.
        binding.tvCancel.setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            if (disMissListener != null) {
                disMissListener.onDisMissListener();
            }
        });
        binding.tvDay.setText(beginDay);
        binding.tvYear.setText(year+"");
        binding.tvTime.setText(liveStartTime);
        binding.tvTeacherName.setText("主讲老师：" + teacherName);
        // QR encoding runs off the UI thread, and the bitmap is posted back through ThreadUtils
        // because views can only be touched on the UI thread.
        new Thread(() -> {
            int codeSize = (int) mContext.getResources().getDimension(R.dimen.dp_65);
            // The QR side length is the dp_65 dimension in pixels, it is drawn in black, and the
            // launcher icon is placed in its centre as a logo.
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(mUrl, codeSize, mContext.getResources().getColor(R.color.black), BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
            ThreadUtils.runOnUiThread(() -> {
                binding.ivQrCode.setImageBitmap(bitmap);
            });
        }).start();
//        专业名称
        binding.tvProfession.setText(SPHelper.getString("pref_selectmajor_coursename",""));
        binding.tvTitle.setText(courseName);
        GlideHelper.loadImage(mContext, binding.ivTeacher, teacherImgUrl);
//        设置分享监听
        View.OnClickListener listener = v -> {
            SHARE_MEDIA tag = (SHARE_MEDIA) v.getTag();
            ShareHelper.share(tag, (Activity) mContext, binding.clContainer,
                    new ShareHelper.DefaultUMShareListener(mDialog,disMissListener));
        };
        binding.tvWx.setTag(SHARE_MEDIA.WEIXIN);
        binding.ivWx.setTag(SHARE_MEDIA.WEIXIN);
        binding.ivPyq.setTag(SHARE_MEDIA.WEIXIN_CIRCLE);
        binding.tvPyq.setTag(SHARE_MEDIA.WEIXIN_CIRCLE);
        binding.tvWx.setOnClickListener(listener);
        binding.tvPyq.setOnClickListener(listener);
        binding.ivWx.setOnClickListener(listener);
        binding.ivPyq.setOnClickListener(listener);
//        保存截图监听
        binding.ivDownload.setOnClickListener(v -> {
            // Saves a screenshot of the same clContainer view that the share buttons send.
            ScreenShotHelper.takeScreenShotOfView(mContext, binding.clContainer);
        });
        binding.tvText3.setText(typeString+"课程>>>");
//        设置宽高
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.clContainer.getLayoutParams();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        layoutParams.width=(int) (point.x-mContext.getResources().getDimension(R.dimen.dp_80));
        layoutParams.height=(int) (point.y-mContext.getResources().getDimension(R.dimen.dp_218));
        binding.clContainer.setLayoutParams(layoutParams);

        return contentView;
    }
}
