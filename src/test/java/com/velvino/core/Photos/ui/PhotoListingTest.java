/*
 * Starts the home screen directly and waits for its four tabs, then pauses the Volley queue while
 * the fourth tab is selected. Once the pager is idle and the photo listing page is resumed, the
 * queue restarts so the feeds answer only then. It taps the gallery row, builds the album activity
 * from the captured intent and taps its photo. It then checks that the next intent opens
 * ImageDisplayActivity with the image URL.
 */
package com.velvino.core.Photos.ui;

import static com.velvino.core.TestViews.findText;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.RequestQueue;
import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.nativedetail.ui.Detailactiivity;
import com.velvino.core.nativedetail.ui.ImageDisplayActivity;
import com.velvino.core.ui.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.velvino.core.TestNdtvApplication;

import stubs.server.ContentServer;

/**
 * The "photo" section lists the galleries of its feed; a tapped gallery opens its album and a
 * tapped photo opens full screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoListingTest {
    /**
     * One server is shared by every test in the class.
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
    public void thePhotosTabListsTheGalleriesAndATappedOneOpensItsAlbumAndPhoto() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Exactly four tabs are awaited, so index 3, which is selected below, exists.
        waitFor(() -> home.findViewById(R.id.sliding_tab) != null && ((TabLayout) home.findViewById(R.id.sliding_tab)).getTabCount() == 4);
        // The feeds answer once the tab has settled, as on a slow network. A list that asks for layout while the
        // pager holds its page ahead of the smooth scroll can be recycled and put back without being laid out again.
        RequestQueue feeds = VolleyRequestQueue.getInstance().getRequestQueue();
        // While stopped, the queue holds the requests added to it and dispatches them after
        // start().
        feeds.stop();
        ((TabLayout) home.findViewById(R.id.sliding_tab)).getTabAt(3).select();
        ViewPager2 pager = home.findViewById(R.id.view_pager);
        // Both conditions are needed: a finished scroll alone may still leave the photo page not
        // yet resumed.
        waitFor(() -> pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE && home.getCurrentFragment().getChildFragmentManager()
                .getFragments().stream().anyMatch(page -> page instanceof PhotoListingFragment && page.isResumed()));
        feeds.start();
        waitFor(() -> hasText(home.getWindow().getDecorView(), "Riverside at dawn"));
        // The click listener sits on the row, not on the title, so the loop walks up the parents
        // to the first view that has one.
        View row = findText(home.getWindow().getDecorView(), "Riverside at dawn");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // peek leaves the intent in place; getNextStartedActivity below takes it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Robolectric launches no started activity, so the album is built by hand from the
        // captured intent.
        Detailactiivity album = Robolectric.buildActivity(Detailactiivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> hasText(album.getWindow().getDecorView(), "Photo 1 of the album."));
        // Read straight after the click with no wait: the click starts the activity on the spot.
        album.findViewById(R.id.photo_img_view).performClick();
        Intent photo = shadowOf(album).getNextStartedActivity();
        assertEquals(ImageDisplayActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("http://localhost:8765/images/story.png", photo.getStringExtra("IMG_URL"));
    }
}
