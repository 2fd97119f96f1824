/*
 * The page count follows the fragment list alone. Titles are looked up by position and shown only
 * where one exists.
 */
package com.velvino.core.electionNativee.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per state, titled by the state; fragments and titles pair by index.
 */
public class StatesPagerAdapter extends FragmentStatePagerAdapter {

    private List<? extends Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public StatesPagerAdapter(FragmentManager fm) {
        // Only the visible page is resumed; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(List<? extends Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        // No refresh happens here, so set the titles before calling setFragments if they are to
        // show with the new pages.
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
        // A position past the end of the title list gets no title instead of an index error.
        return position < mTitles.size() ? mTitles.get(position) : null;
    }
}
