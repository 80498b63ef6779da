/*
 * Shows and hides the soft keyboard through InputMethodManager. Showing waits 200 ms so the field
 * can take focus first. Hiding uses one of three sources: a given view's window token, a forced
 * show followed by a hide, or the activity's focused view.
 */
package com.zalnoza.component.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyBoardUtil {

    public static void showSoftKeyboard(final EditText content) {
        content.setFocusable(true);
        content.setFocusableInTouchMode(true);
        // Focus is requested inside the posted task, 200 ms later, so the request and
        // showSoftInput both run after the current work on the view's thread.
        content.postDelayed(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                content.requestFocus();
                inputMethodManager.showSoftInput(content, 0);
            }
        }, 200L);
    }

    public static void hideSoftKeyboard(Context mContext, View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (v != null && inputMethodManager != null && v.getWindowToken() != null && v.getWindowToken() != null) {
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard opened with SHOW_FORCED
            // stays up.
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 2);
        }
    }

    public static void hideKeyboardForce(Context mContext, View edit) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (edit == null) {
            return;
        }
        if (edit instanceof EditText) {
            edit.setFocusable(true);
            edit.requestFocus();
        }
        // Showing with SHOW_FORCED and then hiding with flags 0 closes the keyboard whatever flag
        // opened it.
        imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    public static void hideKeyboardForce(Activity mActivity) {
        if (mActivity == null) {
            return;
        }
        View focus = mActivity.getCurrentFocus();
        // nothing focused, so there is no window token to hide the keyboard from
        if (focus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves up a keyboard that was opened with SHOW_FORCED.
        imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
