/*
 * Starts the home screen with a config whose section is a full-view slider and selects the first
 * navigation entry. It waits until a slider story page is resumed, then recreates the activity and
 * waits for a new home screen with tabs. The pages helper collects slider pages at any nesting
 * depth. One content server is shared by the class.
 */
package com.velvino.core.ui.fullslider

import androidx.fragment.app.FragmentManager
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.android.material.tabs.TabLayout
import com.velvino.core.R
import com.velvino.core.TestHome
import com.velvino.core.TestNdtvApplication
import com.velvino.core.TestWait.waitFor
import com.velvino.core.ui.HomeActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ContentServer

/** The full-view slider (a section of type fullviewslider), from HomeActivity's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestNdtvApplication::class, instrumentedPackages = ["retrofit2"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FullSliderTest {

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

        /** The slider's story pages anywhere under fm. */
        private fun pages(fm: FragmentManager): List<SliderPagerFragment> =
            fm.fragments.filterIsInstance<SliderPagerFragment>() + fm.fragments.flatMap { pages(it.childFragmentManager) }
    }

    @Test
    fun theSliderOpensItsStoryPagesAndTheScreenComesBackWhenTheSystemRecreatesIt() {
        val home = TestHome.startHomeWithConfig("feeds/fullslider/config.json")
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false)
        // Any resumed page means the slider opened its story pages, not only that it was created.
        waitFor { pages(home.supportFragmentManager).any { it.isResumed } }
        // As after a theme change or process death: the pages come back with their default constructor.
        home.recreate()
        waitFor {
            // singleOrNull yields null when zero or several activities are resumed, so this
            // requires exactly one.
            val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).singleOrNull()
            // The resumed activity must be a new home screen instance whose tab strip has at least
            // one tab. A missing tab layout counts as zero.
            again is HomeActivity && again !== home && (again.findViewById<TabLayout>(R.id.sliding_tab)?.tabCount ?: 0) > 0
        }
    }
}
