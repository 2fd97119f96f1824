package com.velvino.core.media;

import static com.velvino.core.TestViews.hasExactText;
import static com.velvino.core.TestWait.waitFor;
import static com.velvino.core.media.MediaTestSupport.find;
import static com.velvino.core.media.MediaTestSupport.show;
import static com.velvino.core.media.MediaTestSupport.startHome;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.podcast.ui.PodcastListingFragment;
import com.velvino.core.radio.ui.LiveRadioFragment;
import com.velvino.core.ui.HomeActivity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ContentServer;

/** Audio: a podcast section's episodes and the live radio with the show on air. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioTest {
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
    public void aPodcastSectionListsItsEpisodes() throws Exception {
        HomeActivity home = startHome();
        PodcastListingFragment section = (PodcastListingFragment) show(home, PodcastListingFragment.Companion.newInstance(
                "Morning Brief", "http://localhost:8765/feeds/podcast/morning.json?pageNumber=@page&pageSize=@size",
                4, 0, ""));
        waitFor(() -> section.getView() != null && hasExactText(section.getView(), "Morning Brief: metro, markets and tides"));
    }

    @Test
    public void liveRadioShowsTheShowOnAir() throws Exception {
        HomeActivity home = startHome();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(drawer.getMenu().getItem(3));
        waitFor(() -> {
            LiveRadioFragment radio = find(home.getSupportFragmentManager(), LiveRadioFragment.class);
            return radio != null && radio.getView() != null
                    && ((TextView) radio.getView().findViewById(R.id.now_playing_text)).length() > 0;
        });
        LiveRadioFragment radio = find(home.getSupportFragmentManager(), LiveRadioFragment.class);
        String onAir = ((TextView) radio.getView().findViewById(R.id.now_playing_text)).getText().toString();
        // The day's schedule of the channel, from its first show at midnight.
        assertTrue(onAir, List.of("Night Desk", "Morning Brief", "News All Day", "The Evening Report", "Sports Hour")
                .contains(onAir));
    }
}
