/*
 * Builds ViewPager2 pages from one live-course response. Page 0 is an all-day fragment given the
 * whole response, and each later page is a single-day fragment given the matching element of data,
 * so the element at index 0 never gets its own day page.
 */
package com.zalnoza.component.function.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnoza.component.entity.response.CourseLiveResponseEntity;
import com.zalnoza.component.function.home.fragment.CourseLiveAllDayFragment;
import com.zalnoza.component.function.home.fragment.CourseLiveSingleDayFragment;

import org.jetbrains.annotations.NotNull;

public class CourseLivePagerAdapter extends FragmentStateAdapter {

    private CourseLiveResponseEntity mData;

    public CourseLivePagerAdapter(@NonNull @NotNull FragmentActivity fragmentActivity, CourseLiveResponseEntity data) {
        super(fragmentActivity);
        mData = data;
    }

    @NonNull
    @NotNull
    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? CourseLiveAllDayFragment.getInstance(mData) : CourseLiveSingleDayFragment.getInstance(mData.data.get(position));
    }

    @Override
    public int getItemCount() {
        // mData and its data list must be non-null, and there is one page per entry.
        return mData.data.size();
    }
}
