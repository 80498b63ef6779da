/*
 * Maps each tab title to its fragment (question bank, exam or practice), looking it up by title
 * text rather than by position. Item ids come from the titles' hash codes, so reordering the list
 * keeps each saved fragment paired with its tab.
 */
package com.zalnoza.component.function.question.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnoza.component.function.question.fragment.QuestionChapterFragment;
import com.zalnoza.component.function.question.fragment.QuestionExamFragment;
import com.zalnoza.component.function.question.fragment.QuestionLibraryFragment;

import java.util.List;

public class QuestionPagerAdapter extends FragmentStateAdapter {
    private List<String> list;
    public QuestionPagerAdapter(Fragment fragment, List<String> list) {
        super(fragment);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        String title = list.get(position);
        // Titles are matched by exact text, so the list must hold these strings verbatim for their
        // pages to appear.
        switch (title) {
            case "精品题库":
                return new QuestionLibraryFragment();
            case "考试":
                return new QuestionExamFragment();
            case "练习":
                return new QuestionChapterFragment();
            default:
                return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Two titles with equal hash codes would share one id, so titles must be distinct.
        return list.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // item ids are the titles' hash codes
        for (String title : list) {
            if (title.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
