/*
 * Exercises home screen features, each on a fresh HomeActivity built through Robolectric. A push
 * is handed straight to the messaging service, the bot and layout views are tapped, the cube's tap
 * handler is called, and one start runs under the night qualifier. startHome records its
 * controller so the @After step can pause, stop and destroy it. Compose sheets are driven through
 * semantics click actions found by clickable rather than by touches. One content server is shared
 * by the class.
 */
package com.velvino.core.ui.home

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.velvino.core.R
import com.velvino.core.TestNdtvApplication
import com.velvino.core.TestViews.hasText
import com.velvino.core.TestWait.waitFor
import com.velvino.core.config.model.CubeFeed
import com.velvino.core.cube.ConfirmCubeClick
import com.velvino.core.fcm.service.FcmMessagingService
import com.velvino.core.io.viewmodel.CubeViewModel
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.PreferencesManager
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ContentServer

/**
 * The home screen's extras, from its own start: breaking news, the bot floater, the layout chooser,
 * the cube, night mode. Each test closes its home screen, and the class has a sandbox of its own
 * (the theme package is instrumented too): the app's singletons (BreakingSSELiveData's receiver,
 * AppCompat's night mode) outlive a test, and home screens that other tests leave open would keep
 * the breaking-news receiver on an earlier test's application or be recreated by the switch to
 * night mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestNdtvApplication::class, instrumentedPackages = ["retrofit2", "com.velvino.core.theme"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeExtrasTest {

    @Test
    fun breakingPushShowsItsHeadlineInTheAlert() {
        val home = startHome()
        val push = mapOf("title" to "Breaking", "message" to "Parliament passes the budget", "msgid" to "7", "section" to "Home/India")
        // The message goes straight to onMessageReceived on a service Robolectric created, without
        // any real push delivery.
        Robolectric.setupService(FcmMessagingService::class.java).onMessageReceived(RemoteMessage(push, null))
        val alert = home.get().findViewById<ViewGroup>(R.id.breaking_sse_container)
        // Waiting for a nonzero height as well as the text means the alert has been laid out
        // before its position is read.
        waitFor { hasText(alert, "Parliament passes the budget") && alert.height > 0 }
        // A tap on the card below its one-line headline opens the section the push's hub names.
        val card = IntArray(2).also { alert.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            home.get().window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, card[0] + alert.width * 0.8f, card[1] + alert.height - 2f, 0))
        }
        waitFor { home.get().findViewById<TabLayout>(R.id.sliding_tab)?.selectedTabPosition == 1 }
    }

    @Test
    fun botFloaterOpensTheAskSheet() {
        val home = startHome()
        val bot = home.get().findViewById<View>(R.id.ndtv_bot_container)
        // Asserted right after startHome without waiting, so the floater must already be visible
        // once the tabs show.
        assertEquals(View.VISIBLE, bot.visibility)
        bot.findViewById<View>(R.id.arrow_layout).performClick()
        waitFor { home.get().supportFragmentManager.findFragmentByTag("AskBottomSheet") != null }
    }

    @Test
    fun layoutChooserSwitchesTheHomeToTheClassicLayout() {
        val home = startHome()
        home.get().navDrawerItemSelected(1, null)
        waitFor { home.get().findViewById<View>(R.id.choose_layout_tab)?.visibility == View.VISIBLE }
        home.get().findViewById<View>(R.id.choose_layout_tab).performClick()
        // A lambda, so each call re-reads the fragment and its current view. It gives null while
        // the sheet is not shown or its view is not a ComposeView.
        val sheet = { (home.get().supportFragmentManager.findFragmentByTag("ChooseLayoutBottomSheet") as DialogFragment?)?.view as ComposeView? }
        waitFor { sheet()?.let { clickable(it, "Keep cards layout") } != null }
        // The button confirms the tile selected when it is tapped.
        val confirm = clickable(sheet()!!, "Keep cards layout")!!
        clickable(sheet()!!, "Classic view")!!.invoke()
        confirm.invoke()
        // Confirming stores the classic-home preference, finishes this activity and starts a new
        // HomeActivity. nextStartedActivity reads the intent Robolectric recorded.
        assertTrue(PreferencesManager.getInstance(home.get()).isSwitchToRegularHomePage)
        assertTrue(home.get().isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(home.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun cubeOpensWithItsDownloadedFeed() {
        val home = startHome()
        // The tap is synthesised at (0,0) and passed to the handler directly, not through a view.
        ConfirmCubeClick(home.get()).onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // The provider is scoped to the activity, so it gives the instance that activity-scoped
        // lookups share.
        val cube = ViewModelProvider(home.get())[CubeViewModel::class.java]
        // A null or other-typed value fails the check, so this waits until a feed has arrived.
        waitFor { cube._cubeModel.value is CubeFeed }
        assertEquals(View.VISIBLE, home.get().findViewById<View>(R.id.cube_container).visibility)
    }

    @Test
    @Config(qualifiers = "night")
    fun nightModeOpensTheHomeOnceAndClosesIt() {
        var created = 0
        // Registered before the home screen starts, so every activity creation during the start is
        // counted. A count of one means the night qualifier caused no recreation.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { created++ }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        val home = startHome()
        assertEquals(1, created)
    }

    /**
     * The last controller startHome built. It stays null when a test never starts home, and then
     * closeHome does nothing. Each call overwrites it, so only the latest screen is closed.
     */
    private var home: ActivityController<HomeActivity>? = null

    /** The home screen once its config has loaded and its tabs are shown. */
    private fun startHome(): ActivityController<HomeActivity> {
        // setup drives the activity through create, start, resume and visible before the wait for
        // tabs.
        val started = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = started
        waitFor { (started.get().findViewById<TabLayout>(R.id.sliding_tab)?.tabCount ?: 0) > 0 }
        return started
    }

    @After
    fun closeHome() {
        home?.pause()?.stop()?.destroy()
    }

    /** The click of the sheet's node whose merged text starts with text; null while there is none. */
    private fun clickable(sheet: ComposeView, text: String): (() -> Boolean)? {
        // Advances the main looper's clock by 50 ms and runs the tasks due, so pending composition
        // reaches the semantics tree before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Null until the ComposeView's first child is a composed root.
        val root = sheet.getChildAt(0) as? RootForTest ?: return null
        // Searches the merged tree for the first node that has text starting with the given text
        // and also a click action. It returns that action without invoking it.
        return root.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) }
                    && node.config.getOrNull(SemanticsActions.OnClick) != null
        }?.config?.getOrNull(SemanticsActions.OnClick)?.action
    }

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
}
