/*
 * Collects a report about an error in a question inside a bottom sheet and posts it to
 * "/app/question/error/add". The constructor seeds a SubmitQuestionErrorRequestEntity with the
 * question, its belong type and the stored major. buildView wires the error-type tags, the text
 * field and up to three picked images into that entity and into the submit button's enabled state.
 * On submit with no images the report is posted at once; otherwise every image is uploaded first,
 * each upload appends its returned file key, and the upload that brings the key count up to the
 * image count posts the report.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.entity.request.SubmitQuestionErrorRequestEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.databinding.DialogRedressQuestionBinding;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.entity.response.UploadFileRespEntity;
import com.elvavex.zrlpa.helper.GlideEngine;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.widget.FlowLayout;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RedressQuestionsDialog extends BaseBottomSheetBuilder {
    /**
     * Set in buildView; changeSubmitButtonEnabled, addImage and removeImage all read it, so they
     * need the view to be built first.
     */
    DialogRedressQuestionBinding bind;
    /**
     * Upper bound on picked images; both the picker's remaining quota and the add button's
     * visibility are derived from it.
     */
    int maxImageLength = 3;
    /**
     * Subscription of the latest image emission run; the upload failure handler disposes it.
     */
    private Disposable disposable;
    /**
     * Holds each upload call started by uploadImage so that a new submit attempt can cancel
     * leftovers with clear().
     */
    private final CompositeDisposable uploads = new CompositeDisposable();
    SubmitQuestionErrorRequestEntity requestEntity;
    /**
     * Local paths of picked images, newest first, kept in the same order as the children of
     * llErrImage.
     */
    List<String> imageUrls = new ArrayList<>();

    public RedressQuestionsDialog(Context context, int belongType, int questionId) {
        super(context);
        // Falls back to the selected major when no course major is stored
        String majorName = SPHelper.getString("course_info_major_name",
                SPHelper.getString("pref_selectmajor_coursename", ""));

        // Same fallback chain as the name: the stored course major id, then the selected major id,
        // else 0.
        int majorId = SPHelper.getInt("course_info_major_id", SPHelper.getInt("pref_select_major_id", 0));

        // This one entity is bound to the layout and sent by submit; its errorTypeList and
        // errorImageList are changed in place below.
        requestEntity = new SubmitQuestionErrorRequestEntity(belongType, majorId, majorName, questionId);
    }

    @Override
    protected View buildView() {
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_540));
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_redress_question, null);
        bind = DialogRedressQuestionBinding.bind(view);
        bind.setData(requestEntity);
        bind.ivClose.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        // The loading dialog shown here is hidden by submit's success and failure callbacks and by
        // an upload failure.
        bind.tvSubmit.setOnClickListener(v -> {
            ((MyActivity) mContext).showLoadingDialog(true);
            if (imageUrls.size() == 0) {
                submit();
            } else {
                // Uploads start as side effects in doOnNext, so the subscriber has nothing to do.
                // The disposable is kept so a failed upload can stop the remaining emissions.
                // Uploads still running from a failed attempt are cancelled, so their keys do not
                // land in the cleared list.
                uploads.clear();
                // Keys from an earlier attempt are dropped so the count check in uploadImage
                // compares only this attempt's keys with imageUrls.size().
                requestEntity.errorImageList.clear();
                disposable = Observable.fromIterable(imageUrls).doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        uploadImage(s);
                    }
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {

                    }
                });
            }

        });
        // Display order of the tags; the item at position 0 (STEM) is selected automatically when
        // bound.
        List<ErrorTypeList> errorTypeList = new ArrayList<>();
        errorTypeList.add(ErrorTypeList.STEM);
        errorTypeList.add(ErrorTypeList.ANSWER);
        errorTypeList.add(ErrorTypeList.PARSING);
        errorTypeList.add(ErrorTypeList.CONTENT);
        errorTypeList.add(ErrorTypeList.TYPO);
        errorTypeList.add(ErrorTypeList.UNDERSTAND);
        errorTypeList.add(ErrorTypeList.OTHER);

        // Toggles the tag and mirrors it into errorTypeList by its code. The tag is an Integer, so
        // remove(Object) removes that code and not an index: deselecting PARSING removes the value
        // 3, not the element at index 3.
        View.OnClickListener tagClick = tv -> {
            tv.setSelected(!tv.isSelected());
            Integer tag = (Integer) tv.getTag();
            if (tv.isSelected()) {
                requestEntity.errorTypeList.add(tag);
            } else {
                requestEntity.errorTypeList.remove(tag);
            }
            changeSubmitButtonEnabled();
        };
        bind.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the submit button on every edit; the check reads
                // requestEntity.errorContent, not the EditText itself.
                changeSubmitButtonEnabled();
            }
        });
        bind.llTag.setAdapter(errorTypeList, R.layout.item_redress_questions, new FlowLayout.ItemView<ErrorTypeList>() {
            @Override
            public void getCover(ErrorTypeList data, FlowLayout.ViewHolder viewHolder, View convertView, int position) {
                TextView textView = (TextView) convertView.findViewById(com.lihang.R.id.text);
                textView.setText(data.text);
                textView.setTag(data.value);
                textView.setOnClickListener(tagClick);
                // Running the listener for the first item selects STEM by default, so
                // errorTypeList starts as [1] and the submit button starts enabled.
                if (position == 0) {
                    tagClick.onClick(textView);
                }
            }
        });
        bind.ivAdd.setOnClickListener(v -> {

            PictureSelector.create((MyActivity) mContext)
                    .themeStyle(com.elvavex.zrlpa.R.style.picture_default_style)
                    .maxSelectNum(maxImageLength - imageUrls.size())// 最大图片选择数量
                    .selectionMode(2)// 多选
                    .isCamera(true)// 是否显示拍照按钮
                    .isPreviewImage(true)// 是否可预览图片
                    .isCompress(true)// 是否压缩
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Uses the compressed file when compression produced one; each path
                            // goes through addImage, which prepends it.
                            for (LocalMedia r : result) {
                                if (r.isCompressed()) {
                                    addImage(r.getCompressPath());
                                } else {
                                    addImage(r.getPath());
                                }
                            }
                            // Hides the add button once three images are picked; removeImage shows
                            // it again.
                            bind.ivAdd.setVisibility(imageUrls.size() == maxImageLength ? View.GONE : View.VISIBLE);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

        });


        return view;
    }

    private void submit() {
        // When every tag was deselected, code 7 (OTHER) is sent so this request does not go out
        // with an empty type list.
        if (requestEntity.errorTypeList.size() == 0) {
            requestEntity.errorTypeList.add(ErrorTypeList.OTHER.value);
        }
        RxHttpConfig.post("/app/question/error/add", new EntityConsumer<Integer>() {
            @Override
            public void success(Integer data) {
                ToastUtils.show("提交成功");
                // The sheet closes only on success; on failure it stays open with its inputs so
                // the user can submit again.
                mDialog.dismiss();
                ((MyActivity) mContext).dismissLoadingDialog();
            }

            @Override
            public void fail(int code, String msg) {
                // Keeps EntityConsumer's own failure handling, then hides the loading dialog.
                super.fail(code, msg);
                ((MyActivity) mContext).dismissLoadingDialog();
            }
        }, requestEntity);
    }

    public void changeSubmitButtonEnabled() {
        // Disabled only when all three inputs are empty. With no text and no tags but one image
        // the button is enabled.
        bind.tvSubmit.setEnabled((imageUrls.size() == 0 && TextUtils.isEmpty(requestEntity.errorContent) && requestEntity.errorTypeList.size() == 0) ? false : true);
    }

    public void removeImage(View view) {
        // The tag is the path set in addImage. Both lists insert at 0, so the list index is the
        // child position: adding A then B gives [B, A] in both, and closing A yields index 1.
        int index = imageUrls.indexOf(view.getTag());
        Logger.e("index--" + index);
        bind.llErrImage.removeViewAt(index);
        imageUrls.remove(view.getTag());
        bind.ivAdd.setVisibility(View.VISIBLE);
        changeSubmitButtonEnabled();
    }

    public void addImage(String path) {
        // Inserted at the front to match addView(inflate, 0) below, which keeps removeImage's
        // index lookup aligned.
        imageUrls.add(0, path);

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_add_err_image, null);
        ImageView iv = inflate.findViewById(R.id.iv);
        View ivClose = inflate.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this::removeImage);
        // The path as tag lets removeImage find this entry in imageUrls.
        ivClose.setTag(path);
        Glide.with(mContext).load(path).into(iv);
        bind.llErrImage.addView(inflate, 0);
        changeSubmitButtonEnabled();
    }

    public void uploadImage(String url) {
        // Each call uploads one file; keys collect in completion order, which can differ from the
        // order of imageUrls.
        uploads.add(RxHttpConfig.upload("/common/file/upload18", new EntityConsumer<UploadFileRespEntity>() {
            @Override
            public void success(UploadFileRespEntity data) {
                requestEntity.errorImageList.add(data.getFileKey());
                // With three images, the third successful upload is the one that posts the report.
                if (requestEntity.errorImageList.size() == imageUrls.size()) {
                    submit();
                }
            }

            @Override
            public void fail(int code, String msg) {
                ToastUtils.show("图片上传失败");
                ((MyActivity) mContext).dismissLoadingDialog();
                // Uploads already registered in uploads are not cancelled here; the next submit
                // clears them.
                disposable.dispose();
            }
        }, new File(url)));
    }

    /**
     * Error categories shown as tags: text is the label and value the code put into errorTypeList;
     * value is a boxed Integer so it matches view tags and removal by object.
     */
    enum ErrorTypeList {
        STEM("题干或选项错误", 1),
        ANSWER("答案错误", 2),
        PARSING("解析错误", 3),
        CONTENT("内容不全", 4),
        TYPO("有错别字", 5),
        UNDERSTAND("题干或解析看不懂", 6),
        OTHER("其他", 7);

        String text;
        Integer value;

        ErrorTypeList(String text, int value) {
            this.text = text;
            this.value = value;
        }
    }

}
