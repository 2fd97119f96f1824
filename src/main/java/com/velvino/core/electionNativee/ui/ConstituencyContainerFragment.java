/*
 * Builds one ConstituencyFragment per data URL, with the state names as page titles, and gives
 * both lists to the pager adapter before setting up the pager. Child fragments can ask the
 * container for the data URL of the page now selected.
 */
package com.velvino.core.electionNativee.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Vector;

public class ConstituencyContainerFragment extends BaseExtendedNativeElectionFragment {


    /**
     * sectionPosition is stored under "category_pos", and navigationPosition under
     * "navigation_position".
     */
    public static ConstituencyContainerFragment newInstance(String navigationUrl, int sectionPosition, String title, int navigationPosition) {
        ConstituencyContainerFragment fragment = new ConstituencyContainerFragment();
        Bundle args = new Bundle();
        args.putString("navigation_url", navigationUrl);
        args.putString("title", title);
        args.putInt("navigation_position", navigationPosition);
        args.putInt("category_pos", sectionPosition);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void init() {
        List<String> titles = getStates();
        List<String> dataUrls = getDataUrls();
        List<Fragment> fragments = new Vector<>();

        for (String dataUrl : dataUrls) {
            fragments.add(ConstituencyFragment.newInstance(dataUrl, getSectionPosition(), getTitle(), getNavigationPosition()));
        }
        getStatesPagerAdapter().setTitles(titles);
        getStatesPagerAdapter().setFragments(fragments);
        setupViewPager();
    }

    public String getUrl() {
        List<String> dataUrls = getDataUrls();
        if (dataUrls.size() != 0) {
            // The selected page index picks the URL; it returns null when there are no URLs.
            return dataUrls.get(getSelectionPosition());
        } else {
            return null;
        }
    }

}
