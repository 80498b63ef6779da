/*
 * Supplies one question page per exercise item to a ViewPager2. Each fragment is built from the
 * item, the shared root bean, the parent view and the answer-display settings. The list, root
 * bean, parent view, source type and answer flag must all be set before the pager asks for pages,
 * because createFragment reads them directly. Page identity comes from each item's id, so the
 * pager can match saved fragments to items after the list changes.
 */
package com.zalnoza.component.function.question.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnoza.component.common.PracticeQuestionsConst;
import com.zalnoza.component.function.question.fragment.PracticeQuestionsFragment;
import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.view.PracticeQuestionsViewImp;

import java.util.List;

public class PracticeQuestionsPageAdapter extends FragmentStateAdapter {

    private List<ExercisesRootBean.ExercisesItemBean> mList;//数据源
    ExercisesRootBean rootBean;

    public void setRootBean(ExercisesRootBean rootBean) {
        this.rootBean = rootBean;
    }

    private PracticeQuestionsConst.FromType fromType;
    private boolean showAnswer;

    public void setFromType(PracticeQuestionsConst.FromType fromType) {
        this.fromType = fromType;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    /**
     * Returns true for the collect and show-all-answers sources whatever the item. Otherwise it
     * returns true only when the item's options were submitted and showAnswer is on.
     */
    public boolean needShowAnswer(ExercisesRootBean.ExercisesItemBean exercisesItemBean) {
        return fromType== PracticeQuestionsConst.FromType.TYPE_COLLECT ||
                fromType== PracticeQuestionsConst.FromType.TYPE_LOOK_ANSWER_ALL ||
                (exercisesItemBean.isSubmitOptionList()&&showAnswer);
    }

    public void setParentView(PracticeQuestionsViewImp parentView) {
        this.parentView = parentView;
    }

    private PracticeQuestionsViewImp parentView;

    public PracticeQuestionsPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        ExercisesRootBean.ExercisesItemBean exercisesItemBean = mList.get(position);

        // The final boolean is false only for the collect source. The fragment also receives the
        // root bean's index list alongside the data bean.
        return PracticeQuestionsFragment.getInstance(new PracticeQuestionsConst.PracticeQuestionsFragmentDataBean(exercisesItemBean,
                parentView, rootBean.getBelongType(),needShowAnswer(exercisesItemBean),true,fromType!= PracticeQuestionsConst.FromType.TYPE_COLLECT), rootBean.getIndexList());
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    public void setList(List<ExercisesRootBean.ExercisesItemBean> list) {
        mList = list;

    }

    /**
     * Ids must be unique per item. containsItem answers from the same ids by scanning the list, so
     * the two methods must change together.
     */
    @Override
    public long getItemId(int position) {
        return mList.get(position).getId();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (ExercisesRootBean.ExercisesItemBean bean : mList) {
            if(itemId==bean.getId()){
                return true;
            }
        }
        return false;
    }
}
