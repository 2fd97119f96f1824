package com.velvino.core.nativedetail.ui;

import static com.velvino.core.TestHome.startHomeWithConfig;
import static com.velvino.core.TestViews.findText;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.TestWait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velvino.core.TestNdtvApplication;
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

/** A story body's Instagram blockquote is shown as its embed, between the paragraphs around it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstagramEmbedTest {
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
    public void anInstagramBlockquoteInAStoryShowsItsEmbed() throws Exception {
        HomeActivity home = startHomeWithConfig("stories/vertical-config.json");
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false);
        waitFor(() -> hasText(home.getWindow().getDecorView(), "Night trains return to the hill route"));
        View row = findText(home.getWindow().getDecorView(), "Night trains return to the hill route");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Detailactiivity detail = Robolectric.buildActivity(Detailactiivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> hasText(screen, "Tickets go on sale on Friday.")
                && showsEmbed(screen, "https://www.instagram.com/p/NightTrain1/"));
    }

    private static boolean showsEmbed(View view, String permalink) {
        if (view instanceof WebView) {
            var loaded = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            return loaded != null && loaded.data.contains("instagram-media") && loaded.data.contains(permalink);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsEmbed(((ViewGroup) view).getChildAt(i), permalink)) return true;
            }
        }
        return false;
    }
}
