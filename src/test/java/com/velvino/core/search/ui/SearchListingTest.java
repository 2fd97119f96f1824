package com.velvino.core.search.ui;

import static com.velvino.core.TestHome.loadConfig;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.velvino.core.TestNdtvApplication;

import stubs.server.ContentServer;

/** Job 7 of the stories: the search screen's news tab lists what the story search finds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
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
    public void theNewsTabListsTheSearchResults() throws Exception {
        loadConfig();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NewsListingSearchFragment.newInstance("cycle", false, "", null, 0, "news", ""))
                .commitNow();
        View screen = host.getWindow().getDecorView();
        waitFor(() -> hasText(screen, "City council approves new riverside cycle track"));
        assertTrue(hasText(screen, "1 result for cycle"));
    }
}
