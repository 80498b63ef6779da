/*
 * Bottom sheet for writing a note, with a text input whose character counter is wired up by the
 * host activity, a close button and a submit button. Submit trims the text and rejects empty input
 * with a toast. Otherwise it hides the keyboard, dismisses the sheet and hands the text to the
 * listener. It needs a MyActivity rather than a plain Context because it calls that activity's
 * keyboard and length helpers.
 */
package com.elvavex.zrlpa.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.helper.DensityHelper;

public class NoteBottomDialogBuilder extends BaseBottomSheetBuilder {
    private OnNoteSubmitClickListener onSubmitClick;
    MyActivity context;

    public NoteBottomDialogBuilder(MyActivity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View buildView() {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_video_write_note, null);

        DensityHelper.getDisplayWidth(context);
        // The height is given as 410 dp and converted to pixels for the device's density.
        setHeight(DensityHelper.dip2px(context, 410));

        final EditText etContent = view.findViewById(R.id.et_content);
        final TextView tvTextNum = view.findViewById(R.id.tv_text_num);
        context.editTextMaxLengthListener(etContent,tvTextNum);
        final CheckBox cbShare = view.findViewById(R.id.cb_share);
        // The share box is forced off and hidden, so the listener's second argument is always
        // false from this sheet.
        cbShare.setChecked(false);
        cbShare.setVisibility(View.GONE);
        view.findViewById(R.id.iv_btn_close).setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            context.hideSoftKeyboard(etContent);
        });
        final TextView tvSubmit = view.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(v -> {
            // Disabling the button first blocks repeated taps from submitting twice. It is
            // re-enabled only on the empty-content path, because a successful submit closes the
            // sheet.
            tvSubmit.setClickable(false);
            final String content = etContent.getText().toString().trim();
            // The text was trimmed first, so input made only of spaces counts as empty and keeps
            // the sheet open.
            if (TextUtils.isEmpty(content)) {
                tvSubmit.setClickable(true);
                ToastUtils.show("请填写笔记内容~");
                return;
            }
            context.hideSoftKeyboard(etContent);
            if (mDialog != null) {
                mDialog.dismiss();
            }
            if (onSubmitClick != null) {
                onSubmitClick.onSubmitClick(content, cbShare.isChecked());
            }
        });
        return view;
    }


    public NoteBottomDialogBuilder setOnSubmitClick(final OnNoteSubmitClickListener onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
        return this;
    }

    public interface OnNoteSubmitClickListener {
        void onSubmitClick(String content, boolean isSave);
    }
}
