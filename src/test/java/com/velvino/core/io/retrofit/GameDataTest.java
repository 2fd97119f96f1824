package com.velvino.core.io.retrofit;

import static org.junit.Assert.assertEquals;

import com.velvino.core.TestNdtvApplication;
import com.velvino.core.ui.JumbleNewsResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.ContentServer;

/**
 * The word-game list that HomeFragment downloads reads as a JumbleNewsResponse (status, version
 * and the word lists by difficulty), the type HomeFragment takes each answer as.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
public class GameDataTest {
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
    public void gameListReadsAsJumbleResponse() {
        JumbleNewsResponse response = RetrofitInstance.getRetrofitInstance().create(ApiService.class)
                .getGameData("http://localhost:8765/games/jumble.json").blockingFirst();
        assertEquals(1, response.getStatus());
        assertEquals(2f, response.getAdsVersionFloat(), 0f);
        assertEquals(2, response.getmEasyData().size());
        assertEquals("Monsoon", response.getmMediumData().get(0).getTitle());
    }
}
