package com.elvavex.zrlpa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elvavex.zrlpa.R;

/**
 * Text that shows at most {@link #COLLAPSED_LINES} lines with a "全文" toggle below it; the toggle
 * appears only when the text is longer than that and switches between the full and the short form.
 */
public class CollapsibleTextView extends LinearLayout {

    public static final int COLLAPSED_LINES = 3;

    private final TextView mContent;
    private final TextView mToggle;
    private boolean mExpanded;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextColor(ContextCompat.getColor(context, R.color.black));
        mToggle = new TextView(context);
        mToggle.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        mToggle.setGravity(Gravity.START);
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(v -> {
            mExpanded = !mExpanded;
            applyState();
        });
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the text collapsed; the toggle is shown once the laid-out text turns out to need more
     * lines than the collapsed form.
     */
    public void setFullString(String text) {
        mExpanded = false;
        mContent.setMaxLines(Integer.MAX_VALUE);
        mContent.setText(text == null ? "" : text);
        mToggle.setVisibility(GONE);
        mContent.post(() -> {
            if (mContent.getLineCount() > COLLAPSED_LINES) {
                mToggle.setVisibility(VISIBLE);
            }
            applyState();
        });
    }

    private void applyState() {
        mContent.setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        mContent.setEllipsize(mExpanded ? null : android.text.TextUtils.TruncateAt.END);
        mToggle.setText(mExpanded ? "收起" : "全文");
    }
}
