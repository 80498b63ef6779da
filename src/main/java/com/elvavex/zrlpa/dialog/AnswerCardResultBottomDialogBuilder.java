/*
 * Builds a bottom sheet result card that shows the exercises as a five-column grid of cells,
 * grouped under question-type headers. Each cell is coloured by comparing the options flagged
 * right with the options both selected and shown. The constructor keeps the exercise list.
 * buildView turns it into header and cell entries through getSectionData and binds them with
 * AnswerAdapter. A tap closes the sheet and passes the exercise's index in the original list to
 * the listener from setOnItemClickListener; without a listener, taps do nothing.
 */
package com.elvavex.zrlpa.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardResultBottomDialogBuilder extends BaseBottomSheetBuilder {

    /**
     * Exercises in display order, stored as given and read only by getSectionData while buildView
     * runs.
     */
    private List<ExercisesResponseEntity> mList;
    /**
     * Receives the tapped exercise's index; while it is null, cell taps neither dismiss the sheet
     * nor report anything.
     */
    private ItemClickListener mListener;

    public AnswerCardResultBottomDialogBuilder(Context context, List<ExercisesResponseEntity> list) {
        super(context);
        mList = list;
    }

    @Override
    protected View buildView() {
        // 填充答题卡结果底部弹窗布局
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_answer_card_result, null);
        // Fixes the sheet height to the dp_442 dimension, truncated to whole pixels.
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_442));
        dialogView.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });

        RecyclerView rvAnswer = dialogView.findViewById(R.id.rv_answer);
        // Five cells per row.
        rvAnswer.setLayoutManager(new GridLayoutManager(mContext, 5));
        AnswerAdapter answerAdapter = new AnswerAdapter(R.layout.item_answer_card_header, R.layout.item_answer_card, getSectionData());
        answerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (mListener != null) {
                    mDialog.dismiss();
                    // The adapter index counts headers, so the stored position is reported
                    // instead. Example: in [header, cell 0, header, cell 1], tapping i = 3 reports
                    // 1.
                    AnswerCardSection answerCardSection = (AnswerCardSection) baseQuickAdapter.getData().get(i);
                    mListener.onItemClick(answerCardSection.getPosition());
                }
            }
        });
        rvAnswer.setAdapter(answerAdapter);
        return dialogView;
    }

    /**
     * Produces headers and cells in mList order: a header is inserted whenever an exercise's
     * questionType differs from the previous cell's. Labels are the question number for types 1
     * and 2 and "number-child number" for types 3 and 4. Example: types 2, 2, 4 with question
     * numbers 5, 6, 7 and child number 2 give header 多选题, "5", "6", header 共用选项, "7-2", with
     * positions 0, 1, 2. An empty mList yields an empty list.
     */
    private List<AnswerCardSection> getSectionData() {
        List<AnswerCardSection> sectionList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ExercisesResponseEntity entity = mList.get(i);
            AnswerCardSection answerCardSection;
            // The first exercise always gets a header for its type unless the type is outside 1 to
            // 4, in which case its cell is added unlabelled with no header.
            if (i == 0) {
                AnswerCardSection section = new AnswerCardSection(false, entity);
                switch (entity.questionType) {
                    case 1:
                        sectionList.add(new AnswerCardSection(true, "单选题"));
                        section.setName(String.valueOf(entity.currentQuestionPosition));
                        break;
                    case 2:
                        sectionList.add(new AnswerCardSection(true, "多选题"));
                        section.setName(String.valueOf(entity.currentQuestionPosition));
                        break;
                    case 3:
                        sectionList.add(new AnswerCardSection(true, "共用题干"));
                        section.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                    case 4:
                        sectionList.add(new AnswerCardSection(true, "共用选项"));
                        section.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                }
                section.setPosition(i);
                sectionList.add(section);
            } else {
                // The last entry added is compared by type with the current exercise to decide
                // whether a new header must come first.
                answerCardSection = sectionList.get(sectionList.size() - 1);
                if (answerCardSection.isHeader) {
                    continue;
                }
                ExercisesResponseEntity lastEntity = (ExercisesResponseEntity) answerCardSection.getObject();
                AnswerCardSection temp = null;
                switch (entity.questionType) {
                    case 1:
                        if (lastEntity.questionType != entity.questionType) {
                            sectionList.add(new AnswerCardSection(true, "单选题"));
                        }
                        temp = new AnswerCardSection(false, entity);
                        temp.setName(String.valueOf(entity.currentQuestionPosition));
                        break;
                    case 2:
                        if (lastEntity.questionType != entity.questionType) {
                            sectionList.add(new AnswerCardSection(true, "多选题"));
                        }
                        temp = new AnswerCardSection(false, entity);
                        temp.setName(String.valueOf(entity.currentQuestionPosition));
                        break;
                    case 3:
                        if (lastEntity.questionType != entity.questionType) {
                            sectionList.add(new AnswerCardSection(true, "共用题干"));
                        }
                        temp = new AnswerCardSection(false, entity);
                        temp.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                    case 4:
                        if (lastEntity.questionType != entity.questionType) {
                            sectionList.add(new AnswerCardSection(true, "共用选项"));
                        }
                        temp = new AnswerCardSection(false, entity);
                        temp.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                }
                // After the first item, an exercise whose type is outside 1 to 4 produces no cell
                // and is left off the card.
                if (temp != null) {
                    temp.setPosition(i);
                    sectionList.add(temp);
                }

            }
        }
        return sectionList;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Uses item_answer_card_header for header entries and item_answer_card for exercise cells.
     */
    private class AnswerAdapter extends BaseSectionQuickAdapter<AnswerCardSection, BaseViewHolder> {

        public AnswerAdapter(int headResId, int layoutResId, List<AnswerCardSection> data) {
            super(headResId, layoutResId, data);
            setNormalLayout(layoutResId);
        }

        @Override
        protected void convertHeader(BaseViewHolder helper, AnswerCardSection item) {
            // Hides the top spacer only for the header at layout position 0, the header that
            // starts the grid.
            helper.setGone(R.id.view_top, helper.getLayoutPosition() == 0);
            helper.setText(R.id.tv_header, (String) item.getObject());
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerCardSection item) {
            TextView tvPosition = helper.getView(R.id.tv_position);
            tvPosition.setText(item.getName());
            ExercisesResponseEntity entity = (ExercisesResponseEntity) item.getObject();
            // Without options the cell shows the grey background.
            tvPosition.setBackgroundResource(R.drawable.shape_bg_oval_e3e3e3);
            if (entity.optionList == null) {
                return;
            }
            // Indexes of options flagged rightFlag, in option order.
            List<Integer> rightList = new ArrayList<>();
            // Indexes of options that are both selected and shown with the answer, in the same
            // order, so the two lists compare element by element.
            List<Integer> wrongList = new ArrayList<>();
            for (int i = 0; i < entity.optionList.size(); i++) {
                ExercisesResponseEntity.OptionListBean bean = entity.optionList.get(i);
                if (bean.rightFlag) {
                    rightList.add(i);
                }
                if (bean.isSelected && bean.isShowAnswer) {
                    wrongList.add(i);
                }
            }
            // A cell turns shape_bg_oval_08d88a only when the selected-and-shown indexes equal the
            // right ones exactly, and shape_bg_oval_ff7d6c otherwise. Example: right options 0 and
            // 2 with both chosen give [0, 2] = [0, 2]; choosing only 0 gives [0] ≠ [0, 2]. With
            // nothing selected and shown, the cell stays grey.
            if (wrongList.size() > 0) {
                if (rightList.equals(wrongList)) {
                    tvPosition.setBackgroundResource(R.drawable.shape_bg_oval_08d88a);
                } else {
                    tvPosition.setBackgroundResource(R.drawable.shape_bg_oval_ff7d6c);
                }
            } else {
                tvPosition.setBackgroundResource(R.drawable.shape_bg_oval_e3e3e3);
            }
        }
    }

    /**
     * Row model shared by headers and cells. A header holds its title String and a cell holds its
     * ExercisesResponseEntity, which the adapter casts back.
     */
    private class AnswerCardSection extends JSectionEntity {

        private boolean isHeader;
        private Object object;
        private String name;
        /**
         * Index into mList. It is set only for cells, so headers keep 0.
         */
        private int position;

        public AnswerCardSection(boolean isHeader, Object object) {
            this.isHeader = isHeader;
            this.object = object;
        }

        public Object getObject() {
            return object;
        }

        private void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public boolean isHeader() {
            return isHeader;
        }
    }

    /**
     * Callback for a tapped cell, given the exercise's index in the constructor's list.
     */
    public interface ItemClickListener {

        void onItemClick(int position);
    }
}
