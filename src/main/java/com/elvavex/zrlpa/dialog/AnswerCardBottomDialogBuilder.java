/*
 * Builds a bottom sheet answer card that shows one numbered cell per exercise in a five-column
 * grid, with a header each time the question type changes. The constructor keeps the exercise
 * list. buildView inflates the layout, turns that list into header and cell entries with
 * getSectionData, and binds them with AnswerAdapter. Each cell is shaded by whether any of its
 * options is selected. Tapping a cell closes the sheet and passes the cell's index in the original
 * exercise list to the ItemClickListener from setOnItemClickListener; without that listener, taps
 * do nothing.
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

/**
 * 底部弹窗构建类
 */
public class AnswerCardBottomDialogBuilder extends BaseBottomSheetBuilder {

    /**
     * Exercises in display order, stored as given and read only by getSectionData while buildView
     * runs.
     */
    private List<ExercisesResponseEntity> mList;
    /**
     * Receives the tapped exercise's index; while it is null, taps on cells are ignored and the
     * sheet stays open.
     */
    private ItemClickListener mListener;

    public AnswerCardBottomDialogBuilder(Context context, List<ExercisesResponseEntity> list) {
        super(context);
        mList = list;
    }

    @Override
    protected View buildView() {
        // 填充答题卡底部弹窗布局
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_answer_card, null);
        // Fixes the sheet height to the dp_442 dimension; the cast drops any fractional pixel.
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
                    // Adapter index i counts header entries too, so it is mapped back through the
                    // stored position. Example: for data [header, cell 0, cell 1, header, cell 2],
                    // tapping i = 4 reports 2.
                    AnswerCardSection answerCardSection = (AnswerCardSection) baseQuickAdapter.getData().get(i);
                    mListener.onItemClick(answerCardSection.getPosition());
                }
            }
        });
        rvAnswer.setAdapter(answerAdapter);
        return dialogView;
    }

    /**
     * Walks mList once and returns a flat list in which a header entry comes before each run of
     * exercises of the same questionType. Each exercise becomes a cell labelled with its question
     * number, or "number-child number" for types 3 and 4. Example: types 1, 1, 2, 3 with question
     * numbers 1 to 4 and child number 1 give header 单选题, cells "1" and "2", header 多选题, cell "3",
     * header 共用题干, cell "4-1", with positions 0 to 3. An empty mList gives an empty list.
     */
    private List<AnswerCardSection> getSectionData() {
        List<AnswerCardSection> sectionList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ExercisesResponseEntity entity = mList.get(i);
            AnswerCardSection answerCardSection;
            // The first exercise always opens with a header for its type. A type outside 1 to 4
            // adds the cell with no header and no label.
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
                // The previous entry decides whether a new header is needed: its exercise's type
                // is compared with this one.
                answerCardSection = sectionList.get(sectionList.size() - 1);
                if (answerCardSection.isHeader) {
                    continue;
                }
                // Non-header entries hold the exercise itself, so this cast reads back the entity
                // stored when that cell was created.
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
                // After the first item, a type outside 1 to 4 creates no cell, so that exercise
                // does not appear on the card.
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
     * Binds header entries to item_answer_card_header and exercise cells to item_answer_card.
     */
    private class AnswerAdapter extends BaseSectionQuickAdapter<AnswerCardSection, BaseViewHolder> {

        public AnswerAdapter(int headResId, int layoutResId, List<AnswerCardSection> data) {
            super(headResId, layoutResId, data);
            setNormalLayout(layoutResId);
        }

        @Override
        protected void convertHeader(BaseViewHolder helper, AnswerCardSection item) {
            // Hides the top spacer only for the header at adapter position 0, the one that starts
            // the grid.
            helper.setGone(R.id.view_top, helper.getAdapterPosition() == 0);
            helper.setText(R.id.tv_header, (String) item.getObject());
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerCardSection item) {
            TextView tvPosition = helper.getView(R.id.tv_position);
            tvPosition.setText(item.getName());
            ExercisesResponseEntity entity = (ExercisesResponseEntity) item.getObject();
            // With no option list the cell shows the unanswered background.
            tvPosition.setBackgroundResource(R.drawable.shape_bg_oval_e3e3e3);
            if (entity.optionList == null) {
                return;
            }
            // 有选中的选项时显示已答背景，否则显示未答背景
            for (ExercisesResponseEntity.OptionListBean bean : entity.optionList) {
                // The loop stops at the first selected option, so one selected option anywhere
                // marks the cell answered. An empty option list keeps the grey background set
                // above.
                if (bean.isSelected) {
                    tvPosition.setBackgroundResource(R.drawable.shape_bg_oval_d9aa9a);
                    break;
                }
                tvPosition.setBackgroundResource(R.drawable.shape_bg_oval_e3e3e3);
            }
        }
    }

    /**
     * Row model shared by headers and cells. A header's object is its title String and a cell's
     * object is its ExercisesResponseEntity; convertHeader and convert cast it back to those
     * types.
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
     * Callback for a tapped cell, given the exercise's index in the list passed to the
     * constructor.
     */
    public interface ItemClickListener {

        void onItemClick(int position);
    }
}
