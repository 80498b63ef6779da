package com.elvavex.zrlpa.dialog;

import android.content.Context;
import android.view.Gravity;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

/**
 * Shown while an exam paper is being submitted; neither back nor outside taps close it, the
 * screen dismisses it when the submission ends.
 */
public final class SubmitExamPaperDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_submit_exam_paper);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }
}
