/*
 * Shows the football home, schedule, match detail and league table screens against the class's
 * local ContentServer after starting home with the sports config, and checks what they render. The
 * see-all test nests the football home inside the home navigation's tabbed fragment, so its links
 * can move that fragment's pager, and checks the pager's index after each link. The rotation test
 * recreates the activity through its controller and expects the match to load again. The last test
 * points the table at a loopback socket that takes the connection but never answers, tears the
 * activity down, then closes the socket, so the request fails only after the screen is gone.
 */
package com.velvino.core.sports;

import static com.velvino.core.sports.SportsTestSupport.BASE;
import static com.velvino.core.TestViews.findExactText;
import static com.velvino.core.TestViews.hasExactText;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.sports.SportsTestSupport.show;
import static com.velvino.core.sports.SportsTestSupport.startHomeWithSportsConfig;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.football.ui.home.FootballHomeFragment;
import com.velvino.core.football.ui.matchdetails.MatchDetailActivity;
import com.velvino.core.football.ui.schedule.FootballScheduleActivity;
import com.velvino.core.football.ui.standings.FootballStandingActivity;
import com.velvino.core.football.ui.standings.FootballStandingFragment;
import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.HomeFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.InetAddress;
import java.net.ServerSocket;

import stubs.server.ContentServer;

