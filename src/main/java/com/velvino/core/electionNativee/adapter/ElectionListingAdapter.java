/*
 * Pager adapter that serves a caller-supplied list of fragments as pages, with titles taken from a
 * two-entry array.
 */
package com.velvino.core.electionNativee.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ElectionListingAdapter extends FragmentStatePagerAdapter
{
    private List<Fragment> mFragments;
    private List<Fragment> electionFragment;
    /**
     * Holds exactly two titles, so getPageTitle is valid only for positions 0 and 1, while
     * getCount follows the size of the fragment list.
     */
    private final String[] mPageTitles = new String[2];

    public ElectionListingAdapter(FragmentManager fm, List<Fragment> mFragment, Context context)
    {
        super(fm);
        // The fragment list is held by reference, and its order sets the page order.
        mFragments = mFragment;
        mPageTitles[0] = "UP";
        mPageTitles[1] = "PUN";
    }


    @Override
    public Fragment getItem(int position)
    {
        // return the Fragment associated with a specified position.
        return mFragments.get(position);
    }

    @Override
    public int getCount()
    {
        // return the number of pages to display.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return mPageTitles[position];
    }

}
