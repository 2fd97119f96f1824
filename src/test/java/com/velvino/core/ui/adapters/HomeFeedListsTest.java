/*
 * Two Robolectric tests that build HomeActivity against a local ContentServer and poll its view
 * tree with waitFor. list finds the first shown RecyclerView whose adapter is of a given class,
 * and showsText looks for a shown TextView with an exact text. The first test uses them to follow
 * the news list as it pages. The second selects For You and reads the card list's adapter items.
 */
package com.velvino.core.ui.adapters;

import static com.velvino.core.TestWait.waitFor;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.HomeActivity;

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

/**
 * The home feed's lists: the news section's list loads the next page of its feed on scroll, and
 * the card navigation's list shows the cards of its feed (both served by the content stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFeedListsTest {

    /**
     * Shared by both tests: started before the first and stopped after the last.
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

    /** The shown list whose adapter is of the given class, or null. */
    private static RecyclerView list(View view, Class<?> adapterClass) {
        // isInstance is false for a null adapter, so a list not yet given its adapter is skipped.
        if (view instanceof RecyclerView && view.isShown()
                && adapterClass.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = list(group.getChildAt(i), adapterClass);
                // The first match in depth-first child order is returned.
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean showsText(View view, String text) {
        // contentEquals compares characters only, so styled text still matches. TextViews that
        // aren't shown never match.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static View root(HomeActivity home) {
        return home.getWindow().getDecorView();
    }

    @Test
    public void theNewsSectionListPagesOnScrollWhileMoreFollow() throws Exception {
        // setup takes the activity through create, start and resume; the lists are only looked for
        // afterwards, by polling.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> {
            RecyclerView rv = list(root(home), NewsListAdapter.class);
            return rv != null && showsText(rv, "City council approves new riverside cycle track");
        });
        // Looked up again, since the list found inside the lambda isn't kept. The wait above
        // guarantees it is non-null.
        RecyclerView rv = list(root(home), NewsListAdapter.class);
        // Scrolling to the last row is what the paging reacts to. The item count is at least one,
        // because a story was already shown.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        String last = "Coastal towns prepare for a week of high tides";
        waitFor(() -> {
            // Each round searches the adapter's whole list, including items added since the last
            // round, and scrolls to the title's index so its row is laid out. Null entries are
            // skipped.
            List<NewsItems> items = NewsListAdapter.Companion.getNewsList((NewsListAdapter) rv.getAdapter());
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null && last.equals(items.get(i).title)) rv.scrollToPosition(i);
            }
            // Passes only once a shown TextView carries the exact title.
            return showsText(rv, last);
        });
    }

    @Test
    public void theCardNavigationListShowsItsFeedsCards() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Both the navigation view and a non-empty menu are needed before the menu can be searched
        // by title.
        waitFor(() -> home.findViewById(R.id.nav_view) != null
                && ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().size() > 0);
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Every entry titled For You is selected. If none exists, the wait below times out.
            if ("For You".contentEquals(menu.getItem(i).getTitle())) {
                home.onNavigationItemSelected(menu.getItem(i));
            }
        }
        waitFor(() -> {
            RecyclerView rv = list(root(home), CardListAdapter.class);
            if (rv == null) return false;
            CardListAdapter adapter = (CardListAdapter) rv.getAdapter();
            // The adapter's items are read directly, so the card only has to be in the feed, not
            // on screen.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsItems item = adapter.getItem(i);
                if (item != null && "Explained: how the new metro line was built".equals(item.title)) return true;
            }
            return false;
        });
    }
}
