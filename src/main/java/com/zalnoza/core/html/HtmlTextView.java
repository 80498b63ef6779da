/*
 * Renders an HTML string in a text view, with optional click handling on embedded images. setHtml
 * first normalises the string: it trims it, strips "<br/>" and newlines, wraps a bare image URL in
 * an img tag, and turns each '<' that does not open a recognised tag into "&lt;". The result goes
 * to Html.fromHtml. When an img tag is present, an ImgTagHandler and LocalLinkMovementMethod are
 * installed so ClickableImage spans can report taps to the listener set through
 * setOnImgClickListener.
 */
package com.zalnoza.core.html;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;

import org.xml.sax.XMLReader;

/**
 * Desc： 文本图文混排
 */
public class HtmlTextView extends JellyBeanSpanFixTextView {
    public static final String TAG = "HtmlTextView";

    public static final boolean DEBUG = false;

    /**
     * Read only when an image is clicked, so it may be set before or after setHtml; while null,
     * image clicks do nothing.
     */
    OnImgClickListener onImgClickListener;

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HtmlTextView(Context context) {
        super(context);
        init();
    }

    private void init() {

    }

    public void setHtml(String html) {
        setHtml(html, null);
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        // The string must not be null, since trim is called on it directly.
        html = html.trim();

        //将所有的<br/>标签替换为空串
        html = html.replaceAll("<br/>", "");
        //未闭合的'<'会被Html.fromHtml当作标签处理，因此需要转义为&lt;

        if (html.matches("^http.*\\.jpg$") || html.matches("^http.*\\.png$")
                || html.matches("^https.*\\.jpg$") || html.matches("^https.*\\.png$")) {
            html = "<img src='" + html + "' border='0' />";
        }

        // Newlines are dropped rather than turned into spaces, so "a\nb" renders as "ab".
        html = html.replaceAll("\n", "");

        StringBuffer stringBuffer = new StringBuffer();

        if (html.contains("<")) {
            // split drops trailing empty strings, so a '<' at the very end is lost here and
            // re-added as &lt; after the loop.
            String[] arr = html.split("<");
            for (int i = 0, len = arr.length; i < len; i++) {
                String str = arr[i];
                // An empty piece comes from a leading '<' or from adjacent '<' characters, and it
                // writes nothing to the buffer.
                if (TextUtils.isEmpty(str)) {
                    continue;
                }
                if (isHtmlTag(str)) {
                    stringBuffer.append("<");
                    stringBuffer.append(str);
                } else {
                    // Piece 0 is the text before the first '<', so it never had a '<' to restore.
                    if (i != 0) {
                        //应该把"<"给输出了
                        stringBuffer.append("&lt;");
                    }
                    stringBuffer.append(str);
                }
            }
            if (html.endsWith("<")) {
                stringBuffer.append("&lt;");
            }
        } else {
            stringBuffer.append(html);
        }

        html = stringBuffer.toString();

        if (html.contains("<img")) {
            ImgTagHandler imgTagHandler = new ImgTagHandler(this.getContext());
            // Html.fromHtml does not take the view's existing text into account, and the handler's
            // URL list starts empty on every call.
            this.setText(Html.fromHtml(html, imageGetter, imgTagHandler));// 解析html
            // Without a movement method, ClickableSpan clicks would not reach
            // ClickableImage.onClick.
            this.setMovementMethod(LocalLinkMovementMethod.getInstance());
        } else {
            this.setText(Html.fromHtml(html));// 解析html
        }

    }

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    /**
     * The check only compares prefixes, so "a" matches any piece starting with 'a': "5<apple>" is
     * kept as a tag, while "3< 5" becomes "3&lt; 5".
     */
    private boolean isHtmlTag(String str) {
        if (str.startsWith("br") || str.startsWith("p") || str.startsWith("ul") || str.startsWith("li")
                || str.startsWith("div") || str.startsWith("span") || str.startsWith("strong")
                || str.startsWith("b") || str.startsWith("em") || str.startsWith("cite") || str.startsWith("dfn")
                || str.startsWith("i") || str.startsWith("big") || str.startsWith("small") || str.startsWith("font")
                || str.startsWith("blockquote") || str.startsWith("tt") || str.startsWith("a") || str.startsWith("u")
                || str.startsWith("del") || str.startsWith("s") || str.startsWith("strike") || str.startsWith("sup")
                || str.startsWith("sub")) {
            // A known tag name only counts when its '>' is in the same piece; "1<b" becomes
            // "1&lt;b" because "b" has no '>'.
            if (str.contains(">"))
            //标签需包含闭合的'>'
            {
                return true;
            }
            return false;
        } else {
            // A piece starting with '/' counts as a closing tag even when it has no '>'.
            if (str.startsWith("/"))
            //结束标签
            {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Each img passed to handleTag adds its URL to the list in order. The list's index becomes
     * that image's click position.
     */
    class ImgTagHandler implements Html.TagHandler {
        private Context context;
        private ArrayList<String> strings;

        /**
         * @param context context
         */
        public ImgTagHandler(Context context) {
            super();
            this.context = context;
            strings = new ArrayList<String>();
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if ("img".equals(tag.toLowerCase(Locale.getDefault()))) {
                // 获取长度
                int len = output.length();
                // 获取图片地址
                ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
                String imgURL = images[0].getSource();
                strings.add(imgURL);
                // 使图片可点击并监听点击事件
                int position = strings.size() - 1;
                output.setSpan(new ClickableImage(context, position), len - 1, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        private class ClickableImage extends ClickableSpan {
            private int position;
            private Context context;

            public ClickableImage(Context context, int position) {
                super();
                this.context = context;
                this.position = position;
            }

            @Override
            public void onClick(View widget) {
                // 回调图片点击
                if (onImgClickListener != null) {
                    // The full URL list and the index go to the listener together, so it can show
                    // every image starting from the tapped one.
                    onImgClickListener.onClick(strings, position);
                }
            }
        }
    }


}
