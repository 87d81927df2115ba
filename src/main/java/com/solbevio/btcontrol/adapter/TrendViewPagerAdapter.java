/*
 * Drives a ViewPager from a list of fragments passed in by the caller, returning the fragment
 * stored at each position.
 */
package com.solbevio.btcontrol.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, one page each.
 */
public class TrendViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public TrendViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behaviour only the visible page is resumed, while neighbouring pages stay in
        // the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is stored as given, not copied.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }
}
