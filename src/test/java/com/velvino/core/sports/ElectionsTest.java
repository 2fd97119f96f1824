/*
 * Starts one local ContentServer for the class, then each test starts the home activity with the
 * sports config and shows a single election fragment inside it through show(...). The fragments
 * get either feed URLs under BASE or an empty URL with a section index, as the container fragments
 * take. Each test polls with waitFor until text from the election feeds is rendered, then asserts
 * on particular views, tab titles or adapter counts. Several screens bind in steps, such as a
 * profile's text before its constituency, or a state's list after a delay, so each wait names
 * every piece the assertions depend on. The candidate profile is found by its tag as a dialog
 * fragment on the activity's fragment manager.
 */
package com.velvino.core.sports;

import static com.velvino.core.sports.SportsTestSupport.BASE;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.sports.SportsTestSupport.show;
import static com.velvino.core.sports.SportsTestSupport.startHomeWithSportsConfig;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.velvino.core.R;
import com.velvino.core.electionNative.electionresult.ResultsFragment;
import com.velvino.core.electionNative.subscribeconstituency.SubscribeConstituencyFragment;
import com.velvino.core.electionNativee.ui.AllSeatsContainerFragment;
import com.velvino.core.electionNativee.ui.CandidateListContainerFragment;
import com.velvino.core.electionNativee.ui.ConstituencyContainerFragment;
import com.velvino.core.electionNativee.ui.PartiesFragment;
import com.velvino.core.electionNativee.ui.PersonalitiesContainerFragment;
import com.velvino.core.electionNativee.ui.RichPartiesContainerFragment;
import com.velvino.core.electionNativee.ui.infographics.agewise.AgeWiseContainerFragment;
import com.velvino.core.electionNativee.ui.infographics.educaiton.EducationContainerFragment;
import com.velvino.core.electionNativee.ui.livetv.ElectionLiveTvContainerFragment;
import com.velvino.core.electionNativee.ui.region.RegionContainerFragment;
import com.velvino.core.livetv.ui.LiveTVPlayActivity;
import com.velvino.core.livetv.ui.LiveTvPlayFragment;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.ui.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubs.server.ContentServer;

