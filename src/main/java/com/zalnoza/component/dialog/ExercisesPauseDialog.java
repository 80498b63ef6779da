/*
 * Builds a pause dialog for an exercise session that shows the current progress and offers exit,
 * restart and continue buttons. The Builder inflates the layout, makes the dialog impossible to
 * cancel by touch or back, and routes every button tap through its own onClick. onClick forwards
 * each tap to a caller-supplied listener and then dismisses the dialog. Callers set the progress
 * text and listener on the Builder before showing it.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

public class ExercisesPauseDialog {

    public interface OnClickListener {

        void onExit();

        void onRestart();

        void onContinue();
    }

    public static final class Builder extends BaseDialog.Builder<ExercisesPauseDialog.Builder>
            implements View.OnClickListener {
        private final TextView tvCurrentPosition;
        private final RTextView tvExit;
        private final RTextView tvRestart;
        private final RTextView tvContinue;
        private OnClickListener mListener;

        public Builder(Context context, int belongType) {
            super(context);
            setContentView(R.layout.dialog_exercises_pause);
            setAnimStyle(R.style.IOSAnimStyle);
            // With both cancel paths turned off, a listener-handled button tap in onClick is the
            // only way this dialog closes.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            tvCurrentPosition = (TextView) findViewById(R.id.tv_current_position);
            tvExit = (RTextView) findViewById(R.id.tv_exit);
            tvRestart = (RTextView) findViewById(R.id.tv_restart);
            tvContinue = (RTextView) findViewById(R.id.tv_continue);

            // belongType 4 hides restart and also skips registering its click handler, so
            // onRestart can never fire for that type.
            if (belongType == 4) {
                tvRestart.setVisibility(View.GONE);
            } else {
                tvRestart.setVisibility(View.VISIBLE);
                tvRestart.setOnClickListener(this);
            }

            tvExit.setOnClickListener(this);
            tvContinue.setOnClickListener(this);
        }

        public ExercisesPauseDialog.Builder setMessage(int currentPosition,int totalCount) {
            // Example: setMessage(3, 20) shows the fixed prefix followed by "3/20"; neither number
            // is range-checked.
            tvCurrentPosition.setText("当前考试进度" + (currentPosition) + "/" + totalCount);
            return this;
        }

        public Builder setOnClickListener(OnClickListener mListener) {
            this.mListener = mListener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // dismiss sits inside the null check, so with no listener set a tap does nothing and
            // the non-cancelable dialog stays open.
            if (mListener != null) {
                if (v == tvExit) {
                    mListener.onExit();
                } else if (v == tvRestart) {
                    mListener.onRestart();
                } else if (v == tvContinue) {
                    mListener.onContinue();
                }
                dismiss();
            }
        }
    }
}
