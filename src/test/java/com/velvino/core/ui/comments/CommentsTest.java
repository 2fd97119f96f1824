package com.velvino.core.ui.comments;

import static com.velvino.core.TestHome.startHome;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.comments.ui.CommentsFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ContentServer;

/** Job 9 of the stories: a story's comments open in the comments sheet from the activity's dispatch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentsTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static CommentsFragment sheet(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommentsFragment) return (CommentsFragment) fragment;
        }
        return null;
    }

    @Test
    public void aStorysCommentsOpenInTheSheet() throws Exception {
        HomeActivity home = startHome();
        NewsItems story = new NewsItems();
        story.id = "100101";
        story.identifier = "100101";
        story.title = "City council approves new riverside cycle track";
        story.device = "http://localhost:8765/details/story-100101.json";
        NdtvApplication.newsItemsTemp = story;
        home.launchComments();
        waitFor(() -> sheet(home) != null && sheet(home).getView() != null
                && hasText(sheet(home).getView(), "A cycle track by the river is long overdue."));
        assertTrue(hasText(sheet(home).getView(), "Asha R"));
    }
}
