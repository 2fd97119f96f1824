/*
 * Tabbed pager of per-state CandidatesFragment pages built from the config section; each page gets
 * the candidate-list URL and the lead URL at its state's index. Argument handling, view setup and
 * tracking of the selected tab come from the base class. getUrl and getLeadUrl return those two
 * URLs for the tab that is currently selected.
 */
package com.velvino.core.electionNativee.ui;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;

import com.velvino.core.views.NdtvViewPager;

import java.util.List;
import java.util.Vector;

public class CandidateListContainerFragment extends BaseExtendedNativeElectionFragment {

    private int mSelectedState;
    private View rootView;
    private NdtvViewPager vpStates;
    private TabLayout tlStates;
    private ProgressBar progress;


    /**
     * Writes the arguments under the keys the base class reads in onCreate; categoryPos becomes
     * the section position.
     */
    public static Fragment newInstance(String navigationUrl, int categoryPos, String title, int navigationPosition) {
        CandidateListContainerFragment fragment = new CandidateListContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("navigation_url", navigationUrl);
        bundle.putString("title", title);
        bundle.putInt("navigation_position", navigationPosition);
        bundle.putInt("category_pos", categoryPos);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Called by the base onViewCreated once the adapter exists; it fills the adapter and then
     * attaches it through setupViewPager.
     */
    @Override
    protected void init() {
        List<String> states = getStates();
        List<String> candidatesUrl = getCandidatesUrlList();
        List<String> urls = getLeadUrls();
        List<Fragment> mFragments = new Vector<Fragment>();
        // Both URL lists are indexed by state, so each needs at least as many entries as the state
        // list or get throws; e.g. states "A,B" need two candidate URLs and two lead URLs.
        for (int i = 0; i < states.size(); i++) {
            mFragments.add(CandidatesFragment.newInstance(candidatesUrl.get(i), urls.get(i), getSectionPosition(), getTitle(), getNavigationPosition()));
        }
        getStatesPagerAdapter().setTitles(states);
        getStatesPagerAdapter().setFragments(mFragments);
        setupViewPager();
    }

    /**
     * Null when no candidate-list URL is configured; otherwise the entry at the selected tab
     * index, which is 0 before any selection.
     */
    public String getUrl() {
        String url = null;
        List<String> candidatesUrl = getCandidatesUrlList();
        if (candidatesUrl.size() == 0) {
            url = null;
        } else {
            url = candidatesUrl.get(getSelectionPosition());
        }

        return url;
    }

    /**
     * Same lookup over the lead URLs: null when none are configured, otherwise the entry at the
     * selected tab index.
     */
    public String getLeadUrl() {
        String url = null;
        List<String> candidatesUrl = getLeadUrls();
        if (candidatesUrl.size() == 0) {
            url = null;
        } else {
            url = candidatesUrl.get(getSelectionPosition());
        }
        return url;
    }
}
