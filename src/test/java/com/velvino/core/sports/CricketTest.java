/*
 * Starts a local ContentServer once for the class, then for each test starts the home activity
 * with the sports config and either shows the match list fragment or launches the match detail
 * activity directly. Fetches finish asynchronously, so every check waits on rendered text before
 * asserting. The scorecard test reads the first match from the server's own feed, so the detail
 * screen receives the same kind of populated object a list tap would pass. The server has to be up
 * before any test and is stopped after all of them by the class-level hooks.
 */
package com.velvino.core.sports;

import static com.velvino.core.sports.SportsTestSupport.BASE;
import static com.velvino.core.TestViews.findText;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.sports.SportsTestSupport.show;
import static com.velvino.core.sports.SportsTestSupport.startHomeWithSportsConfig;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvino.core.cricket.cricketui.MatchDetailactivity;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.ui.MatchListFragment;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.ui.HomeActivity;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ContentServer;

/** Cricket: the "matches" section's live scores and a match's native scorecard. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CricketTest {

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
    public void liveScoresShowTheMatchesWithTheDelayedScoreNames() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        MatchListFragment matches = show(home, MatchListFragment.newInstance(null, 0, "Live Scores", 0));
        // The delayed-score data renames "Ind" to "India" in the match's status line. It may come after
        // the list's fetches; the list's next refresh (every 30 s) then applies it.
        waitFor(() -> hasText(matches.getView(), "Winter Cup"));
        // Each poll that does not yet see the renamed status advances the paused main looper by 30
        // s, which fires the list's scheduled refresh without real waiting; once the text appears,
        // no more time is advanced.
        waitFor(() -> {
            if (!hasText(matches.getView(), "India need 241 runs to win")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            }
            return hasText(matches.getView(), "India need 241 runs to win");
        });
        assertTrue(hasText(matches.getView(), "Scores are delayed by 5 minutes"));
    }

    @Test
    public void aMatchOpensItsWebPage() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        MatchListFragment matches = show(home, MatchListFragment.newInstance(null, 0, "Live Scores", 0));
        waitFor(() -> hasText(matches.getView(), "Winter Cup"));
        // Only game_id is set, because the web-page URL asserted below is built from that id: 5101
        // gives ?match=5101.
        MatchItemModel match = new Gson().fromJson("{\"game_id\": \"5101\"}", MatchItemModel.class);
        matches.navigateToMatchDetails(match);
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The started intent may be a chooser that carries the real intent in EXTRA_INTENT and has
        // no data of its own; unwrapping it lets the assertion read the page URL in either case.
        if (opened != null && opened.getData() == null && opened.hasExtra(Intent.EXTRA_INTENT)) {
            opened = opened.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals("http://localhost:8765/web/page.html?match=5101", opened.getDataString());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height: the innings rows lie below Robolectric's default 470dp
    public void theScorecardShowsTheBattingOfTheLatestInnings() throws Exception {
        startHomeWithSportsConfig();
        MatchItemModel live;
        // The first match of the server's matches feed is fetched directly over HTTP and
        // deserialized with Gson, giving a fully filled MatchItemModel for the detail activity's
        // "selected_match_data" extra.
        try (InputStream in = new URL(BASE + "cricket/matches.json").openStream()) {
            JsonObject feed = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            live = new Gson().fromJson(feed.getAsJsonArray("matches").get(0), MatchItemModel.class);
        }
        Intent intent = new Intent().putExtra("selected_match_data", live)
                .putExtra("navigation_position", 0).putExtra("section_position", 0);
        // setup() takes the activity through create, start and resume, so its scorecard fetch has
        // begun before the wait below.
        MatchDetailactivity detail = Robolectric.buildActivity(MatchDetailactivity.class, intent).setup().get();
        // Player ids in the innings are shown by name, the captain marked (C).
        waitFor(() -> hasText(detail.getWindow().getDecorView(), "Sam Carter (C)"));
        assertTrue(hasText(detail.getWindow().getDecorView(), "c Das b Menon"));
        assertTrue(findText(detail.getWindow().getDecorView(), "240/8") != null);
    }
}
