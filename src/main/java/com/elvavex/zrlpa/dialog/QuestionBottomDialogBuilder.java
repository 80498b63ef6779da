/*
 * Bottom sheet for posting a question, with a text input whose counter is supplied by the host
 * activity, a close button and a submit button. Submit trims the input. If the result is empty it
 * shows a toast and keeps the sheet open. Otherwise it dismisses the sheet, hides the keyboard and
 * passes the text to the listener. A MyActivity is required because its keyboard and length
 * helpers are called.
 */
package com.elvavex.zrlpa.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.helper.DensityHelper;

public class QuestionBottomDialogBuilder extends BaseBottomSheetBuilder {

    private OnQuestionClickListener onQuestionClickListener;
    MyActivity context;

    public QuestionBottomDialogBuilder(MyActivity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View buildView() {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_video_post_question, null);
        DensityHelper.getDisplayWidth(context);
        // The height is given as 290 dp and converted to pixels for the current screen density.
        setHeight(DensityHelper.dip2px(context, 290));
        final EditText etContent = view.findViewById(R.id.et_content);
        final TextView tvTextNum = view.findViewById(R.id.tv_text_num);
        context.editTextMaxLengthListener(etContent,tvTextNum);
        view.findViewById(R.id.iv_btn_close).setOnClickListener(v -> {
            context.hideSoftKeyboard(etContent);
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Trimming means whitespace-only input is rejected just like empty input. The listener
            // gets the text without surrounding spaces, so "  why?  " arrives as "why?".
            final String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请填写提问内容~");
                return;
            }
            // The submit button is never disabled here, so the empty-input path returns without
            // restoring any state, and repeated taps with text are each handled.
            if (mDialog != null) {
                mDialog.dismiss();
            }
            context.hideSoftKeyboard(etContent);
            if (onQuestionClickListener != null) {
                onQuestionClickListener.onQuestionClick(content);
            }
        });
        return view;
    }

    public QuestionBottomDialogBuilder setOnQuestionClickListener(OnQuestionClickListener onQuestionClickListener) {
        this.onQuestionClickListener = onQuestionClickListener;
        return this;
    }

    public interface OnQuestionClickListener {
        void onQuestionClick(String question);
    }
}
