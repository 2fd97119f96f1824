/*
 * Round-trips the two Room DAOs of EdataAppDatabase through a fresh in-memory database, built
 * before each test and closed after it. One test shows that a second insert for the same request
 * url is what a lookup returns, and that delete leaves nothing for that url. The other stores a
 * news beeps response with one item and reads back its total and the item's title.
 */
package com.velvino.core.db.roomdatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import com.velvino.core.config.model.NewsItems;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The stored responses and the news beeps feed read back as they were written. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EdataAppDatabaseTest {
    private EdataAppDatabase db;

    @Before
    public void open() {
        // Kept in memory, so nothing carries over between tests. Main-thread queries are allowed
        // because the DAO calls run directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EdataAppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    private static EdataResponse response(String url, String body) {
        EdataResponse response = new EdataResponse();
        response.requestUrl = url;
        // The body is stored as UTF-8 bytes, and the assertion decodes it with the same charset.
        response.edataResponse = body.getBytes(StandardCharsets.UTF_8);
        return response;
    }

    @Test
    public void oneResponseIsKeptPerUrl() {
        EdataDao dao = db.edataDao();
        dao.insertEdata(response("http://localhost/feed", "one"));
        dao.insertEdata(response("http://localhost/feed", "two"));
        // The lookup returns "two", the body of the later insert, not the first one.
        assertEquals("two", new String(dao.findByRequestUrl("http://localhost/feed").edataResponse, StandardCharsets.UTF_8));

        // delete takes no argument, and afterwards a lookup for this url finds nothing.
        dao.delete();
        assertNull(dao.findByRequestUrl("http://localhost/feed"));
    }

    @Test
    public void newsBeepsKeepTheirItems() {
        NewsBeepResponse beeps = new NewsBeepResponse();
        beeps.total = 1;
        NewsItems item = new NewsItems();
        item.title = "Beep";
        beeps.results.add(item);
        db.newsBeepDao().insertNewsBeep(beeps);

        NewsBeepResponse stored = db.newsBeepDao().getAllNewsBeep();
        assertEquals(1, stored.total);
        assertEquals("Beep", stored.results.get(0).title);
    }
}
