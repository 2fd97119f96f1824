package com.velvino.core.ui.adapters

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velvino.core.R
import com.velvino.core.TestHome
import com.velvino.core.TestNdtvApplication
import com.velvino.core.TestWait.waitFor
import com.velvino.core.livetv.ui.LiveTvHomeFragment
import com.velvino.core.nativedetail.ui.Detailactiivity
import com.velvino.core.shorts.ui.ShortsPlayActivity
import com.velvino.core.ui.HomeActivity
import com.velvino.core.ui.adapters.ForYouCardsTest.Companion.shownTexts
import com.velvino.core.video.videoplayerutil.VideoFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.ContentServer
import java.time.Duration

/**
 * The news listing's widgets (NewsListAdapter) on the stand-in's widget listing (a config of its
 * own, with the bot row), from HomeActivity's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestNdtvApplication::class, instrumentedPackages = ["retrofit2"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewsListWidgetsTest {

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

        /** The shown listings' lists (the pager keeps the sections beside the selected one). */
        private fun newsLists(view: View): List<RecyclerView> {
            if (view is RecyclerView && view.isShown && view.adapter is NewsListAdapter) return listOf(view)
            if (view is ViewGroup) return (0 until view.childCount).flatMap { newsLists(view.getChildAt(it)) }
            return emptyList()
        }

        /** The listing's row of the given widget type once it shows the story titled story. */
        private fun widget(home: HomeActivity, type: Int, story: String): RecyclerView.ViewHolder {
            var row: RecyclerView.ViewHolder? = null
            waitFor {
                val list = newsLists(home.window.decorView).firstOrNull() ?: return@waitFor false
                val index = (0 until list.adapter!!.itemCount).firstOrNull { list.adapter!!.getItemViewType(it) == type }
                    ?: return@waitFor false
                list.scrollToPosition(index)
                row = list.findViewHolderForAdapterPosition(index)
                row != null && shownTexts(row!!.itemView).contains(story)
            }
            return row!!
        }

        /**
         * Taps the first view of the widget's index-th item that takes taps; returns the id of the
         * story it opens once the story's detail has been fetched.
         */
        private fun tapItem(home: HomeActivity, items: RecyclerView, index: Int): String? {
            fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else
                (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }
            clickable(items.findViewHolderForAdapterPosition(index)!!.itemView)!!.performClick()
            return openedStory(home)
        }

        /** The id of the story the last tap opened, once its detail has been fetched. */
        private fun openedStory(home: HomeActivity): String? {
            waitFor { shadowOf(home).peekNextStartedActivity() != null }
            val opened = shadowOf(home).nextStartedActivity
            assertEquals(Detailactiivity::class.java.name, opened.component!!.className)
            return opened.getStringExtra("newsitem_id")
        }
    }

    @Test
    fun theBotRowTheTrendingAndOpinionWidgetsShowTheirItemsAndATapOpensAStory() {
        val home = TestHome.startHomeWithConfig("feeds/widgets/config.json")
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false)
        waitFor {
            val list = newsLists(home.window.decorView).firstOrNull() ?: return@waitFor false
            val bot = list.findViewHolderForAdapterPosition(0) as? NdtvBotWidgetHolder
            bot != null && shownTexts(bot.itemView).contains("Ask the newsroom")
        }
        val opinion = widget(home, NewsListAdapter.TYPE_OPINION, "Why the old quay deserves its market")
        assertTrue(shownTexts(opinion.itemView).contains("Opinion"))
        val bgTrending = widget(home, NewsListAdapter.TYPE_BG_TRENDING, "State museum reopens after a year of repairs")
        assertTrue(shownTexts(bgTrending.itemView).contains("In the news this week"))
        val trending = widget(home, NewsListAdapter.TYPE_TRENDING, "Farmers' market opens on the old quay")
        assertTrue(shownTexts(trending.itemView).contains("Most read today"))
        assertEquals("100401", tapItem(home, (trending as NewsListAdapter.TrendingWidgetHolder).mTrendingRecyclerView, 0))
    }

    @Test
    fun theBreakingNumberCategoryAndStoryListWidgetsShowTheirItemsAndATapOpensOne() {
        val home = TestHome.startHomeWithConfig("feeds/widgets/config.json")
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false)
        val breaking = widget(home, NewsListAdapter.TYPE_BREAKING, "Monsoon harvest lifts rural spending, survey finds")
        assertEquals("100102", tapItem(home, (breaking as NewsListAdapter.BreakingWidgetHolder).mRecyclerView, 0))
        val numbers = widget(home, NewsListAdapter.TYPE_NUMBER_LIST, "Weather satellite sends its first images from orbit") as NumberListHolder
        assertTrue(shownTexts(numbers.itemView).contains("Top five stories"))
        assertEquals("100104", tapItem(home, NumberListHolder.getNumberListRecyclerView(numbers), 0))
        val topics = widget(home, NewsListAdapter.TYPE_CATEGORY_LIST, "Coastal towns prepare for a week of high tides") as CategoryListWidgetHolder
        assertTrue(shownTexts(topics.itemView).contains("Browse by topic"))
        assertEquals("100106", tapItem(home, CategoryListWidgetHolder.getCategoryListRecyclerView(topics), 0))
        val stories = widget(home, NewsListAdapter.TYPE_STORY_LIST, "Highway toll plazas move to tag-only lanes")
        assertTrue(shownTexts(stories.itemView).contains("Latest stories"))
        assertEquals("100202", tapItem(home, (stories as NewsListAdapter.StoryListWidgetHolder).mStoryRecyclerView, 0))
    }

    /**
     * The listing's row of the given widget type once it shows the story titled story, as widget()
     * finds it, moving the main looper's clock on by a frame each round: the sliders' page timers
     * animate for ever and never let the looper idle.
     */
    private fun shownWidget(home: HomeActivity, type: Int, story: String): RecyclerView.ViewHolder {
        ShadowChoreographer.setPaused(true)
        var row: RecyclerView.ViewHolder? = null
        ForYouCardsTest.waitFrames {
            val list = newsLists(home.window.decorView).firstOrNull() ?: return@waitFrames false
            val index = (0 until list.adapter!!.itemCount).firstOrNull { list.adapter!!.getItemViewType(it) == type }
                ?: return@waitFrames false
            list.scrollToPosition(index)
            row = list.findViewHolderForAdapterPosition(index)
            row != null && shownTexts(row!!.itemView).contains(story)
        }
        return row!!
    }

    /** The id of the story a tap opened, moving the clock on while the sliders' timers run. */
    private fun openedAfterFrames(home: HomeActivity): String? {
        ForYouCardsTest.waitFrames { shadowOf(home).peekNextStartedActivity() != null }
        return openedStory(home)
    }

    @Test
    fun theSliderSpecialSliderAndThreeImageWidgetsShowTheirStoriesAndATapOpensOne() {
        val home = TestHome.startHomeWithConfig("feeds/widgets/sliders-config.json")
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false)
        // The slider's pager takes no swipes of its own: its gesture listener opens the page shown.
        val slider = shownWidget(home, NewsListAdapter.TYPE_SLIDER, "City council approves new riverside cycle track")
        assertTrue(shownTexts(slider.itemView).contains("Top stories"))
        val pager = slider.itemView.findViewById<View>(R.id.slider_pager)
        val downTime = SystemClock.uptimeMillis()
        pager.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pager.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertEquals("100101", openedAfterFrames(home))
        val special = shownWidget(home, NewsListAdapter.TYPE_SLIDER_SPECIAL, "Weather satellite sends its first images from orbit")
        assertTrue(shownTexts(special.itemView).contains("Special coverage"))
        val pages = special.itemView.findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rootLayout).performClick()
        assertEquals("100104", openedAfterFrames(home))
        val pictures = shownWidget(home, NewsListAdapter.TYPE_THREE_IMAGE, "State museum reopens after a year of repairs")
        (pictures as NewsListAdapter.ThreeImageWidgetHolder).mRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("100202", openedAfterFrames(home))
    }

    @Test
    fun theOnePlusListWidgetShowsItsLeadStoryAndATapOpensIt() {
        val home = TestHome.startHomeWithConfig("feeds/widgets/sliders-config.json")
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false)
        val list = shownWidget(home, NewsListAdapter.TYPE_ONE_PLUS_LIST, "Farmers' market adds an evening session") as OnePlusViewHolder
        assertTrue(shownTexts(list.itemView).contains("Morning briefing"))
        OnePlusViewHolder.getOnePlusRecyclerView(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("100204", openedAfterFrames(home))
    }

    @Test
    fun theShortsAndWebStoriesWidgetsFetchTheirItemsAndATapOpensTheTappedOne() {
        val home = TestHome.startHomeWithConfig("feeds/widgets/rows-config.json")
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false)
        val stories = widget(home, NewsListAdapter.TYPE_WEB_STORIES, "Five hill stations for a winter weekend")
        assertTrue(shownTexts(stories.itemView).contains("Web stories"))
        assertEquals("400101", tapItem(home, (stories as NewsListAdapter.WebStoriesViewHolder).mRecyclerView, 0))
        val shorts = widget(home, NewsListAdapter.TYPE_SHORTS, "Shorts") as NewsListAdapter.ShortsVideoHolder
        waitFor { shorts.mRecyclerView.adapter?.itemCount == 5 && shorts.mRecyclerView.findViewHolderForAdapterPosition(1) != null }
        shorts.mRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cardViewShorts).performClick()
        val player = shadowOf(home).nextStartedActivity
        assertEquals(ShortsPlayActivity::class.java.name, player.component!!.className)
        assertEquals(1, player.getIntExtra("selected_pos", -1))
    }

    @Test
    fun theSwipeListAndImageRowsShowTheirStoriesAndATapOpensTheTappedStory() {
        val home = TestHome.startHomeWithConfig("feeds/widgets/rows-config.json")
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false)
        // The fourth story is the first of the swipe list's second page.
        val weather = "Weather satellite sends its first images from orbit"
        val swipe = widget(home, NewsListAdapter.TYPE_SWIPE_LIST, weather).itemView.findViewById<ComposeView>(R.id.swipeListWidget)
        assertTrue(shownTexts(swipe).contains("Swipe through the day"))
        (swipe.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == weather } }
            .forEach { it.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() }
        assertEquals("100104", openedStory(home))
        // The two-image, two-and-a-half and three-and-a-half rows share one tap path.
        val twoImage = widget(home, NewsListAdapter.TYPE_TWO_IMAGE, "Coastal towns prepare for a week of high tides") as TwoImageViewHolder
        assertTrue(shownTexts(twoImage.itemView).contains("Pictures of the day"))
        assertEquals("100106", tapItem(home, TwoImageViewHolder.getTwoImageRecyclerView(twoImage), 1))
        val twoNHalf = widget(home, NewsListAdapter.TYPE_TWO_N_HALF, "Village schools get solar panels before winter") as TwoNHalfViewHolder
        assertTrue(shownTexts(twoNHalf.itemView).contains("Watch and read"))
        assertEquals("100201", tapItem(home, TwoNHalfViewHolder.getTwoNHalfRecyclerView(twoNHalf), 0))
        val threeNHalf = widget(home, NewsListAdapter.TYPE_THREE_N_HALF, "Farmers' market adds an evening session") as ThreeNHalfViewHolder
        assertTrue(shownTexts(threeNHalf.itemView).contains("Around the states"))
        assertEquals("100204", tapItem(home, ThreeNHalfViewHolder.getThreeNHalfRecyclerView(threeNHalf), 0))
    }

    @Test
    fun theMultiTabAndLiveTvTabWidgetsShowTheChosenTabsPage() {
        val home = TestHome.startHomeWithConfig("feeds/widgets/config.json")
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false)
        val tabs = widget(home, NewsListAdapter.TYPE_MULTITABS, "Hosts win the series opener by six wickets") as NewsListAdapter.MultitabsHolder
        assertTrue(shownTexts(tabs.itemView).containsAll(listOf("Around the country", "Sports", "Cities")))
        tabs.mTabLayout.getTabAt(1)!!.select()
        waitFor { shownTexts(tabs.itemView).contains("Metro line extension to open for trial runs") }
        val live = widget(home, NewsListAdapter.TYPE_MULTITABS_LIVE_TV, "Watch Live") as NewsListAdapter.MultitabsLiveTvHolder
        fun playing(channel: String): Boolean {
            val page = (live.mViewPager.adapter as? MultiTabLiveTvPagerAdapter)?.currentFragment as? LiveTvHomeFragment
            return (page?.childPlayerFragment as? VideoFragment)?.arguments?.getString("video_title") == channel
        }
        waitFor { playing("News 24x7") }
        assertEquals(2, NewsListAdapter.MultitabsLiveTvHolder.getSlidingTab(live).tabCount)
        NewsListAdapter.MultitabsLiveTvHolder.getSlidingTab(live).getTabAt(1)!!.select()
        waitFor { playing("Business Live") }
        // The live pages' players stop here, as the listing's own pause would on a device.
        fun livePages(manager: FragmentManager): List<LiveTvHomeFragment> = manager.fragments.flatMap {
            (if (it is LiveTvHomeFragment) listOf(it) else emptyList()) + (if (it.isAdded) livePages(it.childFragmentManager) else emptyList())
        }
        livePages(home.supportFragmentManager).forEach { it.releaseVideoPlayer() }
    }

    @Test
    fun thePocoCardAndOnePlusTwoWidgetsShowTheirItemsAndATapOpensOne() {
        val home = TestHome.startHomeWithConfig("feeds/widgets/config.json")
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false)
        val poco = widget(home, NewsListAdapter.TYPE_POCO_CARD, "The week in business, in ten minutes")
        assertTrue(shownTexts(poco.itemView).contains("Listen now"))
        val onePlusTwo = widget(home, NewsListAdapter.TYPE_ONE_PLUS_TWO, "Village schools get solar panels before winter")
        assertTrue(shownTexts(onePlusTwo.itemView).containsAll(listOf("Top picks", "City buses add a night route to the airport",
                "Farmers' market opens on the old quay")))
        assertEquals("100402", tapItem(home, (onePlusTwo as NewsListAdapter.OnePlusTwoWidgetHolder).mRecyclerView, 0))
    }

    @Test
    fun theChannelListShowsEachChannelsStoriesAndATapOpensOne() {
        val home = TestHome.startHomeWithConfig("feeds/widgets/config.json")
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false)
        val channels = widget(home, NewsListAdapter.TYPE_CHANNEL_LIST, "Monsoon harvest lifts rural spending, survey finds")
                as NewsListAdapter.ChannelListWidgetHolder
        assertTrue(shownTexts(channels.itemView).contains("From our channels"))
        channels.mViewPager.currentItem = 1
        waitFor { shownTexts(channels.itemView).contains("Weather satellite sends its first images from orbit") }
        val page = (channels.mViewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1) as ChannelListAdapter.ChannelViewHolder
        assertEquals("100104", tapItem(home, page.recyclerViewList, 0))
    }
}
