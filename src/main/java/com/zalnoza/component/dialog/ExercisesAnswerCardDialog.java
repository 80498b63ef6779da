/*
 * Shows a bottom sheet answer card: a five-column grid of question numbers, split into sections by
 * question type, for jumping to a question. getSectionData turns the flat question list into
 * header and item entries, and each item keeps its index in the original list. AnswerAdapter draws
 * each header label, and colours each number from the options' rightFlag, isSelected and
 * isShowAnswer values under the practiceModeFlag given at construction. Tapping a number dismisses
 * the sheet and passes the stored original index to the listener.
 */
package com.zalnoza.component.dialog;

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

public class ExercisesAnswerCardDialog extends BaseBottomSheetBuilder {

    private List<ExercisesResponseEntity> mList;
    private ItemClickListener mListener;
    /**
     * Chooses the colouring rule in convert: 1 applies no answer styling, 2 compares the user's
     * choices with the right answers, and any other value only marks whether something was chosen.
     */
    private int practiceModeFlag;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public ExercisesAnswerCardDialog(Context context, List<ExercisesResponseEntity> list, int practiceModeFlag) {
        super(context);
        mList = list;
        this.practiceModeFlag = practiceModeFlag;
    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_exercises_answer_card, null);
        // The sheet height is fixed to the dp_px_540 dimension.
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_px_540));
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            if (mDialog != null)
                mDialog.dismiss();
        });
        RecyclerView rvAnswer = view.findViewById(R.id.rv_answer);
        rvAnswer.setLayoutManager(new GridLayoutManager(mContext, 5));
        AnswerAdapter adapter = new AnswerAdapter(R.layout.item_exercises_answer_card_header,
                R.layout.item_exercises_answer_card, getSectionData());
        // Adapter positions count headers, so the tapped entry's stored position, not the adapter
        // position, is passed on; nothing happens unless a listener is set.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    mDialog.dismiss();
                    AnswerCardSection data = (AnswerCardSection) adapter.getData().get(position);
                    mListener.onItemClick(data.getPosition());
                }
            }
        });
        rvAnswer.setAdapter(adapter);
        return view;
    }

    /**
     * Example: types [1, 1, 2, 3] become single-choice header, "1", "1", multiple-choice header,
     * "2", shared-stem header, "3-1", where shared-stem (3) and shared-option (4) items are named
     * "question-child". A null or empty list returns null as the adapter data.
     */
    private List<AnswerCardSection> getSectionData() {
        if (mList == null || mList.size() == 0)
            return null;
        List<AnswerCardSection> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ExercisesResponseEntity entity = mList.get(i);
            // The first element always gets the header for its type, without any comparison.
            if (i == 0) {
                AnswerCardSection section = new AnswerCardSection(false, entity);
                int type = entity.questionType;
                switch (type) {
                    case 1:
                        list.add(new AnswerCardSection(true, "单选题"));
                        section.setName(String.valueOf(entity.currentQuestionPosition));
                        break;
                    case 2:
                        list.add(new AnswerCardSection(true, "多选题"));
                        section.setName(String.valueOf(entity.currentQuestionPosition));
                        break;
                    case 3:
                        list.add(new AnswerCardSection(true, "共用题干"));
                        section.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                    case 4:
                        list.add(new AnswerCardSection(true, "共用选项"));
                        section.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                }
                section.setPosition(i);
                list.add(section);
            } else {
                // Later elements compare their type with the entity of the last entry added, and a
                // new header goes in only when the type changes; if that last entry is a header,
                // this element adds nothing.
                AnswerCardSection lastData = list.get(list.size() - 1);
                if (lastData.isHeader())
                    continue;
                ExercisesResponseEntity lastEntity = (ExercisesResponseEntity) lastData.getObject();
                AnswerCardSection answerCardSection = null;
                switch (entity.questionType) {
                    case 1:
                        if (lastEntity.questionType != entity.questionType) {
                            list.add(new AnswerCardSection(true, "单选题"));
                        }
                        answerCardSection = new AnswerCardSection(false, entity);
                        answerCardSection.setName(String.valueOf(entity.currentQuestionPosition));
                        break;
                    case 2:
                        if (lastEntity.questionType != entity.questionType) {
                            list.add(new AnswerCardSection(true, "多选题"));
                        }
                        answerCardSection = new AnswerCardSection(false, entity);
                        answerCardSection.setName(String.valueOf(entity.currentQuestionPosition));
                        break;
                    case 3:
                        if (lastEntity.questionType != entity.questionType) {
                            list.add(new AnswerCardSection(true, "共用题干"));
                        }
                        answerCardSection = new AnswerCardSection(false, entity);
                        answerCardSection.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                    case 4:
                        if (lastEntity.questionType != entity.questionType) {
                            list.add(new AnswerCardSection(true, "共用选项"));
                        }
                        answerCardSection = new AnswerCardSection(false, entity);
                        answerCardSection.setName(entity.currentQuestionPosition + "-" + entity.currentChildQuestionPosition);
                        break;
                }
                if (answerCardSection != null)
                    answerCardSection.setPosition(i);
                list.add(answerCardSection);
            }
        }
        return list;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    private class AnswerAdapter extends BaseSectionQuickAdapter<AnswerCardSection, BaseViewHolder> {

        public AnswerAdapter(int sectionHeadResId, int layoutResId, List<AnswerCardSection> data) {
            super(sectionHeadResId, layoutResId, data);
            // Registers the item layout as the normal, non-header layout for this adapter.
            setNormalLayout(layoutResId);
        }

        @Override
        protected void convertHeader(BaseViewHolder helper, AnswerCardSection item) {
            // Hides the divider above the header at layout position 0, so only later sections get
            // one.
            helper.setGone(R.id.view_divider, helper.getLayoutPosition() == 0);
            helper.setText(R.id.tv_header, (String) item.getObject());
        }

        @Override
        protected void convert(BaseViewHolder holder, AnswerCardSection item) {
            TextView tvPosition = holder.getView(R.id.tv_position);
            tvPosition.setText(item.getName());
            ExercisesResponseEntity entity = (ExercisesResponseEntity) item.getObject();
            // Entries without options are drawn with no background and the normal text colour.
            if (entity.optionList == null) {
                tvPosition.setBackground(null);
                tvPosition.setTextColor(getContext().getResources().getColor(R.color.text_color));
                return;
            }
            List<Integer> rightAnswerList = new ArrayList<>();
            List<Integer> userAnswerList = new ArrayList<>();
            // In practice mode 1 the method returns here, after the number text is set but before
            // any answer colouring.
            if (practiceModeFlag == 1)
                return;
            for (int i = 0; i < entity.optionList.size(); i++) {
                ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(i);
                if (optionListBean.rightFlag) {
                    rightAnswerList.add(i);
                }
                if (optionListBean.isSelected) {
                    // In mode 2 a selected option in a multi-answer question counts only when its
                    // isShowAnswer is true; single-answer questions count every selection.
                    if (practiceModeFlag == 2) {
                        if (entity.singleFlag) {
                            userAnswerList.add(i);
                        } else {
                            if (optionListBean.isShowAnswer)
                                userAnswerList.add(i);
                        }
                    } else {
                        userAnswerList.add(i);
                    }
                }
            }
            if (practiceModeFlag == 2) {
                if (userAnswerList.size() > 0) {
                    // The lists hold option indexes in order, so right [0, 2] and user [0, 2]
                    // match and give the main colour, while user [0] gets the sub colour; with
                    // nothing chosen, the cell is grey.
                    if (rightAnswerList.equals(userAnswerList)) {
                        tvPosition.setBackgroundResource(R.drawable.shape_oval_main_color);
                    } else {
                        tvPosition.setBackgroundResource(R.drawable.shape_oval_sub_color);
                    }
                    tvPosition.setTextColor(getContext().getResources().getColor(R.color.white));
                } else {
                    tvPosition.setBackgroundResource(R.drawable.shape_oval_f7f7f7);
                    tvPosition.setTextColor(getContext().getResources().getColor(R.color.text_color_a2a5a3));
                }
            } else {
                // Outside mode 2, any counted selection gets the main colour and white text,
                // whatever its correctness.
                tvPosition.setBackgroundResource(userAnswerList.size() > 0 ? R.drawable.shape_oval_main_color :
                        R.drawable.shape_oval_f7f7f7);
                tvPosition.setTextColor(userAnswerList.size() > 0 ? getContext().getResources().getColor(R.color.white)
                        : getContext().getResources().getColor(R.color.text_color_a2a5a3));
            }
        }

    }


    /**
     * A single entry type for both headers and items: for a header, object is the label string,
     * and for an item, it is the ExercisesResponseEntity.
     */
    private class AnswerCardSection extends JSectionEntity {
        private boolean isHeader;
        private Object object;
        private String name;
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
}
