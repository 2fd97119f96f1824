/*
 * Drives the home screen against a local content server and reads the analytics outcome from
 * Robolectric's captured log for the GA4Handler tag. It also checks the recirculation source held
 * by a singleton handler. One server serves the whole class: it starts before all tests and stops
 * after them. The second part gives home a new VIEW intent that wraps a story url, and waits for
 * it to be logged as a universal link event.
 */
package com.velvino.core.analytics;

import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.PreferencesManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import stubs.server.ContentServer;

/**
 * The analytics stand-ins record nothing, so this checks what the app hands them: the GA4
 * handler's debug line of each bundle, and the Marfeel landing page the home screen resolves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalyticsTest {

    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Returns true as soon as one log entry contains every given fragment, and an entry matching
     * only some fragments is passed over. With no fragments the first entry matches, and with no
     * entries it returns false.
     */
    static boolean ga4Logged(String... parts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GA4Handler")) {
            boolean all = true;
            for (String part : parts) all &= item.msg.contains(part);
            if (all) return true;
        }
        return false;
    }

    @Test
    public void homeReportsItsSectionAndASingularLink() throws Exception {
        // Set before the activity is built, so the home screen is set up with onboarding already
        // marked complete.
        PreferencesManager.getInstance(ApplicationProvider.getApplicationContext()).setOnBoardingComplete(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> ga4Logged("ScreenViewGA4 = screen_view ", "screen_class = NewsListingFragment",
                "screen_name = Home - Top Stories"));
        // The value read here must equal the screen_name logged just above.
        assertEquals("Home - Top Stories", MarfeelAnalyticsHandler.INSTANCE.consumePendingRecirculationSource());

        String target = "http://localhost:8765/india/story-100101";
        // The target is percent-encoded into the _dl parameter along with an extra "&abb=hi" pair.
        // The wait below matches "link = " followed by the bare target and a space, so the logged
        // link must leave that pair out.
        home.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.sng.link/a?_dl="
                + Uri.encode(target + "&abb=hi") + "&_smtype=3")));
        waitFor(() -> ga4Logged("EventGA4 = universal_link ", "source = singular", "link = " + target + " "));
    }
}
