package com.elvavex.zrlpa.dialog.bottom_sheet;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Builds a BaseBottomSheetDialog around the view that a subclass makes in buildView.
 */
public abstract class BaseBottomSheetBuilder {

    protected Context mContext;
    protected BaseBottomSheetDialog mDialog;

    private int mHeight;
    private OnBottomDialogDismissListener mDismissListener;

    public BaseBottomSheetBuilder(Context context) {
        mContext = context;
    }

    /**
     * The content of the sheet; mDialog already exists while it runs.
     */
    protected abstract View buildView();

    public BaseBottomSheetDialog build() {
        return build(0);
    }

    /**
     * Builds the sheet with the given theme; 0 keeps the default bottom sheet theme.
     */
    public BaseBottomSheetDialog build(int themeResId) {
        mDialog = new BaseBottomSheetDialog(mContext, themeResId);
        View view = buildView();
        mDialog.setContentView(view);
        // The sheet's own background stays clear so the content's rounded corners show.
        View parent = (View) view.getParent();
        if (parent != null) {
            parent.setBackgroundColor(Color.TRANSPARENT);
        }
        mDialog.setHeight(mHeight);
        mDialog.setOnDismissListener(dialog -> {
            if (mDismissListener != null) {
                mDismissListener.onDismiss(mDialog);
            }
        });
        return mDialog;
    }

    /**
     * The sheet's height in px.
     */
    public void setHeight(int height) {
        mHeight = height;
        if (mDialog != null) {
            mDialog.setHeight(height);
        }
    }

    public BaseBottomSheetBuilder setOnBottomDialogDismissListener(OnBottomDialogDismissListener listener) {
        mDismissListener = listener;
        return this;
    }

    public interface OnBottomDialogDismissListener {
        void onDismiss(BaseBottomSheetDialog dialog);
    }
}
