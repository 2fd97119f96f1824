package com.velvino.core.homewidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.gson.Gson
import com.velvino.core.R
import com.velvino.core.TestNdtvApplication
import com.velvino.core.TestViews.findExactText
import com.velvino.core.TestWait.waitFor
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
 * The large widget's settings screen: the chosen section is kept, the widget's feed work is queued
 * and, once the device's network and battery allow it, fetches that section's feed; the widget's
 * list then shows its headlines. WorkManager's test driver stands in for the device's job
 * scheduler, which never runs work under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestNdtvApplication::class, instrumentedPackages = ["retrofit2"])
class WidgetFeedTest {

    companion object {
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

    private fun button(view: View): Button? = view as? Button
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { button(group.getChildAt(it)) } }

    @Test
    fun theChosenSectionsFeedIsFetchedAndListedOnTheWidget() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val prefs = PreferencesManager.getInstance(context)
        prefs.setWidgetEnabled("widget_enabled", true)
        val settings = Robolectric.buildActivity(WidgetSettingsActivity::class.java,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).setup().get()
        val root = settings.window.decorView
        waitFor { findExactText(root, "India") != null }

        (findExactText(root, "India").parent.parent as View).performClick()
        button(root)!!.performClick()

        val chosen = Gson().fromJson(prefs.getSelectedWidgetData("setting_for_widget"), HomeWidgetNewsList::class.java)
        assertEquals("http://localhost:8765/feeds/widget/india.json", chosen.url)
        // The feed now and every 15 minutes.
        val work = { WorkManager.getInstance(context).getWorkInfosByTag(HomeWidgetApi::class.java.name).get() }
        waitFor { work().size == 2 }
        assertEquals(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.ENQUEUED), work().map { it.state })

        work().forEach { WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(it.id) }
        val headline = "Village schools get solar panels before winter"
        waitFor { prefs.getHomeWidgetList("home_widget_list")?.contains(headline) == true }
        // The widget's list asks the manifest's list service for its rows (on a binder thread, as
        // each row waits for its thumbnail).
        val service = Robolectric.buildService(UpdateWidgetService::class.java).create().get()
        val rows = service.onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7))
        rows.onDataSetChanged()
        assertEquals(5, rows.count)
        var row: RemoteViews? = null
        Thread { row = rows.getViewAt(0) }.apply { start() }.join()
        val shown = row!!.apply(context, FrameLayout(context))
        assertEquals(headline, shown.findViewById<TextView>(R.id.txt_widgetNews).text.toString())
    }
}
