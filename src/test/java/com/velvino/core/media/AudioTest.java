/*
 * Runs the podcast and live radio screens inside HomeActivity against a local ContentServer, with
 * the media session classes replaced by MediaTestSupport's shadows. Screens are reached either
 * through show, which puts a fragment in directly, or by selecting drawer menu items. find then
 * locates the fragment in the support fragment manager, and waitFor polls until the server's data
 * is on screen. Playback is checked on MediaPlayerService's static ExoPlayer, which outlives each
 * test, so the tests that start it call stopPlayback at the end. The last test drives
 * PlayerDataSource and MediaPlayerServiceConnection directly, with no screen.
 */
package com.velvino.core.media;

import static com.velvino.core.TestViews.hasExactText;
import static com.velvino.core.TestWait.waitFor;
import static com.velvino.core.media.MediaTestSupport.find;
import static com.velvino.core.media.MediaTestSupport.show;
import static com.velvino.core.media.MediaTestSupport.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.mediaplayer.PlayerDataSource;
import com.velvino.core.mediaplayer.services.MediaPlayerServiceConnection;
import com.velvino.core.mediaplayer.services.MediaPlayerService;
import com.velvino.core.podcast.ui.PodcastListingFragment;
import com.velvino.core.radio.ui.LiveRadioFragment;
import com.velvino.core.ui.HomeActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import kotlin.Unit;
import stubs.server.ContentServer;

