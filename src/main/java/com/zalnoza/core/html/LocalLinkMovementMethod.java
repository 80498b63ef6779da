/*
 * Routes touches on span-rich text. A down or up event is turned into a character offset in the
 * layout. If that offset carries a ClickableSpan, a down highlights the span and an up runs it.
 * Touches on plain text, and every other action, return false so the surrounding views still
 * handle them.
 */
package com.zalnoza.core.html;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Runs the ClickableSpan under a tap, and leaves touches that hit no span to the views around the
 * text (so a list row holding the text still gets its clicks).
 */
public class LocalLinkMovementMethod extends LinkMovementMethod {

    /**
     * Created lazily by getInstance and shared by every text view that uses it.
     */
    private static LocalLinkMovementMethod sInstance;

    public static LocalLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LocalLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Moves and cancels are not consumed; only down and up can select or click a span.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        Layout layout = widget.getLayout();
        // Before the view is first laid out there is no layout to map the touch against, so the
        // touch is passed on.
        if (layout == null) {
            return false;
        }
        // Moves the touch from view coordinates into text coordinates. For example, a tap at x=100
        // with 16 px total left padding and no scroll lands at x=84 in the layout.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
        // No span under the touch: clearing the selection drops any earlier down-highlight, and
        // returning false lets a parent such as a list row take the click.
        if (links.length == 0) {
            Selection.removeSelection(buffer);
            return false;
        }
        // The first span at the offset wins when several overlap; an up runs it and a down only
        // selects its range as feedback.
        if (action == MotionEvent.ACTION_UP) {
            links[0].onClick(widget);
        } else {
            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
        }
        return true;
    }
}
