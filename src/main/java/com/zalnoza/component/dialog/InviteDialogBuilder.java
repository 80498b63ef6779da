/*
 * Builds an invite-sharing bottom sheet: a card showing the course banner, title and major, the
 * user's nickname and avatar read from preferences, a QR code for the bean's code URL, and an
 * optional earnings line. The share buttons and the download icon all act on the same card
 * container, clContainer, so whatever the card shows is what gets shared or saved. The QR bitmap
 * is encoded on a background thread and posted back to the UI thread. The platform for each share
 * comes from the tag stored on the tapped view.
 */
package com.zalnoza.component.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.aliyun.vodplayerview.utils.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.component.helper.GlideRoundTransform;
import com.zalnoza.component.helper.ShareHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.databinding.DialogShareInviteBinding;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.ScreenShotHelper;
import com.elvavex.zrlpa.helper.TextViewHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

public class InviteDialogBuilder extends BaseBottomSheetBuilder {
    /**
     * Supplies all card content; read once when buildView runs.
     */
    private final Bean bean;

    public InviteDialogBuilder(Context context, Bean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected View buildView() {
        View shareDialogView = View.inflate(mContext, R.layout.dialog_share_invite, null);
        DialogShareInviteBinding binding = DialogShareInviteBinding.bind(shareDialogView);
        binding.tvCancel.setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });
        binding.major.setText(bean.getMajorName());
        binding.title.setText(bean.getTitle());
        //生成二维码
        new Thread(() -> {
            Bitmap qrCode = QRCodeEncoder.syncEncodeQRCode(bean.codeUrl,
                    (int) mContext.getResources().getDimension(R.dimen.dp_65), mContext.getResources().getColor(R.color.black),
                    BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
            ThreadUtils.runOnUiThread(() -> binding.ivCode.setImageBitmap(qrCode));
        }).start();
        binding.tvUserName.setText(SPHelper.getString(UserInfoEnum.NICK_NAME.name(), ""));
        GlideHelper.loadCircleImage(mContext, binding.ivAvatar, SPHelper.getString(UserInfoEnum.USER_HEADER.name(), ""));
        Glide.with(mContext).load(bean.bannerUrl).transform(new CenterCrop(),new GlideRoundTransform(8)).into(binding.image);
        // The earnings views are only made visible when shareMoney is non-empty; otherwise they
        // keep the layout's own visibility. Example: shareMoney "10" gives a sentence ending in
        // "立赚¥10", and that tail substring is passed along with the sub_color value to the styling
        // helper.
        if (!TextUtils.isEmpty(bean.getShareMoney())) {
            binding.ivEarnDesc.setVisibility(View.VISIBLE);
            binding.tvEarnAmount.setVisibility(View.VISIBLE);
            TextViewHelper.setTextViewContentStyle(binding.tvEarnAmount, "每邀请1人购买该课程立赚\u00a5" + bean.getShareMoney(),
                    "立赚\u00a5" + bean.getShareMoney(), mContext.getResources().getColor(R.color.sub_color), null);
        }

        // One listener serves all four share views; the SHARE_MEDIA in the tapped view's tag picks
        // the platform, and the cast requires mContext to be an Activity.
        View.OnClickListener listener = v -> {
            //微信分享
            ShareHelper.share((SHARE_MEDIA) v.getTag(), (Activity) mContext, binding.clContainer, new ShareHelper.DefaultUMShareListener(mDialog, null));
        };
        // Both WeChat views are tagged WEIXIN and both moments views WEIXIN_CIRCLE, so icon and
        // label of a pair share the same target.
        binding.tvWx.setTag(SHARE_MEDIA.WEIXIN);
        binding.ivWx.setTag(SHARE_MEDIA.WEIXIN);
        binding.ivPyq.setTag(SHARE_MEDIA.WEIXIN_CIRCLE);
        binding.tvPyq.setTag(SHARE_MEDIA.WEIXIN_CIRCLE);
        binding.tvWx.setOnClickListener(listener);
        binding.tvPyq.setOnClickListener(listener);
        binding.ivWx.setOnClickListener(listener);
        binding.ivPyq.setOnClickListener(listener);
        // Saves the same container the share buttons send, via the screenshot helper.
        binding.ivDownload.setOnClickListener(v -> {
            ScreenShotHelper.takeScreenShotOfView(mContext, binding.clContainer);
        });

        return shareDialogView;
    }

    /**
     * Plain holder for card content. The fields are package-private: buildView reads bannerUrl and
     * codeUrl directly and the rest through getters.
     */
    static public class Bean {
        String majorName;
        String title;
        String bannerUrl;
        String codeUrl;
        String shareMoney;

        public Bean(String majorName, String title, String bannerUrl, String codeUrl, String shareMoney) {
            this.majorName = majorName;
            this.title = title;
            this.bannerUrl = bannerUrl;
            this.codeUrl = codeUrl;
            this.shareMoney = shareMoney;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getShareMoney() {
            return shareMoney;
        }

        public void setShareMoney(String shareMoney) {
            this.shareMoney = shareMoney;
        }
    }
}
