/*
 * Checks the news listing's pull to refresh on the phone home screen, against a local content
 * server shared by the class. shownListing walks the fragment tree to find the resumed
 * NewsListingFragment, and listShows polls the pager's list for an exact title. One test scrolls
 * to load more items before refreshing and expects the page counter back at 1. The other stops the
 * server, refreshes, and waits for a showing dialog with the timeout text, restarting the server
 * afterwards.
 */
package com.velvino.core.ui;

import static com.velvino.core.TestHome.startHome;
import static com.velvino.core.TestViews.hasExactText;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.TestNdtvApplication;
import com.velvino.core.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ContentServer;

/**
 * The news listing's pull to refresh, on the home screen against the content stand-in: it starts
 * again from the first page, and a refresh that fails shows the timeout message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsListingTest {

    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static NewsListingFragment shownListing(FragmentManager manager) {
        // Depth first over each fragment and then its children. The first resumed
        // NewsListingFragment wins, so pages that exist but are not resumed are skipped, and null
        // means none was found.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof NewsListingFragment && fragment.isResumed()) return (NewsListingFragment) fragment;
            NewsListingFragment child = shownListing(fragment.getChildFragmentManager());
            if (child != null) return child;
        }
        return null;
    }

    private static boolean listShows(HomeActivity home, String text) {
        RecyclerView list = feedList(home);
        // Any null along the way, or an empty adapter, makes this false before the views are
        // searched for the exact text.
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && hasExactText(list, text);
    }

    /** The listing's list (HomeFragment holds an empty recycler_view of its own, found first). */
    private static RecyclerView feedList(HomeActivity home) {
        return home.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
    }

    @Test
    public void aRefreshLoadsTheFeedAgainFromItsFirstPage() throws Exception {
        HomeActivity home = startHome();
        String first = "City council approves new riverside cycle track";
        waitFor(() -> listShows(home, first));
        NewsListingFragment listing = shownListing(home.getSupportFragmentManager());
        // Scrolling to the last item is expected to load more; waiting for at least six items
        // confirms items were appended before the refresh.
        feedList(home).scrollToPosition(feedList(home).getAdapter().getItemCount() - 1);
        waitFor(() -> feedList(home).getAdapter().getItemCount() >= 6);
        // Called directly, standing in for the swipe gesture's callback.
        listing.onRefresh();
        waitFor(() -> listShows(home, first));
        // After the refresh, the listing's page counter must be back at its first page.
        assertEquals(1, listing.mPageNum);
    }

    @Test
    public void aFailedRefreshShowsTheTimeoutMessage() throws Exception {
        HomeActivity home = startHome();
        waitFor(() -> listShows(home, "City council approves new riverside cycle track"));
        NewsListingFragment listing = shownListing(home.getSupportFragmentManager());
        // With the server down, the refresh's request cannot be answered; the test expects the
        // timeout string in a dialog that is showing.
        server.stop();
        try {
            listing.onRefresh();
            String timeout = home.getString(R.string.network_timeout_msg);
            waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                    && hasExactText(dialog.getWindow().getDecorView(), timeout)));
        } finally {
            // Restarted in finally on the same port, so the class's final stop and any later test
            // find a running server even if the wait fails.
            server = ContentServer.start(ContentServer.DEFAULT_PORT);
        }
    }
}
