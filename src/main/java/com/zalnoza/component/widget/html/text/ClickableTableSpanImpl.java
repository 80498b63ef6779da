/*
 * Each table gets its own instance from newInstance, holding that table's html. A tap wraps the
 * html in a small page with a device-width viewport and cell borders. The page is shown in a web
 * view inside an alert dialog whose one button only closes it.
 */
package com.zalnoza.component.widget.html.text;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

/**
 * Opens the tapped table in a dialog that shows its html in a web view.
 */
public class ClickableTableSpanImpl extends ClickableTableSpan {

    @Override
    public ClickableTableSpan newInstance() {
        return new ClickableTableSpanImpl();
    }

    @Override
    public void onClick(View widget) {
        WebView webView = new WebView(widget.getContext());
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\"/>"
                + "<style>table{border-collapse:collapse}td,th{border:1px solid #999;padding:4px}</style>"
                + "</head><body>" + (tableHtml == null ? "" : tableHtml) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
        new AlertDialog.Builder(widget.getContext())
                .setView(webView)
                .setPositiveButton("关闭", null)
                .show();
    }
}
