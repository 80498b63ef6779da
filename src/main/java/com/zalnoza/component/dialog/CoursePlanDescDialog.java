/*
 * Shows a bottom sheet with a fixed comparison title and a body rendered from an HTML string into
 * an HtmlTextView. newBuilder only stores the string. show builds the dialog, which inflates the
 * layout, wires the close button and loads the HTML, and then displays it.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.zalnoza.component.helper.HtmlDisplayHelper;
import com.zalnoza.core.html.HtmlTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;

public class CoursePlanDescDialog extends BaseBottomSheetBuilder {

    private String content;
    private HtmlTextView tvContentDesc;
    private TextView tvDialogTitle;
    private ImageView ivClose;

    private CoursePlanDescDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    /**
     * Returns the unbuilt builder, unlike the handout sheet; call show to build and display it.
     */
    public static CoursePlanDescDialog newBuilder(Context context, String content) {
        return new CoursePlanDescDialog(context, content);
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_course_plan_desc, null);
        // The height is the screen height minus a fixed dimension, the same sizing the handout
        // sheet uses.
        setHeight(ScreenUtils.getScreenHeight(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_200));
        initView(view);
        showContent();
        return view;
    }

    private void initView(View rootView) {
        ivClose = rootView.findViewById(R.id.iv_close);
        tvDialogTitle = rootView.findViewById(R.id.tv_dialog_title);
        tvContentDesc = rootView.findViewById(R.id.tv_content_desc);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        tvDialogTitle.setText("计划课程对比");
        // This empty listener replaces any dismiss listener set on mDialog earlier.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }


    private void showContent() {
        HtmlDisplayHelper.loadHtml(tvContentDesc, content);
    }

    public void show() {
        build().show();
    }
}
