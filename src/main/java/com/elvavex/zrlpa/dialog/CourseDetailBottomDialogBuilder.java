/*
 * Builds a bottom sheet that renders the course description given to the constructor into a
 * TextView with the RichText library, with a close icon and a height fixed by the dp_605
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
 * 课程介绍底部弹窗构建类
 */
public class CourseDetailBottomDialogBuilder extends BaseBottomSheetBuilder {

    private String description;
    public CourseDetailBottomDialogBuilder(Context context, String description) {
        super(context);
        this.description = description;
    }

    @Override
    protected View buildView() {
        // 填充底部弹窗布局
        @SuppressLint("InflateParams")
        View view = View.inflate(mContext, R.layout.dialog_course_detail, null);
        // Height is fixed to the dp_605 dimension; the cast drops any fractional pixel.
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_605));
        // 关闭按钮
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> mDialog.dismiss());

        TextView tvDesc = view.findViewById(R.id.tv_desc);
        // RichText parses the markup in description and shows the rendered result in tvDesc.
        RichText.from(description).into(tvDesc);
        return view;
    }
}
