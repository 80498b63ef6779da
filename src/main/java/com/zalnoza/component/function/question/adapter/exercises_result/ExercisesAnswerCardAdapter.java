/*
 * Adapter for the answer card. It builds its sections from an ExercisesRootBean's item list with
 * AnswerCardSectionHelper.configData and keeps the bean's index list so it can number cells.
 * Headers show the type title, and the divider is hidden on the very first row. Each cell shows
 * the question number ("n" or "n-m" for child questions) and is coloured by whether it was
 * answered and, when showResult is set, whether the answer matches.
 */
package com.zalnoza.component.function.question.adapter.exercises_result;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.elvavex.zrlpa.R;

import java.util.List;

public class ExercisesAnswerCardAdapter extends BaseSectionQuickAdapter<AnswerCardSectionHelper.AnswerCardSection, BaseViewHolder> {

    public ExercisesAnswerCardAdapter(ExercisesRootBean data, boolean showResult) {
        super(R.layout.item_exercises_answer_card_header, R.layout.item_exercises_answer_card,
                AnswerCardSectionHelper.configData(data.getItemList()));
        this.showResult = showResult;
        // indexList maps an item's tag to its displayed question number.
        this.indexList = data.getIndexList();
    }

    boolean showResult;
    List<Integer> indexList;

    @Override
    protected void convertHeader(BaseViewHolder holder, AnswerCardSectionHelper.AnswerCardSection sectionEntity) {
        if (sectionEntity instanceof AnswerCardSectionHelper.HeaderData) {
            // Only layout position 0 hides the divider, so the top header has no line above it and
            // every later header keeps one.
            holder.setGone(R.id.view_divider, holder.getLayoutPosition() == 0);
            AnswerCardSectionHelper.HeaderData headerData = (AnswerCardSectionHelper.HeaderData) sectionEntity;
            holder.setText(R.id.tv_header, headerData.getTitle());
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AnswerCardSectionHelper.AnswerCardSection item) {
        // Header entries are handled by convertHeader, so only ExercisesData is bound here.
        if (!(item instanceof AnswerCardSectionHelper.ExercisesData)) {
            return;
        }
        AnswerCardSectionHelper.ExercisesData data = (AnswerCardSectionHelper.ExercisesData) item;
        // The item bean is stored on the row view as its tag.
        baseViewHolder.itemView.setTag(data.getItemBean());
        TextView tvPosition = baseViewHolder.getView(R.id.tv_position);
        ExercisesRootBean.ExercisesItemBean examItem = data.itemBean;
        // The number is 1-based: a tag at index 4 shows "5", and a child question 2 shows "5-2". A
        // tag missing from indexList yields -1 + 1 = 0.
        int realPosition = indexList.indexOf(examItem.getTag()) + 1;
        if (examItem instanceof ExercisesRootBean.ChildExercisesItemBean) {
            tvPosition.setText(realPosition + "-" +
                    ((ExercisesRootBean.ChildExercisesItemBean) examItem).getCurrentChildQuestionPosition());
        } else {
            tvPosition.setText(realPosition + "");
        }

        // An empty user answer counts as unanswered and gets the grey oval with grey text;
        // getUserAnswer must not return null.
        if (examItem.getUserAnswer().size() == 0) {
            tvPosition.setBackgroundResource(R.drawable.shape_oval_f7f7f7);
            tvPosition.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_a2a5a3));
        } else {
            if (showResult) {
                // List.equals compares elements in order, so the right list and the user answer
                // must hold the same values in the same order to get the main colour.
                tvPosition.setBackgroundResource(examItem.getRightList().equals(examItem.getUserAnswer()) ?
                        R.drawable.shape_oval_main_color : R.drawable.shape_oval_sub_color);
                tvPosition.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                // When showResult is false, correctness is not shown: every answered cell uses the
                // main colour.
                tvPosition.setBackgroundResource(R.drawable.shape_oval_main_color);
                tvPosition.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }
    }
}
