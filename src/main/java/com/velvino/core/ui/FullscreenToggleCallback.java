/*
 * Switches the UI around a web detail fragment between full-screen video and the normal layout
 * whenever the web chrome client reports a toggle. Entering full screen saves the web view scroll
 * offset and hides the banner ad, bars, toolbar and tab layout. It also locks the drawer and pager
 * swiping. Leaving reverses these steps, forces portrait orientation, restores the scroll offset
 * and decides pull-to-refresh again. Nothing happens while the fragment has no activity.
 */
package com.velvino.core.ui;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.velvino.core.utils.VideoEnabledWebChromeClient;
import com.velvino.core.views.VideoEnabledWebview;

public final class FullscreenToggleCallback implements VideoEnabledWebChromeClient.ToggledFullscreenCallback {
    public final NewsDetailWebFragment fragment;
    public final VideoEnabledWebview webView;

    public FullscreenToggleCallback(NewsDetailWebFragment fragment, VideoEnabledWebview webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    @Override
    public final void toggledFullscreen(boolean fullscreen) {
        // This outer check covers both branches; the exit branch calls
        // getActivity().setRequestedOrientation with no check of its own.
        if (fragment.getActivity() != null) {
            fragment.isFullScreen = fullscreen;
            if (fullscreen) {
                if (fragment.getActivity() != null && (fragment.getActivity() instanceof BaseActivity)) {
                    ((BaseActivity) fragment.getActivity()).hideIMBannerAd();
                }

                fragment.scrollPosition = 0;
                // Captured before the layout changes so that exiting can return to the same spot;
                // an offset of 0 is never restored, because the exit branch scrolls only when it
                // is positive.
                fragment.scrollPosition = webView.getScrollY();
                fragment.clearFullscreenFlags();
                fragment.disablePullToRefresh();
                Fragment parentFragment = fragment.getParentFragment();
                // Pager, tab and sticky changes apply only when the fragment sits inside a
                // HomeFragment.
                if (parentFragment instanceof HomeFragment) {
                    HomeFragment mHomeFragment = (HomeFragment) parentFragment;
                    mHomeFragment.disablePagerSwipe();
                    mHomeFragment.hideTabLayout();
                    mHomeFragment.stopStickyService(); // Stop sticky service if we are going to full screen
                }

                if (fragment.getActivity() != null && (fragment.getActivity() instanceof BaseActivity)) {
                    ((BaseActivity) fragment.getActivity()).hideBottomMenu();
                    ((BaseActivity) fragment.getActivity()).hideToolBar();
                    ((BaseActivity) fragment.getActivity()).hideSearchTextView();
                    ((BaseActivity) fragment.getActivity()).hideStickyFromToolBar();
                }

                if (fragment.getActivity() != null && (fragment.getActivity() instanceof HomeActivity)) {
                    fragment.hideTopAd();
                }

                if (fragment.getActivity() instanceof HomeActivity) {
                    ((HomeActivity) fragment.getActivity()).lockDrawer();
                }

            } else {
                if (fragment.mCoordinatorLayout != null) {
                    fragment.mCoordinatorLayout.setKeepScreenOn(false);
                }
                fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // Entering full screen always disabled pull-to-refresh, so on exit it is turned
                // back on only for URLs that are not excluded.
                if (!WebViewBaseFragment.shouldDisablePullToRefresh(fragment.mContentUrl)) {
                    fragment.enablePullToRefresh();
                } else {
                    fragment.disablePullToRefresh();
                }
                fragment.showActionAndStatusBar();
                if (fragment.scrollPosition > 0) {
                    fragment.webViewScrollToPos(fragment.scrollPosition);
                }
                Fragment parentFragment = fragment.getParentFragment();
                if (parentFragment instanceof HomeFragment) {
                    HomeFragment mHomeFragment = (HomeFragment) parentFragment;
                    mHomeFragment.enablePagerSwipe();
                    mHomeFragment.showTabLayout();
                    mHomeFragment.handleSticky();
                }
                if (fragment.getActivity() != null && (fragment.getActivity() instanceof BaseActivity)) {
                    fragment.restoreToolbar();
                    // The search view is updated only when a toolbar title exists, since its text
                    // is passed on.
                    if (!TextUtils.isEmpty(fragment.getToolbarTitle()))
                        ((BaseActivity) fragment.getActivity()).hideShowSearchView(fragment.getToolbarTitle().toString());
                }

                if (fragment.getActivity() == null || !(fragment.getActivity() instanceof HomeActivity)) {
                    fragment.hideBannerIf();
                }

                if (fragment.getActivity() instanceof HomeActivity) {
                    ((HomeActivity) fragment.getActivity()).unLockDrawer();
                }

            }
        }
    }
}
