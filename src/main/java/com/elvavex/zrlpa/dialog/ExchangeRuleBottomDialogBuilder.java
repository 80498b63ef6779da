/*
 * Builds a fixed-height bottom sheet that shows the exchange rules. A close icon dismisses the
 * sheet, and tapping the phone number text opens the dialer prefilled with that number. The base
 * builder obtains the sheet's content from buildView.
 */
package com.elvavex.zrlpa.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;

public class ExchangeRuleBottomDialogBuilder extends BaseBottomSheetBuilder {
    public ExchangeRuleBottomDialogBuilder(Context context) {
        super(context);
    }

    @Override
    protected View buildView() {
        final View view = View.inflate(mContext, R.layout.dialog_exchange_rule, null);
        int height = (int) mContext.getResources().getDimension(R.dimen.dp_349);
        setHeight(height);
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });
        final TextView tvPhone = view.findViewById(R.id.tv_phone);
        tvPhone.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The shown text is trimmed and given the tel: scheme. ACTION_DIAL only fills in the
            // dialer, so the user still has to place the call.
            intent.setData(Uri.parse("tel:" + tvPhone.getText().toString().trim()));
            mContext.startActivity(intent);
        });
        return view;
    }
}
