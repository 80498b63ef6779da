/*
 * Builds a bottom sheet that shares a link either as a web card or as a rendered image, using
 * UMShareAPI for the share itself. Each constructor fixes the share URL and picks a mode: a plain
 * link card (shareNormalLink), a generated poster with user details and a QR code of the URL (no
 * bitmap, isHasImage true), or a supplied background bitmap with a QR code (mBitmap set).
 * buildView shows the matching container and wires the WEIXIN, WEIXIN_CIRCLE and copy buttons to
 * shareToPlatForm or the clipboard. In image mode, shareToPlatForm snapshots the visible container
 * into a bitmap, so the container must already be laid out on screen when a share button is
 * tapped.
 */
package com.elvavex.zrlpa.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.aliyun.vodplayerview.utils.ThreadUtils;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.helper.ClipboardHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

public class ShareDialogBuilder extends BaseBottomSheetBuilder {

    /**
     * When non-null, selects the second layout (clContainer1) as both the displayed poster and the
     * image that gets shared.
     */
    private Bitmap mBitmap;
    private ConstraintLayout clContainer;
    private ConstraintLayout clContainer1;
    private DisMissListener disMissListener;

    private String mUrl;
    /**
     * Default title and description, used only by the web-card branch of shareToPlatForm; the
     * five-argument constructor replaces both.
     */
    private String mTitle = "杏林在线 医考直播课堂";
    private String mDescription = "学医考证,想刷题?想看名师直播?想和数万医考战士共同进步?来杏林在线,助你圆梦未来.";

    private DisMissWithRusltListener disMissBySuccessListener;


    /**
     * True selects image sharing (a snapshot of a container); false shares mUrl as a web card with
     * title, description and thumbnail.
     */
    private boolean isHasImage;
    private int saleType;
    private String courseName;
    /**
     * May be null or empty; in that case the web card falls back to the bundled share logo
     * drawable.
     */
    private String logoUrl;//课程封面图片地址，用来设置分享链接的缩略图
    /**
     * Set only by the five-argument constructor; buildView then skips both poster containers and
     * wires only the buttons.
     */
    private boolean shareNormalLink = false;

    public ShareDialogBuilder(Context context, boolean isHasImage) {
        super(context);
        mUrl  = "https://h5.edu-app.example/pages-sub-other/phone/app-download";
        this.isHasImage = isHasImage;
    }
    public ShareDialogBuilder(Context context, Bitmap bitmap) {
        super(context);
        mUrl  = "https://h5.edu-app.example/pages-sub-other/phone/app-download";
        this.mBitmap = bitmap;
        isHasImage = true;
    }
    public ShareDialogBuilder(Context context, int courseId, int courseAttributeType, int saleType, String courseName, boolean isHasImage) {
        super(context);
        // Both stored user values are passed through Uri.encode, so spaces or '&' in a nickname
        // cannot break the query string; missing values become empty parameters.
        mUrl = "https://h5.edu-app.example/pages-sub-other/receive/receive-free?courseId=" + courseId + "&courseAttributeType=" + courseAttributeType + "&saleType=" + saleType + "&fileKey=" + Uri.encode(SPHelper.getString(UserInfoEnum.USER_HEADER_KEY.name(),"")) + "&userName=" + Uri.encode(SPHelper.getString(UserInfoEnum.NICK_NAME.name(),""));

        this.isHasImage = isHasImage;
        this.saleType = saleType;
        this.courseName = courseName;
    }

    public ShareDialogBuilder(Context context, int sourceType, int sourceId) {
        super(context);
        // For example sourceType 4 with sourceId 12 gives a course-detail link with
        // courseId=12&courseAttributeType=4; 5 gives a plan-detail link with only courseId; any
        // other type falls back to the default download link.
        switch (sourceType){
            case 4:
                mUrl = "https://h5.edu-app.example/pages-sub-course/course/course-detail?courseId=" + sourceId + "&courseAttributeType=" + sourceType;
                break;
            case 5:
                mUrl = "https://h5.edu-app.example/pages-sub-course/course/plan-detail?courseId=" + sourceId;
                break;
            default:
                mUrl  = "https://h5.edu-app.example/pages-sub-other/phone/app-download";
                break;
        }

        // This mode always shares a web card, so no poster is built.
        isHasImage = false;
    }

    public ShareDialogBuilder(Context context, String url, String title, String description, String logoUrl) {
        super(context);
        this.mUrl = url;
        this.mTitle = title;
        this.mDescription = description;
        this.logoUrl = logoUrl;
        shareNormalLink = true;
    }

