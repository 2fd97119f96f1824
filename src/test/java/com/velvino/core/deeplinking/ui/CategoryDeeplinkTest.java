/*
 * Opens CategoryDeeplinkFragment for the Top Stories category inside a bare FragmentActivity. It
 * then waits until a headline served by the local content server appears on screen. The server is
 * shared by the class, started once before all tests and stopped after them.
 */
package com.velvino.core.deeplinking.ui;

import static com.velvino.core.TestHome.loadConfig;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.TestWait.waitFor;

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

/** A deep-linked category lists the stories of its section. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryDeeplinkTest {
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
    public void aCategoryOpensTheListOfItsSection() throws Exception {
        loadConfig();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists before the wait starts.
        // The bundle is built with null as its first argument and only the category name set.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CategoryDeeplinkFragment.newInstance(
                        DeeplinkingActivity.buildCategoryBundle(null, "Top Stories")))
                .commitNow();
        // waitFor repeats this check until the decor view holds the headline from the section
        // feed.
        waitFor(() -> hasText(host.getWindow().getDecorView(), "City council approves new riverside cycle track"));
    }
}
