/*
 * Supplies a ViewPager2 with fragments from a list filled through addFragment, so page i is the
 * i-th fragment added. createFragment hands back the stored instance rather than building a new
 * one, and getItemCount follows the list size.
 */
package com.elvavex.zrlpa.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 adapter over a list of fragments, in the order they are added.
 */
public class BaseStatePagerAdapter<F extends Fragment> extends FragmentStateAdapter {

    private final List<F> mFragmentSet = new ArrayList<>();

    public BaseStatePagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    public BaseStatePagerAdapter(FragmentManager manager, Lifecycle lifecycle) {
        super(manager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragmentSet.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentSet.size();
    }

    /**
     * No change is notified here, so a pager already showing this adapter does not learn of the
     * new page from this call alone.
     */
    public void addFragment(F fragment) {
        mFragmentSet.add(fragment);
    }
}
