/*
 * Drives the live TV screens under Robolectric against a local content server. One static
 * ContentServer is started before the class and stopped after it. Each test first brings up the
 * home screen through MediaTestSupport.startHome, which binds the media player service before the
 * home screen starts. It then opens a live TV activity, a card list or a section fragment and
 * waits for the nested player fragment before checking the arguments that player was created with.
 * MediaTestSupport.find searches a fragment manager and the child managers of its added fragments,
 * so a player is reached however deeply it is nested.
 */
package com.velvino.core.media;

import static com.velvino.core.media.MediaTestSupport.find;
import static com.velvino.core.media.MediaTestSupport.show;
import static com.velvino.core.media.MediaTestSupport.startHome;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.CustomApis;
import com.velvino.core.config.model.NewsItems;
import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.livetv.ui.LiveTvActivity;
import com.velvino.core.livetv.ui.LiveTvFragment;
import com.velvino.core.livetv.ui.LiveTvHomeFragment;
import com.velvino.core.livetv.ui.LiveTvScheduleBottomSheet;
import com.velvino.core.livetv.ui.LiveTvScheduleFragment;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.adapters.CardListAdapter;
import com.velvino.core.ui.adapters.MultiTabsLiveTvHolder;
import com.velvino.core.utils.LocaleHelper;
import com.velvino.core.video.videoplayerutil.VideoFragment;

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

