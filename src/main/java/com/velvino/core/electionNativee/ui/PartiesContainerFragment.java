/*
 * Hosts one PartiesFragment per state in a pager. Each state title is paired with the party
 * standing URL at the same index, and both lists come from the base class. Children call getUrl
 * and getLastElectionName to fall back on the currently selected page.
 */
package com.velvino.core.electionNativee.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.velvino.core.config.manager.ConfigManager;

import java.util.List;
import java.util.Vector;

public class PartiesContainerFragment extends BaseExtendedNativeElectionFragment {

    /**
     * The section goes under "category_pos", a different key from the "section_position" that
     * PartiesFragment reads.
     */
    public static PartiesContainerFragment newInstance(String url, int section, String title, int navPosition){
        PartiesContainerFragment partiesFragment = new PartiesContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("navigation_url", url);
        bundle.putString("title", title);
        bundle.putInt("navigation_position", navPosition);
        bundle.putInt("category_pos", section);
        partiesFragment.setArguments(bundle);
        return partiesFragment;
    }

    @Override
    protected void init() {
        List<String> states = getStates();
        List<String> partyStandingUrl = getPartyStandingUrl();
        List<Fragment> fragments =new Vector<>();
        // The loop runs over the states, so the URL list needs at least as many entries or get(i)
        // throws IndexOutOfBoundsException.
        for(int i=0; i<states.size();i++){
            // Each child receives its URL as its own navigation URL, so it requests data directly
            // and does not ask this container.
            fragments.add(PartiesFragment.newInstance(partyStandingUrl.get(i),getSectionPosition(), getTitle(), getNavigationPosition()));
        }
        getStatesPagerAdapter().setTitles(states);
        getStatesPagerAdapter().setFragments(fragments);
        setupViewPager();
    }


    public String getUrl(){
        List<String> partyStandingUrl = getPartyStandingUrl();
        // Returns null when there are no URLs; otherwise the selected page index must be in range
        // of the URL list.
        return partyStandingUrl.size() == 0 ? null : partyStandingUrl.get(getSelectionPosition());
    }

    protected String getLastElectionName(){
        // The section lookup is used without a null check, so a missing section throws
        // NullPointerException.
        return ConfigManager.getInstance().getSection(getSectionPosition(), getNavigationPosition()).getLastElectionYr();
    }
}
