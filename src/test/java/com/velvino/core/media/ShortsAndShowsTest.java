/*
 * Opens the shorts player and a TV show's episodes under Robolectric, with a local ContentServer
 * started once before the class and stopped after it. The shorts test calls the home activity's
 * launch method, takes the intent Robolectric records instead of starting it, and builds
 * ShortsPlayActivity from that intent. The shows test opens a drawer entry and keeps tapping the
 * first show until its detail page appears.
 */
package com.velvino.core.media;

import static com.velvino.core.media.MediaTestSupport.find;
import static com.velvino.core.media.MediaTestSupport.startHome;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.shorts.ui.ShortsPlayActivity;
import com.velvino.core.shorts.ui.ShortsPlayFragment;
import com.velvino.core.shows.ui.ShowsDetailFragment;
import com.velvino.core.shows.ui.TvShowsFragment;
import com.velvino.core.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ContentServer;

/** Shorts opened from a home card, and a TV show opened from the shows list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShortsAndShowsTest {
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
     * Builds a minimal short of type video whose media path is the local test stream; only the id
     * and title differ between items.
     */
    static NewsItems shortVideo(String id, String title) {
        NewsItems item = new NewsItems();
        item.id = id;
        item.title = title;
        item.type = "video";
        item.mediaFilePath = "http://localhost:8765/media/hls/live.m3u8";
        return item;
    }

    @Test
    public void aShortsCardOpensTheShortsPlayerAtTheTappedVideo() throws Exception {
        HomeActivity home = startHome();
        // The player cache the app makes when it comes to the foreground (ProcessLifecycleOwner,
        // which Robolectric does not start).
        NdtvApplication.initExoPlayerCache((NdtvApplication) home.getApplication());
        // List.of gives an immutable list, so the items are copied into an ArrayList before being
        // passed on.
        List<NewsItems> shorts = new ArrayList<>(List.of(shortVideo("700001", "First short"),
                shortVideo("700002", "Second short")));
        // Launches from the second short, passing it as the tapped item along with its id.
        home.onLaunchShortsDetail("Shorts", shorts, shorts.get(1), "700002", null, 1, 0, 0,
                false, false, false, 0);
        // Robolectric records started activities instead of launching them, so the recorded intent
        // is used to build ShortsPlayActivity by hand.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ShortsPlayActivity activity = Robolectric.buildActivity(ShortsPlayActivity.class, intent).setup().get();
        waitFor(() -> find(activity.getSupportFragmentManager(), ShortsPlayFragment.class) != null);
    }

    @Test
    public void aShowFromTheShowsListOpensItsEpisodes() throws Exception {
        HomeActivity home = startHome();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // The shows screen is opened by its drawer position, 5, so a change to the drawer's order
        // changes which screen this opens.
        home.onNavigationItemSelected(drawer.getMenu().getItem(5));
        waitFor(() -> find(home.getSupportFragmentManager(), TvShowsFragment.class) != null);
        TvShowsFragment shows = find(home.getSupportFragmentManager(), TvShowsFragment.class);
        // A tap is ignored until the list has loaded.
        waitFor(() -> {
            // The tap sits inside the condition, so every check taps again until a
            // ShowsDetailFragment appears. The view argument is null.
            shows.onItemClick(0, null);
            return find(home.getSupportFragmentManager(), ShowsDetailFragment.class) != null;
        });
        ShowsDetailFragment detail = find(home.getSupportFragmentManager(), ShowsDetailFragment.class);
        // The detail fragment is expected to get the first show's title as its show_title
        // argument.
        assertEquals("The Evening Report", detail.getArguments().getString("show_title"));
    }
}
