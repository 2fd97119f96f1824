/*
 * Handles a pull to refresh by clearing the pause flag, sending a screen view with a " - Pull to
 * Refresh" suffix, and asking the presenter for the latest matches. It then hides and reloads the
 * banner; updateMatchDataUI later stops the refresh indicator.
 */
package com.velvino.core.cricket.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MatchListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MatchListFragment fragment;

    public MatchListRefreshListener(MatchListFragment matchListFragment) {
        this.fragment = matchListFragment;
    }

    @Override
    public final void onRefresh() {
        MatchListFragment.resetOnPauseCalled(fragment);
        fragment.trackListScreen(" - Pull to Refresh");
        MatchListFragment.getPresenter(fragment).downloadLatestMatches(fragment.mNavigationPosition, fragment.mSectionPosiiton);
        fragment.hideBannerIf();
        fragment.loadBannerAd(fragment.mNavigationPosition, fragment.mSectionPosiiton, "https://sports.news.example/cricket", false, -1, false, false, false);
    }
}
