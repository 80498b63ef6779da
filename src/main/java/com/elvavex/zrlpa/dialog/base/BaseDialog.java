/*
 * Provides a dialog that fans each show, cancel and dismiss event out to a list of listeners, and
 * a Builder that creates that dialog. The dialog registers itself as the framework's single
 * listener for the three events and forwards each event to every listener in its lists. The
 * Builder records content view, theme, window settings, cancel rules and listeners while no dialog
 * exists. create() makes the dialog once and copies all of that onto it. After that, each setter
 * also writes to the live dialog, and window settings are rewritten together by applyWindow.
 */
package com.elvavex.zrlpa.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.elvavex.zrlpa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialog: built by a Builder that holds its content view and window settings, with
 * listeners that receive the dialog itself.
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * Listeners run in the order they were added; the same listener added twice runs twice.
     */
    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnCancelListener> mCancelListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        this(context, R.style.BaseDialogStyle);
    }

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The super versions are called because the overrides would wrap this dialog into its own
        // list, and onShow would then call itself without end.
        super.setOnShowListener(this);
        super.setOnCancelListener(this);
        super.setOnDismissListener(this);
    }

    /**
     * Takes px or a LayoutParams constant such as WRAP_CONTENT; nothing happens if the dialog has
     * no window.
     */
    public void setWidth(int width) {
        Window window = getWindow();
        if (window != null) {
            // The current attributes are read, changed and written back, so other window
            // attributes are kept.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            window.setAttributes(params);
        }
    }

    public void setHeight(int height) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = height;
            window.setAttributes(params);
        }
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    /**
     * Adds the listener to this dialog's show listeners instead of replacing them.
     */
    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        if (listener != null) {
            // A null listener is ignored, so listeners can be added this way but never cleared.
            addOnShowListener(dialog -> listener.onShow(dialog));
        }
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        if (listener != null) {
            addOnCancelListener(dialog -> listener.onCancel(dialog));
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (listener != null) {
            addOnDismissListener(dialog -> listener.onDismiss(dialog));
        }
    }

    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnCancelListener(OnCancelListener listener) {
        mCancelListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Iterating over a copy lets a listener add another during dispatch without breaking the
        // loop; the new one first runs on the next show.
        for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
            // Each listener receives this dialog typed as BaseDialog rather than the plain
            // DialogInterface argument.
            listener.onShow(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        for (OnCancelListener listener : new ArrayList<>(mCancelListeners)) {
            listener.onCancel(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismiss(this);
        }
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * Builds a BaseDialog. The content view exists from setContentView on, so subclasses look up
     * and wire its views in their constructors; the dialog itself is made by create() or show().
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        protected final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;

        /**
         * These defaults are used unless a setter changes them; an animation style of 0 leaves the
         * window's own animations alone.
         */
        private int mThemeId = R.style.BaseDialogStyle;
        private int mAnimStyle = 0;
        private int mGravity = Gravity.CENTER;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private boolean mBackgroundDimEnabled = true;

        /**
         * Kept so listeners added before create() can be handed to the dialog when it is made.
         */
        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnCancelListener> mCancelListeners = new ArrayList<>();
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public B setThemeStyle(@StyleRes int themeId) {
            mThemeId = themeId;
            return (B) this;
        }

        public B setContentView(@LayoutRes int layoutId) {
            // Inflates against a throwaway FrameLayout without attaching, so the root's layout
            // params from the XML are read but the view stays free to be given to the dialog.
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            // After creation the dialog's content is replaced right away; before it, the view
            // waits for create().
            if (mDialog != null) {
                mDialog.setContentView(view);
            }
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        public B setAnimStyle(@StyleRes int animStyle) {
            mAnimStyle = animStyle;
            // Before create() applyWindow does nothing, and create() applies the stored value
            // later.
            applyWindow();
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            applyWindow();
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            applyWindow();
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            applyWindow();
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            // Writes to the live dialog as well, so the rule holds whether it is set before or
            // after create().
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            if (mDialog != null) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            applyWindow();
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            // A listener added after create() reaches the dialog once: here directly, as
            // create()'s copy loop has already run.
            mShowListeners.add(listener);
            if (mDialog != null) {
                mDialog.addOnShowListener(listener);
            }
            return (B) this;
        }

        public B addOnCancelListener(OnCancelListener listener) {
            mCancelListeners.add(listener);
            if (mDialog != null) {
                mDialog.addOnCancelListener(listener);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            mDismissListeners.add(listener);
            if (mDialog != null) {
                mDialog.addOnDismissListener(listener);
            }
            return (B) this;
        }

        /**
         * Makes the dialog from the settings so far; later calls return the same dialog.
         */
        public BaseDialog create() {
            // Only the first call builds the dialog; later calls return it, and settings changed
            // since then reach it through the setters.
            if (mDialog == null) {
                if (mContentView == null) {
                    // Without a content view there is nothing to show, so create() refuses before
                    // any dialog is made.
                    throw new IllegalArgumentException("setContentView must be called before create");
                }
                mDialog = createDialog(mContext, mThemeId);
                mDialog.setContentView(mContentView);
                mDialog.setCancelable(mCancelable);
                mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
                for (OnShowListener listener : mShowListeners) {
                    mDialog.addOnShowListener(listener);
                }
                for (OnCancelListener listener : mCancelListeners) {
                    mDialog.addOnCancelListener(listener);
                }
                for (OnDismissListener listener : mDismissListeners) {
                    mDialog.addOnDismissListener(listener);
                }
                // Window settings go last, after the content view, so the stored width, height,
                // gravity, animation and dim all reach the new window.
                applyWindow();
            }
            return mDialog;
        }

        /**
         * Subclasses may return a subclass of BaseDialog; create() then sets it up the same way.
         */
        protected BaseDialog createDialog(Context context, @StyleRes int themeId) {
            return new BaseDialog(context, themeId);
        }

        public BaseDialog show() {
            // Goes through create(), so calling show() again shows the same dialog rather than a
            // new one.
            BaseDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            // Does nothing before create(), when no dialog exists.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public boolean isShowing() {
            // False before create() as well as while the dialog is hidden.
            return mDialog != null && mDialog.isShowing();
        }

        protected boolean isCancelable() {
            return mCancelable;
        }

        public boolean isCreated() {
            return mDialog != null;
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public Context getContext() {
            return mContext;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // Returns null until a content view is set; the cast to V is unchecked, so a wrong
            // type fails where the caller uses the view.
            return mContentView == null ? null : (V) mContentView.findViewById(id);
        }

        /**
         * Each call rewrites all window settings together from the stored values, so one setter
         * never leaves the others out of date.
         */
        private void applyWindow() {
            if (mDialog == null) {
                return;
            }
            Window window = mDialog.getWindow();
            if (window == null) {
                return;
            }
            mDialog.setWidth(mWidth);
            mDialog.setHeight(mHeight);
            mDialog.setGravity(mGravity);
            // 0 skips the call, so the theme's window animation remains.
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
            // The dim flag is set or cleared on each call, so turning dimming off after show also
            // takes effect.
            if (mBackgroundDimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }
}
