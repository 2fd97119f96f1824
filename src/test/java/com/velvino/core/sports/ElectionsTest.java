package com.velvino.core.sports;

import static com.velvino.core.sports.SportsTestSupport.BASE;
import static com.velvino.core.sports.SportsTestSupport.hasText;
import static com.velvino.core.sports.SportsTestSupport.show;
import static com.velvino.core.sports.SportsTestSupport.startHomeWithSportsConfig;
import static com.velvino.core.sports.SportsTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.velvino.core.R;
import com.velvino.core.electionNative.electionresult.ResultsFragment;
import com.velvino.core.electionNative.subscribeconstituency.SubscribeConstituencyFragment;
import com.velvino.core.electionNativee.ui.PartiesFragment;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.ui.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ContentServer;

/** Election results, party standings and "my constituency" (the Elections navigation of the sports config). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ElectionsTest {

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
        waitFor(() -> hasText(results.getView(), "Union Front"));
        assertTrue(hasText(results.getView(), "290"));
        assertTrue(hasText(results.getView(), "People's Alliance"));
    }

    @Test
    public void partyStandingsListEachAllianceAndItsParties() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        PartiesFragment parties = show(home, PartiesFragment.newInstance(BASE + "elections/parties.json", 1, "Parties", 1));
        waitFor(() -> hasText(parties.getView(), "Progress Party"));
        assertTrue(hasText(parties.getView(), "Democratic Union"));
    }

    @Test
    public void myConstituencyListsTheStates() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        SubscribeConstituencyFragment mine = show(home, SubscribeConstituencyFragment.Companion.newInstance(1, 0,
                BASE + "elections/states.json", "", "", "", "", "My Constituency"));
        waitFor(() -> mine.getView() != null && ((Spinner) mine.getView().findViewById(R.id.spinner_state)).getAdapter() != null);
        Spinner states = mine.getView().findViewById(R.id.spinner_state);
        // State names come title-cased, each word followed by a space.
        assertTrue(String.valueOf(states.getAdapter().getItem(0)).startsWith("New Delhi"));
    }
}
