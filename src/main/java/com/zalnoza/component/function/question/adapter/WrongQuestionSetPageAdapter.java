/*
 * Supplies the four wrong-question pages to a ViewPager2, creating a fresh fragment for each
 * position the pager asks for.
 */
package com.zalnoza.component.function.question.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnoza.component.function.question.fragment.WrongQuestionChapterFragment;
import com.zalnoza.component.function.question.fragment.WrongQuestionCourseFragment;
import com.zalnoza.component.function.question.fragment.WrongQuestionExamFragment;
import com.zalnoza.component.function.question.fragment.WrongQuestionLibraryFragment;

/**
 * Pages of the wrong-question set, in the order of the tabs: chapter, library, exam, course.
 */
public class WrongQuestionSetPageAdapter extends FragmentStateAdapter {
    public WrongQuestionSetPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 and any value outside 1 to 3 fall through to the chapter page. For example,
        // position 2 yields the exam page.
        switch (position) {
            case 1:
                return new WrongQuestionLibraryFragment();
            case 2:
                return new WrongQuestionExamFragment();
            case 3:
                return new WrongQuestionCourseFragment();
            default:
                return new WrongQuestionChapterFragment();
        }
    }

    @Override
    public int getItemCount() {
        // This count must stay equal to the number of pages, so adding a tab needs both a new case
        // and a higher count.
        return 4;
    }
}
