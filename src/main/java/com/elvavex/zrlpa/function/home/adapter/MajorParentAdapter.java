/*
 * Renders the parent-major column of the picker and drives the child column. Binding compares each
 * Major with SelectMajorActivity.instance.currentParentCourseId and gives the selected row the
 * flag, a white background and the main text color. Tapping another row stores its id there, hands
 * its subList to the activity's child list and rebinds every row so the old highlight clears.
 */
package com.elvavex.zrlpa.function.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.home.SelectMajorActivity;

import java.util.ArrayList;
import java.util.List;

public class MajorParentAdapter extends BaseQuickAdapter<MajorParentAdapter.Major, BaseViewHolder> {

    public MajorParentAdapter() {
        super(R.layout.item_selectmajor_parent);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Major item) {
        ((TextView) helper.getView(R.id.tv_parentMajor)).setText(item.courseName);
        if (item.courseId == SelectMajorActivity.instance.currentParentCourseId) {
            helper.getView(R.id.iv_flag).setVisibility(View.VISIBLE);
            helper.itemView.setBackgroundColor(Color.WHITE);
            helper.setTextColor(R.id.tv_parentMajor, ContextCompat.getColor(getContext(),R.color.main_color));
        } else {
            helper.getView(R.id.iv_flag).setVisibility(View.INVISIBLE);
            helper.itemView.setBackgroundColor(Color.TRANSPARENT);
            helper.setTextColor(R.id.tv_parentMajor, ContextCompat.getColor(getContext(),R.color.black));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the parent that is already selected does nothing.
                if (item.courseId != SelectMajorActivity.instance.currentParentCourseId) {
                    SelectMajorActivity.instance.currentParentCourseId = item.courseId;
                    SelectMajorActivity.instance.setChildRv(item.subList);
                    // A full refresh is needed because both the previously selected row and the
                    // newly selected row change their look.
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * One parent or child major. subList starts empty and holds the sections shown when this major
     * is chosen as the parent.
     */
    public static class Major {
        public int courseId;
        public String courseName, bgUrl;
        public List<HeadMajor> subList;
        public String serverCode;

        public Major(int courseId, String courseName, String bgUrl) {
            this.courseId = courseId;
            this.courseName = courseName;
            this.bgUrl = bgUrl;
            subList = new ArrayList<>();
        }

    }


    /**
     * One row of the child list, either a section header with text or a wrapper around a Major.
     */
    public static class HeadMajor implements SectionEntity {
        public String header;
        public boolean isHasSub;
        public Major major;

        public HeadMajor(boolean isHeader, String header) {
            this.header = header;
            // The constructor's flag is stored in isHasSub. That one field decides isHeader(), the
            // view type, and whether MajorChildAdapter makes the header clickable.
            this.isHasSub = isHeader;
        }

        public HeadMajor(Major major) {
            this.major = major;
            isHasSub = false;
        }

        public void setMajor(Major major) {
            this.major = major;
        }

        @Override
        public boolean isHeader() {
            return isHasSub;
        }

        @Override
        public int getItemType() {
            // Maps header rows and course rows to two distinct view types, so each kind binds to
            // its own layout.
            return isHasSub ? -99 : -100;
        }

    }
}
