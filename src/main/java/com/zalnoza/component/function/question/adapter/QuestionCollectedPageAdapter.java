/*
 * Hosts the collected-questions pager. getItemCount returns 1, so ViewPager2 requests only
 * position 0, which yields a QuestionCollectedChapterFragment.
 */
package com.zalnoza.component.function.question.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnoza.component.function.question.fragment.QuestionCollectedChapterFragment;

public class QuestionCollectedPageAdapter extends FragmentStateAdapter {
    public QuestionCollectedPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each call returns a new fragment, and FragmentStateAdapter saves and restores its state,
        // so nothing is cached here.
        switch (position) {
            case 0:
                return new QuestionCollectedChapterFragment();
            case 1:
                return new Fragment();
            case 2:
                return new Fragment();
            default:
                return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
