/*
 * Shares content through the Umeng share SDK: either a snapshot of a view rendered into a bitmap,
 * or a web link with a title, a description and a thumbnail. Both share paths first check that the
 * target platform app is installed and stop with a toast if it is not. DefaultUMShareListener
 * reports the outcome with toasts. On success or error it also closes a share dialog and notifies
 * a dismiss listener.
 */
package com.zalnoza.component.helper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;

public class ShareHelper {

    public static void share(final SHARE_MEDIA shareMedia, Activity mContext, View clContainer, UMShareListener listener) {
        if (!UMShareAPI.get(mContext).isInstall(mContext, shareMedia)) {
            ToastUtils.show("您还未安装该平台，请先安装。");
            return;
        }
        ShareAction shareAction = new ShareAction(mContext).setPlatform(shareMedia);// 传入平台
        // The view is captured as it looks right now, so it must already have a size.
        Bitmap bitmap = convertViewToBitmap2(clContainer);//创建一个bitmap

        UMImage image = new UMImage(mContext, bitmap);//bitmap文件
        // The same image is used as its own thumbnail.
        image.setThumb(image);//缩略图

        shareAction.withMedia(image);
        shareAction.setCallback(listener).share();// 调用分享
    }

    /**
     * ‘分享到朋友圈、微信、QQ、空间’
     *
     * @param shareMedia 分享的平台
     * @param mContext   上下文
     * @param listener   返回监听
     */
    public static void share(final SHARE_MEDIA shareMedia, Activity mContext, String logoUrl, String mUrl, String mTitle, String mDescription, UMShareListener listener) {
        if (!UMShareAPI.get(mContext).isInstall(mContext, shareMedia)) {
            ToastUtils.show("您还未安装该平台，请先安装。");
            return;
        }
        ShareAction shareAction = new ShareAction(mContext).setPlatform(shareMedia);// 传入平台
        UMImage image;

        // A null or empty logoUrl falls back to the bundled share logo.
        if (!TextUtils.isEmpty(logoUrl)) {
            image = new UMImage(mContext, logoUrl);
        } else {
            image = new UMImage(mContext, R.drawable.ic_share_logo);
        }

        // mUrl is the page the shared link card points to.
        UMWeb web = new UMWeb(mUrl);
        web.setTitle(mTitle);
        web.setDescription(mDescription);
        web.setThumb(image);//缩略图
        shareAction.withMedia(web);
        shareAction.setCallback(listener)
                .share();// 调用分享
    }

    public static Bitmap convertViewToBitmap2(View v) {
        // Bitmap.createBitmap throws IllegalArgumentException when the width or height is 0, so
        // the view must already be laid out. RGB_565 has no alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);//初始化画布绘制的图像到bitmap中
        // Lays the view out again at its current bounds before it is drawn.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            // A view with no background gets a white fill instead of the bitmap's initial black.
            canvas.drawColor(Color.WHITE);
        }
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Standard callback for share dialogs; either constructor argument may be null.
     */
    public static class DefaultUMShareListener implements UMShareListener {
        Dialog mDialog;
        ShareDialogBuilder.DisMissListener disMissListener;

        public DefaultUMShareListener(Dialog mDialog, ShareDialogBuilder.DisMissListener disMissListener) {
            this.mDialog = mDialog;
            this.disMissListener = disMissListener;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Logger.i("============分享开始================");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.show("分享成功");
            if (mDialog != null) {
                mDialog.dismiss();
            }
            if (disMissListener != null) {
                disMissListener.onDisMissListener();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.show("分享失败");
            // getMessage may return null, which string concatenation prints as "null".
            Logger.i("============分享失败================" + throwable.getMessage());
            if (mDialog != null) {
                mDialog.dismiss();
            }
            if (disMissListener != null) {
                disMissListener.onDisMissListener();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // Cancel only shows a toast. Unlike success and error, it leaves the dialog open and
            // does not call the dismiss listener.
            ToastUtils.show("分享取消");
        }
    }
}
