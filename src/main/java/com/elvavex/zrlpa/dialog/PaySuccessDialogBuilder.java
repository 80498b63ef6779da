/*
 * Holder for a builder of a centered dialog shown after a payment; it cannot be cancelled by back
 * press or outside touch. The close icon dismisses it, and tapping anywhere else on the content
 * opens an HTML page using the URL and title passed to the constructor. The dialog stays open
 * after that page opens.
 */
package com.elvavex.zrlpa.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zalnoza.component.function.main.HtmlActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.databinding.DialogPaySuccessBinding;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

public class PaySuccessDialogBuilder {
    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        public Builder(Activity activity, String htmlUrl, String htmlTitle) {
            super(activity);
            // Inflating against a throwaway FrameLayout without attaching to it lets the layout
            // root's own layout parameters be resolved.
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_success, new FrameLayout(activity), false);
            DialogPaySuccessBinding binding = DialogPaySuccessBinding.bind(view);
            binding.ivClose.setOnClickListener(v -> dismiss());
            setContentView(view);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setBackgroundDimEnabled(false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HtmlActivity.toThis(activity, htmlUrl, htmlTitle);
                }
            });
        }
    }
}
