/*
 * Checks that asking a story's detail screen to open the story's author brings up an author page
 * with the author's details and stories. One local content server runs for the whole class. The
 * test saves a single story into the news manager and launches the detail activity at it. It then
 * hands an author to the detail fragment and polls until the author page shows the expected text.
 * The recursive find helper reaches fragments nested inside other fragments.
 */
package com.velvino.core.ui.authordetail;

import static com.velvino.core.TestHome.loadConfig;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.TestWait.waitFor;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.config.model.Author;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.NewsManager;
import com.velvino.core.nativedetail.ui.Detailactiivity;
import com.velvino.core.nativedetail.ui.NativeDetailFragment;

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

import stubs.server.ContentServer;

/** A story's author opens the author page, its details and stories. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthorPageTest {
    /**
     * Started once before all tests and stopped once after them, so no test should stop or restart
     * it.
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
     * Searches depth first, checking each fragment before its children, and returns the first
     * match that has a created view. A matching fragment whose view is not yet there is skipped,
     * but its children are still searched. Returns null when nothing matches, which the waitFor
     * callers read as "not yet".
     */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    @Test
    public void aStorysAuthorOpensTheAuthorPage() throws Exception {
        loadConfig();
        NewsItems story = new NewsItems();
        story.id = "100101";
        story.type = "story";
        story.template = "story";
        story.title = "City council approves new riverside cycle track";
        story.description = "<p>The track will run for 12 km along the river.</p>";
        // List.of gives an unmodifiable list, so it is copied into an ArrayList before being
        // saved. The saved list holds only this story, so position 0 and the story id below both
        // point at it.
        NewsManager.getInstance().saveNewsList(new ArrayList<>(List.of(story)));
        // Extras are matched by exact key string, including the space in "starting position".
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), Detailactiivity.class)
                .putExtra("is_news", true).putExtra("starting position", 0).putExtra("newsitem_id", story.id);
        Detailactiivity pager = Robolectric.buildActivity(Detailactiivity.class, intent).setup().get();
        // The detail fragment appears after setup returns, so the test polls for it rather than
        // looking it up once.
        waitFor(() -> find(pager.getSupportFragmentManager(), NativeDetailFragment.class) != null);
        // The author is built with only an id and a name, so every other field the page shows has
        // to come from somewhere other than this object.
        Author author = new Gson().fromJson("{\"id\":\"301\",\"name\":\"Meera Nair\"}", Author.class);
        NativeDetailFragment.openAuthorDetail(find(pager.getSupportFragmentManager(), NativeDetailFragment.class), author, null);
        waitFor(() -> find(pager.getSupportFragmentManager(), AuthorDetailFragment.class) != null);
        // The view is read once, after the fragment exists, and the next wait keeps polling that
        // same view for its content.
        View page = find(pager.getSupportFragmentManager(), AuthorDetailFragment.class).getView();
        // The role text is not in the author object built above, so this only passes once the page
        // has loaded more than it was handed. The story title is expected in the author's story
        // list.
        waitFor(() -> hasText(page, "Senior Correspondent") && hasText(page, "City council approves new riverside cycle track"));
    }
}
