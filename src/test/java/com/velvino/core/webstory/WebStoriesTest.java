/*
 * Drives the home screen with a stories config against a local content server, opens the web
 * stories section and taps its first story. It then checks that the story pager loads that story's
 * page, and the next story's page after moving on by one. Robolectric records activity starts
 * without running them, so the detail activity is built by hand from the started intent. Pages are
 * identified by the last url each WebView was asked to load.
 */
package com.velvino.core.webstory;

import static com.velvino.core.TestHome.startHomeWithConfig;
import static com.velvino.core.TestViews.findText;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.nativedetail.ui.Detailactiivity;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.views.NdtvViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ContentServer;

/**
 * A "webstories" section lists its stories; a tap opens the story pager, which shows the
 * story's page and the next one on swipe.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebStoriesTest {
    /**
     * Started once before all tests of the class and stopped after them.
     */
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
    public void theWebStoriesSectionListsItsStoriesAndATapOpensOne() throws Exception {
        HomeActivity home = startHomeWithConfig("stories/config.json");
        // Selects the first navigation entry of the loaded config; the rest of the test expects
        // that entry to show the web stories grid.
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false);
        // Waits for the first story's title anywhere in the window, which shows the grid has its
        // data.
        waitFor(() -> findText(home.getWindow().getDecorView(), "Five hill stations for a winter weekend") != null);
        RecyclerView grid = home.findViewById(R.id.web_stories_list);
        // The view holder for position 0 exists only after the grid has laid out its items, which
        // the wait above makes likely.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idles the main looper so any work the click posted runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertTrue(opened.getBooleanExtra("is_web_story", false));
        Detailactiivity detail = Robolectric.buildActivity(Detailactiivity.class, opened).setup().get();
        // The fragment is added after setup returns, so the test polls the container until it
        // holds the web stories fragment.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WebStoriesDetailFragment);
        NdtvViewPager pager = detail.findViewById(R.id.detail_viewpager);
        waitFor(() -> showsPage(pager, "id=400101"));
        // The pager can keep more than one page as a child, so the wait checks both that the
        // current item is 1 and that the second story's url was loaded.
        pager.setCurrentItem(1);
        waitFor(() -> pager.getCurrentItem() == 1 && showsPage(pager, "id=400102"));
    }

    /**
     * True when any page held as a child of the pager last loaded a url containing the given text;
     * children without the WebView, or with nothing loaded yet, are skipped.
     */
    private static boolean showsPage(ViewGroup pager, String url) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            WebView page = pager.getChildAt(i).findViewById(R.id.wvBasic);
            String loaded = page == null ? null : shadowOf(page).getLastLoadedUrl();
            if (loaded != null && loaded.contains(url)) return true;
        }
        return false;
    }
}
