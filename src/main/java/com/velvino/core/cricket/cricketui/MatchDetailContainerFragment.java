/*
 * Hosts a two-page ViewPager2 for one match: the scorecard at position 0 and the commentary at
 * position 1, both created with the same webUrl, and a TabLayout linked to the pager.
 * onViewCreated looks up the views and onActivityCreated, which runs after it, builds the pager.
 * On each tab change the fragment sets the activity title, records analytics and reloads the
 * banner ad. The banner loads only when the host activity reports navigation and section positions
 * other than -1.
 */
package com.velvino.core.cricket.cricketui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvino.core.R;
import com.velvino.core.analytics.ChartBeatAnalyticsHandler;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.cricket.adapter.MatchDetailPagerAdapter;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.CrashlyticsHandler;

import java.util.ArrayList;

public class MatchDetailContainerFragment extends BaseFragment {

    public static final String COMMENTARY_TITLE_TEXT = "Commentary";
    public static final String SCORE_CARD_TITLE_TEXT = "Full Scorecard";
    public static final String CRICKET = "Cricket - ";
    private static final String AD_CONTENT_URL = "https://sports.example/cricket";
    private static final String ARG_WEB_URL = "web_url";
    /**
     * Pages in tab order. setupPager appends both pages and hands this list to the adapter.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPager2 pagerView;
    private TabLayout slidingTabsView;
    private String webUrl;
    /**
     * Tab titles indexed by page position; setupPager fills them before attaching the mediator.
     */
    private final String[] mPageTitles = new String[2];

    /**
     * Stores webUrl in the field and in the arguments; onActivityCreated reads it back from the
     * arguments.
     */
    public static MatchDetailContainerFragment newInstance(String webUrl) {
        MatchDetailContainerFragment matchDetailContainerFragment = new MatchDetailContainerFragment();
        matchDetailContainerFragment.webUrl = webUrl;
        Bundle args = new Bundle();
        args.putString(ARG_WEB_URL, webUrl);
        matchDetailContainerFragment.setArguments(args);
        return matchDetailContainerFragment;
    }

    /**
     * Called by TabLayoutMediator for each page. The position must be 0 or 1 to fit the array.
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(mPageTitles[position]);
    }

    /**
     * Returns the current visible fragment in the container
     */
    public Fragment getCurrentVisibleChildFragment() {

        // Returns null before initViews has set pagerView. Otherwise it indexes the child fragment
        // list by the pager's current item.
        if (null != pagerView &&
                getChildFragmentManager() != null &&
                getChildFragmentManager().getFragments() != null) {
            return getChildFragmentManager().getFragments().get(pagerView.getCurrentItem());

        }
        return null;
    }

    public final void initViews(View view) {
        slidingTabsView = view.findViewById(R.id.sliding_tab);
        pagerView = view.findViewById(R.id.view_pager);
    }

    /**
     * Casts the host to MatchDetailactivity. A -1 in either navigation position means no banner is
     * requested.
     */
    public final void loadBanner() {
        if (getActivity() != null) {
            if (-1 != ((MatchDetailactivity) getActivity()).getNavigationPos() &&
                    -1 != ((MatchDetailactivity) getActivity()).getNavigationSectionPos()) {
                loadBannerAd(((MatchDetailactivity) getActivity()).getNavigationPos(),
                        ((MatchDetailactivity) getActivity()).getNavigationSectionPos(),
                        AD_CONTENT_URL, false, -1, false, false, false);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            webUrl = getArguments().getString(ARG_WEB_URL);
        }
        try {
            // A failure here is only logged, so setupPager still runs.
            getActivity().setTitle("Match Detail");
        } catch (Exception e) {
            CrashlyticsHandler.Companion.getInstance().logException(e);
        }
        setupPager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is loaded only while the fragment is visible to the user.
        if (getUserVisibleHint()) {
            loadBanner();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Position 0 sends the scorecard path and 1 the commentary path. Any other position sends
     * ChartBeat an empty path.
     */
    public final void trackPageView(int currentTabPos) {
        String path = "";
        switch (currentTabPos) {
            case 0:
                path = ((MatchDetailactivity) getActivity()).getMatchNameWithNavAndScetion();
                GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), path, "");
                break;
            case 1:
                path = ((MatchDetailactivity) getActivity()).getMatchNameWithNavAndScetionForCommentary();
                GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), path, "");
                break;
        }
        ChartBeatAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), webUrl, path);

    }

    public final void setupPager() {
        // Puts 1500 pixels of space between pages while swiping.
        pagerView.setPageTransformer(new MarginPageTransformer(1500));
        mPageTitles[0] = getActivity().getString(R.string.tab_label_score_card);
        mPageTitles[1] = getActivity().getString(R.string.tab_label_commentary);

        fragments.add(MatchesScorecardFragment.newInstance(webUrl));
        fragments.add(MatchCommentaryFragment.newInstance(webUrl));

        MatchDetailPagerAdapter matchDetailPagerAdapter = new MatchDetailPagerAdapter(getChildFragmentManager(), getLifecycle(), fragments, getActivity());
        pagerView.setAdapter(matchDetailPagerAdapter);
        // Titles the tabs from mPageTitles and keeps tab selection and page position in step.
        new TabLayoutMediator(slidingTabsView, pagerView, (tab, position) -> setTabTitle(tab, position)).attach();
        // The listener is added after this call, so the initial page logs nothing; the title is
        // set directly at the end instead.
        pagerView.setCurrentItem(0);

        slidingTabsView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int currentTabPos = tab.getPosition();

                switch (currentTabPos) {
                    case 0:
                        getActivity().setTitle(getResources().getString(R.string.cricket_full_scorecard));
                        trackPageView(0);

                        break;
                    case 1:
                        getActivity().setTitle(getResources().getString(R.string.cricket_commentary));
                        trackPageView(1);
                        break;
                }
                // The banner reloads on every tab switch, on top of the load in onResume.
                loadBanner();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        getActivity().setTitle(getResources().getString(R.string.cricket_full_scorecard));
    }

}
