/*
 * Builds a two-button message dialog through a fluent builder whose setters change the message and
 * both button labels. Both buttons go to one click handler, which dismisses the dialog and tells
 * the listener whether confirm was pressed.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

/**
 *@describe: 消息对话框
 */
public final class ExercisesMessageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private final TextView tvContent;
        private final RTextView tvCancel;
        private final RTextView tvConfirm;

        private OnClickListener mListener;

        /**
         * The views are looked up right after setContentView, so the setters work at any point
         * after construction.
         */
        public Builder(Context activity) {
            super(activity);

            setContentView(R.layout.dialog_exercises_message);
            setAnimStyle(R.style.IOSAnimStyle);

            tvContent = findViewById(R.id.tv_content);
            tvCancel = findViewById(R.id.tv_cancel);
            tvConfirm = findViewById(R.id.tv_confirm);

            tvCancel.setOnClickListener(this);
            tvConfirm.setOnClickListener(this);

        }

        public Builder setMessage(String text){
            tvContent.setText(text);
            return this;
        }

        public Builder setRightButtonText(String text){
            tvConfirm.setText(text);
            return this;
        }

        public Builder setLeftButtonText(String text){
            tvCancel.setText(text);
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Without a listener, neither button dismisses the dialog or does anything else.
            if (mListener != null) {
                // Dismisses first, then reports true for the confirm button and false for the
                // cancel button.
                dismiss();

                if (v == tvConfirm) {
                    mListener.onClick(true);
                } else if (v == tvCancel) {
                    mListener.onClick(false);
                }
            }
        }
    }

    public interface OnClickListener {

        /**
         * 按钮点击回调
         *
         * @param isConfirm true 确定被点击
         */
        void onClick(boolean isConfirm);
    }

}
