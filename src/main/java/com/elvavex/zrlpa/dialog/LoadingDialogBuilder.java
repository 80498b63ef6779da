/*
 * Holder for a builder of a centered loading dialog built from a fixed layout. Back press and
 * outside touches cannot cancel it, and the background is not dimmed, so the caller must dismiss
 * it explicitly.
 */
package com.elvavex.zrlpa.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

public class LoadingDialogBuilder {

    public static final class Builder
            extends BaseDialog.Builder<LoadingDialogBuilder.Builder> {

        public Builder(Activity context) {
            super(context);

            setContentView(R.layout.layout_loading_dialog);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setBackgroundDimEnabled(false);
        }
    }
}
