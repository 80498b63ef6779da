/*
 * Shows an answer card for an exercise session as a bottom sheet: a five-column grid built from
 * the ExercisesRootBean by ExercisesAnswerCardAdapter. Tapping a cell closes the sheet and reports
 * that question's index in the root bean's item list to an optional listener. The cancel icon only
 * closes the sheet.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.component.common.PracticeQuestionsConst;
import com.zalnoza.component.function.question.adapter.exercises_result.ExercisesAnswerCardAdapter;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;

/**
 * <pre>
 *     desc   : 答题卡
 * </pre>
 */
public class NewExercisesAnswerCardDialog extends BaseBottomSheetBuilder {
    private ItemClickListener mListener;
    /**
     * Always true from the constructor; passed to the adapter.
     */
    private boolean showAnswer;
    private ExercisesRootBean mRootBean;

    public NewExercisesAnswerCardDialog(Context context, ExercisesRootBean mRootBean, PracticeQuestionsConst.FromType fromType) {
        super(context);
        this.mRootBean = mRootBean;
        this.showAnswer = true;
    }

    @Override
    protected View buildView() {
        // 创建视图并设置高度
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_exercises_answer_card, null);
        // Height comes from the dp_px_540 dimension, truncated to int pixels.
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_px_540));
        mView.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });

        // 答题卡列表
        RecyclerView rv_answer = mView.findViewById(R.id.rv_answer);
        // Five cells per row; for example, twelve questions lay out as rows of 5, 5 and 2.
        rv_answer.setLayoutManager(new GridLayoutManager(mContext, 5));
        ExercisesAnswerCardAdapter mCardAdapter = new ExercisesAnswerCardAdapter(mRootBean, showAnswer);
        mCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, a tap neither closes the sheet nor reports anything.
                if (mListener != null) {
                    mDialog.dismiss();
                    // The question comes from the tapped view's tag, not the adapter position.
                    // indexOf returns the first equal item, or -1 when the tag is not in the list,
                    // and that value goes to the listener unchanged.
                    ExercisesRootBean.ExercisesItemBean bean = (ExercisesRootBean.ExercisesItemBean) view.getTag();
                    mListener.onItemClick(mRootBean.getItemList().indexOf(bean));
                }
            }
        });
        rv_answer.setAdapter(mCardAdapter);
        return mView;
    }

    /**
     * Read at tap time, so it can be set after construction but must be set before the user taps.
     */
    public void setOnItemClickListener(ItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }
}