    @Override
    protected View buildView() {
        View view = View.inflate(mContext, R.layout.dialog_share, null);

        View ivCancel = view.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(view1 -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            if (disMissListener != null) {
                disMissListener.onDisMissListener();
            }

        });

        clContainer = view.findViewById(R.id.cl_container);
        clContainer1 = view.findViewById(R.id.cl_container1);

        if (shareNormalLink) {
            clContainer.setVisibility(View.GONE);
            clContainer1.setVisibility(View.GONE);

            return shareNormalLink(view);
        }



        if (mBitmap == null) {
            clContainer.setVisibility(View.VISIBLE);
            clContainer1.setVisibility(View.GONE);
            // Overrides the VISIBLE set just above: without isHasImage both containers stay
            // hidden, and the later visibility check skips all poster setup.
            clContainer.setVisibility(isHasImage ? View.VISIBLE : View.GONE);
            if (clContainer.getVisibility() == View.VISIBLE) {
                ImageView ivHeader = view.findViewById(R.id.iv_header);
                GlideHelper.loadCircleImage(mContext, ivHeader, SPHelper.getString(UserInfoEnum.USER_HEADER.name(), ""));

                TextView tvName = view.findViewById(R.id.tv_name);
                tvName.setText(SPHelper.getString(UserInfoEnum.NICK_NAME.name(), ""));

                // A saleType of 0 (the default for constructors that do not set it) keeps the
                // layout's own texts; 1 and every other non-zero value each pick one of two text
                // pairs.
                if (saleType != 0) {
                    TextView tvDesc = view.findViewById(R.id.tv_desc);
                    TextView tvContent = view.findViewById(R.id.tv_content);

                    if (saleType == 1) {
                        tvDesc.setText("真的免费听课了，快来学习吧！");
                        tvContent.setText("免费领取课程");
                    } else {
                        tvDesc.setText("名师讲课，快来学习吧！");
                        tvContent.setText("快来听课啦！");
                    }


                }

                TextView tvMajorName = view.findViewById(R.id.tv_major_name);
                tvMajorName.setText(SPHelper.getString("pref_selectmajor_coursename", ""));

                if (!TextUtils.isEmpty(courseName)) {
                    TextView tvCourseName = view.findViewById(R.id.tv_course_name);
                    tvCourseName.setText(courseName);
                }



                ImageView ivQrCode = view.findViewById(R.id.iv_qr_code);
                // QR encoding runs off the main thread; the finished bitmap is posted back with
                // ThreadUtils.runOnUiThread because views may only be touched on the UI thread.
                new Thread(() -> {


                    Bitmap mbitmap = QRCodeEncoder.syncEncodeQRCode(mUrl, (int) mContext.getResources().getDimension(R.dimen.dp_59),
                            mContext.getResources().getColor(R.color.black),
                            BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_logo_login));

                    ThreadUtils.runOnUiThread(() -> {
                        ivQrCode.setImageBitmap(mbitmap);
                    });
                }).start();

            }
        } else {
            clContainer.setVisibility(View.GONE);
            clContainer1.setVisibility(View.VISIBLE);

            ImageView ivHighBg = view.findViewById(R.id.iv_high_bg);
            ivHighBg.setImageBitmap(mBitmap);

            ImageView ivQrCode = view.findViewById(R.id.iv_qr_code1);
            new Thread(() -> {


                // Same encoding as the poster branch (URL, size from dp_59, black, logo in the
                // centre), but the result goes into the second container's QR view.
                Bitmap mbitmap = QRCodeEncoder.syncEncodeQRCode(mUrl, (int) mContext.getResources().getDimension(R.dimen.dp_59),
                        mContext.getResources().getColor(R.color.black),
                        BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_logo_login));

                ThreadUtils.runOnUiThread(() -> {
                    ivQrCode.setImageBitmap(mbitmap);
                });
            }).start();
        }


        // Button wiring here and in shareNormalLink is the same, so a change to one branch usually
        // needs the other.
        View flWx = view.findViewById(R.id.fl_wx);
        flWx.setOnClickListener(view2 -> shareToPlatForm(SHARE_MEDIA.WEIXIN));

        View flPyq = view.findViewById(R.id.fl_pyq);
        flPyq.setOnClickListener(view2 -> shareToPlatForm(SHARE_MEDIA.WEIXIN_CIRCLE));

        View flCopy = view.findViewById(R.id.fl_copy);


        flCopy.setOnClickListener(view2 -> {
            ClipboardHelper.copyText(mContext, mUrl);
            ToastUtils.show("已复制链接到剪贴板");
        });

        // Relies on mDialog having been created by the base builder before buildView runs; on any
        // dismissal it notifies disMissListener and calls UMShareAPI release.
        mDialog.setOnDismissListener(dialogInterface -> {
            if (disMissListener != null) {
                disMissListener.onDisMissListener();
            }

            UMShareAPI.get(mContext).release();
        });

        return view;
    }

    /**
     * Link-card mode: wires the same three buttons and dismiss handling as buildView, without
     * generating a poster or QR code.
     */
    private View shareNormalLink(View view) {
        View flWx = view.findViewById(R.id.fl_wx);
        flWx.setOnClickListener(view2 -> shareToPlatForm(SHARE_MEDIA.WEIXIN));

        View flPyq = view.findViewById(R.id.fl_pyq);
        flPyq.setOnClickListener(view2 -> shareToPlatForm(SHARE_MEDIA.WEIXIN_CIRCLE));

        View flCopy = view.findViewById(R.id.fl_copy);

        flCopy.setOnClickListener(view2 -> {
            ClipboardHelper.copyText(mContext, mUrl);
            ToastUtils.show("已复制链接到剪贴板");
        });

        mDialog.setOnDismissListener(dialogInterface -> {
            if (disMissListener != null) {
                disMissListener.onDisMissListener();
            }

            UMShareAPI.get(mContext).release();
        });

        return view;
    }

    private void shareToPlatForm(SHARE_MEDIA shareMedia) {
        // mContext is cast to Activity here and below, so this builder must be created with an
        // Activity context or a tap throws ClassCastException.
        if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, shareMedia)) {
            ToastUtils.show("您还未安装该平台，请先安装。");
            return;
        }

        ShareAction shareAction = new ShareAction((Activity) mContext).setPlatform(shareMedia);

        // The snapshot comes from whichever container buildView showed for the current mode, so
        // the shared image matches what the user sees.
        if (isHasImage) {
            Bitmap bitmapTmp;
            if (mBitmap == null) {
                bitmapTmp = convertViewToBitmap2(clContainer);
            } else {
                bitmapTmp = convertViewToBitmap2(clContainer1);
            }
            UMImage image = new UMImage(mContext, bitmapTmp);
            // The full-size image doubles as its own thumbnail.
            image.setThumb(image);

            shareAction.withMedia(image);
        } else {
            UMImage image;
            if (!TextUtils.isEmpty(logoUrl)) {
                image = new UMImage(mContext, logoUrl);
            } else {
                image = new UMImage(mContext, R.drawable.ic_share_logo);
            }

            UMWeb web = new UMWeb(mUrl);
            web.setTitle(mTitle);
            web.setDescription(mDescription);
            web.setThumb(image);

            shareAction.withMedia(web);
        }


        // Success and error both dismiss the dialog and notify disMissListener; cancel only shows
        // a toast and leaves the dialog open; only success reports the platform name to
        // disMissBySuccessListener.
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.i("============分享开始================");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.show("分享成功");
                if (null != mDialog) {
                    mDialog.dismiss();
                }
                if (disMissListener != null) {
                    disMissListener.onDisMissListener();
                }

                if (disMissBySuccessListener != null) {
                    // The platform name comes from the SHARE_MEDIA enum constant's name(), for
                    // example "WEIXIN"; a null platform skips the callback.
                    if (share_media != null) {
                        disMissBySuccessListener.onDisMissListener(share_media.name());
                    }
                }

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.show("分享失败");
                Logger.i("============分享失败================" + throwable.getMessage());
                if (null != mDialog) {
                    mDialog.dismiss();
                }
                if (disMissListener != null) {
                    disMissListener.onDisMissListener();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.show("分享取消");
            }
        }).share();
    }



    /**
     * Needs a view that has been laid out with non-zero width and height, since
     * Bitmap.createBitmap rejects zero dimensions.
     */
    private Bitmap convertViewToBitmap2(View view) {
        // RGB_565 has no alpha channel, so the background drawable or a white fill is painted
        // first to give transparent areas a defined colour.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Re-applies the current bounds so the view draws at its existing size into the bitmap.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    public DisMissListener getDisMissListener() {
        return disMissListener;
    }

    public void setDisMissListener(DisMissListener disMissListener) {
        this.disMissListener = disMissListener;
    }


    public interface DisMissListener {
        void onDisMissListener();
    }

    public DisMissWithRusltListener getDisMissBySuccessListener() {
        return disMissBySuccessListener;
    }

    /**
     * Returns this for chaining, unlike setDisMissListener, which returns void.
     */
    public ShareDialogBuilder setDisMissBySuccessListener(DisMissWithRusltListener disMissBySuccessListener) {
        this.disMissBySuccessListener = disMissBySuccessListener;
        return this;
    }

    public interface DisMissWithRusltListener {
        void onDisMissListener(String platFormName);
    }
}
