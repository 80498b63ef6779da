/*
 * Bottom sheet with one switch preset from the constructor flag. When the base builder reports
 * that the sheet was dismissed, the listener receives the switch's final state, so the caller
 * reads the choice once at close instead of on every toggle.
 */
package com.elvavex.zrlpa.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;

public class ExercisesSettingDialogBuilder extends BaseBottomSheetBuilder {

    private OnDismissListener mListener;
    private boolean mSwitchFlag;

    public ExercisesSettingDialogBuilder(Context context, boolean switchFlag) {
        super(context);
        mSwitchFlag = switchFlag;
    }

    @Override
    protected View buildView() {
        final View view = View.inflate(mContext, R.layout.dialog_exercises_setting, null);
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> mDialog.dismiss());
        final Switch switchButton = (Switch) view.findViewById(R.id.switch_button);
        // This only sets the initial state; toggling the switch does not call the listener.
        switchButton.setChecked(mSwitchFlag);
        // The lambda captures the switch, so the value reported is whatever it shows at dismissal.
        // For example, preset true, switched off, then closed gives onDismiss(false).
        setOnBottomDialogDismissListener((dialog) -> {
            if (mListener != null) {
                mListener.onDismiss(switchButton.isChecked());
            }
        });
        return view;
    }

    public ExercisesSettingDialogBuilder setOnDismissListener(OnDismissListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnDismissListener {
        void onDismiss(boolean isCheck);
    }
}
