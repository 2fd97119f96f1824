/*
 * Runs the phone home screen under Robolectric against a local content server shared by the class,
 * checking where links, feed taps, widget taps and the bottom bar lead. openLink feeds links
 * straight into HomeActivity.onHandleDeepLink. The tests then either inspect the home's tab bar,
 * or take the next started intent from the shadow activity, assert its target class, and build
 * that activity from the intent to check what it shows. tabs and feedList look views up fresh on
 * every call, so each waitFor poll sees the current views.
 */
package com.velvino.core.ui;

import static com.velvino.core.TestHome.startHome;
import static com.velvino.core.TestViews.findExactText;
import static com.velvino.core.TestViews.hasExactText;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.R;
import com.velvino.core.homewidget.BaseWidgetProvider;
import com.velvino.core.homewidget.NdtvWidgetProvider;
import com.velvino.core.mediaplayer.services.MediaPlayerService;
import com.velvino.core.nativedetail.ui.Detailactiivity;
import com.velvino.core.video.ui.VideoPlayActivity;
import com.velvino.core.video.videoplayerutil.VideoFragment;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ContentServer;

/**
 * The home screen's dispatch: app links open the section or the item they name, and the bottom
 * bar opens its navigation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeLinksTest {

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
     * Not cached, so each poll reaches whatever tab layout the home shows at that moment.
     */
    private static TabLayout tabs(HomeActivity home) {
        return home.findViewById(R.id.sliding_tab);
    }

    private static void openLink(HomeActivity home, String link) {
        // Only the link and the home's current navigation position vary; every other argument is a
        // fixed null, false, -1 or empty string.
        home.onHandleDeepLink(null, link, home.mNavigationPos, -1, false, false, false, -1, null, -1,
                false, false, false, null, null, "");
    }

    @Test
    public void aSectionLinkOpensThatSection() throws Exception {
        HomeActivity home = startHome();
        openLink(home, "ndtv://category=Home&subcategory=India");
        // The India subcategory is expected to be selected at position 1 of the four tabs in the
        // Home category.
        waitFor(() -> tabs(home) != null && tabs(home).getTabCount() == 4
                && tabs(home).getSelectedTabPosition() == 1);
    }

    @Test
    public void aVideoLinkPlaysThatVideo() throws Exception {
        HomeActivity home = startHome();
        openLink(home, "ndtv://category=videos&id=200101");
        // Taken without waitFor, so this test needs the player to be started within the openLink
        // call itself.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric records started activities without launching them, so the intent is replayed
        // into a new activity to check what it plays.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, started).setup().get();
        waitFor(() -> {
            Fragment page = player.getSupportFragmentManager().findFragmentById(R.id.play_container);
            // Playback is judged by the page in play_container holding a VideoFragment in its
            // child media_container and showing the video's exact title.
            return page != null && page.getChildFragmentManager().findFragmentById(R.id.media_container) instanceof VideoFragment
                    && hasExactText(page.getView(), "Explained: how the new metro line was built");
        });
    }

    @Test
    public void aStoryLinkOpensThatStory() throws Exception {
        HomeActivity home = startHome();
        openLink(home, "ndtv://category=news&id=100101");
        // Unlike the video link, the story's start is awaited with peek, which leaves the intent
        // queued for getNextStartedActivity to take.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Detailactiivity.class.getName(), started.getComponent().getClassName());
        Detailactiivity detail = Robolectric.buildActivity(Detailactiivity.class, started).setup().get();
        waitFor(() -> hasText(detail.getWindow().getDecorView(), "The track will run for 12 km"));
    }

    @Test
    public void aStoryTappedInTheFeedOpensInTheApp() throws Exception {
        HomeActivity home = startHome();
        // The feed counts as ready once the list has children and contains a view with the story's
        // exact title.
        waitFor(() -> feedList(home) != null && feedList(home).getChildCount() > 0
                && findExactText(feedList(home), "City council approves new riverside cycle track") != null);
        TextView title = findExactText(feedList(home), "City council approves new riverside cycle track");
        // findContainingItemView climbs from the title to its row's item view, so the click
        // reaches the row's handler rather than the text view.
        feedList(home).findContainingItemView(title).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Detailactiivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aStoryTappedOnTheHomeWidgetOpensInTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The first row of the widget's India feed (its app link is the story's web address).
        new NdtvWidgetProvider().onReceive(app, new Intent(BaseWidgetProvider.Companion.getACTION_STORYCLICK_STRING())
                .putExtra("title", "Village schools get solar panels before winter")
                .putExtra("app_links", "http://localhost:8765/details/story-100201.json")
                .putExtra("position", 0).putExtra("section_name", "India").putExtra("identifier", "100201"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> {
            // Each poll advances the main looper's clock by 100 ms, so delayed main-thread work
            // can run before the check for a started activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        assertEquals(Detailactiivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static RecyclerView feedList(HomeActivity home) {
        // Searching from view_pager finds the recycler_view inside the pager's page rather than an
        // earlier one elsewhere in the home's layout.
        return home.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
    }

    @Test
    public void theBottomBarOpensItsNavigation() throws Exception {
        HomeActivity home = startHome();
        // The radio tab connects to MediaPlayerService; bind it to the real service, as Android does.
        ComponentName player = new ComponentName(home, MediaPlayerService.class);
        // Robolectric does not connect bindService to a real service. This maps the service's
        // component to the binder that a created MediaPlayerService returns from onBind for a
        // MediaBrowserServiceCompat intent, so binding receives that binder.
        shadowOf(home.getApplication()).setComponentNameAndServiceForBindService(player,
                Robolectric.buildService(MediaPlayerService.class).create().get()
                        .onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(player)));
        BottomNavigationView bottomBar = home.findViewById(R.id.bottom_navigation);
        // Selects the third menu item, index 2. The expected result is a single tab whose custom
        // title view reads "Live".
        bottomBar.setSelectedItemId(bottomBar.getMenu().getItem(2).getItemId());
        waitFor(() -> tabs(home) != null && tabs(home).getTabCount() == 1
                && "Live".contentEquals(((TextView) tabs(home).getTabAt(0).getCustomView().findViewById(R.id.tabTitle)).getText()));
    }
}