/** Football: the home feed's cards and see-all links, a match page and a league table (the Sports navigation's Football section). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FootballTest {

    /**
     * One server for all tests of the class, static so the static class-level hooks can reach it.
     */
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
    public void theHomeFeedShowsLiveAndUpcomingMatchesAndNews() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        FootballHomeFragment football = show(home, FootballHomeFragment.newInstance(BASE + "football/home.json", 2, "Football", 0, 0, ""));
        // Both team names are awaited together because the live and upcoming cards may bind at
        // different times.
        waitFor(() -> hasText(football.getView(), "Riverside FC") && hasText(football.getView(), "Hillside Rovers"));
        assertTrue(hasText(football.getView(), "Riverside stay top after derby win"));
    }

    @Test
    public void aSeeAllLinkMovesTheSectionToItsVideosPhotosOrNewsTab() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        // the home navigation's tabs: Top Stories and India (news), Videos (video), Photos (photo)
        HomeFragment tabs = (HomeFragment) home.getCurrentFragment();
        // the football home shown inside that tabbed section, as its child, over the section's pages
        View page = tabs.requireView();
        // The tab fragment's root view gets a fresh id so it can act as the container of the child
        // transaction; a fragment added by container id needs a view with that id.
        page.setId(View.generateViewId());
        FootballHomeFragment football = FootballHomeFragment.newInstance(BASE + "football/home.json", 2, "Football", 0, 0, "");
        // commitNow adds the fragment synchronously, so requireView() on the next line already has
        // its view.
        tabs.getChildFragmentManager().beginTransaction().add(page.getId(), football).commitNow();
        RecyclerView widgets = football.requireView().findViewById(R.id.rcl_standings);
        // the feed's five widgets below the live row that the live feed puts first
        waitFor(() -> widgets.getAdapter().getItemCount() == 6);
        seeAll(widgets, 4, "Football Videos");
        // After the videos link the pager must be on index 2, the Videos tab in the tab order
        // noted above; photos then gives 3 and news returns to 0, Top Stories.
        waitFor(() -> tabs.mPager.getCurrentItem() == 2);
        seeAll(widgets, 5, "Football Photos");
        waitFor(() -> tabs.mPager.getCurrentItem() == 3);
        seeAll(widgets, 3, "Football News");
        waitFor(() -> tabs.mPager.getCurrentItem() == 0);
    }

    /**
     * Scrolls to the row, waits for its exact title to be bound, then clicks the see-all link
     * found through the title's parent, so the link must share a parent with the title.
     */
    private static void seeAll(RecyclerView widgets, int row, String title) throws Exception {
        // Scrolling alone does not bind the row; the wait lets layout run until the title view
        // exists.
        widgets.scrollToPosition(row);
        waitFor(() -> hasExactText(widgets, title));
        ((View) findExactText(widgets, title).getParent()).findViewById(R.id.tv_widget_see_all).performClick();
    }

    @Test
    public void aMatchPageShowsTheScoreAndTheGoalsSoFar() throws Exception {
        startHomeWithSportsConfig();
        // The extras pick match 9001 on the server and the navigation and section it is opened
        // from.
        Intent intent = new Intent().putExtra("matchId", "9001").putExtra("match_state", "L")
                .putExtra("navigation_position", 0).putExtra("section_position", 2);
        MatchDetailActivity match = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup().get();
        View root = match.getWindow().getDecorView();
        // The two sides' scorers are laid out as their rows bind, so the wait covers both.
        waitFor(() -> hasText(root, "Harbour United") && hasText(root, "A. Kumar") && hasText(root, "L. Brooks"));
    }

    @Test
    public void aMatchPageShowsTheMatchAgainAfterARotation() throws Exception {
        startHomeWithSportsConfig();
        Intent intent = new Intent().putExtra("matchId", "9001").putExtra("match_state", "L")
                .putExtra("navigation_position", 0).putExtra("section_position", 2);
        ActivityController<MatchDetailActivity> match = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup();
        waitFor(() -> hasText(match.get().getWindow().getDecorView(), "Harbour United"));
        // the system rebuilds the page from its saved state, so the match must come back from the fragment's arguments
        match.recreate();
        View root = match.get().getWindow().getDecorView();
        waitFor(() -> hasText(root, "Harbour United") && hasText(root, "A. Kumar"));
    }

    @Test
    public void theScheduleOpensOnAMatchDayWithItsMatches() throws Exception {
        startHomeWithSportsConfig();
        Intent intent = new Intent().putExtra("@league", "0").putExtra("type", "Live_match").putExtra("web_url", "")
                .putExtra("navigation_position", 0).putExtra("section_position", 2);
        FootballScheduleActivity schedule = Robolectric.buildActivity(FootballScheduleActivity.class, intent).setup().get();
        View root = schedule.getWindow().getDecorView();
        // the days come from the schedule api's date list; the first shown is today's or the first
        waitFor(() -> hasText(root, "Riverside FC"));
        assertTrue(hasText(root, "2026"));
    }

    @Test
    public void aLeagueTableListsTheTeamsWithTheirPoints() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        // The table gets the standings feed and league name; "29" is a points value expected in
        // one of the rows.
        FootballStandingFragment table = show(home, FootballStandingFragment.newInstance(BASE + "football/standings.json", "City League", 0, 2));
        waitFor(() -> hasText(table.getView(), "Harbour United"));
        assertTrue(hasText(table.getView(), "29"));
    }

    @Test
    public void aLeagueTableLeftBeforeItsLoadFailsGoesQuietly() throws Exception {
        startHomeWithSportsConfig();
        // a server that takes the table's request and hangs up only once the table is gone
        try (ServerSocket held = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Intent intent = new Intent().putExtra("moreLink", "http://localhost:" + held.getLocalPort() + "/standings.json")
                    .putExtra("seriesName", "City League").putExtra("navigation_position", 0).putExtra("section_position", 2);
            ActivityController<FootballStandingActivity> table = Robolectric.buildActivity(FootballStandingActivity.class, intent).setup();
            // The progress bar is captured while the fragment is alive, because the fragment is
            // destroyed before the check.
            View progress = table.get().getSupportFragmentManager().findFragmentByTag("FOOTBALL_STANDING_FRAGMENT")
                    .requireView().findViewById(R.id.progress_bar);
            // The whole lifecycle down to destroy runs before the socket is closed, so the request
            // can only fail after the screen has gone.
            table.pause().stop().destroy();
            held.close();
            // The wait shows the failure still reached the captured progress bar and set it to
            // GONE after the activity was destroyed.
            waitFor(() -> progress.getVisibility() == View.GONE);
        }
    }
}
