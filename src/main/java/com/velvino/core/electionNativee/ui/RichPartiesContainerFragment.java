/*
 * Container fragment that builds a paged set of RichCandidate fragments, one per state, each
 * loading its own URL. It also gives a child the URL at the current selection when the child has
 * none of its own.
 */
package com.velvino.core.electionNativee.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Vector;

public class RichPartiesContainerFragment extends BaseExtendedNativeElectionFragment {
    public static Fragment newInstance(String navigationUrl, int sectionPosition, String navigationTitle, int navigationPosition) {
        RichPartiesContainerFragment richPartiesFragment = new RichPartiesContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("navigation_url", navigationUrl);
        bundle.putString("title", navigationTitle);
        bundle.putInt("navigation_position", navigationPosition);
        bundle.putInt("category_pos", sectionPosition);
        richPartiesFragment.setArguments(bundle);
        return richPartiesFragment;
    }

    /**
     * Initialise all the instance variables and view
     */
    @Override
    protected void init() {
        List<String> listOfStates = getStates();
        List<String> listOfRichPartiesUrl = getCandidatesUrlList();
        List<Fragment> listOfFragment = new Vector<>();
        // The URL list is read at the same index as the state list, so it must hold at least as
        // many entries, or get throws IndexOutOfBoundsException.
        for (int k = 0; k < listOfStates.size(); k++) {
            listOfFragment.add(RichCandidate.newInstance(listOfRichPartiesUrl.get(k),
                    getSectionPosition(), getTitle(), getNavigationPosition()));
        }
        getStatesPagerAdapter().setTitles(listOfStates);
        getStatesPagerAdapter().setFragments(listOfFragment);
        setupViewPager();
    }

    /**
     * Returns the party standing url at the selected position, or null if there are none
     */
    public String getUrl() {
        // A non-empty list must contain the selection position as an index, or get throws
        // IndexOutOfBoundsException.
        List<String> urls = getPartyStandingUrl();
        return urls.size() == 0 ? null : urls.get(getSelectionPosition());
    }
}
