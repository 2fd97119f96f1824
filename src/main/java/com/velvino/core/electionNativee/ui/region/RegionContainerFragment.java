/*
 * Builds one RegionFragment per data URL from the base election fragment and shows them in the
 * states pager, using the state names as titles. Progress is driven by the child pages, which call
 * showHideProgress on this container through their showProgress.
 */
package com.velvino.core.electionNativee.ui.region;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.velvino.core.electionNativee.ui.BaseExtendedNativeElectionFragment;

import java.util.List;
import java.util.Vector;

public class RegionContainerFragment extends BaseExtendedNativeElectionFragment {

    /**
     * Uses the same argument keys as the other election containers, including category_pos and
     * navigation_position.
     */
    public static RegionContainerFragment newInstance(String url, int sectionPosition, String title, int feedType) {
        RegionContainerFragment fragment = new RegionContainerFragment();
        Bundle b = new Bundle();
        b.putString("navigation_url", url);
        b.putInt("category_pos", sectionPosition);
        b.putString("title", title);
        b.putInt("navigation_position", feedType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void init() {
        List<String> states = getStates();
        List<String> data_url = getDataUrls();
        List<Fragment> fragments = new Vector<Fragment>();

        // One page per URL; the titles come from states, so both lists are expected to line up by
        // index.
        for (String url : data_url)
            fragments.add(RegionFragment.newInstance(url, getSectionPosition(), getTitle(), getNavigationPosition()));

        getStatesPagerAdapter().setTitles(states);
        getStatesPagerAdapter().setFragments(fragments);
        setupViewPager();
    }
}
