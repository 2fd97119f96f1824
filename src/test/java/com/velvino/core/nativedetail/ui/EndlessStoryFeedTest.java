/*
 * Drives the app under Robolectric against a local content server started once for the class. Each
 * test starts home on the vertical-news config, taps a story row, and builds the detail activity
 * from the intent that tap started. The shared openVerticalStory helpers produce that intent, and
 * showsEmbed searches the view tree for an embed WebView. The tests then wait for the story text
 * and check one of three things: the feed's item count, the Instagram embed, or that a formatted
 * body has no widget tags once the ad config turns the mid widget on.
 */
package com.velvino.core.nativedetail.ui;

import static com.velvino.core.TestHome.startHomeWithConfig;
import static com.velvino.core.TestViews.findText;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.nativedetail.ui.adapter.EndlessNativeStoryDetailHolder;
import com.velvino.core.ui.HomeActivity;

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
 * A story tapped in a "verticalnews" section opens the endless feed of the section's stories, and a
 * story body's Instagram blockquote shows as its embed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EndlessStoryFeedTest {
    /**
     * Held only so the class can stop the server it started; the tests themselves reach it over
     * the fixed default port.
     */
    private static ContentServer server;

    /**
     * Runs once before any test, so every home and detail screen in the class loads from the same
     * local server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    /**
     * Stops the server after the class's last test.
     */
    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aStoryTappedInAVerticalNewsSectionOpensTheEndlessFeed() throws Exception {
        // The tap must set the is_vertcial_story extra to true; an intent without it reads false
        // and fails here.
        Intent opened = openVerticalStory();
        assertTrue(opened.getBooleanExtra("is_vertcial_story", false));
        // setup() runs the lifecycle through resume, so the detail's fragment is added before
        // waitFor starts polling.
        Detailactiivity detail = Robolectric.buildActivity(Detailactiivity.class, opened).setup().get();
        // Waits until the container holds the endless fragment and the first story's text is on
        // screen, so the count below reads a loaded feed rather than an empty adapter.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EndlessStoryDetailFragment
                && hasText(detail.getWindow().getDecorView(), "The overnight service resumes after a two-year break."));
        RecyclerView feed = detail.findViewById(R.id.storyDetailRecyclerView);
        // Exactly three feed items are expected for the section this config serves.
        assertEquals(3, feed.getAdapter().getItemCount());
    }

    /** A story body's Instagram blockquote is shown as its embed, between the paragraphs around it. */
    @Test
    public void anInstagramBlockquoteInAStoryShowsItsEmbed() throws Exception {
        // The one-argument helper starts its own home on the vertical config, so this test shares
        // no activity with the others.
        Detailactiivity detail = Robolectric.buildActivity(Detailactiivity.class, openVerticalStory()).setup().get();
        View screen = detail.getWindow().getDecorView();
        // Both the later paragraph and the embed must appear; the embed counts only when a
        // WebView's loaded data holds both the embed marker and this permalink.
        waitFor(() -> hasText(screen, "Tickets go on sale on Friday.")
                && showsEmbed(screen, "https://www.instagram.com/p/NightTrain1/"));
    }

    /** A story marked to show no ads gets no mid-story widget tags in its body, also with the DFP mid widget on. */
    @Test
    public void aStoryWithoutAdsGetsNoWidgetTags() throws Exception {
        // Home starts on the vertical config first, then the ad config is fetched from the local
        // server on the default port.
        HomeActivity home = startHomeWithConfig("stories/vertical-config.json");
        home.downloadAdsConfig("http://localhost:" + ContentServer.DEFAULT_PORT + "/config/adconfig_storymid.json");
        // Blocks until the mid-widget status reads true, so the body below is formatted with that
        // widget switched on.
        waitFor(AdUtils::getDFPStoryDetailMidWidgetStatus);
        // Reuses this home rather than starting another, so the detail runs with the ad state just
        // set.
        Detailactiivity detail = Robolectric.buildActivity(Detailactiivity.class, openVerticalStory(home)).setup().get();
        waitFor(() -> hasText(detail.getWindow().getDecorView(), "The overnight service resumes after a two-year break."));
        RecyclerView feed = detail.findViewById(R.id.storyDetailRecyclerView);
        // The holder at position 0 is the story whose text was waited for; the cast throws if that
        // row is bound to another holder type.
        EndlessNativeStoryDetailHolder story = (EndlessNativeStoryDetailHolder) feed.findViewHolderForAdapterPosition(0);
        // A six-paragraph body is formatted directly through the holder instead of being read back
        // from the screen.
        String body = story.formatDescription("<p>One.</p><p>Two.</p><p>Three.</p><p>Four.</p><p>Five.</p><p>Six.</p>");
        // The formatted body is the failure message, so a failing run shows where a tag was put.
        assertFalse(body, body.contains("<taboola>") || body.contains("<dfp>"));
    }

    /**
     * Starts a fresh home on the vertical config and hands it to the two-argument helper.
     */
    private static Intent openVerticalStory() throws Exception {
        return openVerticalStory(startHomeWithConfig("stories/vertical-config.json"));
    }

    /** Home on the vertical-news config, its section shown and a story of it tapped: the intent that tap starts. */
    private static Intent openVerticalStory(HomeActivity home) throws Exception {
        // Selects navigation 0, the vertical-news section under this config; every other argument
        // is passed as zero, null or false.
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false);
        // The row's title must be on screen before it can be found and tapped.
        waitFor(() -> hasText(home.getWindow().getDecorView(), "Night trains return to the hill route"));
        // findText returns the text view itself, which usually has no click listener of its own.
        View row = findText(home.getWindow().getDecorView(), "Night trains return to the hill route");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // Drains the main looper so work posted by the click, including the activity start, runs
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if the tap started no activity, which makes the callers fail when they use
        // the intent.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Depth-first over the view tree; true at the first WebView whose last loadDataWithBaseURL
     * data contains both the instagram-media marker and the permalink.
     */
    private static boolean showsEmbed(View view, String permalink) {
        if (view instanceof WebView) {
            // A WebView never given data through that call yields null and counts as no embed.
            var loaded = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            return loaded != null && loaded.data.contains("instagram-media") && loaded.data.contains(permalink);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsEmbed(((ViewGroup) view).getChildAt(i), permalink)) return true;
            }
        }
        // A leaf that is not a WebView, or a group with no match below it, ends here.
        return false;
    }
}
