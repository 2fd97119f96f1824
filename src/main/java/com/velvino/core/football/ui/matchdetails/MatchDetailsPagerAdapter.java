/*
 * Serves a fixed list of tab fragments and their titles to a ViewPager by position.
 */
package com.velvino.core.football.ui.matchdetails;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * The match page's tabs (timeline, statistics) with their titles.
 */
public class MatchDetailsPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<Fragment> mFragments;
    private final String[] mTitles;

    public MatchDetailsPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments, Context context, String[] titles) {
        // With this behavior only the shown tab is resumed; the other tabs stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same index as fragments, so the array needs an entry for each
        // fragment or this throws ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }
}
