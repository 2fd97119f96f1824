/*
 * Live TV tab container that turns the state names and data URLs from the base election fragment
 * into one ElectionLiveTvFragment page per state. init pairs each state with the data URL at the
 * same index and fills the shared states pager adapter. It then sets up the view pager and hides
 * the progress indicator.
 */
package com.velvino.core.electionNativee.ui.livetv;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.velvino.core.electionNativee.ui.BaseExtendedNativeElectionFragment;

import java.util.List;
import java.util.Vector;

public class ElectionLiveTvContainerFragment extends BaseExtendedNativeElectionFragment {

    /**
     * Packs the arguments under the keys the base fragment reads, storing sectionPosition as
     * category_pos and feedType as navigation_position.
     */
    public static Fragment newInstance(String url, int sectionPosition, String title, int feedType) {
        ElectionLiveTvContainerFragment fragment = new ElectionLiveTvContainerFragment();
        Bundle b = new Bundle();
        b.putString("navigation_url", url);
        b.putString("title", title);
        b.putInt("navigation_position", feedType);
        b.putInt("category_pos", sectionPosition);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void init() {
        List<String> states = getStates();
        List<String> data_url = getDataUrls();
        List<Fragment> fragments = new Vector<Fragment>();
        // The loop runs over states, so getDataUrls must return at least as many entries as
        // getStates or get(i) throws; the section's sponsor URL becomes each page's placeholder
        // image.
        for (int i = 0; i < states.size(); i++) {
            fragments.add(ElectionLiveTvFragment.
                    newInstance(data_url.get(i),
                            getSection().shareUrl,
                            getSection().getSponsorUrl(),
                            getSectionPosition(),
                            getSection().getTitle(),
                            getNavigationPosition()));
        }
        // Titles and fragments go into the adapter before setupViewPager, so the pager starts with
        // a full set of pages.
        getStatesPagerAdapter().setTitles(states);
        getStatesPagerAdapter().setFragments(fragments);
        setupViewPager();
        showHideProgress(false);
    }

}
