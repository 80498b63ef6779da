/*
 * Renders a learning-record list in which one row layout serves two kinds of record. convert
 * branches on recordType: section-practice rows show a colored progress fraction and a progress
 * bar. Course rows show completion state, practice counts, and type labels whose colors depend on
 * whether the course is video or live. Each branch toggles the visibility of the view groups the
 * other branch uses, so a recycled row shows only its own kind's views. The two nested enums hold
 * the integer codes that recordType and resourceAttributeType are compared against.
 */
package com.elvavex.zrlpa.function.study.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.LearningRecordResponseEntity;
import com.elvavex.zrlpa.helper.SpanStringHelper;

/**
 * 学习记录的Adapter
 */
public class LearningRecordAdapter extends BaseQuickAdapter<LearningRecordResponseEntity.DataBean, BaseViewHolder> {

    public LearningRecordAdapter(int layoutResId) {
        super(layoutResId);
        // Registers the entry button for child clicks, so the adapter's child-click listener
        // receives taps on it together with the row position.
        addChildClickViewIds(R.id.tv_entry_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningRecordResponseEntity.DataBean item) {
        // Only code 4 takes the practice branch; every other recordType, including unknown codes,
        // is drawn as a course row.
        if (item.recordType == RecordTypeEnum.SECTION.getValue()) {
            // The span covers every digit of the current position, e.g. the "13" in "13/20" turns
            // black.
            SpannableString text = SpanStringHelper.setTextColor(item.userExamPosition + "/" + item.questionNum, 0, String.valueOf(item.userExamPosition).length(), Color.parseColor("#000000"));
            TextView tvProgress = helper.getView(R.id.tv_progress);
            tvProgress.setText(text);
            // The bar uses the question total as its maximum, so 13 of 20 fills 65% of it.
            ProgressBar progressBar = helper.getView(R.id.progress_bar);
            progressBar.setMax(item.questionNum);
            progressBar.setProgress(item.userExamPosition);
            // Hides the course-only views and shows the practice group and section flag. It also
            // clears the container background, because course rows give the container a colored
            // border.
            helper.setText(R.id.tv_record_name, item.sectionName)
                    .setGone(R.id.tv_record_state, true)
                    .setText(R.id.tv_question_type, "做题：")
                    .setGone(R.id.group_course, true)
                    .setGone(R.id.group_practice, false)
                    .setGone(R.id.tv_section_flag, false)
                    .setGone(R.id.tv_resource_type, true)
                    .setGone(R.id.tv_course_type, true)
                    .setBackgroundResource(R.id.cl_container, 0)
                    .setText(R.id.tv_record_time, item.recordTime + "  做题")
                    .setText(R.id.tv_entry_course, "继续做题");
        } else {
            // The completion label turns green (#47C88A) when completedFlag is true and gray
            // otherwise. The practice counts here are plain text, without the progress bar.
            helper.setText(R.id.tv_record_name, item.courseName)
                    .setText(R.id.tv_record_state, item.completedFlag ? "已完成学习" : "未完成")
                    .setGone(R.id.tv_record_state, false)
                    .setTextColor(R.id.tv_record_state, Color.parseColor(item.completedFlag ? "#47C88A" : "#999999"))
                    .setText(R.id.tv_question_type, "随堂练习：")
                    .setText(R.id.tv_total_question, item.questionNum + "道练习题")
                    .setText(R.id.tv_complete_question, "已完成" + item.userExamPosition + "道")
                    .setGone(R.id.group_course, false)
                    .setGone(R.id.group_practice, true)
                    .setGone(R.id.tv_section_flag, true)
                    .setGone(R.id.tv_resource_type, false)
                    .setGone(R.id.tv_course_type, false)
                    .setText(R.id.tv_record_time, item.recordTime + "  上课")
                    .setText(R.id.tv_entry_course, "进入课程");
            // Codes 1 and 2 both label the row 专项课; video rows get the green border and badge, and
            // live rows get the blue ones.
            if (item.recordType == RecordTypeEnum.COURSE_VIDEO.getValue()) {
                helper.setText(R.id.tv_course_type, "专项课")
                        .setText(R.id.tv_resource_type, "视频")
                        .setBackgroundResource(R.id.cl_container, R.drawable.shape_bg_rectangle_radius3_green_border)
                        .setBackgroundResource(R.id.tv_resource_type, R.drawable.shape_bg_rectangle_radius3_green_gradient);
            } else if (item.recordType == RecordTypeEnum.COURSE_LIVE.getValue()) {
                helper.setText(R.id.tv_course_type, "专项课")
                        .setText(R.id.tv_resource_type, "直播")
                        .setBackgroundResource(R.id.cl_container, R.drawable.shape_bg_rectangle_radius3_blue_border)
                        .setBackgroundResource(R.id.tv_resource_type, R.drawable.shape_bg_rectangle_radius3_blue_gradient);
            } else if (item.recordType == RecordTypeEnum.CLASS.getValue()) {
                // Class rows are labeled 课程班 and take their video or live styling from
                // resourceAttributeType instead of recordType, using the same green and blue
                // pairs.
                if (item.resourceAttributeType == ResourceTypeEnum.VIDEO.getValue()) {
                    helper.setText(R.id.tv_course_type, "课程班")
                            .setText(R.id.tv_resource_type, "视频")
                            .setBackgroundResource(R.id.cl_container, R.drawable.shape_bg_rectangle_radius3_green_border)
                            .setBackgroundResource(R.id.tv_resource_type, R.drawable.shape_bg_rectangle_radius3_green_gradient);
                } else if (item.resourceAttributeType == ResourceTypeEnum.LIVE.getValue()) {
                    helper.setText(R.id.tv_course_type, "课程班")
                            .setText(R.id.tv_resource_type, "直播")
                            .setBackgroundResource(R.id.cl_container, R.drawable.shape_bg_rectangle_radius3_blue_border)
                            .setBackgroundResource(R.id.tv_resource_type, R.drawable.shape_bg_rectangle_radius3_blue_gradient);
                }
            }
        }
    }

    /**
     * These are the codes compared with recordType in convert; only SECTION selects the practice
     * layout.
     */
    public enum RecordTypeEnum {
        COURSE_VIDEO(1),
        COURSE_LIVE(2),
        CLASS(3),
        SECTION(4);

        private int value;

        RecordTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * These are the codes compared with resourceAttributeType, which is consulted only for CLASS
     * records to pick video or live styling.
     */
    public enum ResourceTypeEnum {
        VIDEO(1),
        LIVE(2);

        private int value;

        ResourceTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }
}
