/*
 * Shows a centred promotional dialog. Tapping the image opens a fixed web page with a fixed title
 * in HtmlActivity and then closes the dialog; the cancel icon only closes it.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.Gravity;

import com.zalnoza.component.function.main.HtmlActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

public class NationalDayDialog {

    public final static class Builder extends BaseDialog.Builder<NationalDayDialog.Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_national_day);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            findViewById(R.id.iv_cancel).setOnClickListener(v -> dismiss());
            // Dismissed right after starting the page, so the dialog is gone when the user comes
            // back.
            findViewById(R.id.iv_content).setOnClickListener(v -> {
                HtmlActivity.toThis(context, "https://h5.example/pages/activity/national-day/index", "双节同庆 8天大放价");
                dismiss();
            });
        }
    }
}
