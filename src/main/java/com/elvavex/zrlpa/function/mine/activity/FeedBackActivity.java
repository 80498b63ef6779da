/*
 * Collects a feedback form and posts it to the server: a category from three radio buttons, free
 * text, a contact string and up to five picked images. Tapping confirm checks both text fields and
 * disables the button. It then uploads each compressed image on its own and appends each
 * successful result to upLoadList. Only when that list is as long as choosePicture does submitData
 * send the form with the returned file keys; with no images the form is sent at once. Error paths
 * re-enable the button for a retry, and a successful submit closes the screen. Two text watchers
 * share the editStart/editEnd cursor fields to cap the contact at 20 trimmed characters and the
 * content at maxLen weighted units.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.request.FeedBackReqEntity;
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
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackActivity extends MyActivity {

    public static final String cancelTag = "FeedBackActivity";

    @BindView(R.id.rootView)
    LinearLayout rootView;//根View
    @BindView(R.id.ll_upload_images)
    LinearLayout ll_upload_images;//上传的图片容器
    @BindView(R.id.iv_pick_img)
    ImageView iv_pick_img;//选择图片按钮
    @BindView(R.id.et_content)
    EditText et_content;//反馈内容
    @BindView(R.id.et_contact)
    EditText et_contact;//联系方式

    @BindView(R.id.tv_text_num)
    TextView tv_text_num;//文本计数

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;//提交
    @BindView(R.id.rg_type)
    RadioGroup rg_type;//建议类型

    /**
     * Feedback category sent as feedbackType: 1, 2 or 3 for the first, second and third radio
     * button; it stays 1 until another button is checked.
     */
    int chooseType = 1;

    String backContent;//反馈内容
    String userContact;//联系方式

    /**
     * Images shown as thumbnails, in display order; its size is the count the upload callbacks
     * wait for before submitting.
     */
    List<LocalMedia> choosePicture;//选中的图片

    /**
     * Rebuilt on each submit from the file keys held in upLoadList.
     */
    List<String> pictureResultPath = new ArrayList<>();//选中的图片Url

    /**
     * Upload results in the order their responses arrive; emptied before each round so a retry
     * does not count results from an earlier attempt.
     */
    List<UploadFileRespEntity> upLoadList = new ArrayList<>();//上传的集合

    UploadFileRespEntity uploadFileRespEntity;
    /**
     * Also the limit passed to the picker; the toast in onViewClicked states the number 5 on its
     * own, so both must change together.
     */
    private int maxChooseSize = 5;//图片选择的最大数量

    /**
     * Cursor positions shared by both text watchers; each watcher resets them in beforeTextChanged
     * and reads them again from its own field in afterTextChanged.
     */
    private int editStart;
    private int editEnd;
    /**
     * Limit for the content field in calculateLength units, where an ASCII character counts half,
     * so roughly 400 ASCII or 200 other characters fit.
     */
    private int maxLen = 200;

    /**
     * Holds only the most recent upload request; every request is also added to upLoadTasks, which
     * is what gets disposed.
     */
    Disposable upLoadImages;

    /**
     * Gathers all in-flight uploads so a resubmit or leaving the screen can dispose them together.
     */
    private final CompositeDisposable upLoadTasks = new CompositeDisposable();

    /**
     * Handle of the final submit request, cancelled in onStop when the activity is finishing.
     */
    Disposable submitData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        // Must exist before the picker or bindingImage runs, since both read and change it.
        choosePicture = new ArrayList<>();
        initStatusBarConfig();
        editTextMaxLengthListener();


        // Each checked radio button sets chooseType and reports the chosen category name in an
        // analytics event.
        rg_type.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio1:
                    chooseType = 1;
                    UmengEventHelper.Builder(getActivity(), "Mine_FeedBack_ClassifyTag", true, false)
                            .flowPutData("classifyTagType", "产品建议").sendEvent();
                    break;
                case R.id.radio2:
                    chooseType = 2;
                    UmengEventHelper.Builder(getActivity(), "Mine_FeedBack_ClassifyTag", true, false)
                            .flowPutData("classifyTagType", "使用问题").sendEvent();
                    break;
                case R.id.radio3:
                    chooseType = 3;
                    UmengEventHelper.Builder(getActivity(), "Mine_FeedBack_ClassifyTag", true, false)
                            .flowPutData("classifyTagType", "其他问题").sendEvent();
                    break;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.iv_pick_img, R.id.tv_confirm, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange:
                ToastUtils.show("兑换");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pick_img:
                // Stops a sixth pick when five images are already chosen; bindingImage also hides
                // this button at that count.
                if (choosePicture.size() == maxChooseSize) {
                    ToastUtils.show("最多选取5张图片");
                    return;
                }
                try {
                    // Without permission the picker is not opened here; requestPermission opens it
                    // from its grant callback instead.
                    if (checkMyPermission()) {
                        pickPicture();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_confirm:
                try {
                    // The trimmed values are what submitData sends, so input made only of
                    // whitespace counts as empty.
                    backContent = et_content.getText().toString().trim();
                    userContact = et_contact.getText().toString().trim();

                    if (TextUtils.isEmpty(backContent)) {
                        ToastUtils.show("请填写反馈内容！");
                        return;
                    }

                    if (TextUtils.isEmpty(userContact)) {
                        ToastUtils.show("请填写联系方式！");
                        return;
                    }

                    // Kept disabled for the upload and submit sequence so a second tap cannot
                    // start another round; the error paths below and in the callbacks turn it back
                    // on.
                    tv_confirm.setEnabled(false);

                    if (choosePicture.size() > 0) {
                        //重新提交时丢弃上次的上传结果
                        upLoadTasks.clear();
                        upLoadList.clear();
                        // Starts one request per image at once; they may finish in any order, and
                        // whichever success makes the counts match triggers submitData.
                        for (int i = 0; i < choosePicture.size(); i++) {
                            LocalMedia localMedia = choosePicture.get(i);
                            // Uploads the compressed copy the picker produced, since isCompress is
                            // enabled.
                            upLoadImages(new File(localMedia.getCompressPath()));
                        }
                    } else
                        submitData();
                } catch (Exception e) {
                    tv_confirm.setEnabled(true);
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 选择图片
     */
    private void pickPicture() {
        // Opens the picker in multi-select mode with camera and preview, passing choosePicture so
        // earlier picks appear already selected; the returned list is therefore the full new
        // selection, not an addition to it.
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .maxSelectNum(maxChooseSize)// 最大图片选择数量 int
                .selectionMode(2)// 多选
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCompress(true)// 是否压缩 true or false
                .compressSavePath(Storage.getImageDir(this).getPath())//压缩图片保存地址
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionData(choosePicture)// 传入已选图片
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
     * 添加到根试图并添加索引
     *
     * @param result
     */
    private void bindingImage(List<LocalMedia> result) {
        // A null or empty result keeps the current thumbnails and selection unchanged.
        if (result == null || result.size() == 0)
            return;

        // Rebuilds the container and list from scratch, then puts the pick button back first so
        // each thumbnail inserted at index i lands before it; for three images the order ends as
        // image 0, 1, 2 and then the button.
        ll_upload_images.removeAllViews();
        choosePicture.removeAll(choosePicture);//执行移除所有已选中的图片

        ll_upload_images.addView(iv_pick_img);
        for (int i = 0; i < result.size(); i++) {
            LocalMedia localMedia = result.get(i);

            View inflate = View.inflate(FeedBackActivity.this, R.layout.item_upload_img, null);
            ImageView view = inflate.findViewById(R.id.iv_to_upload_img);
            RequestOptions transform = RequestOptions.bitmapTransform(new MultiTransformation<>(
                    //图片居中剪切
                    new CenterCrop(),
                    //圆角
                    new RoundedCorners(8))
            );
            Glide.with(FeedBackActivity.this)
                    .load(localMedia.getCompressPath())
                    .apply(transform)
                    .into(view);
            ImageView iv_close = inflate.findViewById(R.id.iv_close);
            // Removing a thumbnail drops it from the selection and the layout and shows the pick
            // button again, since the count is now below the maximum.
            iv_close.setOnClickListener(v -> {
                choosePicture.remove(localMedia);
                ll_upload_images.removeView(inflate);
                if (choosePicture.size() < maxChooseSize) {
                    iv_pick_img.setVisibility(View.VISIBLE);
                }
            });
            // Copy of the loop index that the preview lambda can capture.
            int finalI = i;
            view.setOnClickListener(v -> {
                List<LocalMedia> mediaList = new ArrayList<>();
                mediaList.add(localMedia);
                // The preview opens on the full result list at this image's position.
                viewBigImage(result, finalI);
            });
            ll_upload_images.addView(inflate, i);
            choosePicture.add(localMedia);
        }
        // At the maximum the pick button is hidden so no more images can be added.
        if (choosePicture.size() == maxChooseSize) {
            iv_pick_img.setVisibility(View.GONE);
        }
    }

    /***
     * 预览大图
     * @param localMedia
     * @param position
     */
    private void viewBigImage(List<LocalMedia> localMedia, int position) {
        Intent intent = new Intent(getActivity(), PictureExternalPreviewActivity.class);
        // The cast needs the list passed in to be an ArrayList, or it throws ClassCastException.
        intent.putParcelableArrayListExtra("previewSelectList", (ArrayList<? extends Parcelable>) localMedia);
        intent.putExtra("position", position);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.picture_anim_enter, R.anim.picture_anim_fade_in);
    }

    /**
     * 多文件上传
     */
    private void upLoadImages(File file) {
        // Uploads one file; the reply wraps an UploadFileRespEntity whose file key is later sent
        // with the form.
        upLoadImages = RxHttpConfig.upload("/common/file/upload99", file, new RxHttpListener() {
            @Override
            public void onSuccess(String t) {
                if (TextUtils.isEmpty(t)) {
                    tv_confirm.setEnabled(true);
                    return;
                }
                ResponseEntity<UploadFileRespEntity> responseEntity = GsonHelper.toBean(t, new TypeToken<ResponseEntity<UploadFileRespEntity>>() {
                }.getType());
                if (responseEntity == null) {
                    tv_confirm.setEnabled(true);
                    return;
                }
                // Code 14004 sends the user to the login screen instead of showing a message.
                if (responseEntity.getCode() == 14004) {
                    goToLogin();
                } else if (responseEntity.getCode() == Constants.REQUEST_SUCCESS) {
                    uploadFileRespEntity = responseEntity.getData();
                    upLoadList.add(uploadFileRespEntity);
                    // Submits once the last expected upload succeeds: with three images the third
                    // success brings the size to 3 and calls submitData. A failed upload adds no
                    // entry, so the form is not sent in that round.
                    if (upLoadList.size() == choosePicture.size()) {
                        submitData();
                    }
                } else {
                    tv_confirm.setEnabled(true);
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                tv_confirm.setEnabled(true);
            }
        });
        upLoadTasks.add(upLoadImages);
    }

    /**
     * 提交反馈
     */
    private void submitData() {
        FeedBackReqEntity feedBackRequest = new FeedBackReqEntity();
        feedBackRequest.setContactMode(userContact);
        feedBackRequest.setFeedbackContent(backContent);
        feedBackRequest.setFeedbackType(chooseType);

        // With no uploads, no image list is set on the request.
        if (upLoadList.size() > 0) {
            pictureResultPath.clear();

            // Keys follow the arrival order of upload responses, which can differ from the
            // thumbnail order.
            for (int i = 0; i < upLoadList.size(); i++) {
                pictureResultPath.add(upLoadList.get(i).getFileKey());
            }

            feedBackRequest.setImageList(pictureResultPath);
        }


        submitData = RxHttpConfig.post(feedBackRequest, "/app/operate/feedback/add", new RxHttpListener() {
            @Override
            public void onSuccess(String t) {
                if (TextUtils.isEmpty(t)) {
                    tv_confirm.setEnabled(true);
                    return;
                }
                CommonResponseEntity responseEntity = GsonHelper.toBean(t, CommonResponseEntity.class);
                if (responseEntity == null) {
                    tv_confirm.setEnabled(true);
                    return;
                }

                if (responseEntity.code == 14004) {
                    goToLogin();
                } else if (responseEntity.code == Constants.REQUEST_SUCCESS) {
                    // The feedback id is reported only when data is a Long; any other type skips
                    // the event, but the submit still counts as successful.
                    if (responseEntity.data instanceof Long) {
                        long feedBackId = (Long) responseEntity.data;
                        UmengEventHelper.Builder(getActivity(), "Mine_FeedBack_Submit", true, false)
                                .flowPutData("feedBackId", feedBackId + "").sendEvent();
                    }
                    ToastUtils.show("提交成功！");
                    finish();
                } else {
                    tv_confirm.setEnabled(true);
                    ToastUtils.show(responseEntity.msg);
                }

            }

            @Override
            public void onError(Throwable e) {
                // tv_confirm can be null here once the binding's unbind has cleared it.
                if (tv_confirm != null) {
                    tv_confirm.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a real finish cancels work, so uploads and the submit keep running while the screen
        // is merely in the background.
        if (isFinishing()) {
            upLoadTasks.clear();
            RxHttpConfig.cancel(submitData);
        }
    }

    /**
     * 最大字数限制 监听
     */
    private void editTextMaxLengthListener() {
        et_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                editStart = 0;
                editEnd = 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = et_contact.getSelectionStart();
                editEnd = et_contact.getSelectionEnd();
                //最大输入20个字
                int num = 20;
                // Each pass removes the character just before the cursor until the trimmed text is
                // 20 characters or fewer, and shows the toast each time; a pasted block is cut
                // back from its end.
                while (et_contact.getText().toString().trim().length() > num) {
                    s.delete(editStart - 1, editEnd);
                    // the nested watcher call may have trimmed further: read the cursor back
                    editStart = editEnd = et_contact.getSelectionStart();
                    ToastUtils.show("最多输入20个字符~");
                }
                et_contact.setSelection(editStart);
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                editStart = 0;
                editEnd = 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = et_content.getSelectionStart();
                editEnd = et_content.getSelectionEnd();
                // Same trimming as the contact field, but measured in weighted units: with 199
                // units, pasting two CJK characters makes 201, and one pass removes the second
                // character to reach 200.
                while (calculateLength(et_content.getText().toString()) > maxLen) {
                    s.delete(editStart - 1, editEnd);
                    // the nested watcher call may have trimmed further: read the cursor back
                    editStart = editEnd = et_content.getSelectionStart();
                }
                et_content.setSelection(editStart);
                // Refreshes the remaining count after any trimming.
                configCount();
            }
        });
    }

    /**
     * 1个汉字=2个英文字母
     */
    private long calculateLength(CharSequence c) {
        // Characters with codes 1 to 126 add 0.5 and all others add 1, then the sum is rounded
        // half up; "ab" plus one CJK character gives 2, and "abc" gives 1.5, which rounds to 2.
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
     * 配置输入字数
     */
    private void configCount() {
        String str = et_content.getText().toString();
        long nums = calculateLength(str);

        // Shows the allowance left over the limit, e.g. ten CJK characters give "190/200"; the
        // toast fires whenever the text lands exactly on the limit.
        tv_text_num.setText(maxLen - nums + "/" + maxLen);
        if (maxLen == nums) {
            ToastUtils.show("最多输入" + maxLen + "个字符");
        }
    }

    /**
     * 检查权限
     *
     * @return
     */
    private boolean checkMyPermission() {
        // Returns true only when access is already granted; otherwise it starts a request, and the
        // caller must not open the picker itself.
        boolean myPermission = hasPermission();
        if (myPermission == false) {
            requestPermission();
            return false;
        } else {
            return true;
        }

    }


    /**
     * 申请权限
     */
    private void requestPermission() {
        // Asks for storage, phone state and camera; the grant callback opens the picker, and a
        // denial leaves the screen as it is.
        XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.READ_PHONE_STATE, Permission.CAMERA)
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
        // Phone state is requested but not checked here, so only storage and camera decide whether
        // the picker opens directly.
        if (ApiHelper.preM()) {
            return true;
        }

        // 检查是否有存储和相机权限
        return XXPermissions.isGranted(this, Permission.Group.STORAGE) &&
                XXPermissions.isGranted(this, Permission.CAMERA);

    }

}
