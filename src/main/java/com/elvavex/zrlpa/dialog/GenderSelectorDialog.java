/*
 * Bottom sheet offering three gender options and a close icon. Tapping an option passes the
 * matching GenderConst value to the listener and then dismisses the sheet. The close icon only
 * dismisses, so the listener never hears about a cancellation. The listener is set through a
 * chainable setter and may be left null.
 */
package com.elvavex.zrlpa.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.GenderConst;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;

/**
 * 性别选择
 */
public class GenderSelectorDialog extends BaseBottomSheetBuilder {

    private ItemClickListener mListener;

    public GenderSelectorDialog(Context context) {
        super(context);
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_gender_selector, null);
        final int height = (int) mContext.getResources().getDimension(R.dimen.dp_236);
        setHeight(height);
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });
        // The listener runs before the sheet is dismissed, so it is notified while the sheet is
        // still open. The other two options follow the same order.
        view.findViewById(R.id.tv_man).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(GenderConst.MAN);
            }
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });

        view.findViewById(R.id.tv_woman).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(GenderConst.WOMEN);
            }
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_other).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(GenderConst.UN_KNOW);
            }
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });
        return view;
    }

    public GenderSelectorDialog setOnItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface ItemClickListener {
        /**
         * Receives one of GenderConst.MAN, GenderConst.WOMEN or GenderConst.UN_KNOW.
         */
        void onClick(int gender);
    }
}
