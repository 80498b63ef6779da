/*
 * Binds a practice or exam record row: its time, question count, a coloured type badge with title
 * and subtitle, and an action button. setSectionFlag picks the title, subtitle visibility, and
 * badge text and background from recordType. convert then picks an outlined report button for a
 * finished record, or a filled continue or start button otherwise.
 */
package com.zalnoza.component.function.question.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.QuestionRecordNewResponseEntity;
import com.elvavex.zrlpa.R;

public class QuestionRecordNewAdapter extends BaseQuickAdapter<QuestionRecordNewResponseEntity.DataBean, BaseViewHolder> {
    public QuestionRecordNewAdapter() {
        super(R.layout.item_question_record_new);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuestionRecordNewResponseEntity.DataBean dataBean) {

        baseViewHolder.setText(R.id.tv_record_time,dataBean.recordTime)
                .setText(R.id.tv_question_num,"共"+dataBean.questionNum+"题");
        setSectionFlag(baseViewHolder.getView(R.id.tv_record_name),baseViewHolder.getView(R.id.tv_record_section),baseViewHolder.getView(R.id.tv_section_flag),dataBean);

        TextView tvContinue= baseViewHolder.getView(R.id.tv_continue);

        // A record counts as finished only when the position equals the question count exactly;
        // any other value gives the filled button.
        if(dataBean.userExamPosition==dataBean.questionNum){
            tvContinue.setText("查看报告");
            tvContinue.setTextColor(ContextCompat.getColor(getContext(),R.color.main_color));
            tvContinue.setBackgroundResource(R.drawable.shape_bg_rectangle_radius30_border_08d88a);
        }else{
            //recordType 为 2 表示考试
            tvContinue.setText(dataBean.recordType==2?"开始考试":"继续做题");
            tvContinue.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            tvContinue.setBackgroundResource(R.drawable.shape_bg_rectangle_radius30_08d88a);
        }
    }

    //设置标记
    public void setSectionFlag(TextView tvSectionName,
                               TextView tvSection,
                               TextView tvSectionFlag,
                               QuestionRecordNewResponseEntity.DataBean dataBean){

        // Every case sets the title text, badge text and badge background, so a reused row never
        // keeps the previous type's badge. Only recordType, dataName and parentDataName are read.
        tvSection.setText(dataBean.dataName);
        // Visibility is set from dataName first, and cases 2 and 7 then hide the subtitle anyway
        // because dataName already serves as their title.
        tvSection.setVisibility(TextUtils.isEmpty(dataBean.dataName)?View.GONE:View.VISIBLE);
        switch (dataBean.recordType){
            case 1:
                tvSectionName.setText(dataBean.parentDataName);
                tvSectionFlag.setText("章节练习");
                tvSectionFlag.setBackgroundResource(R.drawable.shape_bg_rectangle_radius2_gradient_00d887_00a7d2);
                break;

            case 2:
                // Exam records use their own name as the title and show no subtitle.
                tvSectionName.setText(dataBean.dataName);
                tvSection.setVisibility(View.GONE);
                tvSectionFlag.setText("试卷模拟");
                tvSectionFlag.setBackgroundResource(R.drawable.shape_bg_rectangle_radius2_gradient_a89dff_695aff);
                break;

            case 3:
                tvSectionName.setText(dataBean.parentDataName);
            tvSectionFlag.setText("精品题库");
            tvSectionFlag.setBackgroundResource(R.drawable.shape_bg_rectangle_radius2_gradient_ffc500_ffa100);
            break;

            case 5:
                // The title is "随堂练习题-" followed by the parent name, or empty when the parent name
                // is empty, so no lone dash shows.
                tvSectionName.setText(!TextUtils.isEmpty(dataBean.parentDataName)?
                        "随堂练习题-"+dataBean.parentDataName
                        :"");
                tvSectionFlag.setText("课后练习");
                tvSectionFlag.setBackgroundResource(R.drawable.shape_bg_rectangle_radius2_gradient_fe652f_fe873f);
                break;

            case 6:
                // Same title rule and badge as case 5.
                tvSectionName.setText(!TextUtils.isEmpty(dataBean.parentDataName)?

                                "随堂练习题-"+dataBean.parentDataName
                                :"");
                tvSectionFlag.setText("课后练习");
                tvSectionFlag.setBackgroundResource(R.drawable.shape_bg_rectangle_radius2_gradient_fe652f_fe873f);
                break;

            case 7:
                tvSectionName.setText(dataBean.dataName);
                tvSection.setVisibility(View.GONE);
                tvSectionFlag.setText("课后练习");
                tvSectionFlag.setBackgroundResource(R.drawable.shape_bg_rectangle_radius2_gradient_fe652f_fe873f);
                break;

            default:
                tvSectionName.setText(dataBean.parentDataName);
            tvSectionFlag.setText("");
            // Resource id 0 clears the background, so an unknown type shows no badge colour.
            tvSectionFlag.setBackgroundResource(0);
            break;
        }
    }
}
