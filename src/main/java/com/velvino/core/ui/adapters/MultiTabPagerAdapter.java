/*
 * Supplies one NewsListingFragment per NewsItems tab to a ViewPager2, and each tab's template
 * decides what the page lists. Every page receives the section title, navigation and section
 * positions, and widget type and title from the constructor, plus its own tab title.
 * createFragment remembers the last fragment it built, and getCurrentFragment returns it; that is
 * the most recently created page, which need not be the one on screen.
 */
package com.velvino.core.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.NewsListingFragment;

import java.util.ArrayList;
import java.util.List;

public class MultiTabPagerAdapter extends FragmentStateAdapter {
    private final List<NewsItems> mSections;
    private String mSecTitle;
    private final int mSelectedDrawerPos;
    private final int mSecPos;
    private final int mNavigationPos;
    private Navigation mNavigation;
    private String mPrevSelectedTitle;
    private String mMultiTabWidgetType;
    private String mMultiTabWidgetTitle;
    private boolean isFromChannelList;
    private Fragment mCurrentFragment;

    public MultiTabPagerAdapter(Navigation navigation, FragmentManager fm, Lifecycle lifecycle, List<NewsItems> sublist, String secTitle, int id, int selectedId, String title, int sectionPosition, String widgetType, String widgetTitle, boolean fromChannelList) {
        super(fm, lifecycle);
        mSections = sublist;
        mSecTitle = secTitle;
        mNavigationPos = id;
        mSelectedDrawerPos = selectedId;
        mSecPos = sectionPosition;
        mNavigation = navigation;
        mPrevSelectedTitle = title;
        mMultiTabWidgetType = widgetType;
        mMultiTabWidgetTitle = widgetTitle;
        isFromChannelList = fromChannelList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each call overwrites the remembered fragment, so it follows creation order, not which
        // page is selected.
        mCurrentFragment = getFragment(mSections, position);
        return mCurrentFragment;
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public @NonNull
    Fragment getFragment(List<NewsItems> sublist, int position) {
        // For channel lists, the tab item itself becomes the only entry passed to the page, with
        // the fixed template "channelListItem", and its template is never examined.
        if (isFromChannelList) {
            ArrayList<NewsItems> mSection = new ArrayList<>();
            mSection.add(sublist.get(position));
            return NewsListingFragment.newInstance(mSection, mSecTitle, false, true, "channelListItem", mNavigationPos, mSecPos, mMultiTabWidgetType, mMultiTabWidgetTitle, sublist.get(position).title, false, false);
        }
        // Templates are matched in lower case, so a null template throws here. For example,
        // "Trending" matches the trending case, but the original "Trending" is still what gets
        // passed to the fragment.
        switch (sublist.get(position).template.toLowerCase()) {
            case "onepluslist":
            case "trending":
                // A new NewsItems copies the tab's title, template and sublist and is wrapped in a
                // one-element list, so the page receives the tab as a single section rather than
                // its children.
                ArrayList<NewsItems> mSection = new ArrayList<>();
                NewsItems items = new NewsItems();
                items.title = sublist.get(position).title;
                items.template = sublist.get(position).template;
                items.sublist = sublist.get(position).sublist;
                mSection.add(items);
                return NewsListingFragment.newInstance(mSection, mSecTitle, false, true, sublist.get(position).template, mNavigationPos, mSecPos, mMultiTabWidgetType, mMultiTabWidgetTitle, sublist.get(position).title, false, false);
            case "page":
                // Page tabs pass their sublist straight through, together with the tab's own
                // template.
                return NewsListingFragment.newInstance(sublist.get(position).sublist, mSecTitle, false, true, sublist.get(position).template, mNavigationPos, mSecPos, mMultiTabWidgetType, mMultiTabWidgetTitle, sublist.get(position).title, false, false);
            default:
                // Any other template, including an empty one, lists the tab's sublist with the
                // "storylist" template.
                return NewsListingFragment.newInstance(sublist.get(position).sublist, mSecTitle, false, true, "storylist", mNavigationPos, mSecPos, mMultiTabWidgetType, mMultiTabWidgetTitle, sublist.get(position).title, false, false);
        }
    }

    /**
     * One page per tab in the list given to the constructor.
     */
    @Override
    public int getItemCount() {
        return mSections.size();
    }

    public List<NewsItems> getMultiTabList() {
        return mSections;
    }
}
