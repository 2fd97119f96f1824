/*
 * Exercises story detail screens, mostly without the home screen. story builds a NewsItems with a
 * fixed id and title, and openPager saves it as the only entry in NewsManager's list and opens
 * Detailactiivity at position 0 with that id. Other tests render HtmlUtils output on a background
 * thread, ask DetailPagerAdapter which fragment each template gets, open the vertical feed by
 * navigation position, and read the result a category link sets. loadConfig or startHomeWithConfig
 * runs first in the tests that need the config, and a local content server runs for the whole
 * class.
 */
package com.velvino.core.nativedetail.ui;

import static com.velvino.core.TestHome.loadConfig;
import static com.velvino.core.TestHome.startHomeWithConfig;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.NewsManager;
import com.velvino.core.nativedetail.util.HtmlUtils;
import com.velvino.core.nativedetail.ui.adapter.DetailPagerAdapter;

import java.util.ArrayList;
import java.util.List;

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

/** A story read in the swipe pager, the endless vertical feed, and the embeds inside a story. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryPagerTest {
    /**
     * Kept only so the class can stop the server it started.
     */
    private static ContentServer server;

    /**
     * Started once before any test; the iframe page and the vertical feed are fetched from it.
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
     * Every item gets the same id and title, and only the template and the description vary. A
     * test therefore picks the page type through the template and the body through the
     * description.
     */
    static NewsItems story(String template, String description) {
        NewsItems item = new NewsItems();
        item.id = "100101";
        item.type = "story";
        item.title = "City council approves new riverside cycle track";
        item.template = template;
        item.description = description;
        return item;
    }

    static Detailactiivity openPager(NewsItems item) {
        // Replaces the shared news list with a one-item list, copied into an ArrayList so it is
        // mutable unlike List.of; the intent's position 0 and newsitem_id both refer to that item.
        NewsManager.getInstance().saveNewsList(new ArrayList<>(List.of(item)));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), Detailactiivity.class)
                .putExtra("is_news", true).putExtra("starting position", 0).putExtra("newsitem_id", item.id);
        // setup() runs through resume, but the story body may fill in later, so callers wait for
        // its text.
        return Robolectric.buildActivity(Detailactiivity.class, intent).setup().get();
    }

    /**
     * Depth-first; true if this view or any descendant has a tag equal to the string. Calling
     * tag.equals means a view with a null tag simply does not match.
     */
    static boolean hasChildTagged(View view, String tag) {
        if (tag.equals(view.getTag())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasChildTagged(((ViewGroup) view).getChildAt(i), tag)) return true;
            }
        }
        return false;
    }

    @Test
    public void aStoryOpensAsItsNativePageInThePager() throws Exception {
        loadConfig();
        // Template "story" selects the native story page; the test waits on the body text and only
        // then checks the title.
        Detailactiivity pager = openPager(story("story", "<p>The track will run for 12 km along the river.</p>"));
        View screen = pager.getWindow().getDecorView();
        waitFor(() -> hasText(screen, "The track will run for 12 km"));
        assertTrue(hasText(screen, "City council approves new riverside cycle track"));
    }

    @Test
    public void anIframeInTheStoryBecomesAnEmbedUnderItsParagraph() throws Exception {
        loadConfig();
        // The iframe sits between two paragraphs and points at the local server's page.
        Detailactiivity pager = openPager(story("story",
                "<p>First paragraph.</p><iframe src=\"http://localhost:8765/web/page.html?id=7\"></iframe><p>Second paragraph.</p>"));
        View screen = pager.getWindow().getDecorView();
        waitFor(() -> hasText(screen, "First paragraph."));
        // The embed is recognised only by a view tagged "others" anywhere in the window.
        assertTrue(hasChildTagged(screen, "others"));
    }

    @Test
    public void aCaptionWithNoClosingParagraphEndsAsText() throws Exception {
        // A bare LinearLayout with no activity receives the rendered views.
        LinearLayout body = new LinearLayout(ApplicationProvider.getApplicationContext());
        // The last paragraph has the caption class and never closes. Rendering runs on its own
        // thread so a render that never returns can be timed out instead of hanging the run.
        Thread render = new Thread(() -> HtmlUtils.printHtmlContent(body.getContext(), body,
                "<p>The track opens in May.</p><p class=\"ins_instory_dv_caption\">The riverside path", 0, null, null, null));
        // The daemon flag keeps a stuck render thread from holding the JVM open after the tests
        // end.
        render.setDaemon(true);
        render.start();
        // Waits at most 30 seconds; join returns at the timeout even if the thread is still
        // running.
        render.join(30000);
        // A thread still alive after the wait means the render never finished; once it has, the
        // unclosed caption's text must be in the layout.
        assertFalse(render.isAlive());
        assertTrue(hasText(body, "The riverside path"));
    }

    @Test
    public void opinionAndCheatSheetTemplatesGetTheirOwnPages() throws Exception {
        loadConfig();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The adapter is built on a plain FragmentActivity's manager with a null first argument.
        // getItem is called directly, so no pager is ever attached or shown.
        DetailPagerAdapter adapter = new DetailPagerAdapter(null, host.getSupportFragmentManager(),
                List.of(story("opinion", "<p>x</p>"), story("cheat-sheet", "<p>x</p>"), story("story", "<p>x</p>")),
                0, 0, false, false, ApplicationProvider.getApplicationContext(), false, false);
        // Positions follow the list order: opinion, then cheat-sheet, then story.
        assertTrue(adapter.getItem(0) instanceof OpinionBlogNativeFragment);
        assertTrue(adapter.getItem(1) instanceof CheatSheatNativeFragment);
        assertTrue(adapter.getItem(2) instanceof NewsDetailNativeFragment);
    }

    @Test
    public void theVerticalFeedShowsTheSectionStories() throws Exception {
        loadConfig();
        // No list is saved and no newsitem_id is given, so the title waited for below has to
        // arrive through the feed for navigation 0.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), Detailactiivity.class)
                .putExtra("is_news", true).putExtra("is_vertcial_story", true).putExtra("navigation_position", 0);
        Detailactiivity feed = Robolectric.buildActivity(Detailactiivity.class, intent).setup().get();
        waitFor(() -> hasText(feed.getWindow().getDecorView(), "City council approves new riverside cycle track"));
    }

    /**
     * A story's category link that names no navigation, from a story opened outside any
     * navigation, closes the story for the home to open its first navigation when the config
     * names no default section (stories/config.json has none).
     */
    @Test
    public void aCategoryLinkWithNoDefaultSectionOpensTheFirstNavigation() throws Exception {
        // Starts home so that the config without a default section is the one loaded before the
        // pager opens.
        startHomeWithConfig("stories/config.json");
        Detailactiivity pager = openPager(story("story", "<p>The track will run for 12 km along the river.</p>"));
        // "Nowhere" names no navigation; the remaining arguments are fixed for this case.
        pager.launchDeepLinkingListingPage(null, "Nowhere", false, true, -1, false, true);
        // The expected result code is checked exactly as the story sets it.
        assertEquals(4444, shadowOf(pager).getResultCode());
        // A default of -1 makes a missing navigation_position extra fail instead of passing as 0.
        assertEquals(0, shadowOf(pager).getResultIntent().getIntExtra("navigation_position", -1));
    }
}
