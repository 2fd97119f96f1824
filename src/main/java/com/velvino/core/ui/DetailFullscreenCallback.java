/*
 * Reacts when the video web chrome client enters or leaves fullscreen by hiding or restoring the
 * surrounding UI. Entering stores the web view's scroll offset and turns off pull-to-refresh. It
 * also hides the host's pager tabs, toolbars and bottom menu, and locks the drawer. Leaving forces
 * portrait, decides again whether pull-to-refresh applies, shows the bars and restores the stored
 * scroll offset. The two calls share state only through the fragment's isFullScreen and
 * scrollPosition fields, so a stored offset is used only by the next exit.
 */
package com.velvino.core.ui;

import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.velvino.core.gcm.GcmDeeplinkingFragment;
import com.velvino.core.utils.VideoEnabledWebChromeClient;

public final class DetailFullscreenCallback implements VideoEnabledWebChromeClient.ToggledFullscreenCallback {

    public final DeeplinkingNewsDetailFragment fragment;

    public DetailFullscreenCallback(final DeeplinkingNewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void toggledFullscreen(final boolean fullscreen) {
        /* The fragment is no longer attached to an activity. */
        if (fragment.getActivity() == null) {
            return;
        }

        // The flag is stored before either branch, so other fragment code sees the new state while
        // the UI is still changing.
        fragment.isFullScreen = fullscreen;

        if (fullscreen) {
            fragment.scrollPosition = 0;
            // The vertical offset is kept for the exit branch; for example, 1200 here leads to
            // webViewScrollToPos(1200) on exit.
            fragment.scrollPosition = fragment.vWebView.getScrollY();
            fragment.clearFullscreenFlags();
            /* Disable pull to refresh when fullscreen for videos */
            fragment.disablePullToRefresh();

            // The parent's type decides which host UI is touched. A HomeFragment parent has pager
            // swiping turned off and its tabs hidden.
            final Fragment parentFragment = fragment.getParentFragment();
            if (parentFragment instanceof HomeFragment) {
                ((HomeFragment) parentFragment).disablePagerSwipe();
                ((HomeFragment) parentFragment).hideTabLayout(); //for webview full screen
            }
            // Activity-level bars are hidden only when the host is a BaseActivity.
            if (fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity) {
                ((BaseActivity) fragment.getActivity()).hideBottomMenu();
                ((BaseActivity) fragment.getActivity()).hideToolBar();
                ((BaseActivity) fragment.getActivity()).hideStickyFromToolBar();
                ((BaseActivity) fragment.getActivity()).hideSearchTextView();
            }
            if (fragment.getActivity() instanceof HomeActivity) {
                ((HomeActivity) fragment.getActivity()).lockDrawer();
            }
            // A GcmDeeplinkingFragment parent hides its toolbar only for breaking-swipe stories.
            if (parentFragment instanceof GcmDeeplinkingFragment && fragment.bIsFromBreakingSwipe) {
                ((GcmDeeplinkingFragment) parentFragment).hideToolbar();
            }
        } else {
            if (fragment.mCoordinatorLayout != null) {
                // Clears the keep-screen-on state of the coordinator layout, when it exists.
                fragment.mCoordinatorLayout.setKeepScreenOn(false);
            }
            // Portrait is forced on every exit, whatever the orientation was before fullscreen.
            fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Pull-to-refresh is turned back on only when shouldEnablePullToRefresh returns false
            // and the story is not inline; in every other case it stays off.
            if (!DeeplinkingNewsDetailFragment.shouldEnablePullToRefresh(fragment) && !fragment.bIsFromInline) {
                fragment.enablePullToRefresh();
            } else {
                fragment.disablePullToRefresh();
            }
            fragment.showActionAndStatusBar();
            // An offset of 0 means the page was at the top, so no scroll is sent.
            if (fragment.scrollPosition > 0) {
                fragment.webViewScrollToPos(fragment.scrollPosition);
            }
            final Fragment homeFragment = fragment.getParentFragment();
            // Reverses the entry branch for a HomeFragment parent, then lets it re-evaluate its
            // sticky view.
            if (homeFragment instanceof HomeFragment) {
                ((HomeFragment) homeFragment).enablePagerSwipe();
                ((HomeFragment) homeFragment).showTabLayout();//for webview full screen
                ((HomeFragment) homeFragment).handleSticky();

            }
            // Unlike the entry branch, this path also expands the toolbar and closes any bottom
            // sheet.
            if (fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity) {
                ((BaseActivity) fragment.getActivity()).showBottomMenu();
                ((BaseActivity) fragment.getActivity()).expandToolbar();
                ((BaseActivity) fragment.getActivity()).showToolBar();
                ((BaseActivity) fragment.getActivity()).hideBottomSheet();
            }
            if (fragment.getActivity() instanceof HomeActivity) {
                ((HomeActivity) fragment.getActivity()).unLockDrawer();
            }
            if (fragment.getActivity() instanceof HomeActivity) {
                ((HomeActivity) fragment.getActivity()).unLockDrawer();
            }
            // Mirrors the entry rule: the toolbar comes back only for breaking-swipe stories.
            if (homeFragment instanceof GcmDeeplinkingFragment && fragment.bIsFromBreakingSwipe) {
                ((GcmDeeplinkingFragment) homeFragment).showToolbar();
            }
        }
    }

}
