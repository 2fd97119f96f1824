/*
 * Drives settings from home's drawer. openSettingsRow starts home, selects drawer item 6, waits
 * for the settings fragment to show the row, and clicks the text's grandparent, the view that
 * handles the tap. The tests then follow a row to one of three places: the language list, where
 * they check the restarted home's tab titles; the font dialog, where they check the stored size
 * and the list after a rotation; or offline reading. There, the chosen section schedules refresh
 * work, which the test runs by hand before counting cached rows in the news database. A local
 * content server runs for the whole class.
 */
package com.velvino.core.settings;

import static com.velvino.core.TestHome.startHome;
import static com.velvino.core.TestViews.findExactText;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.db.NewsDatabase;
import com.velvino.core.language.LanguageListFragment;
import com.velvino.core.service.RefreshWorkManager;
import com.velvino.core.settings.ui.MaterialsSettingsFragment;
import com.velvino.core.settings.ui.OfflineSettingsFragment;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.PreferencesManager;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ContentServer;

/** Settings, opened from the drawer's settings navigation: its rows open their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    /**
     * Kept only so the class can stop the server it started.
     */
    private static ContentServer server;

    /**
     * Started once before any test; home, the language list and the offline refresh all load from
     * it.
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

    /** Home, then the drawer's "Settings" and a tap on the row titled row. */
    private static HomeActivity openSettingsRow(String row) throws Exception {
        HomeActivity home = startHome();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Menu item 6 is the Settings entry in this drawer; with any other order the wait below
        // would time out.
        home.onNavigationItemSelected(drawer.getMenu().getItem(6));
        // Waits for the settings fragment to be current and laid out, with a view whose text
        // matches the row exactly.
        waitFor(() -> home.getCurrentFragment() instanceof MaterialsSettingsFragment
                && home.getCurrentFragment().getView() != null
                && findExactText(home.getCurrentFragment().getView(), row) != null);
        ((View) findExactText(home.getCurrentFragment().getView(), row).getParent().getParent()).performClick();
        return home;
    }

    @Test
    public void aLanguageChosenFromTheLanguageRowRestartsHomeInIt() throws Exception {
        // Opens the language list through its settings row.
        HomeActivity home = openSettingsRow("Language & Edition");
        // The Hindi entry must be listed before it can be tapped.
        waitFor(() -> home.getCurrentFragment() instanceof LanguageListFragment
                && home.getCurrentFragment().getView() != null
                && findExactText(home.getCurrentFragment().getView(), "हिन्दी") != null);
        LanguageListFragment list = (LanguageListFragment) home.getCurrentFragment();
        ((View) findExactText(list.getView(), "हिन्दी").getParent().getParent()).performClick();
        // Tapping a language shows a bottom sheet among the list's child fragments; the test waits
        // for its view before pressing confirm.
        waitFor(() -> list.getChildFragmentManager().findFragmentByTag("ModalBottomSheet") != null
                && list.getChildFragmentManager().findFragmentByTag("ModalBottomSheet").getView() != null);
        list.getChildFragmentManager().findFragmentByTag("ModalBottomSheet").requireView()
                .findViewById(R.id.confirm).performClick();

        // The stored language code is hi once the choice is confirmed.
        assertEquals("hi", PreferencesManager.getInstance(home).getLanguage());
        // Confirming starts a new home, and that intent is built into a second activity to see it
        // come up in the chosen language.
        Intent next = shadowOf(home).getNextStartedActivity();
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        waitFor(() -> {
            TabLayout tabs = restarted.findViewById(R.id.sliding_tab);
            // Expects four tabs, with the second tab's custom title reading the Hindi section
            // name.
            return tabs != null && tabs.getTabCount() == 4 && "भारत".contentEquals(
                    ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tabTitle)).getText());
        });
    }

    @Test
    public void theFontSizeRowStoresTheChosenSize() throws Exception {
        HomeActivity home = openSettingsRow("Font Size");
        // Waits for the font dialog and its Large row.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.list_fonts) != null
                && findExactText(ShadowDialog.getLatestDialog().findViewById(R.id.list_fonts), "Large") != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_fonts);
        // The row is the text's parent, and its list position gives the id passed with the click,
        // as a real tap would.
        View large = (View) findExactText(list, "Large").getParent();
        int position = list.getPositionForView(large);
        list.performItemClick(large, position, list.getItemIdAtPosition(position));
        // Choosing a size closes the dialog.
        waitFor(() -> !dialog.isShowing());
        // Large is stored as 18.
        assertEquals(18, PreferencesManager.getInstance(home).readFontFromPreference());
    }

    @Test
    public void theFontSizeDialogStillListsTheSizesAfterARotation() throws Exception {
        HomeActivity home = openSettingsRow("Font Size");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.list_fonts) != null);
        // The dialog from before the rotation is kept so the rebuilt one can be told apart from
        // it.
        Dialog before = ShadowDialog.getLatestDialog();
        // the system rebuilds the open dialog with its default constructor
        home.recreate();
        // Compares by identity, so only a newly built dialog with the font list ends the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.list_fonts) != null);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_fonts);
        // The rebuilt dialog must still list all three sizes.
        assertEquals(3, list.getCount());
    }

    @Test
    public void theOfflineWorkerFetchesTheChosenSections() throws Exception {
        // Same guarded WorkManager setup as in the schedule test: initialise only if getInstance
        // reports it was never started.
        try {
            WorkManager.getInstance(ApplicationProvider.getApplicationContext());
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(ApplicationProvider.getApplicationContext(), new Configuration.Builder().build());
        }
        HomeActivity home = openSettingsRow("Offline Reading");
        waitFor(() -> home.getCurrentFragment() instanceof OfflineSettingsFragment
                && home.getCurrentFragment().getView() != null);
        View page = home.getCurrentFragment().getView();
        ((SwitchCompat) page.findViewById(R.id.enable_offline).findViewById(R.id.checkbox)).setChecked(true);
        page.findViewById(R.id.cache_sections).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Ticks row 1 and confirms with OK.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        // The work is queried only once back has left the offline screen.
        home.onBackPressed();
        waitFor(() -> !(home.getCurrentFragment() instanceof OfflineSettingsFragment));

        List<WorkInfo> work = WorkManager.getInstance(home).getWorkInfosForUniqueWork("Ndtv-scheduled-data-Refresh").get();
        // One unique entry and no cached rows yet, so any rows found later come from the worker
        // run below.
        assertEquals(1, work.size());
        assertEquals(0, cachedRows("For YouFor You"));
        // The scheduled work, run as WorkManager runs it.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, null, null, null, null);
        // doWork runs synchronously with the parameters above and must return success; the row
        // count is then polled until it reaches 17.
        assertTrue(new RefreshWorkManager(home.getApplicationContext(), params).doWork()
                instanceof ListenableWorker.Result.Success);
        waitFor(() -> cachedRows("For YouFor You") == 17);
    }

    /**
     * Counts news-table rows whose section column equals the given name; try-with-resources closes
     * the cursor even when the query throws.
     */
    private static int cachedRows(String section) {
        try (Cursor rows = NewsDatabase.getInstance(ApplicationProvider.getApplicationContext())
                .getReadableDatabase().query(NewsDatabase.TABLE_NEWS_ITEMS, null, "section=?",
                        new String[]{section}, null, null, null)) {
            return rows.getCount();
        }
    }
}
