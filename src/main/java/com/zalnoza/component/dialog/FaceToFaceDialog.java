/*
 * Shows a bottom sheet listing the face-to-face course entries handed to the constructor.
 * buildView inflates the list layout, fixes the sheet height, feeds the stored list to a vertical
 * adapter and wires the cancel icon to close the sheet.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.entity.response.FaceCourseListRespEntity;
import com.elvavex.zrlpa.function.home.adapter.FaceCourseListAdapter;

import java.util.List;

public class FaceToFaceDialog extends BaseBottomSheetBuilder {


    /**
     * Held by reference and given to the adapter only when buildView runs, so changes to it after
     * that are not pushed to the adapter by this class.
     */
    private List<FaceCourseListRespEntity.DataEntity> mList;

    public FaceToFaceDialog(Context context, List<FaceCourseListRespEntity.DataEntity> list) {
        super(context);
        mList = list;
    }

    @Override
    protected View buildView() {
        View faceDialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_face_course_list, null);
        // Height comes from the dp_px_400 dimension, truncated to whole pixels by the int cast.
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_px_400));
        RecyclerView recyclerView = faceDialogView.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        FaceCourseListAdapter courseListAdapter = new FaceCourseListAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(courseListAdapter);
        courseListAdapter.setList(mList);
        faceDialogView.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            // Guarded because the dialog object may not exist yet when the view is built.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });
        return faceDialogView;
    }
}
