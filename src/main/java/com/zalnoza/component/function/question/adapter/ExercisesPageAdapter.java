/*
 * Creates one ExercisesFragment per question entry for a ViewPager2, giving each the shared
 * show-answer flag.
 */
package com.zalnoza.component.function.question.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnoza.component.function.question.fragment.ExercisesFragment;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;

import java.util.List;

/**
 * @describe 题目 ViewPage 适配器
 */
public class ExercisesPageAdapter extends FragmentStateAdapter {

    /**
     * Neither setter notifies the adapter, so new values reach only fragments created afterwards
     * unless the adapter is refreshed.
     */
    private List<ExercisesResponseEntity> mList;
    private boolean isShowAnswer;

    public ExercisesPageAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        return ExercisesFragment.getInstance(mList.get(position), isShowAnswer);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero pages.
        return mList == null ? 0 : mList.size();
    }

    public void setList(List<ExercisesResponseEntity> list) {
        mList = list;
    }

    public void setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
    }
}
