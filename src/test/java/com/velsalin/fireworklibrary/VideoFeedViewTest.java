package com.velsalin.fireworklibrary;

import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.PicassoProvider;
import com.velsalin.fireworklibrary.utils.FireworkSensorManager;
import com.velsalin.fireworklibrary.views.AdContainerFragment;
import com.velsalin.fireworklibrary.views.CacheService;
import com.velsalin.fireworklibrary.views.FireworkExoPlayer;
import com.velsalin.fireworklibrary.views.VideoViewFragment;
import com.velsalin.fireworklibrary.views.VideoFeedView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.LongSupplier;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import stubs.server.ContentServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The video feed library: an activity hosts a VideoFeedView, which shows the feed of the stand-in server. */
@RunWith(RobolectricTestRunner.class)
// The library's package named here gives this class a sandbox of its own (a new process, whose app is not yet in the
// foreground), where Retrofit's platform is set up as on Android (below)
@Config(application = Application.class, instrumentedPackages = {"retrofit2", "com.velsalin.fireworklibrary"})
public class VideoFeedViewTest {

    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }

    /**
     * On Android, Retrofit calls back on the main thread, as the library's LiveData needs; it tells
     * Android by the VM's name, which Robolectric's JVM does not carry, so its platform is set up as Android's.
     */
    @Before
    public void retrofitAsOnAndroid() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Test
    public void hostedFeedViewShowsTheFeedsVideos() throws Exception {
        // the app id the view reads from the manifest's meta-data
        Context app = ApplicationProvider.getApplicationContext();
        Bundle metaData = new Bundle();
        metaData.putString("Firework:AppID", "velsalin-app");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        // a device has an id; Robolectric's has none until one is set
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // the prefetching service is not bound here: Robolectric would connect it with no binder
        shadowOf((Application) app).declareComponentUnbindable(new ComponentName(app, CacheService.class));
        // the image loader's start-up provider, which Robolectric does not start from the manifest
        Robolectric.setupContentProvider(PicassoProvider.class);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoFeedView feed = new VideoFeedView(activity);
        activity.setContentView(feed);

        RecyclerView list = feed.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);

        List<String> texts = new ArrayList<>();
        collectTexts(list, texts);
        assertTrue(texts.toString(), texts.contains("Monsoon rain sweeps over the city"));
        assertEquals("vid1", feed.getAdapter().getData(0).getEncoded_id());

        // a tap on a video opens it in the library's player, at its place in the feed
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("poisition", -1));

        // the player opens on the tapped video and plays it
        PlaybackActivity player = Robolectric.buildActivity(PlaybackActivity.class, started).setup().get();
        FragmentManager pages = player.getSupportFragmentManager().findFragmentById(R.id.player_fragment).getChildFragmentManager();
        boolean[] played = {false};
        waitFor(() -> {
            // the pager selects and plays the page after a short posted delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (Fragment page : pages.getFragments()) {
                if (page instanceof VideoViewFragment && page.isResumed()
                        && ((VideoViewFragment) page).getMVideo().getEncoded_id().equals("vid2")) {
                    FireworkExoPlayer exo = (FireworkExoPlayer) ((VideoViewFragment) page).getPlayerView().getChildAt(0);
                    played[0] |= exo.getExoPlayer() != null && exo.getExoPlayer().isPlaying();
                }
            }
            return played[0];
        });
    }

    /** A player opened without an app id finishes; back before any video, pause and destroy pass without a session. */
    @Test
    public void playerWithoutAnAppIdFinishes() {
        ActivityController<PlaybackActivity> player = Robolectric.buildActivity(PlaybackActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PlaybackActivity.class)).setup();
        player.get().onBackPressed();
        player.pause().stop().destroy();
        assertTrue(player.get().isFinishing());
    }

    /** A feed item's action type that the library doesn't know shows no button text instead of failing. */
    @Test
    public void unknownActionTypeHasNone() {
        assertNull(ActionType.Companion.getActionType("shop"));
    }

    static Video video(String id) {
        return new Video(null, null, null, null, null, null, id, null, id, null, null, null, 0, 0, 1f,
                0, 0, null, 0, null, null, null, null, false, false);
    }

    /** The player's list: unseen videos go just past the kept pages, replacing or appending; seen ones are skipped. */
    @Test
    public void mergedVideosGoPastTheKeptPages() {
        ArrayList<Video> list = new ArrayList<>();
        for (String id : new String[] {"a", "b", "c", "d", "e", "f", "g", "h"}) list.add(video(id));
        HashMap<String, Integer> placed = new HashMap<>();
        placed.put("a", 0);
        FireworkSDK.mergeVideoList(list, Arrays.asList(video("a"), video("x"), video("y")), 2, 1, placed);

        List<String> ids = new ArrayList<>();
        for (Video v : list) ids.add(v.getEncoded_id());
        // "a" was placed before and keeps its slot in the batch; "x" goes to 2 + 1 + 1 + 1 = 5, "y" to 6
        assertEquals(Arrays.asList("a", "b", "c", "d", "e", "x", "y", "h"), ids);
        assertEquals(Integer.valueOf(5), placed.get("x"));
        assertEquals(Integer.valueOf(6), placed.get("y"));
    }

    /** The frameless player's sensor stream, kept and subscribed again after its last subscriber left, emits again. */
    @Test
    public void keptSensorStreamEmitsAgain() {
        Context app = ApplicationProvider.getApplicationContext();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        shadowOf(sensors).addSensor(gravity);
        Flowable<SensorEvent> stream = FireworkSensorManager.Companion.getInstance().getFlowable(app);
        stream.subscribe().dispose();

        List<SensorEvent> got = new ArrayList<>();
        Disposable again = stream.subscribe(got::add);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(gravity).setValues(new float[] {9.8f, 0f, 0f}).build());
        again.dispose();
        assertEquals(1, got.size());
    }

    /** A frameless video's player turns with a slow tilt whose steps are each below the player's smallest turn. */
    @Test
    public void framelessPlayerFollowsASlowTilt() throws Exception {
        SensorManager sensors = (SensorManager) ApplicationProvider.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        shadowOf(sensors).addSensor(gravity);
        Video frameless = video("vidF");
        frameless.setVideo_type("frameless");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).create();
        VideoViewFragment page = new VideoViewFragment();
        page.setVideo(frameless, 0, readySdk());
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        host.start().resume().visible();
        // the page, started again as the one now playing, plays its video and follows the tilt
        FireworkSDK.getNowPlayingDataModel().setNowPlaying("vidF");
        host.pause().stop().start().resume();
        // from 10 to 20 degrees, 0.05 a reading
        for (double degrees = 10; degrees <= 20; degrees += 0.05) {
            float x = (float) (9.8 * Math.sin(Math.toRadians(degrees))), y = (float) (9.8 * Math.cos(Math.toRadians(degrees)));
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(gravity).setValues(new float[] {x, y, 0f}).build());
        }
        assertEquals(20, page.getPlayerView().getChildAt(0).getRotation(), 0.5);
        host.pause().stop().destroy();
    }

    /** The player's ad page reports its ad displayed once, when its video plays, and not for other videos. */
    @Test
    public void adPageReportsItsDisplayOnce() throws Exception {
        FireworkSDK sdk = readySdk();

        // the page's view is made (started, not shown), so it listens to what plays, also after the app went to the
        // background and came back
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).create().start();
        AdContainerFragment page = new AdContainerFragment();
        page.setParams(0, 0, video("vid3"), sdk, null);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        host.stop().start();

        FireworkSDK.getNowPlayingDataModel().setNowPlaying("vid1");
        FireworkSDK.getNowPlayingDataModel().setNowPlaying("vid3");
        FireworkSDK.getNowPlayingDataModel().setNowPlaying("vid3");
        assertReportedOnce("admob_native_displayed");
    }

    /** Waits for the event's first report to the stand-in server, then checks that no second one follows. */
    static void assertReportedOnce(String event) throws Exception {
        LongSupplier reports = () -> server.requests().stream().filter(r -> r.contains(event)).count();
        waitFor(() -> reports.getAsLong() >= 1);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reports.getAsLong());
    }

    static FireworkSDK readySdk() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        shadowOf((Application) app).declareComponentUnbindable(new ComponentName(app, CacheService.class));
        boolean[] ready = {false};
        FireworkSDK sdk = FireworkSDK.initialize(app, "velsalin-app", "horizontal", app.getPackageName(), 79,
                new FireworkInitStatusListener() {
                    public void onInitializing() {}
                    public void onInitCompleted(String s) {}
                    public void onInitCompleted() { ready[0] = true; }
                    public void onInitFailed(String error) {}
                });
        // an SDK made by an earlier case reports itself ready 25 ms after the call
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            return ready[0];
        });
        return sdk;
    }

    /** A player page whose view is made before its window shows, as a restored page's is, lays out and goes without failing. */
    @Test
    public void pageMadeBeforeItsWindowShowsLaysOut() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).create();
        VideoViewFragment page = new VideoViewFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        host.start().resume().visible();
        assertEquals(View.VISIBLE, page.getAnimatedContainer().getVisibility());
        host.pause().stop().destroy();
    }

    /** A player page loading its banner, as it does past the banner threshold, sends the ad view its request. */
    @Test
    public void bannerAdViewGetsItsRequest() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().get();
        VideoViewFragment page = new VideoViewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setAdUnitId("banner-unit");
        page.loadAdView();
        // the stand-in answers each request it gets with no fill, posted after the call
        int[] failed = {-1};
        page.getAdView().setAdListener(new AdListener() {
            @Override public void onAdFailedToLoad(int errorCode) { failed[0] = errorCode; }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.ERROR_CODE_NO_FILL, failed[0]);
    }

    /** A banner that a tap on its player page dismissed reports its close once, also when the page is tapped again. */
    @Test
    public void dismissedBannerReportsItsCloseOnce() throws Exception {
        FireworkSDK sdk = readySdk();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoViewFragment page = new VideoViewFragment();
        page.setFireworkSDK(sdk);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setAdUnitId("banner-unit");
        page.loadAdView();
        // the stand-in ad service fills no banner: the page's listener hears of a loaded one, as from a filled request
        page.getAdView().getAdListener().onAdLoaded();
        for (int tap = 0; tap < 3; tap++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            page.getRootView().performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertReportedOnce("admob_banner_closed");
    }
}
