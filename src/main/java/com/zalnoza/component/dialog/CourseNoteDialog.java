/*
 * Shows a bottom sheet where the user types a note about a named resource, then passes the text to
 * an OnNoteSubmitClickListener. buildView focuses the input, opens the soft keyboard after a short
 * delay, and switches the submit button's background between the empty and non-empty states.
 * Submitting hides the keyboard and calls the listener; only the close button here dismisses the
 * sheet.
 */
package com.zalnoza.component.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.helper.SoftKeyBoardUtil;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;

import java.util.Timer;
import java.util.TimerTask;

public class CourseNoteDialog extends BaseBottomSheetBuilder {

    private OnNoteSubmitClickListener onSubmitClick;
    /**
     * This field is static, so every instance shares it and it points at the input of the most
     * recently built dialog. The timer task and the click handlers read the input through it.
     */
    private static EditText editContent;
    private String resourceName;
    private int resourceId;

    /**
     * Sets the name and listener before build, because buildView reads resourceName when it fills
     * the title view.
     */
    public static BaseBottomSheetDialog newBuilder(Activity context, String resourceName, OnNoteSubmitClickListener onSubmitClick) {
        return new CourseNoteDialog(context)
                .setResourceName(resourceName)
                .setOnSubmitClick(onSubmitClick)
                .build();
    }

    public CourseNoteDialog(Context context) {
        super(context);
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_course_do_notes, null);
        // The height comes from a fixed dimension resource, not from the screen size.
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_px_235));

        editContent = view.findViewById(R.id.et_edit_content);
        editContent.setFocusable(true);
        editContent.requestFocus();
        editContent.setFocusableInTouchMode(true);
        // 延迟弹出软键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask(){
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) editContent.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editContent, 0);
                timer.cancel();
            }
        }, 300);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            SoftKeyBoardUtil.hideSoftKeyboard(mContext, editContent);
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });
        TextView tvResourceName = view.findViewById(R.id.tv_resource_name);
        tvResourceName.setText(getResourceName());
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(v -> {
            String content = editContent.getText().toString();
            // Empty text shows a toast and keeps the sheet open without calling the listener.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请输入内容");
                return;
            }
            SoftKeyBoardUtil.hideSoftKeyboard(mContext, editContent);
            // The sheet stays open after submitting; nothing here dismisses it.
            if (onSubmitClick != null) {
                onSubmitClick.onSubmitClick(content);
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The background only reflects whether the text is empty; the button stays
                // clickable, which is why the submit handler checks for empty text itself.
                if (TextUtils.isEmpty(editable.toString())) {
                    tvSubmit.setBackgroundResource(R.drawable.bg_rectangle_radius28_divider);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.bg_rectangle_radius28_main_gradient);
                }
            }
        });
        return view;
    }

    public CourseNoteDialog setOnSubmitClick(OnNoteSubmitClickListener onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
        return this;
    }

    public String getResourceName() {
        return resourceName;
    }

    public CourseNoteDialog setResourceName(String resourceName) {
        this.resourceName = resourceName;
        return this;
    }

    public int getResourceId() {
        return resourceId;
    }

    /**
     * Stored for callers only; buildView never reads it.
     */
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public interface OnNoteSubmitClickListener {
        public void onSubmitClick(String content);
    }
}
