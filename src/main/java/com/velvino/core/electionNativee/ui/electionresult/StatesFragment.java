/*
 * Builds a tabbed pager with one ResultsFragment page per state, taken from the comma-separated
 * state names and data URLs in the section config. Names and URLs are paired by index, each page
 * receives its own URL along with this screen's positions and title, and the tab strip is hidden
 * when there is only one page. Positions and title come from the base class getters.
 */
package com.velvino.core.electionNativee.ui.electionresult;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Section;
import com.velvino.core.electionNativee.adapter.StatesPagerAdapter;
import com.velvino.core.electionNativee.ui.BaseExtendedNativeElectionFragment;
import com.velvino.core.views.NdtvViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StatesFragment extends BaseExtendedNativeElectionFragment {
    TabLayout tabLayout2;
    NdtvViewPager viewPager2;
    private List<String> statesList;
    private List<String> dataUrlList;

    public static StatesFragment newInstance(String url, int sectionPosition, String title, int navigationPosition) {
        StatesFragment fragment = new StatesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("navigation_url", url);
        bundle.putString("title", title);
        bundle.putInt("navigation_position", navigationPosition);
        bundle.putInt("category_pos", sectionPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_extended_election_native, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
    }

    private void bindViews(View view) {
        tabLayout2 = view.findViewById(R.id.tl_states);
        viewPager2 = view.findViewById(R.id.vp_states);
        View progressBar = view.findViewById(R.id.progress_bar);
        // This screen loads nothing itself, so its progress bar is hidden; each page shows its
        // own.
        progressBar.setVisibility(View.GONE);

        Section section = ConfigManager.getInstance().getSection(getSectionPosition(), getNavigationPosition());
        String stateString = section.getStateList();
        String dataUrlString = section.getDataListUrl();

        statesList = new ArrayList<>();
        dataUrlList = new ArrayList<>();
        if (!TextUtils.isEmpty(stateString) && !TextUtils.isEmpty(dataUrlString)) {
            // Both strings must contain a comma for them to be split; otherwise each whole string
            // becomes one entry. For example, "A,B" with "u1,u2" gives two tabs. The loop below
            // reads a URL for each state index, so the URL list needs at least as many entries as
            // the state list; extra URLs are ignored.
            if(stateString.contains(",") && dataUrlString.contains(",")) {
                statesList = Arrays.asList(stateString.split(","));
                dataUrlList = Arrays.asList(dataUrlString.split(","));
            } else {
                statesList.add(stateString);
                dataUrlList.add(dataUrlString);
            }

            List<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < statesList.size(); i++) {
                fragments.add(ResultsFragment.newInstance(dataUrlList.get(i), getSectionPosition(), getTitle(), getNavigationPosition()));
            }
            // The child fragment manager nests the pages inside this fragment.
            StatesPagerAdapter adapter = new StatesPagerAdapter(getChildFragmentManager());
            adapter.setFragments(fragments);
            adapter.setTitles(statesList);

            // The count is read after setFragments, and a single page hides the tab strip.
            tabLayout2.setVisibility(adapter.getCount() == 1 ? View.GONE : View.VISIBLE);
            viewPager2.setAdapter(adapter);
            // Creates the tabs and labels them from the adapter's page titles.
            tabLayout2.setupWithViewPager(viewPager2);
        }
    }
}
