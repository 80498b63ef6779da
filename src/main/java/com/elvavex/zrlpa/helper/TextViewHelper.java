/*
 * Static helpers that style a TextView. Two of them toggle the strike-through flag on the view's
 * paint. The others colour one or more substrings of a string, and can also make one of them
 * clickable. The clickable version appends its result to the text already in the view, while the
 * array version replaces that text.
 */
package com.elvavex.zrlpa.helper;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 文本设置工具类
 */

public class TextViewHelper {

    /**
     * 添加删除线(文字中间划一条线)
     *
     * @param tv
     */
    public static void addDeleteLine(TextView tv) {
        // OR-ing the flag into the current flags keeps any other paint flags, such as underline,
        // that are already set.
        tv.setPaintFlags(tv.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 移除删除线
     *
     * @param tv
     */
    public static void removeDeleteLine(TextView tv) {
        // Masking with the flag's complement clears only the strike-through bit, so calling this
        // on unstruck text changes nothing.
        tv.setPaintFlags(tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * The colour and the optional click handler cover only the first occurrence of target in
     * content. colorRes is applied directly as the ARGB colour value.
     */
    public static void setTextViewContentStyle(final TextView tvTarget, String content, String target, final int colorRes, final View.OnClickListener onClickListener) {

        SpannableString ss = new SpannableString(content);
        int start = content.indexOf(target);
        // When target is not found, the span falls back to start at 0 and still covers
        // target.length() characters; content "Agree", target "xy" colours "Ag".
        if (start == -1) {
            start = 0;
        }
        int end = start + target.length();
        //设置前景色（字体颜色）
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorRes);
        ss.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (onClickListener != null) {
            // The click span repaints its range in colorRes with an underline, so the link's look
            // does not depend on the theme's link colour.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(colorRes);       //设置文字颜色
                    ds.setUnderlineText(true);      //显示下划线
                }

                @Override
                public void onClick(View widget) {
                    // 接口内部定义监听事件
                    if (onClickListener != null) {
                        // The handler receives the whole TextView, not the widget argument.
                        onClickListener.onClick(tvTarget);
                    }
                }
            };
            ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A transparent highlight stops a tapped span from flashing the default selection colour.
        tvTarget.setHighlightColor(0);
        // Appending keeps earlier text, so repeated calls build up the view's content piece by
        // piece.
        tvTarget.append(ss);
        // Without LinkMovementMethod, the ClickableSpan would never get touch events.
        tvTarget.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setTextViewContentStyle(TextView tvTarget, String content, String[] targetArr, int colorRes) {
        SpannableString ss = new SpannableString(content);
        // Each target colours only its first occurrence, so a word repeated in content is coloured
        // once; duplicate entries in the array colour the same range again.
        for (String target : targetArr) {
            int start = content.indexOf(target);
            if (start == -1) {
                start = 0;
            }
            int end = start + target.length();
            //设置前景色（字体颜色）
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorRes);
            ss.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Unlike the clickable variant, this replaces any existing text and sets no movement
        // method.
        tvTarget.setText(ss);
    }
}
