/*
 * Checks that launching a game item through home starts GamePlayActivity. That activity's
 * container must show a web fragment whose WebView loads the item's link, and recreating the
 * activity must leave exactly one such fragment. A local content server runs for the whole class,
 * and webView finds the first WebView in a view tree for the first test's wait.
 */
package com.velvino.core.nativedetail.ui;

import static com.velvino.core.TestHome.startHome;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.NewsDetailWebFragment;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ContentServer;

/** A game item opens GamePlayActivity, which plays the game's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamePlayTest {
    /**
     * Kept only so the class can stop the server it started.
     */
    private static ContentServer server;

    /**
     * Started once before any test, on the default port that the game links name.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    /**
     * Stops the server after the class's last test.
     */
    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Depth-first, children in index order; returns the first WebView reached, or null when the
     * tree has none. It is package-private, so other tests in this package can call it.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aGameItemOpensItsPageInTheGameScreen() throws Exception {
        // Starts home with its default config; the game item below is built in code rather than
        // read from any config.
        HomeActivity home = startHome();
        NewsItems game = new NewsItems();
        game.id = "700101";
        game.title = "Word jumble";
        // The link names port 8765 directly, so it resolves only if the server's default port is
        // that one.
        game.link = "http://localhost:8765/web/page.html?id=700101";
        // Launches through home with a one-item list and the game as the chosen item, expecting
        // home to start an activity rather than swap in a fragment.
        home.onLaunchOnePlusTwoDetail("Games", List.of(game), game, "games", null, 0, 0, 0, false, false, false, -1, null);
        // The intent home started; null means nothing was started, and the next line would throw.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(GamePlayActivity.class.getName(), opened.getComponent().getClassName());
        GamePlayActivity play = Robolectric.buildActivity(GamePlayActivity.class, opened).setup().get();
        // All three must hold together: the web fragment is in the container, a WebView exists in
        // the window, and that WebView's last loaded URL equals the game link.
        waitFor(() -> play.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsDetailWebFragment
                && webView(play.getWindow().getDecorView()) != null
                && game.link.equals(shadowOf(webView(play.getWindow().getDecorView())).getLastLoadedUrl()));
    }

    /** Turning the device keeps one game page: the restored one, with no second one on top. */
    @Test
    public void aTurnedGameScreenKeepsOneGamePage() throws Exception {
        // Same launch as the first test, with a different id so the two pages can be told apart.
        HomeActivity home = startHome();
        NewsItems game = new NewsItems();
        game.id = "700102";
        game.title = "Crossword";
        game.link = "http://localhost:8765/web/page.html?id=700102";
        home.onLaunchOnePlusTwoDetail("Games", List.of(game), game, "games", null, 0, 0, 0, false, false, false, -1, null);
        // setup() brings the activity to resumed before it is recreated.
        ActivityController<GamePlayActivity> controller =
                Robolectric.buildActivity(GamePlayActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // recreate() destroys and rebuilds the activity with its saved state, as a rotation would,
        // so the fragment manager brings back the saved fragment.
        controller.recreate();
        // Counts web fragments among all fragments of the rebuilt activity; a count of two would
        // mean a fresh page was added on top of the restored one.
        long pages = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof NewsDetailWebFragment).count();
        assertEquals(1, pages);
    }
}
