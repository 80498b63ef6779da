/*
 * Shows a bottom sheet where the user writes a question about a course resource: the text box
 * lives in a list header, and up to six picked image paths fill the rows below it. Submit trims
 * the text, rejects it when empty, and passes the text and the adapter's live image list to the
 * submit listener. Images come from PictureSelector, and only when the context is a BaseActivity.
 * When the host is VideoCourseInfoActivity, configSoftInputMode registers a global layout listener
 * that raises the resource name label above the soft keyboard, and the dialog's dismissal removes
 * it again.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ruffian.library.RTextView;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.study.adapter.CourseQuestionDialogImageAdapter;
import com.zalnoza.component.helper.SoftKeyBoardUtil;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.GlideEngine;

import java.util.List;

public class CourseQuestionDialog extends BaseBottomSheetBuilder {

    private EditText etContent;
    private TextView tvSubmit;
    private RecyclerView rvList;
    /**
     * Holds the picked image paths as its data; the header view is not part of this data, so data
     * index i sits at adapter position i + 1.
     */
    private CourseQuestionDialogImageAdapter mAdapter;
    private OnSubmitClickListener mListener;
    private TextView tvResourceName;
    private String mResourceName;
    private RTextView tvAddImage;

    public interface OnSubmitClickListener {
        void onSubmit(String content, List<String> list);
    }

    public CourseQuestionDialog(Context context, String resourceName) {
        super(context);
        mResourceName = resourceName;
    }

    @Override
    protected View buildView() {
        // The layout is inflated with no parent, so it gets no layout params from a container; the
        // next line sets them to fill the sheet.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_course_do_question, null);
        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvSubmit = mView.findViewById(R.id.tv_submit);
        tvResourceName = mView.findViewById(R.id.tv_resource_name);
        tvAddImage = mView.findViewById(R.id.tv_add_image);
        rvList = mView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CourseQuestionDialogImageAdapter(R.layout.item_course_choose_resource);
        rvList.setAdapter(mAdapter);
        View headerView = View.inflate(mContext, R.layout.header_course_question, null);
        etContent = headerView.findViewById(R.id.et_content);
        // The header takes adapter position 0, which is why deletions below add one to the data
        // index.
        mAdapter.setHeaderView(headerView);
        // Focus is requested at once below and again after 300 ms, when the soft keyboard is also
        // shown for the text box.
        etContent.postDelayed(() -> {
            etContent.requestFocus();
            InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etContent, 0);
        },300);
        etContent.requestFocus();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the text decides the button colour here: empty text gets the divider
                // background and any text gets the gradient background; adding images does not
                // re-run this.
                if (TextUtils.isEmpty(s.toString())) {
                    tvSubmit.setBackgroundResource(R.drawable.bg_rectangle_radius28_divider);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.bg_rectangle_radius28_main_gradient);
                }
            }
        });
        // Hides the keyboard before dismissing; if mDialog is still null, the click does nothing.
        mView.findViewById(R.id.iv_close).setOnClickListener(view -> {
            if (mDialog != null) {
                SoftKeyBoardUtil.hideSoftKeyboard(mContext, etContent);
                mDialog.dismiss();
            }
        });
        // With a null or empty name, the label keeps the text from the layout.
        if (!TextUtils.isEmpty(mResourceName)) {
            tvResourceName.setText(mResourceName);
        }
        tvAddImage.setOnClickListener(view -> {
            // Six images is the cap; pickPicture repeats the check by computing how many more may
            // be picked.
            if (mAdapter.getData().size() == 6) {
                return;
            }
            pickPicture();
        });
        tvSubmit.setOnClickListener(view -> {
            // Whitespace-only input trims to empty and is rejected with a toast ("please enter
            // content"); the dialog stays open after a successful submit unless the listener
            // closes it.
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请输入内容");
                return;
            }
            SoftKeyBoardUtil.hideSoftKeyboard(mContext, etContent);
            if (mListener != null)
                mListener.onSubmit(content, mAdapter.getData());
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // The row is removed from the data first, then notified at position + 1
                    // because of the header; deleting data index 0 notifies adapter row 1.
                    adapter.getData().remove(position);
                    //注意position不要传错，header也占了一个position,因此要+1
                    adapter.notifyItemRemoved(position + 1);
                    // Falls back to the grey background only when no images and no text remain.
                    if (adapter.getData().size()==0&&TextUtils.isEmpty(etContent.getText().toString().trim())){
                        tvSubmit.setBackgroundResource(R.drawable.bg_rectangle_radius28_divider);
                    }
                }

            }
        });
        return mView;
    }

    /**
     * Returns this so the listener can be set in the same chain that builds the dialog.
     */
    public CourseQuestionDialog setOnSubmitClickListener(OnSubmitClickListener listener) {
        mListener = listener;
        return this;
    }

    private void pickPicture() {
        // Remaining slots: with 4 images already listed, maxSelectNum becomes 2.
        int maxSize = 6 - mAdapter.getData().size();
        if (maxSize == 0)
            return;
        // The picker needs a BaseActivity; any other context makes the button silently do nothing.
        if (!(mContext instanceof BaseActivity))
            return;
        PictureSelector.create(((BaseActivity) mContext))
                .themeStyle(R.style.picture_default_style)
                .maxSelectNum(maxSize)
                .selectionMode(2)
                .isCamera(true)
                .isPreviewImage(true)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Uses the compressed file path when compression produced one,
                            // otherwise the original path.
                            if (media.isCompressed()) {
                                mAdapter.addData(media.getCompressPath());
                            } else {
                                mAdapter.addData(media.getPath());
                            }
                        }
                        // After 100 ms, scrolls so that adapter position size - 1 sits 200 px
                        // above the list's top edge.
                        if (mAdapter.getData().size() > 0 && rvList.getLayoutManager() != null)
                            rvList.postDelayed(() -> ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(mAdapter.getData().size() - 1, -200), 100);
                        // Once exactly six images are listed, the add button is drawn greyed with
                        // its icon reset.
                        if (mAdapter.getData().size() == 6) {
                            tvAddImage.setTextColor(mContext.getResources().getColor(R.color.text_color_ccc));
                            tvAddImage.setIconNormal(mContext.getResources().getDrawable(R.drawable.ic_add_image));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Measures the space the window does not show and uses it as the label's bottom margin.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (!(mContext instanceof VideoCourseInfoActivity))
                return;
            VideoCourseInfoActivity activity = (VideoCourseInfoActivity) mContext;
            int navigationBarHeight = DensityHelper.getNavigationBarHeight(mContext);
            // h is the decor view height minus the status bar and navigation bar heights, and i is
            // the visible frame height; any gap is space that covers the window, such as the
            // keyboard.
            int h = activity.getWindow().getDecorView().getHeight() - DensityHelper.getStatusBarHeight(mContext) - navigationBarHeight;
            Rect localRect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
            int i = localRect.height();
            if (h != i) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvResourceName.getLayoutParams();
                // Example: h = 1800 and i = 1100 give a margin of 700 px plus dp_px_8; when the
                // two match, only dp_px_8 is used.
                lp.bottomMargin = h - i +mContext.getResources().getDimensionPixelSize(R.dimen.dp_px_8);
                tvResourceName.setLayoutParams(lp);
            }else {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvResourceName.getLayoutParams();
                lp.bottomMargin =mContext.getResources().getDimensionPixelSize(R.dimen.dp_px_8);
                tvResourceName.setLayoutParams(lp);
            }
        }
    };

    private void configSoftInputMode() {
        if (!(mContext instanceof VideoCourseInfoActivity))
            return;
        // This local variable shadows the mContext field, and the dismiss lambda below captures
        // it.
        VideoCourseInfoActivity mContext = (VideoCourseInfoActivity) this.mContext;
        mContext.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        // The listener is detached on dismiss so that it stops adjusting the label after the sheet
        // is gone.
        setOnBottomDialogDismissListener(bottomDialog -> mContext.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener));
    }
}
