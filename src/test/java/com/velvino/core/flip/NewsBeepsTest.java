/*
 * Opens the News Beeps pager from a widget-style intent and checks that it shows the server's
 * beeps and survives a reload that shrinks the feed. openBeeps starts home with the stories config
 * and hands Detailactiivity a NewsItems link whose applink names the News Beeps category. It then
 * waits for NewsBeepFragment in the container showing a known headline. The second test moves to
 * page 1 and rewrites the cached Room feed down to one item off the main thread. It then makes the
 * fragment reload and taps the page that remains.
 */
package com.velvino.core.flip;

import static com.velvino.core.TestHome.startHomeWithConfig;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.db.roomdatabase.EdataAppDatabase;
import com.velvino.core.db.roomdatabase.NewsBeepDao;
import com.velvino.core.db.roomdatabase.NewsBeepResponse;
import com.velvino.core.flip.ui.NewsBeepFragment;
import com.velvino.core.nativedetail.ui.Detailactiivity;
import com.velvino.core.ui.HomeActivity;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ContentServer;

/** A News Beeps link opens the beeps pager, its feed kept in the Room cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsBeepsTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Detailactiivity openBeeps() throws Exception {
        HomeActivity home = startHomeWithConfig("stories/config.json");
        NewsItems link = new NewsItems();
        link.id = "500101";
        link.applink = "ndtv://category=News Beeps";
        Bundle bundle = new Bundle();
        bundle.putParcelable("newsItem", link);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), Detailactiivity.class)
                .putExtra("from_homewidget", true).putExtra("bundle", bundle);
        Detailactiivity detail = Robolectric.buildActivity(Detailactiivity.class, intent).setup().get();
        waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsBeepFragment
                && hasText(detail.getWindow().getDecorView(), "Monsoon session of Parliament to begin next week"));
        return detail;
    }

    @Test
    public void aNewsBeepsLinkOpensTheBeepsPager() throws Exception {
        openBeeps();
    }

    /** A tap on the story after the beeps reloaded with fewer items than the page the reader was on does not crash. */
    @Test
    public void aTapAfterTheBeepsReloadWithFewerItemsDoesNotCrash() throws Exception {
        Detailactiivity detail = openBeeps();
        NewsBeepFragment beeps = (NewsBeepFragment) detail.getSupportFragmentManager().findFragmentById(R.id.container);
        ViewPager pager = beeps.getView().findViewById(R.id.viewpager);
        // Page 1 exists only if the feed holds at least two beeps. The wait below confirms the
        // fragment followed the move.
        pager.setCurrentItem(1);
        waitFor(() -> beeps.getCurrentItemPosition() == 1);
        NewsBeepDao dao = EdataAppDatabase.getDatabase(NdtvApplication.getApplication()).newsBeepDao();
        // Room rejects queries on the main thread unless they are allowed, so the rewrite runs on
        // its own thread. join waits for it to finish before the reload is triggered.
        Thread trim = new Thread(() -> {
            NewsBeepResponse stored = dao.getAllNewsBeep();
            // Keeps only the first beep, which leaves fewer items than page index 1, where the
            // reader is.
            stored.results = stored.results.subList(0, 1);
            // Deleting before inserting leaves the trimmed response as the only stored feed.
            dao.delete();
            dao.insertNewsBeep(stored);
        });
        trim.start();
        trim.join();
        // Called directly with 0 and null to make the fragment reload the trimmed feed from the
        // cache.
        beeps.onReceiveResult(0, null);
        // Both the fragment's list and the pager's children must drop to one before the tap.
        waitFor(() -> NewsBeepFragment.getNewsList(beeps).size() == 1 && pager.getChildCount() == 1);
        // Advances the main looper by a second so delayed work queued by the reload runs before
        // the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping the only page left after the shrink is the case that must not crash. The
        // headline check afterwards shows the pager still holds the first beep.
        pager.getChildAt(0).findViewById(R.id.storyDetailContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasText(pager, "Monsoon session of Parliament to begin next week"));
    }
}
