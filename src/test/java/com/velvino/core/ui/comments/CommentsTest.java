/*
 * Opens a story's comments sheet from the home activity and checks what it shows, then likes a
 * comment and checks that the reloaded list holds each comment once. Each test starts the home
 * screen and sets the application's static story field before calling launchComments. It then
 * polls through two helpers. sheet finds the top-level comments fragment, and page finds the list
 * page inside it, both returning null until they exist. One content server is shared by the class.
 */
package com.velvino.core.ui.comments;

import static com.velvino.core.TestHome.startHome;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.comments.ui.CommentsFragment;
import com.velvino.core.ui.comments.ui.CommentsListFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ContentServer;

/** A story's comments open in the comments sheet from the activity's dispatch. */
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

    /**
     * Scans only the activity's top-level fragments, not nested ones, and returns the first
     * comments fragment or null.
     */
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
        // The device field holds the URL of the story's detail file on the local content server.
        story.device = "http://localhost:8765/details/story-100101.json";
        NdtvApplication.newsItemsTemp = story;
        home.launchComments();
        // Waiting for a comment's text, not only for the sheet, makes sure the list has loaded.
        // The sheet is looked up again on each poll because it appears asynchronously.
        waitFor(() -> sheet(home) != null && sheet(home).getView() != null
                && hasText(sheet(home).getView(), "A cycle track by the river is long overdue."));
        // Checked once with no wait, since the commenter's name is expected to be shown together
        // with the comment text already waited for.
        assertTrue(hasText(sheet(home).getView(), "Asha R"));
    }

    @Test
    public void likingACommentReloadsTheListWithEachCommentOnce() throws Exception {
        HomeActivity home = startHome();
        NewsItems story = new NewsItems();
        story.id = "100101";
        story.identifier = "100101";
        story.title = "City council approves new riverside cycle track";
        story.device = "http://localhost:8765/details/story-100101.json";
        NdtvApplication.newsItemsTemp = story;
        home.launchComments();
        // Each comment takes two rows (name, then text), so the story's two comments make four.
        waitFor(() -> page(home) != null && page(home).getMCommentsAdapter() != null
                && page(home).getMCommentsAdapter().getGroupCount() == 4);
        // getChildAt indexes only the rows on screen, so the absolute row 1, the first comment's
        // text row after its name row at 0, is shifted by the first visible position. For example,
        // with first visible position 0 it is child 1.
        ExpandableListView list = page(home).getView().findViewById(R.id.comments_list_view);
        View firstText = list.getChildAt(1 - list.getFirstVisiblePosition());
        firstText.findViewById(R.id.like_btn).performClick();
        // The toast shows that the like was handled before the reload is checked.
        waitFor(() -> ShadowToast.showedToast(home.getString(R.string.comment_liked_msg)));
        // Waits until the page's downloading flag turns false, so the reload has finished.
        waitFor(() -> !page(home).getMDowloadingComment());
        // Still four rows: two comments with two rows each. A reload that appended to the old rows
        // instead of replacing them would give eight.
        assertEquals(4, page(home).getMCommentsAdapter().getGroupCount());
    }

    /** The comments sheet's shown page. */
    static CommentsListFragment page(HomeActivity home) {
        CommentsFragment sheet = sheet(home);
        // Returns null while the sheet or its view is missing, so callers can poll.
        if (sheet == null || sheet.getView() == null) return null;
        // If no fragment carries the tag "f0", the cast of null yields null rather than throwing.
        return (CommentsListFragment) sheet.getChildFragmentManager().findFragmentByTag("f0");
    }
}
