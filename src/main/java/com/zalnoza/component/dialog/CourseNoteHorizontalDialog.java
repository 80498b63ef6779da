/*
 * Defines a dialog that shows the horizontal note layout at a fixed width and height, anchored to
 * the right edge with the right-slide drawer style, and adds no behaviour of its own.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.Gravity;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

class CourseNoteHorizontalDialog extends BaseDialog {
    private final Context mContext;

    public CourseNoteHorizontalDialog(Context context) {
        super(context, R.style.RightSlideDrawerDialog);
        mContext = context;
        setContentView(R.layout.layout_course_do_notes_horizontal);
        setWidth((int) context.getResources().getDimension(R.dimen.dp_px_406));
        setHeight((int) context.getResources().getDimension(R.dimen.dp_px_375));
        setGravity(Gravity.RIGHT);
    }

}
