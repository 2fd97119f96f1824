/*
 * Checks three playback paths under Robolectric, with a local ContentServer started once before
 * the class and stopped after it. One test opens the live TV activity with picture-in-picture
 * switched on, waits for the nested VideoFragment to own a player, and pauses it through a
 * media_control broadcast. Another reads CastOptionsProvider's options before and after a shared
 * preference changes. The last starts PlaybackActivity with a NewsItem and reads back the media
 * item its PlayerView holds.
 */
package com.velvino.core.media;

import static com.velvino.core.media.MediaTestSupport.find;
import static com.velvino.core.media.MediaTestSupport.startHome;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.chromecast.CastOptionsProvider;
import com.velvino.core.livetv.ui.LiveTvActivity;
import com.velvino.core.livetv.ui.LiveTvHomeFragment;
import com.velvino.core.model.NewsItem;
import com.velvino.core.ui.PlaybackActivity;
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

/** The picture-in-picture buttons, the cast options, and the Android TV player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaybackTest {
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
    public void thePipPauseButtonPausesTheLivePlayer() throws Exception {
        startHome();
        // PiP buttons exist only on devices with picture-in-picture.
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveTvActivity.class)
                .putExtra("live_tv_name", "News 24x7");
        LiveTvActivity activity = Robolectric.buildActivity(LiveTvActivity.class, intent).setup().get();
        // The wait also needs getPlayer to be non-null, because the broadcast acts on that player
        // and the assertion reads its state.
        waitFor(() -> {
            LiveTvHomeFragment home = find(activity.getSupportFragmentManager(), LiveTvHomeFragment.class);
            return home != null && home.getChildPlayerFragment() instanceof VideoFragment
                    && ((VideoFragment) home.getChildPlayerFragment()).getPlayer() != null;
        });
        VideoFragment player = (VideoFragment) find(activity.getSupportFragmentManager(), LiveTvHomeFragment.class)
                .getChildPlayerFragment();
        // Registers the activity's receiver for this player directly. The broadcast below is
        // limited to the app's own package and carries control_type 2.
        activity.registerMediaReceiver(player);
        activity.sendBroadcast(new Intent("media_control").setPackage(activity.getPackageName())
                .putExtra("control_type", 2));
        // The broadcast is delivered on the main looper, so the looper is idled before the
        // player's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A paused player has playWhenReady false.
        assertFalse(player.getPlayer().getPlayWhenReady());
    }

    @Test
    public void castStopsTheReceiverAppOnlyWhenTheTerminationPolicyAsks() {
        Context context = ApplicationProvider.getApplicationContext();
        CastOptionsProvider provider = new CastOptionsProvider();
        // The receiver app id comes from the cc_app_id string resource.
        assertEquals(context.getString(R.string.cc_app_id), provider.getCastOptions(context).getReceiverApplicationId());
        // With no termination_policy preference stored, ending a session leaves the receiver app
        // running.
        assertFalse(provider.getCastOptions(context).getStopReceiverApplicationWhenEndingSession());
        // commit writes synchronously, and a fresh getCastOptions call follows, so the flag is
        // expected to follow the stored value "1".
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("termination_policy", "1").commit();
        assertTrue(provider.getCastOptions(context).getStopReceiverApplicationWhenEndingSession());
    }

    @Test
    public void theTvPlayerPlaysTheChosenVideo() throws Exception {
        // Only the id, title and video URL are set; the activity gets the item under the NewsItem
        // extra.
        NewsItem video = new NewsItem();
        video.setId(200101);
        video.setTitle("Explained: how the new metro line was built");
        video.setVideoUrl("http://localhost:8765/media/hls/live.m3u8");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PlaybackActivity.class)
                .putExtra("NewsItem", video);
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
        PlayerView playerView = activity.findViewById(R.id.player_view);
        // The player and its current media item are set some time after setup, so both are awaited
        // before the URI is read.
        waitFor(() -> playerView.getPlayer() != null && playerView.getPlayer().getCurrentMediaItem() != null);
        assertEquals("http://localhost:8765/media/hls/live.m3u8",
                playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
