package com.elvavex.zrlpa.dialog.bottom_sheet;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet that slides up from the bottom, opened fully at the height its builder gives.
 */
public class BaseBottomSheetDialog extends BottomSheetDialog {

    private int mHeight;
    private final List<DialogInterface.OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseBottomSheetDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BaseBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        super.setOnDismissListener(dialog -> {
            for (DialogInterface.OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
                listener.onDismiss(dialog);
            }
        });
    }

    /**
     * Adds the listener to the sheet's dismiss listeners instead of replacing them, so the
     * builder's listener and the content's own both hear the sheet close.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (listener != null) {
            mDismissListeners.add(listener);
        }
    }

    /**
     * The sheet's height in px; 0 or less keeps the height of its content.
     */
    public void setHeight(int height) {
        mHeight = height;
        applyHeight();
    }

    @Override
    protected void onStart() {
        super.onStart();
        applyHeight();
    }

    private void applyHeight() {
        FrameLayout sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null || mHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        params.height = mHeight;
        sheet.setLayoutParams(params);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        behavior.setPeekHeight(mHeight);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
