/*
 * Answer card adapter for results held as ExercisesResponseEntity objects. setList turns the
 * entities into sections: a header carrying a type label whenever the question type changes, and
 * an item carrying its entity, its input index and a display name of "n" or "n-m". convertHeader
 * shows the label string. convert rebuilds the correct and the selected option indexes from the
 * entity's optionList and colours the cell. The constructor hands its list to the base class
 * unchanged, so only setList performs the conversion.
 */
package com.zalnoza.component.function.question.adapter.exercises_result;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class ExercisesResultAdapter extends BaseSectionQuickAdapter<AnswerCardSection, BaseViewHolder> {

    public ExercisesResultAdapter(List data) {
        // The raw list goes straight to the base adapter, so its elements must already be section
        // entries.
        super(R.layout.item_exercises_answer_card_header, R.layout.item_exercises_answer_card, data);
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, AnswerCardSection sectionEntity) {
        holder.setGone(R.id.view_divider, holder.getLayoutPosition() == 0);
        // A header's object is the label string set in getSectionData, which is why the cast is to
        // String.
        holder.setText(R.id.tv_header, (String) sectionEntity.getObject());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AnswerCardSection answerCardSection) {
        // An item's object is its ExercisesResponseEntity, stored on the row view as its tag and
        // cast back below.
        baseViewHolder.itemView.setTag(answerCardSection.getObject());
        TextView tvPosition = baseViewHolder.getView(R.id.tv_position);
        // The name is the "n" or "n-m" text built in getSectionData.
        tvPosition.setText(answerCardSection.getName());

        ExercisesResponseEntity entity = (ExercisesResponseEntity) answerCardSection.getObject();
        // With a null optionList no background or text colour is set in this call.
        if (entity.optionList != null) {
            List<Integer> rightAnswer = new ArrayList<>();
            List<Integer> userAnswer = new ArrayList<>();

            // Indexes are added in ascending order, so equals compares which options are chosen.
            // If the right options are [1,3], selecting [1,3] gives the main colour and selecting
            // only [1] gives the sub colour.
            for (int i = 0; i < entity.optionList.size(); i++) {
                ExercisesResponseEntity.OptionListBean bean = entity.optionList.get(i);
                if (bean.rightFlag) {
                    rightAnswer.add(i);
                }
                if (bean.isSelected) {
                    userAnswer.add(i);
                }
            }
            if (userAnswer.size() > 0) { //说明作答
                tvPosition.setBackgroundResource(rightAnswer.equals(userAnswer) ?
                        R.drawable.shape_oval_main_color : R.drawable.shape_oval_sub_color);
                tvPosition.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                // No selected option means unanswered: grey oval and grey text.
                tvPosition.setBackgroundResource(R.drawable.shape_oval_f7f7f7);
                tvPosition.setTextColor(getContext().getResources().getColor(R.color.text_color_a2a5a3));
            }
        }
    }

    public void setList(List<ExercisesResponseEntity> list) {
        // Converts the entities to sections first, so the base list always holds headers and
        // items, never raw entities.
        super.setList(getSectionData(list));
    }

    private List<AnswerCardSection> getSectionData(List<ExercisesResponseEntity> mList) {
        List<AnswerCardSection> mLists = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ExercisesResponseEntity entity = mList.get(i);
            if (i == 0) {
                AnswerCardSection answerCardSection;
                // The item is created before the switch, so an unknown first type still adds the
                // item, but with no header and no name.
                AnswerCardSection firstAnswerCardSection = new AnswerCardSection(false, entity);
                //明确是第一个 那么要看是什么类型的
                switch (entity.questionType) {
                    case 1: {
                        answerCardSection = new AnswerCardSection(true,
                                "单选题");
                        mLists.add(answerCardSection);

                        // Types 1 and 2 are named by question position alone; types 3 and 4 add
                        // the child position, so question 3, child 2 becomes "3-2".
                        firstAnswerCardSection.setName(String.valueOf(entity.currentQuestionPosition));
                        break;
                    }
                    case 2: {
                        answerCardSection = new AnswerCardSection(true,
                                "多选题");
                        mLists.add(answerCardSection);
                        firstAnswerCardSection.setName(String.valueOf(entity.currentQuestionPosition));
                        break;
                    }
                    case 3: {
                        answerCardSection = new AnswerCardSection(true,
                                "共用题干");
                        mLists.add(answerCardSection);
                        firstAnswerCardSection.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                    }
                    case 4: {
                        answerCardSection = new AnswerCardSection(true,
                                "共用选项");
                        mLists.add(answerCardSection);
                        firstAnswerCardSection.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                    }
                    default: {
                        answerCardSection = null;
                    }
                }

                firstAnswerCardSection.setPosition(i);
                mLists.add(firstAnswerCardSection);
            } else { //判断当前体裁和原来的是不是一样  一样就仍在当前数据最近添加 不一样就在添加个section
                AnswerCardSection
                        lastSection = mLists.get(mLists.size() - 1);
                if (lastSection.isHeader()) {
                    continue;
                }

                // The last entry is taken as an item, and its entity's type is what the current
                // entity is compared with.
                ExercisesResponseEntity previousEntity =
                        (ExercisesResponseEntity) lastSection.getObject();
                AnswerCardSection section = null;
                // No case matches an unknown type, so section stays null and the entity is
                // dropped, while the next entity still compares against the last kept one. Types
                // 1,1,2 give [单选题, 1, 2, 多选题, 3].
                switch (entity.questionType) {
                    case 1: {
                        // A header is inserted only when the type differs from the previous kept
                        // entity; a run of the same type shares one header.
                        if (previousEntity.questionType != entity.questionType) {
                            mLists.add(new AnswerCardSection(true,
                                    "单选题"));
                        }
                        section = new AnswerCardSection(false, entity);
                        section.setName(String.valueOf(entity.currentQuestionPosition));
                        break;
                    }
                    case 2: {
                        if (previousEntity.questionType != entity.questionType) {
                            mLists.add(new AnswerCardSection(true,
                                    "多选题"));
                        }
                        section = new AnswerCardSection(false, entity);
                        section.setName(String.valueOf(entity.currentQuestionPosition));
                        break;
                    }
                    case 3: {
                        if (previousEntity.questionType != entity.questionType) {
                            mLists.add(new AnswerCardSection(true,
                                    "共用题干"));
                        }
                        section = new AnswerCardSection(false, entity);
                        section.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                    }
                    case 4: {
                        if (previousEntity.questionType != entity.questionType) {
                            mLists.add(new AnswerCardSection(true,
                                    "共用选项"));
                        }
                        section = new AnswerCardSection(false, entity);
                        section.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                    }
                }
                if (section != null) {
                    // The position is the index in the input list, so a dropped entity leaves a
                    // gap in the positions.
                    section.setPosition(i);
                    mLists.add(section);
                }
            }
        }
        return mLists;
    }


}
