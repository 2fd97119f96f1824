/*
 * Sets up the live TV tabs once the URL details arrive. It builds a pager adapter from the
 * received list and the channel sublist of the first entry in items, then links a non-swipeable
 * pager to the tab strip. Each tab's view is replaced by a logo view styled as selected or
 * unselected. Finally it registers listeners that restyle tabs and report channel changes. The
 * holder, context and fragment manager come from the surrounding list adapter, and the context
 * must be an AppCompatActivity or the lifecycle cast throws.
 */
package com.velvino.core.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.response.LiveTvUrlDetails;

import java.util.List;

import unnamed.AnalyticsEventHandler;

public final class LiveTvTabsCallback implements LiveTvUrlDetails.LiveTvCallbacks {

    public final String screenName;
    public final NewsListAdapter adapter;
    public final List items;
    public final String tabTitle;
    public final NewsListAdapter.MultitabsLiveTvHolder holder;
    public final String widgetTitle;


    public LiveTvTabsCallback(NewsListAdapter adapter, List list, String tabTitle, NewsListAdapter.MultitabsLiveTvHolder holder,String widgetTitle,String screenName) {
        this.adapter = adapter;
        this.items = list;
        this.tabTitle = tabTitle;
        this.holder = holder;
        this.widgetTitle = widgetTitle;
        this.screenName = screenName;

    }

    @Override
    public void onSuccess(List list) {
        // Pages are created through the multi-tab fragment manager and tied to the activity's
        // lifecycle. The received list and the tab title are passed to the pager adapter alongside
        // the channel sublist.
        MultiTabLiveTvPagerAdapter pagerAdapter = new MultiTabLiveTvPagerAdapter(adapter.multiTabFragmentManager.getFragmentManagerForMultiTab(),
                adapter.mNavigationPos,
                adapter.mSecPos,
                ((NewsItems) items.get(0)).sublist,
                ((AppCompatActivity) adapter.mContext).getLifecycle(),
                list, tabTitle);

        NewsListAdapter.MultitabsLiveTvHolder.getViewPager(holder).setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        NewsListAdapter.MultitabsLiveTvHolder.getViewPager(holder).setAdapter(pagerAdapter);
        // Swiping is turned off, so the pager moves only when a tab is selected.
        NewsListAdapter.MultitabsLiveTvHolder.getViewPager(holder).setUserInputEnabled(false);

        // Attaching the mediator creates one tab per pager page, and it must run before setupTabs,
        // which looks tabs up by index. autoRefresh true rebuilds the tabs when the adapter's data
        // changes. smoothScroll false jumps straight to the chosen page.
        new TabLayoutMediator(NewsListAdapter.MultitabsLiveTvHolder.getSlidingTab(holder), NewsListAdapter.MultitabsLiveTvHolder.getViewPager(holder), true, false, new AnalyticsEventHandler(24)).attach();

        // The same channel sublist that fed the pager adapter drives the tab styling, so item i
        // lines up with tab i.
        setupTabs(NewsListAdapter.MultitabsLiveTvHolder.getSlidingTab(holder), NewsListAdapter.MultitabsLiveTvHolder.getViewPager(holder), adapter.mContext, ((NewsItems) items.get(0)).sublist);

        ViewPager2 viewPager = NewsListAdapter.MultitabsLiveTvHolder.getViewPager(holder);
        // The selection listener restyles tabs when the user switches, and the page callback sends
        // analytics for the channel now shown.
        NewsListAdapter.MultitabsLiveTvHolder.getSlidingTab(holder).addOnTabSelectedListener(new LiveTvTabSelectionListener());
        viewPager.registerOnPageChangeCallback(new LiveTvPageChangeCallback(adapter,items,holder,screenName,widgetTitle));
    }

    /**
     * An error leaves the pager and tabs unconfigured; the holder keeps whatever it showed before.
     */
    @Override
    public void onError(Exception exc) {

    }

    /**
     * Gives each tab a custom view with the channel icon loaded through Glide and marks only the
     * first tab as selected. It then sets pixel margins on the tab strip's children and requests a
     * layout. A tab must exist for every item, because getTabAt returns null for a missing index
     * and setCustomView would then throw.
     */
    private void setupTabs(TabLayout tabLayout, ViewPager2 viewPager, Context context, List<NewsItems> tabItems) {

        for (int i = 0; i < tabItems.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            NewsItems item = tabItems.get(i);

            // Only index 0 starts selected, which matches the pager's initial page.
            boolean isSelected = (i == 0);

            // Inflating with a null parent means the root's XML layout attributes are not applied.
            View customView = LayoutInflater
                    .from(context)
                    .inflate(R.layout.live_tv_tab_view, null);

            ConstraintLayout constraintLayout = customView.findViewById(R.id.liveTvConstraintLayout);
            AppCompatImageView logo = customView.findViewById(R.id.liveTvLogo);
            AppCompatImageView triangle = customView.findViewById(R.id.liveTvTriangle);


            Glide.with(context)
                    .load(item.icon)
                    .into(logo);

            if (isSelected) {
                constraintLayout.setBackgroundResource(R.color.live_tv_selector_color);  // Background for selected tab
                logo.setAlpha(1.0f);  // Full opacity for selected logo
                triangle.setVisibility(View.VISIBLE);  // Show triangle
            } else {
                constraintLayout.setBackgroundResource(R.drawable.live_tv_unselected_tab_view);  // Background for unselected tab
                logo.setAlpha(0.75f);  // Reduced opacity for unselected logo
                triangle.setVisibility(View.INVISIBLE);  // Hide triangle
            }

            tab.setCustomView(customView);

        }

        // The TabLayout's first child is the strip that holds one view per tab. Its children's
        // params are cast to LinearLayout params, so the strip must use that layout.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (tabView != null) {
                ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                // Margins are raw pixels. With three tabs they come out as (10,0,0,0), (10,0,0,0),
                // (10,0,20,0), so only the last tab gets the extra 20 on its right.
                if (i == tabStrip.getChildCount() - 1) {
                    params.setMargins(10, 0, 20, 0);  // Extra right margin for the last tab
                } else {
                    params.setMargins(10, 0, 0, 0);  // Space between tabs (left margin)
                }
                // Padding is cleared so that the margins alone provide the spacing between tabs.
                tabView.setPadding(0, 0, 0, 0);
                tabView.setLayoutParams(params);
            }
        }


        // A new layout pass applies the changed params to the strip.
        tabLayout.requestLayout();

    }
}
