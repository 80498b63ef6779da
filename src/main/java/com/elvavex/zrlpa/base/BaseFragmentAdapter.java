/*
 * Feeds a ViewPager from a list of fragments, with optional titles indexed by page. Pages are
 * added one by one with addFragment, or replaced as a whole through setFragment. After a
 * replacement, item ids switch from positions to fragment identities. getItemPosition reports each
 * fragment's current index, so the pager drops fragments that have left the list.
 */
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
    private boolean mReplaced;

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

    @Override
    public long getItemId(int position) {
        // After a replacement, ids by position would let FragmentPagerAdapter reattach the old
        // fragment cached under the same tag, so each fragment gets its identity hash instead.
        return mReplaced ? System.identityHashCode(mFragmentSet.get(position)) : position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragmentSet.indexOf(object);
        // A fragment no longer in the list gives POSITION_NONE, which tells the pager to remove
        // its page.
        return index < 0 ? POSITION_NONE : index;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A title array shorter than the page list gives null for the extra pages rather than an
        // index error.
        return mTitleSet != null && position < mTitleSet.length ? mTitleSet[position] : null;
    }

    public void addFragment(F fragment) {
        mFragmentSet.add(fragment);
    }

    /**
     * Replaces the pages with the given fragments. A first fill keeps ids by position, so pages
     * that the fragment manager restores are found again.
     */
    public void setFragment(List<F> fragments) {
        // Stays true once set: only a fill over a non-empty list turns it on, and nothing turns it
        // off.
        mReplaced |= !mFragmentSet.isEmpty();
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
