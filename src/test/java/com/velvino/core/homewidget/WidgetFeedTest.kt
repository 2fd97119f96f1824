/*
 * Drives each home-widget settings screen under Robolectric against a local ContentServer that is
 * started once for the class, and follows the chosen section's feed from choice to rendered row.
 * chooseIndiaAndSeeItsHeadlines takes the per-size names (enabled flag key, settings key, worker
 * class, list key and rows service), so both widget sizes share one flow. That flow enables the
 * widget, opens its settings activity for widget id 7, picks India, reads the saved choice back
 * from PreferencesManager, releases the queued work, waits for the stored list and renders row 0
 * through the RemoteViewsService. The infographic test skips the screen and runs the medium worker
 * directly on a hand-built selection.
 */
package com.velvino.core.homewidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.gson.Gson
import com.velvino.core.R
import com.velvino.core.TestNdtvApplication
import com.velvino.core.TestViews.findExactText
import com.velvino.core.TestWait.waitFor
import com.velvino.core.homewidget.dialog.MediumWidgetSettingsActivity
import com.velvino.core.homewidget.dialog.WidgetSettingsActivity
import com.velvino.core.utils.PreferencesManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ContentServer

/**
 * Each widget's settings screen (large and medium): the chosen section is kept, the widget's feed
 * work is queued and, once the device's network and battery allow it, fetches that section's feed;
 * the widget's list then shows its headlines. WorkManager's test driver stands in for the device's job
 * scheduler, which never runs work under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestNdtvApplication::class, instrumentedPackages = ["retrofit2"])
class WidgetFeedTest {

    companion object {
        /**
         * Shared by all tests in the class: startServer sets it before any test runs and
         * stopServer stops it after the last one.
         */
        private lateinit var server: ContentServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ContentServer.start(ContentServer.DEFAULT_PORT)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Depth-first search for the first Button in view order. It returns the view itself if it is a
     * Button; otherwise it recurses into each child of a ViewGroup and returns the first non-null
     * hit, and a leaf that is not a Button gives null. Applied to the decor view, it picks
     * whichever Button comes first in the whole window.
     */
    private fun button(view: View): Button? = view as? Button
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { button(group.getChildAt(it)) } }

    @Test
    fun theChosenSectionsFeedIsFetchedAndListedOnTheWidget() = chooseIndiaAndSeeItsHeadlines(WidgetSettingsActivity::class.java,
        "widget_enabled", "setting_for_widget", HomeWidgetApi::class.java, "home_widget_list", UpdateWidgetService::class.java)

    @Test
    fun theMediumWidgetsChosenFeedIsListedToo() = chooseIndiaAndSeeItsHeadlines(MediumWidgetSettingsActivity::class.java,
        "medium_widget_enabled", "setting_for_medium_widget", MediumHomeWidgetApi::class.java, "medium_home_widget_list",
        UpdateMediumWidgetService::class.java)

    @Test
    fun theMediumWidgetsInfographicKeepsItsAppLinkApartFromItsImage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = PreferencesManager.getInstance(context)
        prefs.setWidgetEnabled("medium_widget_enabled", true)
        // Writes the selection directly as Gson JSON, with appLink and url pointing at different
        // feeds, so the assertions can tell which field each stored value came from.
        prefs.setSelectedWidgetData(Gson().toJson(HomeWidgetNewsList().apply {
            title = "Infographic"
            appLink = "http://localhost:8765/feeds/news/india.json"
            url = "http://localhost:8765/feeds/widget/infographic.json"
            type = BaseWidgetProvider.TYPE_SCREENSHOT_MEDIUM
        }), "setting_for_medium_widget")
        // Runs the medium worker's doWork straight from the test, outside any WorkManager queue or
        // constraint; its result is not checked, only what ends up stored under the list key.
        TestListenableWorkerBuilder<MediumHomeWidgetApi>(context).build().doWork()
        waitFor { prefs.getHomeWidgetList("medium_home_widget_list")?.contains("Infographic") == true }

        // Only the first stored item is checked: thumbImage holds an image URL that is not in the
        // selection, appLink keeps the selection's own value, and storyImage stays empty.
        val item = Gson().fromJson(prefs.getHomeWidgetList("medium_home_widget_list"), Array<HomeWidgetNewsList>::class.java)[0]
        assertEquals("http://localhost:8765/images/story.png", item.thumbImage)
        assertEquals("http://localhost:8765/feeds/news/india.json", item.appLink)
        assertEquals("", item.storyImage)
    }

    private fun chooseIndiaAndSeeItsHeadlines(screen: Class<out Activity>, enabled: String, setting: String,
                                              worker: Class<*>, list: String, rowsService: Class<out RemoteViewsService>) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Installs the test WorkManager before the screen enqueues anything, so the work can be
        // listed by tag and released by the test driver.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val prefs = PreferencesManager.getInstance(context)
        prefs.setWidgetEnabled(enabled, true)
        // Widget id 7 is also passed to the rows service below, so both refer to the same widget.
        val settings = Robolectric.buildActivity(screen,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).setup().get()
        val root = settings.window.decorView
        // Sections come from the server asynchronously, so the India row exists only once that
        // list has loaded.
        waitFor { findExactText(root, "India") != null }

        (findExactText(root, "India").parent.parent as View).performClick()
        // The clickable row sits two levels above the India text; after it is selected, the first
        // Button found in the window saves the choice.
        button(root)!!.performClick()

        val chosen = Gson().fromJson(prefs.getSelectedWidgetData(setting), HomeWidgetNewsList::class.java)
        // The saved choice must point at the widget feed for India, which the worker fetches.
        assertEquals("http://localhost:8765/feeds/widget/india.json", chosen.url)
        // The feed now and every 15 minutes.
        val work = { WorkManager.getInstance(context).getWorkInfosByTag(worker.name).get() }
        // Waits for exactly two entries tagged with the worker's class name; both must still be
        // ENQUEUED, because their constraints hold them until the driver releases them.
        waitFor { work().size == 2 }
        assertEquals(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.ENQUEUED), work().map { it.state })

        // setAllConstraintsMet marks every constraint of each entry as met, which lets the test
        // WorkManager run them; the stored list fills in once a fetch finishes.
        work().forEach { WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(it.id) }
        val headline = "Village schools get solar panels before winter"
        waitFor { prefs.getHomeWidgetList(list)?.contains(headline) == true }
        // The widget's list asks the manifest's list service for its rows (on a binder thread, as
        // each row waits for its thumbnail).
        val service = Robolectric.buildService(rowsService).create().get()
        // The factory gets the same widget id 7; its rows are read only after onDataSetChanged,
        // and a count of 5 is expected for the India feed.
        val rows = service.onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7))
        rows.onDataSetChanged()
        assertEquals(5, rows.count)
        var row: RemoteViews? = null
        // getViewAt runs on its own thread, which is joined at once, so row is set before it is
        // used.
        Thread { row = rows.getViewAt(0) }.apply { start() }.join()
        // apply inflates the RemoteViews into real views under a throwaway FrameLayout parent, so
        // the headline's text can be read.
        val shown = row!!.apply(context, FrameLayout(context))
        assertEquals(headline, shown.findViewById<TextView>(R.id.txt_widgetNews).text.toString())
    }
}
