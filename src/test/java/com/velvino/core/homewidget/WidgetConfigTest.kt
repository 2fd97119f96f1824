/*
 * Downloads the home widget config from the local content server. It checks that the first tab is
 * saved as the large widget's selection and that a DATA_FETCHED broadcast is addressed to
 * NdtvWidgetProvider. The widget is marked enabled before the download. Since the result arrives
 * asynchronously, the test pumps the main looper until the selection preference is filled.
 */
package com.velvino.core.homewidget

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.velvino.core.TestNdtvApplication
import com.velvino.core.utils.PreferencesManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.server.ContentServer

/**
 * The home widget's tabs come from homewidget_config_url_release; its first tab becomes the large
 * widget's feed and the widget is told to redraw.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestNdtvApplication::class, instrumentedPackages = ["retrofit2"])
class WidgetConfigTest {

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

    @Test
    fun firstConfiguredTabBecomesTheLargeWidgetsFeed() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = PreferencesManager.getInstance(context)
        prefs.setWidgetEnabled("widget_enabled", true)

        NdtvWidgetProvider().downloadHomeWidgetConfig(context, 7)
        // Polls up to 500 times with 20 ms sleeps, roughly ten seconds, idling the main looper on
        // each pass so posted results run. It stops early once the preference holds a value. If it
        // never does, the asserts below fail.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!prefs.getSelectedWidgetData("setting_for_widget").isNullOrEmpty()) break
            Thread.sleep(20)
        }

        val tab = Gson().fromJson(prefs.getSelectedWidgetData("setting_for_widget"), HomeWidgetNewsList::class.java)
        assertEquals("Top Stories", tab.title)
        assertEquals("http://localhost:8765/feeds/widget/top.json", tab.url)
        // Robolectric records sent broadcasts on the application's shadow. Only those with the
        // DATA_FETCHED action are kept, and one of them must name NdtvWidgetProvider as its
        // component.
        val fetched = shadowOf(context as android.app.Application).broadcastIntents
            .filter { it.action == BaseWidgetProvider.DATA_FETCHED }
        assertTrue(fetched.any { it.component?.className == NdtvWidgetProvider::class.java.name })
    }
}
