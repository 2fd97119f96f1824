/*
 * Robolectric tests that drive the old app's activities, radio service and widget against a local
 * ContentServer started once for the class and stopped after all tests. Before each test the
 * WebServerProxy is cleaned up and the reported version name is set; most tests then start Home
 * through startHome, which waits until the news list has items. Taps are followed into detail,
 * about, favourites or radio screens by building the next started activity or service from the
 * intent the shadow recorded. Asynchronous results are polled with waitFor, and listTitle and
 * widgetTitle read the item_title text of a list row or widget view.
 */
package com.ralnodor.ndtv;

import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ralnodor.ndtv.model.NewsItem;
import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.utils.Utility;
import com.ralnodor.ndtv.widget.NewsAppWidgetProvider;

import stubs.server.ContentServer;

import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The old app's jobs; it needs nothing of the current app's Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OldAppTest {

    /**
     * Shared by every test in the class: started before the first and stopped after the last.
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

    @Before
    public void setUp() throws Exception {
        // Runs before every test, ahead of any configureServer call such as the one in the live
        // radio test.
        WebServerProxy.get().cleanup();
        // the version the manifest gives the app; the config's CurrentAppVersion is compared to it
        Context app = ApplicationProvider.getApplicationContext();
        // Written into Robolectric's package info, so package lookups for the app's own package
        // report 1.0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
    }

    /**
     * Launches Home with the self-launch extra set and returns it only once the recent_news
     * adapter has at least one item, so callers can read rows at once.
     */
    static Home startHome() throws InterruptedException {
        Home home = Robolectric.buildActivity(Home.class,
                new Intent().putExtra(BaseActivity.SELF_LAUNCH_EXTRA, true)).setup().get();
        ListView list = home.findViewById(R.id.recent_news);
        // setup() runs the lifecycle through resume, but the feed fills the list later, so the
        // count is polled.
        waitFor(() -> list.getAdapter().getCount() > 0);
        return home;
    }

    @Test
    public void homeShowsNewsAndCategoriesFromTheFeeds() throws Exception {
        Home home = startHome();
        ListView list = home.findViewById(R.id.recent_news);
        // four items in the feed, one marked ignore="1"
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Top Stories: city council opens new bridge",
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_title)).getText().toString());
        // The category view's first child holds the tabs; they are filled separately from the news
        // list, so they are awaited on their own, and index 1 is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.categoryview)).getChildAt(0);
        waitFor(() -> tabs.getChildCount() == 3);
        assertEquals("India", ((TextView) tabs.getChildAt(1)).getText().toString());
    }

    @Test
    public void aStoryOpensInItsDetailView() throws Exception {
        Home home = startHome();
        ListView list = home.findViewById(R.id.recent_news);
        // Clicks row 1 with id 1; Home starts NewsDetailViewActivity, which the shadow records
        // instead of launching.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailViewActivity.class.getName(), detail.getComponent().getClassName());

        // Built from the recorded intent, so the detail screen receives the extras Home put in it.
        NewsDetailViewActivity activity = Robolectric.buildActivity(NewsDetailViewActivity.class, detail).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        // Row 1 leads to the Top-Stories-2 story page; the exact URL, query included, is expected.
        String link = "http://localhost:8765/oldapp/story/Top-Stories-2.html?device=android&showads=no";
        waitFor(() -> link.equals(shadowOf(web).getLastLoadedUrl()));
        assertTrue(activity.findViewById(R.id.menu1).isEnabled());
        assertTrue(activity.findViewById(R.id.menu2).isEnabled());
    }

    @Test
    public void newsDatesParseUnderANonEnglishLocale() throws Exception {
        // Saved so the finally block can restore it; the default locale is JVM-wide and would
        // otherwise carry into later tests.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            ListView list = startHome().findViewById(R.id.recent_news);
            // the feed's "December 14, 2026 09:15 PM" has English month and AM/PM names
            assertNotNull(((NewsItem) list.getAdapter().getItem(0)).mDate);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aboutOpensFromTheMenuAndShowsItsLinksTab() throws Exception {
        Home home = startHome();
        GridView grid = home.findViewById(R.id.drawer_grid);
        waitFor(() -> grid.getAdapter() != null);
        // The About entry is the last cell of the drawer grid, so its index is the count minus
        // one; with 8 cells it is 7.
        int about = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(about, null, grid), about, about);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Tapping the links tab swaps the visible panel: links shown, web view gone.
        activity.findViewById(R.id.links).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.about_links).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.about_webview).getVisibility());
    }

    /**
     * Renders the row fresh with no convertView and trims the title, so surrounding spaces in feed
     * titles do not fail the comparisons.
     */
    static String listTitle(ListView list, int pos) {
        return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(R.id.item_title)).getText().toString().trim();
    }

    @Test
    public void photosAndVideosListsOpen() throws Exception {
        // Built directly, without Home; each base_list is expected to reach the two items the
        // server's feed returns.
        ListView photos = Robolectric.buildActivity(PhotosActivity.class).setup().get().findViewById(R.id.base_list);
        waitFor(() -> photos.getAdapter().getCount() == 2);
        assertEquals("Lights over the harbour", listTitle(photos, 0));

        ListView videos = Robolectric.buildActivity(VideosActivity.class).setup().get().findViewById(R.id.base_list);
        waitFor(() -> videos.getAdapter().getCount() == 2);
        assertEquals("Weekend weather outlook", listTitle(videos, 1));
    }

    @Test
    public void favouritesAreSavedAndListed() throws Exception {
        Home home = startHome();
        ListView list = home.findViewById(R.id.recent_news);
        // Opens the first story; the favourite button is pressed only after the web view has
        // loaded a URL.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        NewsDetailViewActivity detail = Robolectric.buildActivity(NewsDetailViewActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        WebView web = detail.findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        detail.findViewById(R.id.menufavourites).performClick();
        // The toast text confirms the add before the favourites screen is checked.
        assertEquals(detail.getString(R.string.added_favourites), ShadowToast.getTextOfLatestToast());

        // A new FavouritesActivity reads the saved favourite back, so exactly one row is expected.
        ListView favourites = Robolectric.buildActivity(FavouritesActivity.class).setup().get().findViewById(R.id.base_list);
        waitFor(() -> favourites.getAdapter().getCount() == 1);
        assertEquals("Top Stories: city council opens new bridge", listTitle(favourites, 0));
    }

    @Test
    public void liveRadioPlaysThroughTheServiceWithItsNotification() throws Exception {
        // No-op status callback; readiness is awaited through isConfiguredProperly instead.
        WebServerProxy.get().configureServer(status -> { });
        waitFor(() -> WebServerProxy.get().isConfiguredProperly());
        LiveRadioActivity radio = Robolectric.buildActivity(LiveRadioActivity.class).setup().get();
        ListView list = radio.findViewById(R.id.base_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_play).performClick();
        // The play button starts LiveRadioService rather than playing in the activity; the
        // recorded intent is replayed into the service below.
        Intent play = shadowOf(radio).getNextStartedService();
        assertEquals(LiveRadioService.ACTION_PLAY, play.getAction());

        String url = play.getStringExtra(LiveRadioService.EXTRA_AUDIO_URL);
        // ShadowMediaPlayer needs media info registered for the exact URL the service will play;
        // 60000 is the duration in ms and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The service lifecycle is driven by hand: create, then onStartCommand with flags 0 and
        // start id 1.
        Robolectric.buildService(LiveRadioService.class, play).create().startCommand(0, 1);
        // Playback state is observed through shared preferences, then the stored URL is compared
        // with the one in the intent.
        waitFor(() -> Utility.getSharedPrefBool(radio, "radio_playing"));
        assertEquals(url, Utility.getSharedPref(radio, "radio_url"));
        NotificationManager nm = (NotificationManager) radio.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, on the live_radio channel.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals("live_radio", shadowOf(nm).getAllNotifications().get(0).getChannelId());
    }

    /**
     * Reads the title from the views the shadow holds for the given widget id.
     */
    static String widgetTitle(ShadowAppWidgetManager widgets, int id) {
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.item_title)).getText().toString();
    }

    /** Widget host: applies a provider-wide update to each of that provider's widgets. */
    @Implements(AppWidgetManager.class)
    public static class ShadowWidgetHost extends ShadowAppWidgetManager {
        /**
         * Redirects the provider-wide overload to the per-id one, so getViewFor(id) reflects
         * updates a provider sends by ComponentName.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Test
    @Config(shadows = ShadowWidgetHost.class)
    public void theWidgetListsHeadlines() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Creating the widget runs the provider's update; its headlines arrive later, so the title
        // is polled until it shows a Top Stories headline.
        int id = widgets.createWidget(NewsAppWidgetProvider.class, R.layout.news_appwidget_layout);
        waitFor(() -> widgetTitle(widgets, id).startsWith("Top Stories:"));
        assertEquals("Top Stories: city council opens new bridge", widgetTitle(widgets, id));
    }
}
