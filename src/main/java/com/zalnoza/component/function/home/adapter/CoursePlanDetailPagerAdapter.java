/*
 * Supplies ViewPager2 pages from a fragment list owned by this adapter. Callers fill the list
 * through setFragments, addFragment or addFragments. Only removeAllFragment(true) notifies the
 * pager, so after any other change the caller must notify it before the pager sees new pages.
 */
package com.zalnoza.component.function.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：课程规划子版块 DetailPagerAdapter</p>
 */
public class CoursePlanDetailPagerAdapter extends FragmentStateAdapter {

    private List<Fragment> pageFragments = new ArrayList<>();

    public CoursePlanDetailPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The modulo keeps the index inside the list. An empty list yields a blank Fragment,
        // although getItemCount then reports zero pages.
        if (pageFragments.size() > 0) {
            return pageFragments.get(position % pageFragments.size());
        } else {
            return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        return pageFragments.size();
    }

    public void setFragments(List<Fragment> fragments) {
        // The list is cleared without a notification and then refilled; a null argument leaves the
        // list empty.
        removeAllFragment(false);
        addFragments(fragments);
    }

    public void removeAllFragment(boolean isNotify) {
        pageFragments.clear();
        if (isNotify) {
            notifyDataSetChanged();
        }
    }

    public void addFragment(Fragment fragment) {
        pageFragments.add(fragment);
    }

    public void addFragments(List<Fragment> fragments) {
        if (fragments == null) {
            return;
        }
        pageFragments.addAll(fragments);
    }

    /**
     * This returns the adapter's own list, so edits made through it change the pages directly.
     */
    public List<Fragment> getPageFragments() {
        return pageFragments;
    }


}
