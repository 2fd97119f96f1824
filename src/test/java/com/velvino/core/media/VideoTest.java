/*
 * Opens the video screens under Robolectric, with a local ContentServer started once before the
 * class and stopped after it. Each test starts the home screen first. It then builds a video
 * activity from an intent carrying the item extras, or shows a listing fragment over home, and
 * waits until the nested VideoFragment or player is in place. Most assertions read the arguments
 * the player fragment was created with, so they check what each screen passes on rather than
 * playback itself.
 */
package com.velvino.core.media;

import static com.velvino.core.TestViews.hasExactText;
import static com.velvino.core.TestWait.waitFor;
import static com.velvino.core.media.MediaTestSupport.show;
import static com.velvino.core.media.MediaTestSupport.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.video.ui.InLineVideoDetailActivity;
import com.velvino.core.video.ui.InLineVideoDetailFragment;
import com.velvino.core.video.ui.InlineVideoActivity;
import com.velvino.core.video.ui.VideoDetailFragment;
import com.velvino.core.video.ui.VideoPlayActivity;
import com.velvino.core.video.ui.VideosListingFragment;
import com.velvino.core.video.videoplayerutil.VideoFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ContentServer;

/** Videos: a video's own page, a videos section, and an inline video continued full page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTest {
    private static final String STREAM = "http://localhost:8765/media/hls/live.m3u8";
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
     * Every video screen here reads the same item extras: title, description, stream path, id,
     * detail link and a video_show_ads value of "0". The screen argument only sets the intent's
     * target class.
     */
    static Intent videoExtras(Class<?> screen) {
        return new Intent(ApplicationProvider.getApplicationContext(), screen)
                .putExtra("video_item_title", "Explained: how the new metro line was built")
                .putExtra("video_item_desc", "A short guide to the tunnels and stations.")
                .putExtra("video_item_path", STREAM)
                .putExtra("video_item_id", "200101")
                .putExtra("video_item_link", "http://localhost:8765/details/video-200101.json")
                .putExtra("video_show_ads", "0");
    }

    @Test
    public void aVideoPlaysInItsDetailPage() throws Exception {
        startHome();
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class,
                videoExtras(VideoPlayActivity.class)).setup().get();
        // Two levels are awaited. The page in play_container must be a VideoDetailFragment, and
        // that page's own child manager must hold a VideoFragment in media_container.
        waitFor(() -> {
            Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.play_container);
            return page instanceof VideoDetailFragment
                    && page.getChildFragmentManager().findFragmentById(R.id.media_container) instanceof VideoFragment;
        });
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.play_container);
        VideoFragment player = (VideoFragment) page.getChildFragmentManager().findFragmentById(R.id.media_container);
        assertEquals(STREAM, player.getArguments().getString("video_url"));
        // The title extra must appear as exact text somewhere in the page's views.
        assertTrue(hasExactText(page.getView(), "Explained: how the new metro line was built"));
    }

    @Test
    public void aVideosSectionListsItsFeed() throws Exception {
        HomeActivity home = startHome();
        // The feed URL is passed with its @page and @size placeholders left in the text. The wait
        // passes once an item title from that feed is shown in the section.
        VideosListingFragment section = show(home, VideosListingFragment.getInstance(
                "http://localhost:8765/feeds/video/latest.json?page=@page&size=@size", "Videos", 0, 2, "", false));
        waitFor(() -> section.getView() != null && hasExactText(section.getView(), "Explained: how the new metro line was built"));
    }

    @Test
    public void anInlineVideoContinuesInItsOwnPageFromItsPosition() throws Exception {
        startHome();
        // The seek time goes onto the intent under VIDEO_SEEK_TIME and must reach the player's
        // seek_time argument unchanged, as 4200.
        Intent intent = videoExtras(InLineVideoDetailActivity.class)
                .putExtra(InLineVideoDetailActivity.VIDEO_SEEK_TIME, 4200L);
        InLineVideoDetailActivity activity = Robolectric.buildActivity(InLineVideoDetailActivity.class, intent)
                .setup().get();
        // Unlike the detail page, this page holds its player in video_container rather than
        // media_container.
        waitFor(() -> {
            Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.play_container);
            return page instanceof InLineVideoDetailFragment
                    && page.getChildFragmentManager().findFragmentById(R.id.video_container) instanceof VideoFragment;
        });
        InLineVideoDetailFragment page = (InLineVideoDetailFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.play_container);
        // Once the player exists, the activity must report an active video in its own fragment
        // manager.
        assertTrue(activity.hasActiveVideo(activity.getSupportFragmentManager()));
        VideoFragment player = (VideoFragment) page.getChildFragmentManager().findFragmentById(R.id.video_container);
        assertEquals(4200L, player.getArguments().getLong("seek_time"));
    }

    @Test
    public void aLiveInlineCardPlaysInItsPictureInPictureScreen() throws Exception {
        startHome();
        // A live item with a stream path and an applink, sent with a CurrentPosition of 0.
        NewsItems live = new NewsItems();
        live.type = "live";
        live.title = "News 24x7";
        live.mediaFilePath = STREAM;
        live.applink = "ndtv://livetv?channel=News%2024x7";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), InlineVideoActivity.class)
                .putExtra("NewsItem", live).putExtra("CurrentPosition", 0L);
        InlineVideoActivity activity = Robolectric.buildActivity(InlineVideoActivity.class, intent).setup().get();
        // Passes only when the binding's PlayerView holds the same player instance the activity
        // returns, compared by reference.
        waitFor(() -> activity.getPlayer() != null && activity.getBinding().playerView.getPlayer() == activity.getPlayer());
    }
}
