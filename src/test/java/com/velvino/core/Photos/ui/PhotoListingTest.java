package com.velvino.core.Photos.ui;

import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.TestWait.waitFor;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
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

/** Job 4 of the stories: the "photo" section lists the galleries of its feed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoListingTest {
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
    public void thePhotosTabListsTheGalleries() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.sliding_tab) != null && ((TabLayout) home.findViewById(R.id.sliding_tab)).getTabCount() == 4);
        ((TabLayout) home.findViewById(R.id.sliding_tab)).getTabAt(3).select();
        waitFor(() -> hasText(home.getWindow().getDecorView(), "Riverside at dawn"));
    }
}
