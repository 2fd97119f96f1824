/*
 * Checks that a story opened from the home list is recorded as read, and that its headline turns
 * grey once the home screen gets the story screen's result back. The test starts the home activity
 * against a local content server and waits for the headline to load. It clicks the headline's row,
 * builds the detail activity from the intent that click started, and then replays the detail
 * screen's result into the home activity. The static server is shared by every test, started
 * before the first and stopped after the last.
 */
package com.velvino.core.updatechecker;

import static com.velvino.core.TestViews.findExactText;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.nativedetail.ui.Detailactiivity;
import com.velvino.core.provider.util.ContentProviderUtils;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadStatusTest {

    /**
     * The exact text headline() looks for in the loaded list.
     */
    private static final String TITLE = "City council approves new riverside cycle track";
    /**
     * Set in startServer and stopped in stopServer; every test of the class uses the same
     * instance.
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

    /**
     * Walks home, view pager, recycler view, then headline, and returns null at any missing step,
     * so waitFor can poll it before the list is built instead of throwing.
     */
    static TextView headline(HomeActivity home) {
        View pager = home.findViewById(R.id.view_pager);
        View list = pager == null ? null : pager.findViewById(R.id.recycler_view);
        return list == null ? null : findExactText(list, TITLE);
    }

    @Test
    public void anOpenedStoryIsMarkedReadAndGreyedOnReturn() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> headline(home) != null);
        // The unread story must start in a colour other than grey, or the final assertion would
        // prove nothing.
        assertTrue(headline(home).getCurrentTextColor() != Color.GRAY);
        RecyclerView list = home.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
        // Robolectric only records the activity the click starts, so the next line builds the
        // detail activity by hand from that recorded intent.
        list.findContainingItemView(headline(home)).performClick();
        // The tap opens the story screen, which marks the story it shows read (NativeDetailFragment.onResume).
        Robolectric.buildActivity(Detailactiivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // Polls the content provider for the story's id rather than checking once, so a mark
        // written after setup returns still counts.
        waitFor(() -> ContentProviderUtils.IsItemRead(home, "100101"));

        // The story screen answers 1111 with the position it was left at (Detailactiivity.onBackPressed).
        home.onActivityResult(111, 1111, new Intent().putExtra("starting position", 0).putExtra("current position", 0));
        // The headline is looked up again on each poll, so a view that is replaced after the
        // result is still found.
        waitFor(() -> headline(home) != null && headline(home).getCurrentTextColor() == Color.GRAY);
        assertEquals(Color.GRAY, headline(home).getCurrentTextColor());
    }
}