/**
 * Election results, party standings, regions, the age infographic, "my constituency" with a
 * candidate's profile and election live TV (the Elections navigation of the sports config).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ElectionsTest {

    /**
     * One server for the whole class, kept static so the static class-level hooks can start and
     * stop it.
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
    public void resultsShowEachPartysSeats() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        ResultsFragment results = show(home, ResultsFragment.newInstance(BASE + "elections/results.json", 0, "Results", 1));
        // Waiting for one party name shows the results list has bound; the seat count 290 and a
        // second party from the same feed are then checked without further waiting.
        waitFor(() -> hasText(results.getView(), "Union Front"));
        assertTrue(hasText(results.getView(), "290"));
        assertTrue(hasText(results.getView(), "People's Alliance"));
    }

    /** A party that comes without a colour is listed, with an untinted bullet, among the others. */
    @Test
    public void aPartyWithoutAColourIsListed() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        // This feed has a party without a colour; waiting on "Independents" shows that party's row
        // is bound, and the next assertion shows the coloured parties are still listed.
        ResultsFragment results = show(home, ResultsFragment.newInstance(BASE + "elections/results-uncoloured.json", 0, "Results", 1));
        waitFor(() -> hasText(results.getView(), "Independents"));
        assertTrue(hasText(results.getView(), "Union Front"));
    }

    @Test
    public void partyStandingsListEachAllianceAndItsParties() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        // Two names from the parties feed are checked, one waited for and one asserted, covering
        // both levels of the alliance list.
        PartiesFragment parties = show(home, PartiesFragment.newInstance(BASE + "elections/parties.json", 1, "Parties", 1));
        waitFor(() -> hasText(parties.getView(), "Progress Party"));
        assertTrue(hasText(parties.getView(), "Democratic Union"));
    }

    @Test
    public void myConstituencyListsTheStates() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        // The empty strings leave the other feed URLs unset, since this test needs only the state
        // list.
        SubscribeConstituencyFragment mine = show(home, SubscribeConstituencyFragment.Companion.newInstance(1, 0,
                BASE + "elections/states.json", "", "", "", "", "My Constituency"));
        // The spinner's adapter is set only once the state list arrives, so the wait checks both
        // the view and the adapter; reading getItem(0) earlier would fail on a null adapter.
        waitFor(() -> mine.getView() != null && ((Spinner) mine.getView().findViewById(R.id.spinner_state)).getAdapter() != null);
        Spinner states = mine.getView().findViewById(R.id.spinner_state);
        // State names come title-cased, each word followed by a space.
        assertTrue(String.valueOf(states.getAdapter().getItem(0)).startsWith("New Delhi"));
    }

    @Test
    public void regionsShowEachStatesPartyLeadsInItsTab() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        // The Elections navigation's Regions section: one tab per state of its state list.
        Fragment regions = show(home, RegionContainerFragment.newInstance("", 2, "Regions", 1));
        // Waiting on region names from two different tabs' pages makes sure the tabs have been
        // built before tab 1's title is read.
        waitFor(() -> hasText(regions.getView(), "East Delhi") && hasText(regions.getView(), "Konkan"));
        TabLayout states = regions.getView().findViewById(R.id.tl_states);
        // Tab index 1 is the second state of the state list.
        assertEquals("Maharashtra", String.valueOf(states.getTabAt(1).getText()));
        assertTrue(hasText(regions.getView(), "Union Front"));
    }

    @Test
    public void ageInfographicCountsTheCandidatesAndListsTheWomenContesting() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        AgeWiseContainerFragment age = show(home, AgeWiseContainerFragment.newInstance(1, 0, "Elections", "Age", "Age",
                "age-wise", BASE + "elections/infographics.json", "", "", ""));
        // "Total MLAs: 3" is the candidate count from the infographics feed and appears only once
        // the chart has bound.
        waitFor(() -> hasText(age.getView(), "Total MLAs: 3"));
        // Tapping the female filter puts the gender list over the chart.
        age.getView().findViewById(R.id.tv_female).performClick();
        // The gender list over the chart: the two women of the three candidates, then its credits and ad rows.
        waitFor(() -> hasText(age.getView(), "Asha Verma"));
        // The count is written as 2 + 2 so it reads as women's rows plus a fixed pair of extra
        // rows; one more woman in the feed would make it 5.
        assertEquals(2 + 2, ((RecyclerView) age.getView().findViewById(R.id.rv_candidates)).getAdapter().getItemCount());
    }

    @Test
    public void aCandidateOfMyConstituencyOpensTheirProfile() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        // Here the candidates feed and a comma-separated status colour list are given, the values
        // the next test leaves null.
        SubscribeConstituencyFragment mine = show(home, SubscribeConstituencyFragment.Companion.newInstance(1, 0,
                BASE + "elections/states.json", BASE + "elections/sitting-mps.json", BASE + "elections/candidates-@stateab.json",
                "", "2e7d32,c62828,757575", "My Constituency"));
        // The first constituency of the first state is selected, and its candidates are listed.
        waitFor(() -> hasText(mine.getView(), "Asha Verma"));
        ((LinearLayout) mine.getView().findViewById(R.id.ll_current_status_container)).getChildAt(0).performClick();
        // The null check on the tag comes first, so profile(home).getView() is read only once the
        // dialog fragment exists.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("Candidate Profile") != null
                && hasText(profile(home).getView(), "A former teacher contesting her first election."));
        // The constituency they contest, from the state's candidates feed (it may bind after the profile text).
        waitFor(() -> hasText(profile(home).getView(), "Chandni Chowk"));
    }

    @Test
    public void myConstituencyWithoutWinnersFeedOrStatusColoursListsItsCandidates() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        // A "myconstituencies" section without its party-standing URL or status colour hands on nulls.
        SubscribeConstituencyFragment mine = show(home, SubscribeConstituencyFragment.Companion.newInstance(1, 0,
                BASE + "elections/states.json", BASE + "elections/sitting-mps.json", BASE + "elections/candidates-@stateab.json",
                null, null, "My Constituency"));
        // Reaching a candidate's name is the whole check: with the null arguments the screen must
        // still load and list its candidates.
        waitFor(() -> hasText(mine.getView(), "Asha Verma"));
    }

    /**
     * Casts without a null check, so callers must first see the tag present, as the wait above
     * does.
     */
    private static DialogFragment profile(HomeActivity home) {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("Candidate Profile");
    }

    @Test
    public void electionLiveTvShowsTheChannelsHeadlineAndPlaysItsStream() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        Fragment live = show(home, ElectionLiveTvContainerFragment.newInstance("", 3, "Live TV", 1));
        // The headline shows the live TV screen has bound its feed before the image is tapped.
        waitFor(() -> hasText(live.getView(), "Counting under way in all constituencies"));
        // Robolectric records the started intent instead of launching the player, so its component
        // and URL extra can be read back.
        live.getView().findViewById(R.id.show_image).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveTVPlayActivity.class.getName(), play.getComponent().getClassName());
        // The extra is looked up with the player fragment's own key constant, so the test follows
        // that key if it changes.
        assertEquals("http://localhost:8765/media/hls/live.m3u8", play.getStringExtra(LiveTvPlayFragment.LIVETV_URL));
    }

    @Test
    public void candidatesShowTheFirstSeatsLeaderAndItsOtherCandidates() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        Fragment candidates = show(home, CandidateListContainerFragment.newInstance("", 4, "Candidates", 1));
        // Seats sorted by name: Chandni Chowk first; its leader heads the page, the others are listed.
        waitFor(() -> hasText(candidates.getView(), "45 Years") && hasText(candidates.getView(), "Karan Mehta"));
        // The header's name and status views are read directly, showing the seat sorted first
        // supplies the leader at the top.
        assertEquals("Asha Verma", String.valueOf(((TextView) candidates.getView().findViewById(R.id.id_tv_nameOfCandidate)).getText()));
        assertEquals("Leading", String.valueOf(((TextView) candidates.getView().findViewById(R.id.id_tv_WinOrLose)).getText()));
    }

    @Test
    public void constituenciesListEachSeatsLeaderAndRunnerUp() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        Fragment seats = show(home, ConstituencyContainerFragment.newInstance("", 5, "Constituencies", 1));
        // Each state's list starts loading half a second after its page is shown: the clock moves on while waiting.
        waitFor(() -> {
            // Each poll advances the paused main looper by 100 ms, so the half-second delay passes
            // after about five polls without sleeping.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return hasText(seats.getView(), "Chandni Chowk (Leading: Asha Verma)");
        });
        // The runner-up's votes, grouped, and the previous election's year from the section.
        assertTrue(hasText(seats.getView(), "38,900"));
        assertTrue(hasText(seats.getView(), "2019 Data"));
    }

    @Test
    public void personalitiesListEachCandidateWithPartyStatusAndSeat() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        Fragment people = show(home, PersonalitiesContainerFragment.newInstance("", 6, "Personalities", 1));
        // The row text joins the candidate's name and party with " | ", so the exact joined form
        // is matched.
        waitFor(() -> hasText(people.getView(), "Asha Verma | Union Front"));
        assertTrue(hasText(people.getView(), "Chandni Chowk"));
        assertTrue(hasText(people.getView(), "Leading"));
    }

    @Test
    public void winnersListEachSeatsWinnerWithTheirProfile() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        Fragment winners = show(home, AllSeatsContainerFragment.newInstance("", 7, "Winners", 1));
        // Waiting on the winner's name shows the card has bound; its seat and age are asserted
        // from the same card.
        waitFor(() -> hasText(winners.getView(), "Meera Sethi"));
        assertTrue(hasText(winners.getView(), "New Delhi"));
        assertTrue(hasText(winners.getView(), "52 Years"));
    }

    @Test
    public void richCandidatesShowEachPartysContestingLeadingAndStrikeRate() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        // The section title is only shown text here; the party rows come from the fragment's own
        // feed.
        Fragment rich = show(home, RichPartiesContainerFragment.newInstance("", 8, "Crorepati", 1));
        waitFor(() -> hasText(rich.getView(), "People's Alliance"));
        assertTrue(hasText(rich.getView(), "Union Front"));
        // The strike rate rounded to two places; a zero rate shows 0.0.
        assertTrue(hasText(rich.getView(), "41.67"));
        assertTrue(hasText(rich.getView(), "0.0"));
    }

    @Test
    public void educationInfographicCountsTheCandidatesAndOpensThePartyBreakup() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        EducationContainerFragment education = show(home, EducationContainerFragment.newInstance(1, 0, "Elections", "Education",
                "Education", "education-wise", BASE + "elections/infographics.json", "", "", ""));
        waitFor(() -> hasText(education.getView(), "Total MLAs: 3"));
        assertTrue(hasText(education.getView(), "How educated are your MLAs?"));
        // The button is tapped only after the chart text appears, so the breakup opens over a
        // bound chart.
        education.getView().findViewById(R.id.btn_party_wise_breakup).performClick();
        // The party-wise breakup opens over the chart, and Back takes the breakup button's place.
        waitFor(() -> education.getChildFragmentManager().findFragmentByTag("education_wise_breakup_fragment") != null);
        // The breakup is found by tag in the education fragment's child manager, so it lives
        // inside that fragment; INVISIBLE, unlike GONE, keeps the hidden button's space in the
        // layout.
        assertEquals(android.view.View.VISIBLE, education.getView().findViewById(R.id.btn_back).getVisibility());
        assertEquals(android.view.View.INVISIBLE, education.getView().findViewById(R.id.btn_party_wise_breakup).getVisibility());
    }
}
