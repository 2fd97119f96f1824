/*
 * Runs NewsFeedHandler against a local ContentServer and checks two things: what the handler
 * reports to its result receiver, and how many rows it leaves in NewsDatabase for a section.
 * download resets resultCode to -1, registers a receiver on the main looper and starts the fetch.
 * It then idles the main looper in 20 ms steps, up to 500 times (about 10 s), until a code
 * arrives. savedRows counts the news-items rows for one section.
 */
package com.velvino.core.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velvino.core.TestNdtvApplication;
import com.velvino.core.db.NewsDatabase;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

/**
 * A section's feed page comes from the content stand-in: the receiver hears whether more pages
 * follow (page x size < total) and the page's items are kept under the section; a feed that can't
 * be had answers 0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
public class NewsFeedHandlerTest {
    private static final String TOP_FEED = "http://localhost:8765/feeds/news/top.json?page=@page&size=@size";
    private static ContentServer server;

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * -1 means no answer yet; download's wait loop stops as soon as the receiver replaces it.
     */
    private int resultCode = -1;
    private Bundle resultData;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private void download(String url, int page, String section) throws InterruptedException {
        resultCode = -1;
        // The receiver posts to the main looper, which Robolectric runs only when it is idled,
        // hence the idle calls in the loop.
        DetachableResultReceiver receiver = new DetachableResultReceiver(new Handler(Looper.getMainLooper()));
        receiver.setReceiver((code, data) -> {
            resultCode = code;
            resultData = data;
        });
        // The page size is 4, which fixes the row counts below: page 1 stores 4 rows and page 2
        // adds the remaining 2, for 6 in all.
        new NewsFeedHandler(receiver, context, url, page, true, section, 4).downloadFeed();
        // If no answer comes within the 500 tries, resultCode stays -1 and the caller's assertions
        // fail.
        for (int i = 0; i < 500 && resultCode == -1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private int savedRows(String section) {
        try (Cursor c = NewsDatabase.getInstance(context).getReadableDatabase().query(
                NewsDatabase.TABLE_NEWS_ITEMS, null, "section=?", new String[]{section}, null, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void pagesOnWhilePageTimesSizeIsBelowTotal() throws Exception {
        // With size 4, page 1 gives 1 x 4 = 4, below the feed's total, so more is true. Page 2
        // gives 2 x 4 = 8, which is not below it, so more turns false.
        download(TOP_FEED, 1, "Home-Top");
        assertEquals(1, resultCode);
        assertTrue(resultData.getBoolean("more"));
        assertEquals(4, savedRows("Home-Top"));

        download(TOP_FEED, 2, "Home-Top");
        assertEquals(1, resultCode);
        assertFalse(resultData.getBoolean("more"));
        assertEquals(6, savedRows("Home-Top"));
    }

    @Test
    public void missingFeedAnswersFailure() throws Exception {
        // A feed that cannot be fetched reports code 0 and writes nothing under its section.
        download("http://localhost:8765/feeds/news/none.json?page=@page&size=@size", 1, "Home-None");
        assertEquals(0, resultCode);
        assertEquals(0, savedRows("Home-None"));
    }
}
