package com.zalnoza.component.widget.html.text;

import android.text.style.ClickableSpan;

/**
 * Span over the link that stands for a table of the html text; it holds the table's own html.
 * newInstance makes a fresh span of the same kind for each table.
 */
public abstract class ClickableTableSpan extends ClickableSpan {

    protected String tableHtml;

    public abstract ClickableTableSpan newInstance();

    public void setTableHtml(String tableHtml) {
        this.tableHtml = tableHtml;
    }

    public String getTableHtml() {
        return tableHtml;
    }
}
