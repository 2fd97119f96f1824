/*
 * Pager container that creates one PersonalitesFragment per candidate URL, with the state names as
 * page titles. It also serves the currently selected URL to any child page that has no URL in its
 * own arguments.
 */
package com.velvino.core.electionNativee.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Vector;

public class PersonalitiesContainerFragment extends BaseExtendedNativeElectionFragment {

    /**
     * Stores the URL, title, navigation position and category position in the arguments for the
     * base class to read.
     */
    public static PersonalitiesContainerFragment newInstance(String navigationUrl, int categoryPosition, String title, int position) {
        PersonalitiesContainerFragment fragment = new PersonalitiesContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("navigation_url", navigationUrl);
        bundle.putString("title", title);
        bundle.putInt("navigation_position",position);
        bundle.putInt("category_pos",categoryPosition);


        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void init() {

        List<String> titles = getStates();
        List<String> urlList = getCandidatesUrlList();

        List<Fragment> fragments = new Vector<Fragment>();
        for (int i=0; i< urlList.size(); i++) {
            // Each page gets its own URL, so the parent's getUrl is only used as a fallback when a
            // URL is empty.
            fragments.add(PersonalitesFragment.newInstance(urlList.get(i), getSectionPosition(), getTitle(), getNavigationPosition()));
        }


        getStatesPagerAdapter().setTitles(titles);
        getStatesPagerAdapter().setFragments(fragments);
        setupViewPager();
    }

    /**
     * Returns null when there are no candidate URLs, and otherwise returns the URL at the current
     * selection position.
     */
    public String getUrl(){
        List<String> urlList = getCandidatesUrlList();
        String url = null;
        if(urlList.size() !=0 ){
            url = urlList.get(getSelectionPosition());
        }
        return  url;
    }
}
