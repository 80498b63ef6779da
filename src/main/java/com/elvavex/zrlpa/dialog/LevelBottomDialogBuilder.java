/*
 * Fixed-height bottom sheet that only displays the level rules. Its one interaction is a close
 * icon that dismisses it when a dialog exists.
 */
package com.elvavex.zrlpa.dialog;

import android.content.Context;
import android.view.View;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;

public class LevelBottomDialogBuilder extends BaseBottomSheetBuilder {
    public LevelBottomDialogBuilder(Context context) {
        super(context);
    }

    @Override
    protected View buildView() {
        View view = View.inflate(mContext, R.layout.dialog_level_rule, null);
        int height = (int) mContext.getResources().getDimension(R.dimen.dp_315);
        setHeight(height);
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });
        return view;
    }
}
