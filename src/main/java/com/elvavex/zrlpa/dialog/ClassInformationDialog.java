/*
 * Provides a builder for a centered dialog that shows class information in a scrolling text view,
 * with a close icon.
 */
package com.elvavex.zrlpa.dialog;

import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.base.BaseDialogFragment;

/**
 * 班级信息弹窗
 */
public class ClassInformationDialog {

    /**
     * Wires the views in the constructor, so they are set up as soon as the builder exists. The
     * close icon dismisses the dialog, and ScrollingMovementMethod lets long text scroll inside
     * the TextView itself.
     */
    public static final class Builder extends BaseDialogFragment.Builder<ClassInformationDialog.Builder> {

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_class_information);
            setAnimStyle(R.style.IOSAnimStyle);

            ImageView ivCancel = (ImageView) findViewById(R.id.iv_cancel);
            ivCancel.setOnClickListener(v -> getDialog().dismiss());
            TextView tvInformation = (TextView) findViewById(R.id.tv_information);
            tvInformation.setMovementMethod(ScrollingMovementMethod.getInstance());
            setGravity(Gravity.CENTER);
        }
    }
}
