/*
 * Builds a tabbed pager with one WinningCandidatesFragment per state listed in the current config
 * section, each page fed the lead URL at that state's index. The base class calls init once its
 * views and adapter exist. getUrl lets callers read the lead URL for the tab that is currently
 * selected.
 */
package com.velvino.core.electionNativee.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Vector;

public class AllSeatsContainerFragment extends BaseExtendedNativeElectionFragment {


    /**
     * Packs the arguments under the keys the base class reads back in onCreate; categoryPos is
     * stored as the section position.
     */
    public static AllSeatsContainerFragment newInstance(String navigationUrl, int categoryPos, String title, int navigationPosition) {
        AllSeatsContainerFragment fragment = new AllSeatsContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("navigation_url", navigationUrl);
        bundle.putString("title", title);
        bundle.putInt("navigation_position", navigationPosition);
        bundle.putInt("category_pos", categoryPos);
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Runs from the base onViewCreated after the adapter exists, fills it with one page per state
     * and then attaches it to the tabs and pager.
     */
    @Override
    protected void init() {
        List<String> states = getStates();
        List<String> urls = getLeadUrls();
        List<Fragment> mFragments = new Vector<Fragment>();
        // States and lead URLs are paired by index, so the lead URL list must hold at least as
        // many entries as the state list or get throws.
        for (int i = 0; i < states.size(); i++) {
            mFragments.add(WinningCandidatesFragment.newInstance(urls.get(i), getSectionPosition(), getTitle(), getNavigationPosition()));
        }
        getStatesPagerAdapter().setTitles(states);
        getStatesPagerAdapter().setFragments(mFragments);
        setupViewPager();
    }

    /**
     * Returns null when no lead URL is configured; otherwise it returns the entry at the last
     * selected tab index, which is 0 until a page is selected.
     */
    public String getUrl() {
        String url = null;
        List<String> urls = getLeadUrls();
        if (urls.size() == 0) {
            url = null;
        } else {
            url = urls.get(getSelectionPosition());
        }
        return url;
    }
}
