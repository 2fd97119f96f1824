/*
 * Shows one section as a scrollable row of tabs above a listing for the chosen tab. The factories
 * put positions, titles and URLs into the arguments and hand the tab list over directly; onCreate
 * reads them back and, when no tabs or navigation title came in, looks them up in ConfigManager.
 * onViewCreated adds a tab per TabItem, attaches SpecialTabSelectedListener and selects the
 * requested tab, and selectTab puts that tab's NewsListingFragment into sub_body.
 */
package com.velvino.core.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.config.model.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of type "micro": a row of tabs (the section's tab list), each showing its feed in a
 * NewsListingFragment below. SpecialTabSelectedListener handles the tab choices.
 */
public class SpecialFragment extends BaseFragment {

    /**
     * The nav title and web URL keys are written only by the seven-argument factory, and the extra
     * content URL only by the six-argument one; absent keys read back null in onCreate.
     */
    private static final String ARG_NAV_TITLE = "navigation_title";
    private static final String ARG_SEC_POS = "section_position";
    private static final String ARG_TITLE = "title";
    private static final String ARG_NAV_POS = "navigation_position";
    private static final String ARG_TITLE_TAB = "title_tab";
    private static final String ARG_WEB_URL = "web_url";
    private static final String ARG_EXTRA_CONTENT_URL = "extra_content_url";

    public int mSectionPosiiton;
    public int mNavigationPosition;
    public int mCheckedId;
    public boolean hasSelectedTab;
    /**
     * Tab i in the TabLayout is tabList.get(i). The list lives only in this field, not in the
     * arguments, so a fragment that the framework recreates starts with it empty.
     */
    public List<TabItem> tabList = new ArrayList<>();

    private String mNavTitle;
    private String mSectionTitle;
    private String mTitleTab;
    private String mTabWebUrl;
    private String mTabAnalyticsTitle;
    private String mExtraContentUrl;
    private TabLayout mTabs;

    /**
     * Copies a non-null list so later changes to the caller's list don't reach the tabs; null
     * leaves it empty for onCreate to fill from the config.
     */
    private static SpecialFragment create(List<TabItem> tabs, Bundle args) {
        SpecialFragment fragment = new SpecialFragment();
        if (tabs != null) fragment.tabList = new ArrayList<>(tabs);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * titleTab names the tab to open first; webUrl is the section's web address.
     */
    public static SpecialFragment newInstance(String navTitle, List<TabItem> tabs, int secPos, String title, int navPos,
                                              String titleTab, String webUrl) {
        Bundle args = new Bundle();
        args.putString(ARG_NAV_TITLE, navTitle);
        args.putInt(ARG_SEC_POS, secPos);
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_NAV_POS, navPos);
        args.putString(ARG_TITLE_TAB, titleTab);
        args.putString(ARG_WEB_URL, webUrl);
        return create(tabs, args);
    }

    /**
     * extraContentUrl is the feed the "Cricket" navigation adds; selectedTab names the tab to open
     * first.
     */
    public static SpecialFragment newInstance(List<TabItem> tabs, int secPos, String title, int navPos,
                                              String extraContentUrl, String selectedTab) {
        // Adds the extra URL to the Bundle the five-argument factory just set, so getArguments is
        // non-null here.
        SpecialFragment fragment = newInstance(tabs, secPos, title, navPos, selectedTab);
        fragment.getArguments().putString(ARG_EXTRA_CONTENT_URL, extraContentUrl);
        return fragment;
    }

    public static SpecialFragment newInstance(List<TabItem> tabs, int secPos, String title, int navPos, String selectedTab) {
        Bundle args = new Bundle();
        args.putInt(ARG_SEC_POS, secPos);
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_NAV_POS, navPos);
        args.putString(ARG_TITLE_TAB, selectedTab);
        return create(tabs, args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mNavTitle = args.getString(ARG_NAV_TITLE);
            mSectionPosiiton = args.getInt(ARG_SEC_POS);
            mSectionTitle = args.getString(ARG_TITLE);
            mNavigationPosition = args.getInt(ARG_NAV_POS);
            mTitleTab = args.getString(ARG_TITLE_TAB);
            mTabWebUrl = args.getString(ARG_WEB_URL);
            mExtraContentUrl = args.getString(ARG_EXTRA_CONTENT_URL);
        }
        // An empty list, from a null argument or after recreation, is refilled from the config's
        // section; failing that it stays empty and no tabs show.
        if (tabList.isEmpty()) {
            Section section = ConfigManager.getInstance().getSection(mSectionPosiiton, mNavigationPosition);
            if (section != null && section.getTabList() != null) tabList = new ArrayList<>(section.getTabList());
        }
        if (TextUtils.isEmpty(mNavTitle)) {
            Navigation navigation = ConfigManager.getInstance().getNavigation(mNavigationPosition);
            // Empty string when no navigation exists at that position.
            mNavTitle = navigation != null ? navigation.getTitle() : "";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.special_tab_fragment, container, false);
        mTabs = view.findViewById(R.id.tabs);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults to the first tab; a case-insensitive title match moves it, and the last match
        // wins. For example, titleTab "sports" over tabs Top, Sports selects index 1.
        int selected = 0;
        for (int i = 0; i < tabList.size(); i++) {
            mTabs.addTab(mTabs.newTab().setText(tabList.get(i).getTitle()), false);
            if (!TextUtils.isEmpty(mTitleTab) && mTitleTab.equalsIgnoreCase(tabList.get(i).getTitle())) {
                selected = i;
            }
        }
        mTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabs.addOnTabSelectedListener(new SpecialTabSelectedListener(this));
        // Tabs were added unselected and are selected only now, after the listener is registered,
        // so the listener receives this first selection; with no tabs getTabAt gives null.
        TabLayout.Tab first = mTabs.getTabAt(selected);
        if (first != null) first.select();
    }

    /**
     * Shows the feed of tab position below the tabs.
     */
    public void selectTab(int position) {
        // Ignores positions outside tabList and calls made while the fragment is not added, when
        // its child fragment manager can't be used.
        if (position < 0 || position >= tabList.size() || !isAdded()) return;
        TabItem tab = tabList.get(position);
        // A tab without its own URL falls back to mExtraContentUrl, which is null unless the
        // six-argument factory set it.
        String url = !TextUtils.isEmpty(tab.getUrl()) ? tab.getUrl() : mExtraContentUrl;
        Section section = ConfigManager.getInstance().getSection(mSectionPosiiton, mNavigationPosition);
        NewsListingFragment listing = NewsListingFragment.newInstance(url, mSectionPosiiton, mSectionTitle, "",
                mNavigationPosition, tab.getType(), position, false, null, null, mTabWebUrl, false, section, true);
        // replace keeps one listing in sub_body; commitAllowingStateLoss lets the swap run even
        // after state is saved.
        getChildFragmentManager().beginTransaction().replace(R.id.sub_body, listing).commitAllowingStateLoss();
    }

    public static String getNavigationTitle(SpecialFragment fragment) {
        return fragment.mNavTitle;
    }

    /**
     * The web address the tab's analytics are reported under.
     */
    public static String getAnalyticsCategory(SpecialFragment fragment) {
        return fragment.mTabWebUrl;
    }

    /**
     * Tab screen views are never the app coming back to the foreground.
     */
    public static boolean getScreenType(SpecialFragment fragment) {
        return false;
    }

    public static void updateTabState(SpecialFragment fragment) {
        if (fragment.mTabs != null) {
            // Gets -1 when no tab is selected; before onCreateView, mTabs is null and the old
            // value stays.
            fragment.mCheckedId = fragment.mTabs.getSelectedTabPosition();
        }
    }

    public static void setTabWebUrl(SpecialFragment fragment, String webUrl) {
        // Read back by getAnalyticsCategory and passed to the listing by the next selectTab.
        fragment.mTabWebUrl = webUrl;
    }

    public static void setTabAnalyticsTitle(SpecialFragment fragment, String title) {
        fragment.mTabAnalyticsTitle = title;
    }
}