/** Audio: a podcast section's episodes and the live radio with the show on air. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2",
        shadows = {MediaTestSupport.ShadowTransportControls.class, MediaTestSupport.ShadowController.class,
                MediaTestSupport.ShadowSession.class})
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
        // The fragment gets its title and feed directly rather than through the drawer; the
        // episode's title appearing means the feed was fetched and listed.
        PodcastListingFragment section = (PodcastListingFragment) show(home, PodcastListingFragment.Companion.newInstance(
                "Morning Brief", "http://localhost:8765/feeds/podcast/morning.json?pageNumber=@page&pageSize=@size",
                4, 0, ""));
        waitFor(() -> section.getView() != null && hasExactText(section.getView(), "Morning Brief: metro, markets and tides"));
    }

    @Test
    public void aTappedEpisodePlaysInThePodcastPlayerSheet() throws Exception {
        HomeActivity home = startHome();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Selects each drawer item titled Podcasts, matching by title rather than by position.
        for (int i = 0; i < drawer.getMenu().size(); i++) {
            MenuItem item = drawer.getMenu().getItem(i);
            if ("Podcasts".contentEquals(item.getTitle())) home.onNavigationItemSelected(item);
        }
        String episode = "Morning Brief: metro, markets and tides";
        waitFor(() -> {
            PodcastListingFragment podcasts = find(home.getSupportFragmentManager(), PodcastListingFragment.class);
            return podcasts != null && podcasts.getView() != null && hasExactText(podcasts.getView(), episode);
        });
        RecyclerView episodes = MediaTestSupport.list(find(home.getSupportFragmentManager(), PodcastListingFragment.class).getView());
        // Only rows already laid out are children of the RecyclerView, so the episode must be on
        // screen; its itemLayout takes the click.
        for (int i = 0; i < episodes.getChildCount(); i++) {
            if (hasExactText(episodes.getChildAt(i), episode)) episodes.getChildAt(i).findViewById(R.id.itemLayout).performClick();
        }
        // Playback counts as started once the shared player holds a media item and the home
        // screen's play/pause control is shown.
        waitFor(() -> MediaPlayerService.Companion.getExoPlayer() != null
                && MediaPlayerService.Companion.getExoPlayer().getCurrentMediaItem() != null
                && home.playPause.isShown());
        // The item's URI must be the episode's audio file, and the podcast sheet's title must
        // match the episode.
        assertEquals("http://localhost:8765/media/audio/clip.mp3",
                MediaPlayerService.Companion.getExoPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(episode, ((TextView) home.findViewById(R.id.podcast_title)).getText().toString());
        stopPlayback();
    }

    @Test
    public void leavingThePodcastsAtOnceForTheRadioKeepsTheAppRunning() throws Exception {
        HomeActivity home = startHome();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        for (int i = 0; i < drawer.getMenu().size(); i++) {
            MenuItem item = drawer.getMenu().getItem(i);
            if ("Podcasts".contentEquals(item.getTitle())) home.onNavigationItemSelected(item);
        }
        waitFor(() -> {
            PodcastListingFragment podcasts = find(home.getSupportFragmentManager(), PodcastListingFragment.class);
            return podcasts != null && podcasts.isResumed();
        });
        // The reader moves on within the half second after the podcasts came up.
        home.onNavigationItemSelected(drawer.getMenu().getItem(3));
        // The radio is reached by menu position 3 rather than by title, so this test and the radio
        // tests depend on the drawer's order.
        waitFor(() -> find(home.getSupportFragmentManager(), LiveRadioFragment.class) != null);
        // A full second of main-looper time outlasts the half-second window, letting any delayed
        // podcast work run; the radio must still be resumed afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(find(home.getSupportFragmentManager(), LiveRadioFragment.class).isResumed());
    }

    @Test
    public void liveRadioShowsTheShowOnAir() throws Exception {
        HomeActivity home = startHome();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(drawer.getMenu().getItem(3));
        waitFor(() -> {
            LiveRadioFragment radio = find(home.getSupportFragmentManager(), LiveRadioFragment.class);
            // A non-empty now-playing text means the schedule has arrived.
            return radio != null && radio.getView() != null
                    && ((TextView) radio.getView().findViewById(R.id.now_playing_text)).length() > 0;
        });
        LiveRadioFragment radio = find(home.getSupportFragmentManager(), LiveRadioFragment.class);
        String onAir = ((TextView) radio.getView().findViewById(R.id.now_playing_text)).getText().toString();
        // The day's schedule of the channel, from its first show at midnight.
        assertTrue(onAir, List.of("Night Desk", "Morning Brief", "News All Day", "The Evening Report", "Sports Hour")
                .contains(onAir));
    }

    @Test
    public void liveRadioPlaysTheStationOnPlay() throws Exception {
        HomeActivity home = startHome();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(drawer.getMenu().getItem(3));
        waitFor(() -> {
            LiveRadioFragment radio = find(home.getSupportFragmentManager(), LiveRadioFragment.class);
            return radio != null && radio.getView() != null
                    && ((TextView) radio.getView().findViewById(R.id.now_playing_text)).length() > 0;
        });
        // Play on the radio screen must load the station's HLS stream into the shared player.
        find(home.getSupportFragmentManager(), LiveRadioFragment.class).getView().findViewById(R.id.play_pause_iv).performClick();
        waitFor(() -> MediaPlayerService.Companion.getExoPlayer() != null
                && MediaPlayerService.Companion.getExoPlayer().getCurrentMediaItem() != null);
        assertEquals("http://localhost:8765/media/hls/live.m3u8",
                MediaPlayerService.Companion.getExoPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        stopPlayback();
    }

    @Test
    public void aPlayRequestWaitingForTheRadioSeesTheRadiosSettings() {
        // The media service is bound before the play request below is made.
        MediaTestSupport.bindMediaService();
        PlayerDataSource source = PlayerDataSource.INSTANCE;
        // The source outlives the test; the radio screen's tests read its radio flag.
        boolean wasRadio = source.isRadio();
        // Podcast values are set first, so the callback can only see radio values if the radio
        // request replaced them.
        source.setRadio(false);
        source.setGACategory("Podcast");
        // A play request made before anything is loaded waits for the next list (MediaPlaybackPreparer).
        source.refresh();
        // The callback copies the three values into this array when it runs; they are checked
        // straight after playPodcast returns, so it must have run by then.
        String[] seen = new String[3];
        source.whenReady(ready -> {
            seen[0] = String.valueOf(source.isRadio());
            seen[1] = source.getGACategory();
            seen[2] = source.getMediaPlayerDeeplinkUrl();
            // Java must return Unit.INSTANCE to satisfy the Kotlin function type.
            return Unit.INSTANCE;
        });
        NewsItems radio = new NewsItems();
        radio.id = "radio";
        radio.mediaFilePath = "http://localhost:8765/media/hls/live.m3u8";
        // The radio request passes "Radio", "Live", "Radio" and true; the callback must then see
        // radio true, category Radio and a deep link built from the category and subcategory.
        new MediaPlayerServiceConnection(RuntimeEnvironment.getApplication(), source)
                .playPodcast(List.of(radio), "Radio", "Live", "Radio", true);
        // The flag is restored before asserting, so it is back even when the assertion fails.
        source.setRadio(wasRadio);
        assertEquals(Arrays.asList("true", "Radio", "category=Radio&subcategory=Live"), Arrays.asList(seen));
    }

    /** Stops the shared player before the next test, so its notification updates end with this test's app. */
    private static void stopPlayback() {
        // Stops the shared player, then drains the main looper so the stop's posted callbacks run
        // before the test ends.
        MediaPlayerService.Companion.getExoPlayer().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
