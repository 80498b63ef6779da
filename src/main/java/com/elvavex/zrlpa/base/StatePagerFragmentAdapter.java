/*
 * Feeds a ViewPager from a list of fragments added in order, with optional page titles by index.
 * getItem returns the stored fragment for each position and getCount follows the list. addFragment
 * appends without notifying the pager, so pages are best added before the adapter is set.
 */
package com.elvavex.zrlpa.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter that keeps only the state of pages out of sight, for many pages.
 */
public class StatePagerFragmentAdapter<F extends Fragment> extends FragmentStatePagerAdapter {

    private final List<F> mFragmentSet = new ArrayList<>();
    private String[] mTitleSet;

    public StatePagerFragmentAdapter(FragmentManager manager) {
        super(manager);
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragmentSet.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentSet.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or short title array gives null for pages without an entry instead of
        // throwing.
        return mTitleSet != null && position < mTitleSet.length ? mTitleSet[position] : null;
    }

    public void addFragment(F fragment) {
        mFragmentSet.add(fragment);
    }

    public void setTitleSet(String[] titleSet) {
        mTitleSet = titleSet;
    }
}
