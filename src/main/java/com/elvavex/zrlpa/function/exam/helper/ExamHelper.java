/*
 * Renders exam question HTML into two kinds of HtmlTextView and turns question type codes into
 * bracketed labels. For both view kinds, tapping an image opens PreviewPictureActivity with that
 * image's URL in the "image" extra. configHtmlTextView adds a table link span when the HTML holds
 * a whole table. It then hands off to the private loadHtml overload, which also installs an
 * anchor-click listener and turns on image compression before the content is set.
 */
package com.elvavex.zrlpa.function.exam.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalnoza.component.widget.html.text.ClickableTableSpan;
import com.zalnoza.component.widget.html.text.DrawTableLinkSpan;
import com.zalnoza.core.html.HtmlHttpImageGetter2;
import com.zalnoza.core.html.HtmlTextView;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.function.exam.activity.PreviewPictureActivity;

/**
 * 考试帮助类
 */

public class ExamHelper {

    /**
     * 加载html
     *
     * @param activity 界面对象
     * @param view     控件
     * @param data     html内容
     */
    public static void loadHtml(Activity activity, HtmlTextView view, String data) {
        // The image getter is bound to the same view it fills, so images in the HTML are loaded
        // into this view.
        view.setHtml(data, new HtmlHttpImageGetter2(view, null, true));
        // The listener gets every image URL in the content plus the index of the tapped one, so
        // urls.get(location) picks out only the tapped image.
        view.setOnImgClickListener((urls, location) -> {
            Intent intent = new Intent(activity, PreviewPictureActivity.class);
            intent.putExtra("image", urls.get(location));
            activity.startActivity(intent);
        });
    }

    /**
     * 加载html
     *
     * @param activity 界面对象
     * @param view     控件
     * @param data     html内容
     */
    public static void loadHtml(Context activity, HtmlTextView view, String data, int percent) {
        view.setHtml(data, new HtmlHttpImageGetter2(view, null, true));
        view.setOnImgClickListener((urls, location) -> {
            Intent intent = new Intent(activity, PreviewPictureActivity.class);
            intent.putExtra("image", urls.get(location));
            activity.startActivity(intent);
        });
    }

    /**
     * 加载html
     *
     * @param activity 界面对象
     * @param title     题目标题
     * @param tableSpan 表格文本
     */
    public static void configHtmlTextView(Context activity, com.zalnoza.component.widget.html.text.HtmlTextView title, String html, ClickableTableSpan tableSpan) {
        // Null or empty HTML returns before anything is set, so the view keeps its earlier content
        // and listeners.
        if (TextUtils.isEmpty(html)) {
            return;
        }
        // Both the opening and the closing tag must be present; HTML with only "<table" gets no
        // table link.
        if (html.contains("<table") && html.contains("</table>")) {
            title.setClickableTableSpan(tableSpan);
            DrawTableLinkSpan drawTableLinkSpan = new DrawTableLinkSpan();
            drawTableLinkSpan.setTableLinkText("[点击查看表格]");
            title.setDrawTableLinkSpan(drawTableLinkSpan);
        }
        // Because title is the component HtmlTextView, this resolves to the private overload
        // below, not the public Activity one.
        loadHtml(activity, title, html);
    }


    /**
     * 加载html
     *
     * @param activity 界面对象
     * @param view     控件
     * @param data     html内容
     */
    private static void loadHtml(Context activity, com.zalnoza.component.widget.html.text.HtmlTextView view, String data) {
        view.setOnClickImageListener(imgUrl -> {
            Intent intent = new Intent(activity, PreviewPictureActivity.class);
            intent.putExtra("image", imgUrl);
            activity.startActivity(intent);
        });
        // Returns true for every anchor tap, whatever the href.
        view.setOnClickATagListener((widget, spannedText, href) -> true);
        HtmlHttpImageGetter2 imageGetter = new HtmlHttpImageGetter2(view, null, true);
        // Compression is enabled before setHtml so that it applies to the images fetched for this
        // content.
        imageGetter.enableCompressImage(true);
        view.setHtml(data, imageGetter);
    }

    /**
     * 根据题目类型获取类型文本
     *
     * @param type   题目类型
     * @param single 是否单选
     * @return 类型文本
     */
    public static String convertQuestionType(int type, boolean single) {
        // A type matching none of the four constants yields the empty string.
        String typeText = "";
        if (type == QuestionTypeConst.SINGLE) {
            typeText = "(单选题)";
        } else if (type == QuestionTypeConst.MULTIPLE) {
            typeText = "(多选题)";
        } else if (type == QuestionTypeConst.SHARE_QUESTION) {
            // The single flag matters only here; for example, SHARE_QUESTION with single false
            // gives "(共用题干-多选)".
            typeText = single ? "(共用题干-单选)" : "(共用题干-多选)";
        } else if (type == QuestionTypeConst.SHARE_OPTION) {
            // Shared-option questions always get the single-choice label, whatever single is.
            typeText = "(共用选项-单选)";
        }
        return typeText;
    }
}
