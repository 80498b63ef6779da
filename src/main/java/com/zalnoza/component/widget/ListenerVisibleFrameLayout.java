/*
 * A FrameLayout that reports every setVisibility call on itself to an optional listener after
 * applying it. A report is sent even when the value does not change, and visibility changes
 * inherited from parents are not reported.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class ListenerVisibleFrameLayout extends FrameLayout {
    /**
     * Package-private field. While it is null, visibility changes are not reported.
     */
    VisibleListener listener;

    public ListenerVisibleFrameLayout(@NonNull Context context) {
        super(context);
    }

    public ListenerVisibleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerVisibleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ListenerVisibleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(VisibleListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // The super call comes first, so the listener sees the new state already applied.
        super.setVisibility(visibility);
        if (listener != null)
            listener.visibleChange(visibility);
    }

    public interface VisibleListener {
        void visibleChange(int visibility);
    }
}