/** Live TV: the channel strip with its player, and a "player" section's stream over its programme list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveTvTest {
    /**
     * Expected as the video_url of both channels these tests play, and compared exactly to the
     * player fragment's arguments.
     */
    private static final String STREAM = "http://localhost:8765/media/hls/live.m3u8";
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class, so every test here shares this one server and its
        // port.
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void liveTvPlaysTheChosenChannelFromTheChannelStrip() throws Exception {
        startHome();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveTvActivity.class)
                .putExtra("live_tv_name", "Business Live");
        LiveTvActivity activity = Robolectric.buildActivity(LiveTvActivity.class, intent).setup().get();
        // The player is a child of LiveTvHomeFragment and only appears some time after setup, so
        // the condition allows for a missing home fragment as well as a child of another type.
        waitFor(() -> {
            LiveTvHomeFragment home = find(activity.getSupportFragmentManager(), LiveTvHomeFragment.class);
            return home != null && home.getChildPlayerFragment() instanceof VideoFragment;
        });
        LiveTvHomeFragment home = find(activity.getSupportFragmentManager(), LiveTvHomeFragment.class);
        RecyclerView channels = home.getView().findViewById(R.id.recycler_view);
        assertEquals(2, channels.getAdapter().getItemCount());
        VideoFragment player = (VideoFragment) home.getChildPlayerFragment();
        // The title argument matching the live_tv_name extra shows that the extra chose which
        // channel plays.
        assertEquals(STREAM, player.getArguments().getString("video_url"));
        assertEquals("Business Live", player.getArguments().getString("video_title"));
    }

    @Test
    public void theScheduleLinkOpensTheChannelsSchedulePage() throws Exception {
        startHome();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveTvActivity.class)
                .putExtra("live_tv_name", "News 24x7");
        LiveTvActivity activity = Robolectric.buildActivity(LiveTvActivity.class, intent).setup().get();
        waitFor(() -> {
            LiveTvHomeFragment home = find(activity.getSupportFragmentManager(), LiveTvHomeFragment.class);
            return home != null && home.getChildPlayerFragment() instanceof VideoFragment;
        });
        LiveTvHomeFragment home = find(activity.getSupportFragmentManager(), LiveTvHomeFragment.class);
        TextView link = home.getView().findViewById(R.id.scheduleTitle);
        assertEquals("Schedule", link.getText().toString());
        // The click adds a LiveTvScheduleBottomSheet to the home fragment's child manager, not the
        // activity's. The wait also needs the sheet's view, because the WebView lookup below reads
        // it.
        link.performClick();
        waitFor(() -> find(home.getChildFragmentManager(), LiveTvScheduleBottomSheet.class) != null
                && find(home.getChildFragmentManager(), LiveTvScheduleBottomSheet.class).getView() != null);
        LiveTvScheduleBottomSheet sheet = find(home.getChildFragmentManager(), LiveTvScheduleBottomSheet.class);
        assertTrue(sheet.getDialog().isShowing());
        WebView page = sheet.getView().findViewById(R.id.webView);
        // The channel name is carried into the schedule page's query with its space
        // percent-encoded as %20.
        assertEquals("http://localhost:8765/web/schedule.html?channel=News%2024x7", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theCardHomesLiveTvCardPlaysTheChosenTabsChannel() throws Exception {
        HomeActivity home = startHome();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // The For You entry is matched by title rather than position, and contentEquals is used
        // because getTitle returns a CharSequence.
        for (int i = 0; i < drawer.getMenu().size(); i++) {
            MenuItem item = drawer.getMenu().getItem(i);
            if ("For You".contentEquals(item.getTitle())) home.onNavigationItemSelected(item);
        }
        // A one-slot array lets the lambda store the list it finds, since a lambda can only read
        // effectively final locals.
        RecyclerView[] cards = new RecyclerView[1];
        waitFor(() -> {
            cards[0] = MediaTestSupport.list(home.getWindow().getDecorView(), CardListAdapter.class);
            return cards[0] != null && cards[0].getAdapter().getItemCount() > 8;
        });
        CardListAdapter adapter = (CardListAdapter) cards[0].getAdapter();
        // Starts at the last card, then takes the last position whose type is multitabslivetv. If
        // such cards sit at 3 and 7, card ends as 7; if there are none, it stays at getItemCount()
        // - 1 and the holder check below never passes.
        int card = adapter.getItemCount() - 1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) != null && "multitabslivetv".equals(adapter.getItem(i).type)) card = i;
        }
        cards[0].scrollToPosition(card);
        // A final copy of card for the lambda, since card is reassigned in the loop above.
        int position = card;
        // Scrolling lets the RecyclerView bind that card's holder. The wait then needs both that
        // holder and News 24x7 playing before any tab is chosen.
        waitFor(() -> cards[0].findViewHolderForAdapterPosition(position) instanceof MultiTabsLiveTvHolder
                && playing(home, "News 24x7"));
        // find searches nested child managers, so the card's LiveTvHomeFragment is reached from
        // the activity's own manager.
        VideoFragment player = (VideoFragment) find(home.getSupportFragmentManager(), LiveTvHomeFragment.class).getChildPlayerFragment();
        assertEquals(STREAM, player.getArguments().getString("video_url"));
        // Choosing the other tab plays that channel.
        NewsItems business = adapter.getItem(card).sublist.get(1);
        // Calls the holder's static click handler directly with the card position, its holder, the
        // tab list and the second tab's item. The sublist must hold at least two items, or get(1)
        // throws.
        MultiTabsLiveTvHolder.onNewsItemClick(card,
                (MultiTabsLiveTvHolder) cards[0].findViewHolderForAdapterPosition(card), adapter.getItem(card).sublist, business);
        waitFor(() -> playing(home, "Business Live"));
    }

    /**
     * True only when a LiveTvHomeFragment exists, its child player is a VideoFragment and that
     * player's video_title equals channel. Any missing piece gives false rather than throwing.
     */
    private static boolean playing(HomeActivity home, String channel) {
        LiveTvHomeFragment live = find(home.getSupportFragmentManager(), LiveTvHomeFragment.class);
        return live != null && live.getChildPlayerFragment() instanceof VideoFragment
                && channel.equals(live.getChildPlayerFragment().getArguments().getString("video_title"));
    }

    @Test
    public void playerSectionPlaysTheStreamAndListsTheSchedule() throws Exception {
        HomeActivity home = startHome();
        // show adds the fragment over the home screen's content with commitNow, so the section
        // exists at once, while its child player arrives later.
        LiveTvScheduleFragment section = show(home, LiveTvScheduleFragment.getInstance("News 24x7",
                "http://localhost:8765/epg/schedule?channel=News%2024x7", STREAM, 0, 0, "", ""));
        waitFor(() -> section.getChildFragmentManager().findFragmentById(R.id.media_container) instanceof VideoFragment);
        VideoFragment player = (VideoFragment) section.getChildFragmentManager().findFragmentById(R.id.media_container);
        assertEquals(STREAM, player.getArguments().getString("video_url"));
        // The programme list below the player reads the channel's schedule URL.
        LiveTvFragment schedule = find(section.getChildFragmentManager(), LiveTvFragment.class);
        assertEquals("upcomingshow", schedule.getArguments().getString("type"));
    }

    @Test
    public void aChannelBlockedInTheFetchedCountryIsBlockedThere() throws Exception {
        startHome();
        // The configuration object is shared by the whole app, so the extra entry goes into a copy
        // of the list and given keeps the original for restoring.
        CustomApis config = ConfigManager.getInstance().getConfiguration().customapis;
        List<Api> given = config.getApi();
        List<Api> apis = new ArrayList<>(given);
        // Gson parses this into an Api of type livetv_blocked_locales that lists IN as the blocked
        // country and Business Live as the only blocked channel. Its url points at the local
        // server.
        apis.add(new Gson().fromJson("{\"type\":\"livetv_blocked_locales\",\"status\":\"1\","
                + "\"url\":\"http://localhost:8765/locale/country.json\",\"blocked_countries\":\"IN\","
                + "\"channel_list\":\"Business Live\"}", Api.class));
        config.setApi(apis);
        try {
            // Built after setApi, so the added entry is already in the config when it is
            // constructed. isBlocked only turns true later, which is why the check waits.
            new LocaleHelper();
            waitFor(() -> LocaleHelper.Companion.isBlocked("Business Live"));
            // News 24x7 is not in channel_list, so it stays unblocked even in the blocked country.
            assertFalse(LocaleHelper.Companion.isBlocked("News 24x7"));
        } finally {
            // The next test's start reads the config this one changed.
            config.setApi(given);
            // Rebuilt after the list is restored, so LocaleHelper is constructed again from the
            // original config.
            new LocaleHelper();
        }
    }
}
