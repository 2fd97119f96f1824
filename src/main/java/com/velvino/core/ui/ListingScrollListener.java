/*
 * Drives the news listing's reactions to scrolling. On every scroll event it refreshes video
 * playback, tracks card pagination on the home page, counts scroll distance to hide the
 * latest-story banner, starts fetching the next page when the fragment says more can be loaded,
 * and restores the search bar and home tabs when the sub-navigation was hidden. Every piece of
 * state it reads or updates lives on the fragment it was built with.
 */
package com.velvino.core.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.utils.LogUtils;

public final class ListingScrollListener extends RecyclerView.OnScrollListener {
    public final NewsListingFragment listingFragment;

    public ListingScrollListener(NewsListingFragment listingFragment) {
        this.listingFragment = listingFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int com, int dy) {
        super.onScrolled(recyclerView, com, dy);
        NewsListingFragment.updateVideoPlayback(recyclerView, false);

        // CardPaginator
        if (NewsListingFragment.getHomePage(listingFragment) && !listingFragment.isFromMultiTab) {
            NewsListingFragment.trackCardPagination(listingFragment, recyclerView);
        }

        if (NewsListingFragment.getLatestStoryEnabled(listingFragment) && listingFragment.mLatestStory != null && listingFragment.mLatestStory.getVisibility() == View.VISIBLE) {
            // Distance accumulates as an absolute value, so scrolling up counts as much as
            // scrolling down; with a 200 px banner, moves of +120 and -90 sum to 210 and hide it.
            listingFragment.latestStoryPosition += Math.abs(dy);
            if (listingFragment.latestStoryPosition > listingFragment.latestStoryHeight) {
                NewsListingFragment.hideLatestStory(listingFragment);
            }
        }

        if (listingFragment.canLoadMore()) {

            listingFragment.showHorizontalLoader();
            // The loading flags are set and the page counter is advanced before fetchFeed is
            // called, and the horizontal loader is shown first.
            listingFragment.mIsLoading = true;
            listingFragment.mPageNum++;

            LogUtils.LOGD("NewsListFragment", "Fectch Next Page, Page No :" + listingFragment.mPageNum + "Total Pages:" + listingFragment.mTotalPageCount + "list size :" + NewsListingFragment.getNewsList(listingFragment).size());
            listingFragment.bIsListLoading = true;
            listingFragment.fetchFeed();

            if (AdUtils.isTaboolaListWidgetEnabled()) {
                TaboolaDFPAdsManager.getNewsInstance().setAdCallbackListner(null);
            }
        }

        if (NewsListingFragment.getHideSubNav(listingFragment) && dy != 0) {
            if (listingFragment.getActivity() != null && listingFragment.getActivity() instanceof BaseActivity) {
                NewsListingFragment.resetHideSubNav(listingFragment);
                ((BaseActivity) listingFragment.getActivity()).showSearchTextView();

                // The container view is checked first; if it is absent the fragment stays null,
                // and the home tab and swipe restore are skipped.
                Fragment fragment = (listingFragment.getActivity().findViewById(R.id.container) != null) ? listingFragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.container) : null;
                if (fragment instanceof HomeFragment) {
                    ((HomeFragment) fragment).enablePagerSwipe();
                    ((HomeFragment) fragment).showTabLayout();
                }
            }

        }
    }
}
