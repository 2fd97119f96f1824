/*
 * Boots the app under Robolectric against a local content server that is started once for the
 * class and stopped after its last test. Each test opens the home screen through startHome, which
 * returns once at least one tab shows. The tests then check the drawer and bottom bar menus, the
 * tab titles, the first feed, switching to another navigation entry, and whether controls lie on
 * screen and are readable. Helpers read tab labels from their custom views, find the feed list
 * inside the view pager, and write the home screen as a text dump and, on x86-64 hosts, a PNG.
 */
package com.velvino.core;

import static com.velvino.core.TestHome.startHome;
import static com.velvino.core.TestViews.findExactText;
import static com.velvino.core.TestViews.hasExactText;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.velvino.core.ui.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ContentServer;

/**
 * The start command: boots NdtvApplication from the manifest, opens the launcher screen against
 * the content stand-in and writes what it shows under build/app/target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * One server is shared by every test in the class.
     */
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Uses the same default port that TestHome builds its config URLs from.
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Reads each tab's label, in tab order, from the tabTitle TextView inside the tab's custom
     * view, so every tab needs a custom view; a tab without one throws a NullPointerException.
     */
    static List<String> tabTitles(HomeActivity home) {
        TabLayout tabs = home.findViewById(R.id.sliding_tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns the CharSequence into a String, so the list compares equal to a
            // List.of strings.
            titles.add(String.valueOf(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tabTitle)).getText()));
        }
        return titles;
    }

    @Test
    public void appStartsWithNavigationAndHomeTabs() throws Exception {
        // Checks that the application class named in the Config annotation is in use and is a
        // subclass of the app's application class.
        assertTrue(androidx.test.core.app.ApplicationProvider.getApplicationContext() instanceof NdtvApplication);
        HomeActivity home = startHome();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        BottomNavigationView bottomBar = home.findViewById(R.id.bottom_navigation);
        assertEquals(8, drawer.getMenu().size());
        assertEquals(3, bottomBar.getMenu().size());
        List<String> titles = tabTitles(home);
        // Printed before the assertion, so the titles show in the run log even when it fails.
        System.out.println("Tabs: " + titles);
        assertEquals(List.of("Top Stories", "India", "Videos", "Photos"), titles);
        // Runs only after every assertion above has passed.
        writeScreen(home, "home");
    }

    @Test
    public void aNewsSectionShowsItsFeed() throws Exception {
        HomeActivity home = startHome();
        // feedList is looked up again on each poll, because the pager may not have created its
        // page or set its adapter yet.
        waitFor(() -> feedList(home) != null && feedList(home).getAdapter() != null
                && feedList(home).getAdapter().getItemCount() > 0);
        RecyclerView list = feedList(home);
        assertTrue(hasExactText(list, "City council approves new riverside cycle track"));
    }

    @Test
    public void anotherNavigationOpensItsSections() throws Exception {
        HomeActivity home = startHome();
        // Selecting the drawer's second entry (index 1) rebuilds the tabs, so the wait compares
        // the whole title list again on each poll.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().getItem(1));
        waitFor(() -> tabTitles(home).equals(List.of("For You")));
    }

    @Test
    public void theHomeControlsAreUncoveredAndReadable() throws Exception {
        HomeActivity home = startHome();
        // Waits for the title itself, because the list can exist before its rows are bound.
        waitFor(() -> feedList(home) != null && findExactText(feedList(home), "City council approves new riverside cycle track") != null);
        // The first story's title lies wholly inside the list on screen.
        Rect title = onScreen(findExactText(feedList(home), "City council approves new riverside cycle track"));
        // Rect.contains holds only when the title lies wholly inside the list, edges included.
        assertTrue(onScreen(feedList(home)).contains(title));
        // Each bottom bar label stands out from the bar (contrast of at least 3 to 1).
        BottomNavigationView bottomBar = home.findViewById(R.id.bottom_navigation);
        // Assumes the bar's background is a ColorDrawable; any other drawable throws a
        // ClassCastException.
        int bar = ((ColorDrawable) bottomBar.getBackground()).getColor();
        for (String label : List.of("Home", "Videos", "Live Radio")) {
            // The label is the assertion message, so a failure names the unreadable label.
            assertTrue(label, contrast(findExactText(bottomBar, label).getCurrentTextColor(), bar) >= 3);
        }
    }

    /**
     * A view at (0, 200) on screen that is 1080 wide and 150 high gives Rect(0, 200, 1080, 350).
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * Contrast ratio of relative luminances: white (1) against black (0) gives 1.05 / 0.05 = 21.
     * Max and min make the order of arguments irrelevant.
     */
    private static double contrast(int a, int b) {
        double la = ColorUtils.calculateLuminance(a), lb = ColorUtils.calculateLuminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    static RecyclerView feedList(HomeActivity home) {
        // Searches only inside the pager, so a recycler_view elsewhere in the activity is not
        // picked up; the first match in any page the pager holds is returned.
        return home.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
    }

    /** The view tree as text (ids, classes, texts) and, where native graphics draw, a PNG. */
    static void writeScreen(HomeActivity home, String name) throws Exception {
        // Relative to the test's working directory.
        File dir = new File("target/start");
        Files.createDirectories(dir.toPath());
        View root = home.getWindow().getDecorView();
        // The text dump is always written, before any PNG attempt.
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            dump(root, "", out);
        }
        // Only on x86-64 hosts is a PNG attempted; elsewhere just the text is written.
        if (System.getProperty("os.arch", "").matches("amd64|x86_64")) {
            try {
                // Bitmap.createBitmap rejects a zero width or height, so a root that is not laid
                // out still gets a 1×1 bitmap.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                        Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                }
            } catch (Throwable e) {
                // Any failure while drawing or encoding, errors included, is only printed, so the
                // screenshot never fails the test.
                System.out.println("No screenshot: " + e);
            }
        }
    }

    /**
     * Writes the tree in pre-order, indented two spaces per level, one view per line, e.g.
     * TextView #tabTitle "India"; "(hidden)" marks both INVISIBLE and GONE views.
     */
    static void dump(View view, String indent, PrintWriter out) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made at runtime have no resource entry, so the lookup throws a
                // RuntimeException and the numeric id is written instead.
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException generatedId) {
                id = String.valueOf(view.getId());
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
