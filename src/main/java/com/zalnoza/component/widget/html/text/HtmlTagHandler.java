/*
 * Works in two passes around Android's Html parser. overrideTags first rewrites the html: it pulls
 * each table out into a placeholder tag (or flattens its cells into lines), renames ul, ol and li,
 * and wraps everything in a root tag. The parser then calls handleTag for the renamed tags. Tables
 * are handed out in document order through tableIndex, and the closing root tag comes last, so
 * links are rerouted once all URLSpans exist. overrideTags also resets this state, so it must run
 * on each text before that text is parsed.
 */
package com.zalnoza.component.widget.html.text;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.URLSpan;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

/**
 * The tags that Android's Html leaves out: lists (bullets, numbers, indent), tables (shown as a
 * link that opens the table when a ClickableTableSpan is set, else row by row) and link taps that
 * go to an OnClickATagListener first. overrideTags renames those tags before parsing so that they
 * reach handleTag.
 */
public class HtmlTagHandler implements Html.TagHandler {

    static final String ROOT = "zrhtml";
    private static final String TABLE = "zrtable";
    private static final String UL = "zrul";
    private static final String OL = "zrol";
    private static final String LI = "zrli";
    /**
     * Case-insensitive and spanning lines; the lazy match ends each table at the first </table>
     * after its start.
     */
    private static final Pattern TABLE_PATTERN = Pattern.compile("(?is)<table.*?</table>");
    /**
     * The lookahead needs a space, > or / next, so tags such as <link stay untouched. The
     * replacement keeps the slash and the original case, so </LI> becomes </zrLI>; that is why
     * handleTag compares names ignoring case.
     */
    private static final Pattern LIST_PATTERN = Pattern.compile("(?i)<(/?)(ul|ol|li)(?=[\\s>/])");

    private ClickableTableSpan clickableTableSpan;
    private DrawTableLinkSpan drawTableLinkSpan;
    private HtmlFormatter.TagClickListenerProvider onClickATagListenerProvider;
    private float listIndentPx = 24.0f;

    private final List<String> tables = new ArrayList<>();
    private int tableIndex;
    /** Open lists, innermost first: the next number of an ordered list, -1 for a bulleted one. */
    private final Deque<int[]> lists = new ArrayDeque<>();
    private final Deque<Integer> itemStarts = new ArrayDeque<>();

    public void setClickableTableSpan(ClickableTableSpan clickableTableSpan) {
        this.clickableTableSpan = clickableTableSpan;
    }

    public void setDrawTableLinkSpan(DrawTableLinkSpan drawTableLinkSpan) {
        this.drawTableLinkSpan = drawTableLinkSpan;
    }

    void setOnClickATagListenerProvider(HtmlFormatter.TagClickListenerProvider provider) {
        this.onClickATagListenerProvider = provider;
    }

    public void setListIndentPx(float listIndentPx) {
        this.listIndentPx = listIndentPx;
    }

    /** Renames list and table tags for handleTag and wraps the whole text in one root tag. */
    public String overrideTags(String html) {
        if (html == null) {
            return null;
        }
        tables.clear();
        tableIndex = 0;
        lists.clear();
        itemStarts.clear();
        if (clickableTableSpan != null) {
            // Each table is stored and replaced by an empty placeholder pair; handleTag turns its
            // closing tag into the link.
            StringBuffer sb = new StringBuffer();
            Matcher m = TABLE_PATTERN.matcher(html);
            while (m.find()) {
                tables.add(m.group());
                m.appendReplacement(sb, "<" + TABLE + "></" + TABLE + ">");
            }
            m.appendTail(sb);
            html = sb.toString();
        } else {
            // Without a table span, tables stay inline as text: </tr> becomes a line break and
            // each cell end becomes a space, so <tr><td>a</td><td>b</td></tr> reads as "a b" on
            // one line.
            html = html.replaceAll("(?i)</tr>", "<br/>").replaceAll("(?i)</t[dh]>", " ");
        }
        html = LIST_PATTERN.matcher(html).replaceAll("<$1zr$2");
        return "<" + ROOT + ">" + html + "</" + ROOT + ">";
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (UL.equalsIgnoreCase(tag) || OL.equalsIgnoreCase(tag)) {
            endLine(output);
            if (opening) {
                // A one-element array, so each item can bump the counter in place.
                lists.push(new int[]{OL.equalsIgnoreCase(tag) ? 1 : -1});
            } else if (!lists.isEmpty()) {
                lists.pop();
            }
        } else if (LI.equalsIgnoreCase(tag)) {
            endLine(output);
            if (opening) {
                itemStarts.push(output.length());
                int[] list = lists.peek();
                // Post-increment: the first item of an ordered list shows "1." and leaves 2 for
                // the next. An item outside any list gets a bullet.
                output.append(list == null || list[0] < 0 ? "• " : (list[0]++) + ". ");
            } else if (!itemStarts.isEmpty()) {
                // Indent grows with nesting. With the default 24 px, an item two lists deep gets a
                // 48 px margin covering its marker and its text.
                int depth = Math.max(1, lists.size());
                output.setSpan(new LeadingMarginSpan.Standard((int) (listIndentPx * depth)),
                        itemStarts.pop(), output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (TABLE.equalsIgnoreCase(tag) && !opening) {
            // Only the closing tag acts, at the spot where the placeholder sat.
            addTableLink(output);
        } else if (ROOT.equalsIgnoreCase(tag) && !opening) {
            routeLinks(output);
        }
    }

    private static void endLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }

    private void addTableLink(Editable output) {
        if (clickableTableSpan == null || tableIndex >= tables.size()) {
            return;
        }
        // New span objects for every table, because setting the same span object again on an
        // Editable moves it rather than adding a second one.
        DrawTableLinkSpan tableLinkSpan = drawTableLinkSpan == null ? new DrawTableLinkSpan() : drawTableLinkSpan.newInstance();
        ClickableTableSpan span = clickableTableSpan.newInstance();
        span.setTableHtml(tables.get(tableIndex++));
        endLine(output);
        int start = output.length();
        output.append(tableLinkSpan.getTableLinkText());
        output.setSpan(span, start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        output.setSpan(tableLinkSpan, start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        output.append('\n');
    }

    /** Link taps ask the OnClickATagListener first; the link opens only when it does not handle them. */
    private void routeLinks(Editable output) {
        if (onClickATagListenerProvider == null) {
            return;
        }
        // getSpans returns an array, so removing spans inside the loop does not disturb it. Each
        // replacement keeps the link's range and flags.
        for (URLSpan urlSpan : output.getSpans(0, output.length(), URLSpan.class)) {
            int start = output.getSpanStart(urlSpan);
            int end = output.getSpanEnd(urlSpan);
            int flags = output.getSpanFlags(urlSpan);
            String text = output.subSequence(start, end).toString();
            output.removeSpan(urlSpan);
            output.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The listener is looked up at tap time, so one provided after formatting
                    // still applies.
                    OnClickATagListener listener = onClickATagListenerProvider.provideTagClickListener();
                    if (listener == null || !listener.onClick(widget, text, urlSpan.getURL())) {
                        urlSpan.onClick(widget);
                    }
                }
            }, start, end, flags);
        }
    }
}
