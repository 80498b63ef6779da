/*
 * Supplies the fragments behind CategoryCourseActivity's ViewPager2, choosing the fragment class
 * by page position.
 */
package com.zalnoza.component.function.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnoza.component.function.home.fragment.CategoryCourseClassFragment;
import com.zalnoza.component.function.home.fragment.CategoryCourseFragment;
import com.zalnoza.component.function.home.fragment.CategoryPlanFragment;
import com.zalnoza.component.function.home.fragment.NewCategoryFaceToFaceFragment;

/**
 * Pages of CategoryCourseActivity. The page index is the category that the home buttons pass:
 * 0 course plans, 1 course classes, 2 single courses, 3 face-to-face classes.
 */
public class CategoryCoursePagerAdapter extends FragmentStateAdapter {

    public CategoryCoursePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each fragment comes from its class's getInstance; this adapter keeps no fragment of its
        // own, and FragmentStateAdapter calls this method when a page needs a fragment it does not
        // already hold.
        switch (position) {
            case 0:
                return CategoryPlanFragment.getInstance();
            case 1:
                return CategoryCourseClassFragment.getInstance();
            case 2:
                return CategoryCourseFragment.getInstance();
            // Position 3 lands here, and so would any position past the count, so every position
            // yields a fragment.
            default:
                return NewCategoryFaceToFaceFragment.getInstance();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at four, so positions run from 0 to 3 and the switch covers them all.
        return 4;
    }
}
