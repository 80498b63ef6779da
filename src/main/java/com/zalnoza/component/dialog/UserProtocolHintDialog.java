/*
 * Shows a centred dialog asking the user to accept the service agreement and the privacy policy,
 * with two inline links that open those documents in HtmlActivity. The Builder sets up the layout,
 * animation, text and click handling in its constructor, and callers then attach an
 * OnClickListener. Both buttons dismiss the dialog and then tell the listener, if one is set,
 * which button was pressed.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalnoza.component.function.main.HtmlActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

/**
 * 用户协议提示
 *
 */
public class UserProtocolHintDialog {

    /**
     * 用户协议回调
     */
    public interface OnClickListener {

        /**
         * 继续浏览
         */
        void continueView();

        /**
         * 关闭提示信息
         */
        void close();

    }

    public static final class Builder
            extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        /**
         * Optional; when null, both buttons only dismiss the dialog.
         */
        private OnClickListener onClickListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.layout_user_protocol_hint);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);

            String hintText = "请你务必审慎阅读、充分理解此内容中的“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供人脸识别、二维码扫描等服务，我们需要收集你的设备信息、操作日志等个人信息。\n你可阅读《用户服务协议》和《隐私协议》了解详细信息。如果你同意，请点击“同意”开始接受我们的服务";
            SpannableString spannableString = new SpannableString(hintText);

            // Each link is an anonymous NoLineClickSpan that only overrides onClick to open its
            // page with a page title.
            NoLineClickSpan userServer = new NoLineClickSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    HtmlActivity.toThis(context, "https://site.brightpath.example/agreement/user-agreement-ZHI_YE?h5Flag=true", "用户服务协议");
                }
            };

            NoLineClickSpan hideItem = new NoLineClickSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    HtmlActivity.toThis(context, "https://site.brightpath.example/agreement/privacy-policy-ZHI_YE?h5Flag=true", "隐私条款");
                }
            };
            // The spans use fixed character offsets into hintText with the end exclusive, so any
            // edit to the text must move these ranges too, or the links land on the wrong
            // characters.
            spannableString.setSpan(userServer, 90, 98, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(hideItem, 99, 105, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView hintFont = findViewById(R.id.tv_net_hint);
            hintFont.setText(spannableString);
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans,
            // so the links would not respond.
            hintFont.setMovementMethod(LinkMovementMethod.getInstance());


            findViewById(R.id.tv_close)
                    .setOnClickListener(this);
            findViewById(R.id.tv_view_continue)
                    .setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // In both branches dismiss runs before the callback, so the listener sees the dialog
            // already closed; clicks from any other view id are ignored.
            if (viewId == R.id.tv_close) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.close();
                }
            } else if (viewId == R.id.tv_view_continue) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.continueView();
                }
            }
        }

        public OnClickListener getOnClickListener() {
            return onClickListener;
        }

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }


        /**
         * Draws links in the main colour without an underline; its own onClick does nothing, so
         * each use overrides it.
         */
        public class NoLineClickSpan extends ClickableSpan {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        }
    }
}
