/*
 * Builds a dialog that shows an exchange-code result: the type code picks an icon and a message.
 * The dialog can't be cancelled by touch or the back key, and it closes itself after 1.5 seconds.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

public class ExchangeMessageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context, int type) {
            super(context);

            setContentView(R.layout.dialog_exchange_message);
            setAnimStyle(R.style.IOSAnimStyle);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            ImageView ivImage = findViewById(R.id.iv_image);
            TextView tvText = findViewById(R.id.tv_text);
            // 103 shows the error icon with "code incorrect, please re-enter", 102 shows success,
            // and 101 shows the warning "please enter a code"; any other type leaves the layout's
            // defaults.
            if(type==103){
                Glide.with(context)
                        .load(R.drawable.ic_exchange_error)
                        .into(ivImage);
                tvText.setText("兑换码不正确，请重新输入");
            }else if(type==102){
                Glide.with(context)
                        .load(R.drawable.ic_exchange_success)
                        .into(ivImage);
                tvText.setText("兑换成功");
            }else if(type==101){
                Glide.with(context)
                        .load(R.drawable.ic_exchange_warning)
                        .into(ivImage);
                tvText.setText("请输入兑换码");
            }
            // Posting on the text view is the only close path here, since cancelling is disabled
            // above.
            tvText.postDelayed(() -> dismiss(), 1500l);
        }
    }

}
