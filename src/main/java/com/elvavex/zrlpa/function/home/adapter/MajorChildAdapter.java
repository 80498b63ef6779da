/*
 * Renders the child side of the major picker as a sectioned list of header rows and course rows,
 * built from MajorParentAdapter.HeadMajor items. Both row kinds read the current selection from
 * the static SelectMajorActivity.instance, so that activity must be alive while this adapter binds
 * rows or handles clicks. A click on a selectable row saves the choice to preferences under keys
 * picked by fromWhere, posts MajorChooseEvent when the choice changed, and closes the picker. The
 * listener set through setOnClickListener is consulted only from header clicks.
 */
package com.elvavex.zrlpa.function.home.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.event.MajorChooseEvent;
import com.elvavex.zrlpa.event.MajorChooseRefreshStudyEvent;
import com.elvavex.zrlpa.function.home.SelectMajorActivity;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.common.SelectedMajorConst;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MajorChildAdapter extends BaseSectionQuickAdapter<MajorParentAdapter.HeadMajor, BaseViewHolder> {


    /**
     * Entry point passed in by the constructor. It decides which preference keys saveMajor writes,
     * and whether a click also notifies the listener or opens MainActivity.
     */
    int fromWhere = 0;//0：从首页进入  2：日常练习进入

    public MajorChildAdapter(List<MajorParentAdapter.HeadMajor> data, int fromWhere) {
        // The first layout is used for rows whose isHeader() is true, the second for course rows.
        super(R.layout.item_selectmajor_headerview, R.layout.item_selectmajor_child, data);
        this.fromWhere = fromWhere;
    }

    /**
     * Optional callback that stays null until setOnClickListener is called, so header clicks check
     * for null before using it.
     */
    private OnClickListener listener;

    @Override
    protected void convertHeader(BaseViewHolder helper, final MajorParentAdapter.HeadMajor item) {
        // Only the last adapter position gets a 15dp bottom margin. The else branch resets it to 0
        // because recycled holders keep the margin from their previous binding.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            params.bottomMargin = DensityHelper.dip2px(getContext(), 15);
        } else {
            params.bottomMargin = DensityHelper.dip2px(getContext(), 0);
        }
        helper.itemView.setLayoutParams(params);

        ImageView ivBg = helper.getView(R.id.iv_bg);
        helper.setText(R.id.tv_headMajor, item.header);

        // A header without sub-entries is itself selectable and reads item.major. That field is
        // filled only by the HeadMajor(Major) constructor or by setMajor, and it must be non-null
        // here.
        if (!item.isHasSub) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving and posting happen only when the chosen id differs from the current
                    // one. Picking the same major again just closes the picker.
                    if (SelectMajorActivity.instance.currentChildCourseId != item.major.courseId) {
                        saveMajor(SelectMajorActivity.instance.currentParentCourseId, item.major.courseId, item.major.courseName, item.major.serverCode);
                        MajorChooseEvent majorChooseEvent = new MajorChooseEvent();
                        majorChooseEvent.courseName = item.major.courseName;
                        majorChooseEvent.majorId = item.major.courseId;
                        EventBus.getDefault().post(majorChooseEvent);
                    }
                    if (fromWhere == SelectedMajorConst.FROM_WHERE_FIRST &&listener!=null){
                        listener.onClick();
                    }
                    SelectMajorActivity.instance.finish();
                }
            });
        } else {
            // Clears any listener left from an earlier binding of this recycled view, so headers
            // with sub-entries do not respond to clicks.
            helper.itemView.setOnClickListener(null);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final MajorParentAdapter.HeadMajor item) {
        TextView tv = (TextView) helper.getView(R.id.tv_childMajor);
        tv.setText(item.major.courseName);
        tv.setBackgroundResource(R.drawable.shape_bg_rectangle_radiu3_grey_eeeeee);
        // The course matching currentChildCourseId is drawn in the highlight color, and every
        // other course in the default text color.
        if (SelectMajorActivity.instance.currentChildCourseId == item.major.courseId) {
            tv.setTextColor(Color.parseColor("#00D96B"));
        } else {
            tv.setTextColor(Color.parseColor("#222222"));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SelectMajorActivity.instance.currentChildCourseId != item.major.courseId) {
                    saveMajor(SelectMajorActivity.instance.currentParentCourseId, item.major.courseId, item.major.courseName, item.major.serverCode);
                    MajorChooseEvent majorChooseEvent = new MajorChooseEvent();
                    majorChooseEvent.courseName = item.major.courseName;
                    majorChooseEvent.majorId = item.major.courseId;
                    // Unlike the header path, the child path tags the event with fromWhere and
                    // also posts MajorChooseRefreshStudyEvent.
                    majorChooseEvent.fromWhere = fromWhere;
                    EventBus.getDefault().post(majorChooseEvent);
                    EventBus.getDefault().post(new MajorChooseRefreshStudyEvent());
                }
                SelectMajorActivity.instance.finish();
                // When the picker was opened from the first entry point, choosing a course also
                // starts MainActivity with the adapter's context.
                if (fromWhere == SelectedMajorConst.FROM_WHERE_FIRST){
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    getContext().startActivity(intent);
                }
                SelectMajorActivity.instance.finish();
            }
        });
    }

    /**
     * 选中专业保存,需要区分是从哪里切换,从而保存相对应pre值
     *
     * @param parentCourseId
     * @param childCourseId
     * @param childCourseName
     */
    private void saveMajor(int parentCourseId, int childCourseId, String childCourseName, String serverCode) {
        // The exercises entry keeps its own selection apart from the main one. When fromWhere
        // equals FROM_WHERE_EXERCISES, the three SHARED_PREFERENCES_EXERCISES_* keys are written;
        // any other value writes the pref_select* keys.
        if (fromWhere == SelectedMajorConst.FROM_WHERE_EXERCISES){
            //从日常练习进入
            SPHelper.putInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_PARENT_ID",parentCourseId);
            SPHelper.putInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID",childCourseId);
            SPHelper.putString("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_NAME",childCourseName);
        }else {
            SPHelper.putInt("pref_selectmajor_parentid",parentCourseId);
            SPHelper.putInt("pref_select_major_id",childCourseId);
            SPHelper.putString("pref_selectmajor_coursename",childCourseName);
        }
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    public interface OnClickListener{
        void onClick();

    }
}
