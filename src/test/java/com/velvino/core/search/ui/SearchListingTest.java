package com.velvino.core.search.ui;

import static com.velvino.core.TestHome.startHome;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.ui.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.velvino.core.TestNdtvApplication;

import stubs.server.ContentServer;

/**
 * The search screen opened from home's search bar shows its News, Photos and Videos tabs; the
 * news tab lists what the story search finds and the videos tab what the video search finds.
 */
@RunWith(RobolectricTestRunner.class)
// The search package named here gives this class a sandbox of its own: after the earlier tests in the shared one,
// the videos tab's search result sometimes never showed.
@Config(application = TestNdtvApplication.class, instrumentedPackages = {"retrofit2", "com.velvino.core.search"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchListingTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theSearchTabsListWhatTheNewsAndVideoSearchesFind() throws Exception {
        HomeActivity home = startHome();
        // The reader opens the toolbar's search bar, types the query and sends it with the keyboard's search action.
        SearchView searchBar = home.findViewById(R.id.search_bar);
        searchBar.findViewById(androidx.appcompat.R.id.search_button).performClick();
        TextView query = searchBar.findViewById(androidx.appcompat.R.id.search_src_text);
        query.setText("opener");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search(home) != null && search(home).getView() != null
                && hasText(search(home).getView(), "Hosts win the series opener by six wickets"));
        TabLayout tabs = search(home).getView().findViewById(R.id.sliding_tab);
        assertEquals("News", tabs.getTabAt(0).getText());
        assertEquals("Photos", tabs.getTabAt(1).getText());
        assertEquals("Videos", tabs.getTabAt(2).getText());
        tabs.getTabAt(2).select();
        // The videos tab's list holds the search's result as a video row. Under Robolectric the pager can re-attach
        // the tab's list with its layout request still pending and no ancestor asking for one (seen under load), so
        // once the result is in, the list is asked to lay out again before its row is looked for.
        waitFor(() -> videoList(home) != null && videoList(home).getAdapter().getItemCount() > 0
                && videoList(home).getAdapter().getItemViewType(0) == 0);
        videoList(home).requestLayout();
        waitFor(() -> hasText(search(home).getView(), "Match highlights: series opener"));
    }

    private static RecyclerView videoList(HomeActivity home) {
        for (Fragment fragment : search(home).getChildFragmentManager().getFragments()) {
            if (fragment instanceof VideoListingSearchFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    private static Fragment search(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchFragment) return fragment;
        }
        return null;
    }
}
