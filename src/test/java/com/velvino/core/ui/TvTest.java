/*
 * Runs the TV app under Robolectric against a local content server shared by the class. startTv
 * builds TvStartActivity, takes the MainActivity intent it starts, builds that, and waits for the
 * first tab's home landing fragment. Each later hop (grid, playback, search) repeats the pattern:
 * take the next started intent with nextStarted, check its class, and build the activity from it.
 * Rows and grids are read through their leanback adapters, clicks go straight to the fragments'
 * item click listeners, and remote keys go through press. The recommendations test follows the
 * service the home starts through to the notification it posts.
 */
package com.velvino.core.ui;

import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewRootImpl;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.VerticalGridView;
import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.model.NewsItem;
import com.velvino.core.recommendation.UpdateRecommendationsService;
import com.velvino.core.ui.fragment.EditTextFragment;
import com.velvino.core.ui.fragment.GridFragment;
import com.velvino.core.ui.fragment.MainFragment2;
import com.velvino.core.ui.fragment.SearchGridFragment;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.ContentServer;

/** The TV app from its start: the TV config's tabs and rows, a row's grid and its playback, search and recommendations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
public class TvTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The activity the app starts next, once it is started. */
    private static Intent nextStarted() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        // The array keeps the intent across polls. getNextStartedActivity removes what it returns,
        // so once an intent is taken, later polls must reuse it instead of asking again.
        Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The TV start, then the TV home it opens with the config's tabs, on its first tab. */
    private static MainFragment2 startTv() throws InterruptedException {
        // Nothing from this activity is kept; only the intent it starts matters.
        Robolectric.buildActivity(TvStartActivity.class).setup();
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity tv = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        MainFragment2 browse = (MainFragment2) tv.getSupportFragmentManager().findFragmentById(R.id.main_browse_fragment);
        // The browse fragment sets its main fragment asynchronously, so the method returns only
        // once the first tab's HomeLandingFragment is in place.
        waitFor(() -> browse.getMainFragment() instanceof MainFragment2.HomeLandingFragment);
        return browse;
    }

    private static Object item(ObjectAdapter adapter, String title) {
        // Linear scan that returns the first NewsItem with exactly the given title, or null when
        // none matches; tests rely on the null to assert absence.
        for (int i = 0; i < adapter.size(); i++) {
            if (adapter.get(i) instanceof NewsItem && title.equals(((NewsItem) adapter.get(i)).getTitle())) return adapter.get(i);
        }
        return null;
    }

    /** A remote's keys, each through the window's input stages, where focus moves (the window has input focus). */
    private static void press(Activity activity, int... keyCodes) {
        ViewRootImpl window = activity.getWindow().getDecorView().getViewRootImpl();
        // Each key is sent as a down event followed by an up event. The looper is idled once after
        // all keys, so queued focus changes settle before the caller checks focus.
        for (int keyCode : keyCodes) {
            window.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            window.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aHomeRowOpensItsGridWhoseVideoPlays() throws Exception {
        MainFragment2.HomeLandingFragment home = (MainFragment2.HomeLandingFragment) startTv().getMainFragment();
        ListRow shows = null;
        // Keeps the last row whose header is "Shows". If there is none, shows stays null and the
        // lookup below fails.
        for (int i = 0; i < home.getAdapter().size(); i++) {
            ListRow row = (ListRow) home.getAdapter().get(i);
            if ("Shows".equals(row.getHeaderItem().getName())) shows = row;
        }
        Object show = item(shows.getAdapter(), "The Evening Report");
        // The listener is called directly, with null view holders, the item and its row.
        home.getOnItemViewClickedListener().onItemClicked(null, show, null, shows);

        Intent gridIntent = nextStarted();
        assertEquals(GridActivity.class.getName(), gridIntent.getComponent().getClassName());
        GridActivity gridActivity = Robolectric.buildActivity(GridActivity.class, gridIntent).setup().get();
        GridFragment grid = (GridFragment) gridActivity.getSupportFragmentManager().findFragmentById(R.id.grid_fragment);
        // The grid loads its feed asynchronously; the first episode is clicked once any item is
        // present.
        waitFor(() -> grid.getAdapter().size() > 0);
        NewsItem episode = (NewsItem) grid.getAdapter().get(0);
        grid.getOnItemViewClickedListener().onItemClicked(null, episode, null, null);

        Intent playback = nextStarted();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        PlaybackActivity player = Robolectric.buildActivity(PlaybackActivity.class, playback).setup().get();
        // Comparing video URLs confirms the player received the clicked episode.
        assertEquals(episode.getVideoUrl(), player.getMNewsItem().getVideoUrl());
        // A player attached to the PlayerView shows that playback was set up.
        assertNotNull(((com.google.android.exoplayer2.ui.PlayerView) player.findViewById(R.id.player_view)).getPlayer());
    }

    @Test
    public void aGridTabShowsItsFeedInAGrid() throws Exception {
        MainFragment2 browse = startTv();
        // Position 1 is the second tab, which is expected to open a GridLandingFragment.
        browse.setSelectedPosition(1);
        waitFor(() -> browse.getMainFragment() instanceof MainFragment2.GridLandingFragment
                && browse.getMainFragment().getView() != null);
        VerticalGridView grid = browse.getMainFragment().getView().findViewById(androidx.leanback.R.id.browse_grid);
        // That tab's feed is expected to fill the grid with exactly five items.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5);
    }

    @Test
    public void searchFindsTheVideosThatMatch() throws Exception {
        MainFragment2 browse = startTv();
        browse.getTitleViewAdapter().getSearchAffordanceView().performClick();
        Intent searchIntent = nextStarted();
        assertEquals(SearchEditActivity.class.getName(), searchIntent.getComponent().getClassName());
        // windowFocusChanged(true) gives the window input focus, which press needs for keys to
        // move focus.
        SearchEditActivity search = Robolectric.buildActivity(SearchEditActivity.class, searchIntent).setup().windowFocusChanged(true).get();
        EditText query = search.findViewById(R.id.searchedittext);
        query.setText("metro");
        // IME_ACTION_SEARCH is what the keyboard's search key sends; exactly one video is expected
        // to match "metro".
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search fragment is looked up through the framework fragment manager, not the support
        // one.
        EditTextFragment edit = (EditTextFragment) search.getFragmentManager().findFragmentById(R.id.search_fragment);
        SearchGridFragment results = (SearchGridFragment) edit.getChildFragmentManager().findFragmentById(R.id.main_searchgrid_fragment);
        waitFor(() -> results.getAdapter().size() == 1);
        assertEquals("Explained: how the new metro line was built", ((NewsItem) results.getAdapter().get(0)).getTitle());

        // the focus on the last result pages on; from the first row D-pad up reaches the field, where a new
        // query starts again at its first page (the first D-pad down takes the cursor to the query's end)
        press(search, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(results.getView().hasFocus());
        press(search, KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(query.isFocused());
        // With focus back in the field, a new query is started the same way as the first.
        query.setText("tides");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> item(results.getAdapter(), "Coastal towns brace for high tides") != null);

        // a query with no hits leaves an empty grid, and D-pad up from it reaches the field too
        query.setText("zebra");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Asserted immediately after the action with no wait, so the grid must already be empty
        // when a query has no hits.
        assertEquals(0, results.getAdapter().size());
        press(search, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(results.getView().hasFocus());
        press(search, KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(query.isFocused());
    }

    @Test
    public void aNewSearchShowsNoneOfTheLastSearchsLateResults() throws Exception {
        MainFragment2 browse = startTv();
        browse.getTitleViewAdapter().getSearchAffordanceView().performClick();
        SearchEditActivity search = Robolectric.buildActivity(SearchEditActivity.class, nextStarted()).setup().windowFocusChanged(true).get();
        EditText query = search.findViewById(R.id.searchedittext);
        EditTextFragment edit = (EditTextFragment) search.getFragmentManager().findFragmentById(R.id.search_fragment);
        SearchGridFragment results = (SearchGridFragment) edit.getChildFragmentManager().findFragmentById(R.id.main_searchgrid_fragment);
        query.setText("metro");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the next search starts before the first one's results come back
        query.setText("tides");
        // The second query is sent at once. Waiting for its result and then finding no "metro"
        // title shows the first search's late results were not added.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> item(results.getAdapter(), "Coastal towns brace for high tides") != null);
        assertNull(item(results.getAdapter(), "Explained: how the new metro line was built"));
    }

    @Test
    public void theHomeFetchesRecommendationsFromTheConfigsUrl() throws Exception {
        startTv();
        Application app = ApplicationProvider.getApplicationContext();
        // Advances the main looper's clock by ten seconds, so delayed work from the home,
        // including starting the recommendations service, gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(UpdateRecommendationsService.class.getName(), update.getComponent().getClassName());
        // The service is built from the intent the home started and given no flags and start id 1.
        Robolectric.buildService(UpdateRecommendationsService.class, update).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // At least one notification must be posted; the first one's title extra must be the metro
        // video's title.
        waitFor(() -> shadowOf(notifications).size() > 0);
        assertEquals("Explained: how the new metro line was built",
                shadowOf(notifications).getNotification(0).extras.getString("android.title"));
    }
}
