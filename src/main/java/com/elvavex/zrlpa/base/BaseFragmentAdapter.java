package com.elvavex.zrlpa.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a list of fragments, in the order they are added; optional page titles.
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<F> mFragmentSet = new ArrayList<>();
    private String[] mTitleSet;

    public BaseFragmentAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public BaseFragmentAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    public BaseFragmentAdapter(FragmentManager manager) {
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
        return mTitleSet != null && position < mTitleSet.length ? mTitleSet[position] : null;
    }

    public void addFragment(F fragment) {
        mFragmentSet.add(fragment);
    }

    /**
     * Replaces the pages with the given fragments.
     */
    public void setFragment(List<F> fragments) {
        mFragmentSet.clear();
        mFragmentSet.addAll(fragments);
        notifyDataSetChanged();
    }

    public List<F> getAllFragment() {
        return mFragmentSet;
    }

    public void setTitleSet(String[] titleSet) {
        mTitleSet = titleSet;
    }
}
