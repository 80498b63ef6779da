/*
 * Lets the user pick up to five images for a course class, shows them as thumbnails, uploads each
 * compressed file, then posts the returned file keys as a certificate application. A confirm tap
 * starts one upload per chosen image. Each successful upload appends to upLoadList, and the
 * callback whose success makes upLoadList as long as choosePicture calls submitData, which posts
 * the keys with courseClassId. uploadRound tags each confirm tap so that callbacks from an earlier
 * tap return early. Pending uploads sit in upLoadTasks and the post in submitData, and both are
 * cancelled in onStop once the screen is finishing.
 */
package com.elvavex.zrlpa.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.SubmitCertificateReqEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.entity.response.UploadFileRespEntity;
import com.elvavex.zrlpa.helper.ApiHelper;
import com.elvavex.zrlpa.helper.GlideEngine;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.Storage;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SubmitCertificateActivity extends MyActivity {
    public final static String cancelTag = "SubmitCertificateActivity";
    /**
     * Intent extra key written by toThis and read back in initData.
     */
    private static final String COURSE_ID = "EXTRA_COURSE_ID";
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.ll_upload_images)
    LinearLayout ll_upload_images;
    /**
     * Reused buffer of file keys that submitData clears and refills on every submit.
     */
    List<String> pictureResultPath = new ArrayList<>();
    /**
     * Images currently shown, kept in step with the item views in ll_upload_images; its size is
     * the number of uploads a round needs before it submits.
     */
    List<LocalMedia> choosePicture;
    @BindView(R.id.iv_pick_img)
    ImageView iv_pick_img;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    UploadFileRespEntity uploadFileRespEntity;
    /**
     * Holds every upload request so that all of them can be cleared together when the screen
     * finishes.
     */
    final CompositeDisposable upLoadTasks = new CompositeDisposable();
    /**
     * Incremented on each confirm tap; every upload captures the value current at its start, so a
     * later tap makes older callbacks stale.
     */
    int uploadRound;
    Disposable submitData;
    int courseClassId;
    /**
     * Results of the current round, in the order the uploads finish rather than the order the
     * images were picked.
     */
    List<UploadFileRespEntity> upLoadList = new ArrayList<>();
    /**
     * Caps the picker's selection and hides the pick button once that many images are shown.
     */
    private int maxChooseSize = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_certificate;
    }

    @Override
    protected void initView() {
        choosePicture = new ArrayList<>();
        initStatusBarConfig();
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0, and 0 closes the screen, so only a nonzero id is accepted.
        courseClassId =getIntent().getIntExtra(COURSE_ID,0);
        if (courseClassId==0){
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the screen is leaving for good, so uploads keep running while it is
        // merely in the background.
        if (isFinishing()) {
            upLoadTasks.clear();
            RxHttpConfig.cancel(submitData);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_pick_img, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pick_img:
                // The picker is not opened when the row is full; the picker's own maxSelectNum
                // keeps the count from going past the cap.
                if(choosePicture.size()==maxChooseSize){
                    ToastUtils.show("最多选取"+maxChooseSize+"张图片");
                    return;
                }
                try {
                    // When permission is missing, checkMyPermission starts a request and returns
                    // false; the picker then opens from that request's onGranted callback instead.
                    if (checkMyPermission()) {
                        pickPicture();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_confirm:
                try {
                    if (choosePicture.size() == 0){
                        ToastUtils.show("请选择图片");
                        return;
                    }

                    if (choosePicture.size() > 0) {
                        showLoadingDialog();
                        // Clearing old results and bumping the round restarts every upload. For
                        // example, with 3 images a second tap moves the round from 1 to 2, and any
                        // late callback tagged 1 is ignored.
                        upLoadList.clear();
                        uploadRound++;
                        for (int i = 0; i < choosePicture.size(); i++) {
                            LocalMedia media = choosePicture.get(i);
                            upLoadImages(new File(media.getCompressPath()));
                        }
                    } else {
                        submitData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


        }
    }

    /**
     * Launch helper; the id must be nonzero, because initData closes the screen on 0.
     */
    public static void toThis(Context context,int courseClassId) {
        Intent intent = new Intent(context, SubmitCertificateActivity.class);
        intent.putExtra(COURSE_ID,courseClassId);
        context.startActivity(intent);
    }

    private void pickPicture() {
        // selectionData(choosePicture) preselects the images already shown, so the result is the
        // full new selection rather than only the additions, and bindingImage rebuilds the row
        // from it.
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .maxSelectNum(maxChooseSize)
                .selectionMode(2)
                .isCamera(true)
                .isPreviewImage(true)
                .isCompress(true)
                .compressSavePath(Storage.getImageDir(this).getPath())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionData(choosePicture)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        bindingImage(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Rebuilds the thumbnail row from the picker result. It empties the row and choosePicture,
     * puts the pick button back, and inserts each item at index i so the items stay ahead of the
     * button; with 2 images the row ends as [img0, img1, pick]. A null or empty result leaves the
     * current selection as it is.
     */
    private void bindingImage(List<LocalMedia> result) {
        if (result != null && result.size() != 0) {
            ll_upload_images.removeAllViews();
            choosePicture.removeAll(choosePicture);
            ll_upload_images.addView(iv_pick_img);
            for (int i = 0; i < result.size(); i++) {
                LocalMedia media = result.get(i);
                View itemView = View.inflate(this, R.layout.item_upload_img, null);
                ImageView uploadImageView = itemView.findViewById(R.id.iv_to_upload_img);
                RequestOptions bitmapTransform = RequestOptions.bitmapTransform(
                        new MultiTransformation<>(new CenterCrop(), new RoundedCorners(8)));
                Glide.with(this)
                        .load(media.getCompressPath())
                        .apply(bitmapTransform)
                        .into(uploadImageView);
                ImageView clearView = itemView.findViewById(R.id.iv_close);
                // The listener captures this media and its item view, so the removal dialog drops
                // exactly this entry from both the list and the row.
                clearView.setOnClickListener(v -> removeImage(media, itemView));
                uploadImageView.setOnClickListener(v -> {
                    List<LocalMedia> list = new ArrayList<>();
                    list.add(media);
                    viewBigImage(list, 0);
                });
                ll_upload_images.addView(itemView, i);
                choosePicture.add(media);
            }
            // The button hidden here is shown again by removeImage once the count falls below the
            // cap.
            if (choosePicture.size() == maxChooseSize) {
                iv_pick_img.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks for confirmation, then removes the media from choosePicture and its view from the row
     * together, keeping the two in step. The dialog cannot be closed by touching outside it or by
     * pressing back, so only its buttons dismiss it.
     */
    public void removeImage(final LocalMedia localMedia, final View view) {
        BaseDialog dialog = new MessageDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确认移除图片？")
                .setCancel("取消")
                .setConfirm("确定")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                        choosePicture.remove(localMedia);
                        ll_upload_images.removeView(view);
                        if (choosePicture.size() < maxChooseSize) {
                            iv_pick_img.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * Opens the picker library's full-screen preview of the given list at the given position; the
     * thumbnail click handler always passes a one-item list and 0.
     */
    private void viewBigImage(List<LocalMedia> localMedia, int position) {
        Intent intent = new Intent(getActivity(), PictureExternalPreviewActivity.class);
        intent.putParcelableArrayListExtra("previewSelectList", (ArrayList<LocalMedia>) localMedia);
        intent.putExtra("position", position);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.picture_anim_enter, R.anim.picture_anim_fade_in);
    }

    private void upLoadImages(File file) {
        // Snapshot of the round this upload belongs to, compared in both callbacks against the
        // current uploadRound.
        final int round = uploadRound;
        Disposable upLoadImages = RxHttpConfig.upload("/common/file/upload", file, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (round != uploadRound) {
                    return;
                }
                // An empty body, an unparsable body or an error code only hides the loading
                // dialog. The round then has one result missing, so the count check below cannot
                // trigger submitData for it.
                if (TextUtils.isEmpty(response)) {
                    dismissLoadingDialog();
                    return;
                }
                Type type = new TypeToken<ResponseEntity<UploadFileRespEntity>>() {
                }.getType();
                ResponseEntity<UploadFileRespEntity> responseEntity = GsonHelper.toBean(response, type);
                if (responseEntity == null) {
                    dismissLoadingDialog();
                    return;
                }
                // Response code 14004 hides the loading dialog and sends the user to login through
                // goToLogin.
                if (responseEntity.getCode() == 14004) {
                    dismissLoadingDialog();
                    goToLogin();
                    return;
                }
                if (responseEntity.getCode() == Constants.REQUEST_SUCCESS) {
                    uploadFileRespEntity = responseEntity.getData();
                    upLoadList.add(uploadFileRespEntity);
                    // Only the success that makes the two counts equal submits; with 3 images, the
                    // third successful callback calls submitData.
                    if (upLoadList.size() == choosePicture.size()) {
                        submitData();
                    }
                } else {
                    dismissLoadingDialog();
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                if (round != uploadRound) {
                    return;
                }
                dismissLoadingDialog();
            }
        });
        upLoadTasks.add(upLoadImages);

    }

    /**
     * Builds the application from courseClassId and the file keys in upLoadList order, then posts
     * it. A success code shows a toast and closes the screen, any other code shows the server's
     * msg, and a network error only hides the loading dialog.
     */
    private void submitData() {
        showLoadingDialog();
        SubmitCertificateReqEntity entity = new SubmitCertificateReqEntity();
        entity.setCourseClassId(courseClassId);
        // With no upload results, the request goes out without a certificate list.
        if (upLoadList.size()>0){
            pictureResultPath.clear();
            for (int i=0; i<upLoadList.size();i++){
                pictureResultPath.add(upLoadList.get(i).getFileKey());
            }
            entity.setCertificate(pictureResultPath);
        }
        // Kept in a field so that onStop can cancel the request if the screen finishes.
        submitData = RxHttpConfig.post(entity, "/app/user/study/certificate/apply", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                dismissLoadingDialog();
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                CommonResponseEntity responseEntity = GsonHelper.toBean(response, CommonResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                if (responseEntity.code==14004){
                    goToLogin();
                    return;
                }
                if (responseEntity.code == Constants.REQUEST_SUCCESS) {
                    ToastUtils.show("提交成功！");
                    finish();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Weighs characters with codes 1 to 126 as half and every other character as one, then rounds
     * with Math.round. For example, "ab" plus one CJK character gives 0.5 + 0.5 + 1 = 2, and "abc"
     * gives 1.5, which rounds to 2.
     */
    private long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    /**
     * Returns true only when permission is already held; otherwise it starts a request and returns
     * false, so the caller does not open the picker itself.
     */
    private boolean checkMyPermission() {
        if (!hasPermission()) {
            requestPermission();
            return false;
        }
        return true;
    }

    /**
     * A grant opens the picker from the callback, and a denial does nothing.
     */
    private void requestPermission() {
        XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.READ_PHONE_STATE)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        pickPicture();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }

    @Override
    public boolean hasPermission() {
        return ApiHelper.preM() || (XXPermissions.isGranted(this, Permission.Group.STORAGE)
                && XXPermissions.isGranted(this, Permission.CAMERA));
    }

}
