package com.velvino.core.flip;

import static com.velvino.core.TestHome.startHomeWithConfig;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.TestWait.waitFor;

import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.flip.ui.NewsBeepFragment;
import com.velvino.core.nativedetail.ui.Detailactiivity;
import com.velvino.core.ui.HomeActivity;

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

    @Test
    public void aNewsBeepsLinkOpensTheBeepsPager() throws Exception {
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
    }
}
