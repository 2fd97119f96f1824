/*
 * Shows the notifications hub fragment inside the home activity against the class's local content
 * server and checks what it does to the stored notification state. One test sets an unread count
 * of 3 first and expects it to be 0 once the list shows. The other climbs from a headline's text
 * view to its RecyclerView row, clicks it, and expects the notification's id in the stored read
 * list.
 */
package com.velvino.core.sports;

import static com.velvino.core.TestViews.findText;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.sports.SportsTestSupport.show;
import static com.velvino.core.sports.SportsTestSupport.startHomeWithSportsConfig;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.hub.ui.NotificationsHubFragment;
import com.velvino.core.io.viewmodel.NotificationBadgeManager;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.PreferencesManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ContentServer;

/** The notification history: section "notofication" of the sports config. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsHubTest {

    /**
     * Shared by both tests, static so the static class-level hooks can start and stop it.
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

    @Test
    public void theHubListsTheNotificationsAndClearsTheBadge() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        // The unread count is made non-zero first, so the 0 asserted later can only come from the
        // hub clearing it.
        NotificationBadgeManager.updateNotificationCount(home, 3);
        Fragment hub = show(home, NotificationsHubFragment.newInstance(1, "Notifications", 0, ""));
        waitFor(() -> hasText(hub.getView(), "Parliament passes the budget"));
        assertEquals(0, PreferencesManager.getInstance(home).getUnreadNotificationCount());
    }

    @Test
    public void anOpenedNotificationIsSavedAsRead() throws Exception {
        HomeActivity home = startHomeWithSportsConfig();
        Fragment hub = show(home, NotificationsHubFragment.newInstance(1, "Notifications", 0, ""));
        waitFor(() -> hasText(hub.getView(), "Parliament passes the budget"));
        View row = findText(hub.getView(), "Parliament passes the budget");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The loop above climbs from the text view to the RecyclerView's direct child, so the
        // click lands on the item's root view, not on the headline text.
        row.performClick();
        // "n1" must be the id of the clicked headline in the hub's feed for this check to pass.
        assertTrue(NotificationBadgeManager.getReadNotificationsList(home).contains("n1"));
    }
}
