/*
 * Builds a bottom sheet that renders the course agreement text given to the constructor into a
 * TextView with the RichText library, under a close icon. Its height comes from the dp_605
 * dimension.
 */
package com.elvavex.zrlpa.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zzhoujay.richtext.RichText;

/**
 * 课程协议底部弹窗构建类
 */
public class CourseAgreementBottomDialogBuilder extends BaseBottomSheetBuilder {

    private String description;
    public CourseAgreementBottomDialogBuilder(Context context, String description) {
        super(context);
        this.description = description;
    }

    @Override
    protected View buildView() {
        // 填充底部弹窗布局
        @SuppressLint("InflateParams")
        View view = View.inflate(mContext, R.layout.dialog_course_agreement, null);
        // Height is fixed to the dp_605 dimension, truncated to whole pixels by the cast.
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_605));
        // 关闭按钮
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> mDialog.dismiss());

        TextView tvDesc = view.findViewById(R.id.tv_desc);
        // RichText parses the markup in description and displays the rendered result in tvDesc.
        RichText.from(description).into(tvDesc);
        return view;
    }
}
