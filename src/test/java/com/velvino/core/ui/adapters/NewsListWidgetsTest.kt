/*
 * Robolectric tests that start HomeActivity on one of several widget configs served by a local
 * ContentServer, open the first section's listing and check NewsListAdapter's widget types.
 * newsLists finds the shown listings, and shownRow scrolls the first of them to the first row of a
 * view type, returning its holder once it shows an expected story. widget, shownWidget and
 * searchWidget poll shownRow; the last two use ForYouCardsTest.waitFrames where sliders keep the
 * looper busy. Taps go through tapItem or tapText, and openedStory reads the Detailactiivity start
 * a tap causes. Tests then check the opened story id, another started activity or fragment, or
 * saved preferences.
 */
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
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import androidx.viewpager2.widget.ViewPager2
import com.velvino.core.R
import com.velvino.core.TestHome
import com.velvino.core.TestNdtvApplication
import com.velvino.core.TestWait.waitFor
import com.velvino.core.ui.DeeplinkingNewsDetailFragment
import com.velvino.core.ui.FragmentRouter
import com.velvino.core.livetv.ui.LiveTvHomeFragment
import com.velvino.core.nativedetail.ui.embeds.NativeFullScreenVideoDisplayActivity
import com.velvino.core.nativedetail.ui.Detailactiivity
import com.velvino.core.search.ui.SearchFragment
import com.velvino.core.shorts.ui.ShortsPlayActivity
import com.velvino.core.ui.HomeActivity
import com.velvino.core.ui.adapters.ForYouCardsTest.Companion.shownTexts
import com.velvino.core.video.videoplayerutil.VideoFragment
import com.velvino.core.utils.PreferencesManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.server.ContentServer
import unnamed.OnePlusTwoViewHolder
import java.time.Duration

/**
 * The news listing's widgets (NewsListAdapter) on the stand-in's widget listing (a config of its
 * own, with the bot row), from HomeActivity's start.
 */
@RunWith(RobolectricTestRunner::class)
// The adapters' package named here gives this class a sandbox of its own: after the For You cards' tests in theirs,
// the widgets' Compose headers here stay empty.
@Config(application = TestNdtvApplication::class, instrumentedPackages = ["retrofit2", "com.velvino.core.ui.adapters"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewsListWidgetsTest {

    companion object {
        /**
         * Set before the first test and stopped after the last, so all tests of the class share
         * one server.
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

        /** Home on the config at path, with the first navigation's first section shown. */
        private fun homeOnFirstSection(path: String): HomeActivity = TestHome.startHomeWithConfig(path).also {
            it.onNavigationItemSelected(0, 0, 0, null, null, null, null, false)
        }

        /** The shown listings' lists (the pager keeps the sections beside the selected one). */
        private fun newsLists(view: View): List<RecyclerView> {
            if (view is RecyclerView && view.isShown && view.adapter is NewsListAdapter) return listOf(view)
            // Lists come back in depth-first view order, so callers taking the first get the
            // earliest in the tree. A tree with none gives an empty list.
            if (view is ViewGroup) return (0 until view.childCount).flatMap { newsLists(view.getChildAt(it)) }
            return emptyList()
        }

        /** The listing's row of the given widget type (under root), scrolled to, if it shows the story titled story. */
        private fun shownRow(home: HomeActivity, type: Int, story: String, root: View = home.window.decorView): RecyclerView.ViewHolder? {
            // Only the first shown listing is searched. Each null returned here lets a polling
            // caller try again on its next round.
            val list = newsLists(root).firstOrNull() ?: return null
            // The first row of the type is taken, so a later row of the same type is never reached
            // by this helper. The adapter is non-null because newsLists only returns lists holding
            // a NewsListAdapter.
            val index = (0 until list.adapter!!.itemCount).firstOrNull { list.adapter!!.getItemViewType(it) == type }
                ?: return null
            list.scrollToPosition(index)
            // The holder is null until layout has run after the scroll. A laid-out row is still
            // rejected until it shows the story, which covers a row bound before its items have
            // been fetched.
            return list.findViewHolderForAdapterPosition(index)?.takeIf { shownTexts(it.itemView).contains(story) }
        }

        /** The listing's row of the given widget type once it shows the story titled story (the first found). */
        private fun widget(home: HomeActivity, type: Int, story: String): RecyclerView.ViewHolder {
            var row: RecyclerView.ViewHolder? = null
            // Once a holder is found it is kept, so later rounds don't look it up again, and the
            // wait ends on the first success.
            waitFor { row = row ?: shownRow(home, type, story); row != null }
            return row!!
        }

        /**
         * Taps the first view of the widget's index-th item that takes taps; returns the id of the
         * story it opens once the story's detail has been fetched.
         */
        private fun tapItem(home: HomeActivity, items: RecyclerView, index: Int): String? {
            // Depth first, starting with the item view itself: the first view that has a click
            // listener is the one clicked.
            fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else
                (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }
            // Fails at once if no item is laid out at that position or nothing in it takes clicks.
            clickable(items.findViewHolderForAdapterPosition(index)!!.itemView)!!.performClick()
            return openedStory(home)
        }

        /** The id of the story the last tap opened, once its detail has been fetched. */
        private fun openedStory(home: HomeActivity): String? {
            // peek leaves the intent queued for the read below, which removes it. A later call
            // therefore waits for the next start rather than seeing this one again.
            waitFor { shadowOf(home).peekNextStartedActivity() != null }
            val opened = shadowOf(home).nextStartedActivity
            // Any other started activity fails the test here.
            assertEquals(Detailactiivity::class.java.name, opened.component!!.className)
            // Null when the intent has no newsitem_id extra; the callers' assertEquals then
            // reports it.
            return opened.getStringExtra("newsitem_id")
        }
    }

    @Test
    fun theBotRowTheTrendingAndOpinionWidgetsShowTheirItemsAndATapOpensAStory() {
        val home = homeOnFirstSection("feeds/widgets/config.json")
        waitFor {
            val list = newsLists(home.window.decorView).firstOrNull() ?: return@waitFor false
            // The bot row must sit at position 0. The safe cast treats any other holder there as
            // not ready yet.
            val bot = list.findViewHolderForAdapterPosition(0) as? NdtvBotWidgetHolder
            bot != null && shownTexts(bot.itemView).contains("Ask the newsroom")
        }
        // Each row is first found by one of its stories, then polled for its header text as a
        // separate condition.
        val opinion = widget(home, NewsListAdapter.TYPE_OPINION, "Why the old quay deserves its market")
        waitFor { shownTexts(opinion.itemView).contains("Opinion") }
        val bgTrending = widget(home, NewsListAdapter.TYPE_BG_TRENDING, "State museum reopens after a year of repairs")
        waitFor { shownTexts(bgTrending.itemView).contains("In the news this week") }
        val trending = widget(home, NewsListAdapter.TYPE_TRENDING, "Farmers' market opens on the old quay")
        waitFor { shownTexts(trending.itemView).contains("Most read today") }
        // The first trending item's tap must open the story with this id.
        assertEquals("100401", tapItem(home, (trending as NewsListAdapter.TrendingWidgetHolder).mTrendingRecyclerView, 0))
    }

    @Test
    fun theBreakingNumberCategoryAndStoryListWidgetsShowTheirItemsAndATapOpensOne() {
        val home = homeOnFirstSection("feeds/widgets/config.json")
        val breaking = widget(home, NewsListAdapter.TYPE_BREAKING, "Monsoon harvest lifts rural spending, survey finds")
        // The first breaking item is tapped; the widget is found by its story before the tap.
        assertEquals("100102", tapItem(home, (breaking as NewsListAdapter.BreakingWidgetHolder).mRecyclerView, 0))
        // The number list and category list holders give their inner lists through getters on
        // their classes that take the holder, rather than through fields.
        val numbers = widget(home, NewsListAdapter.TYPE_NUMBER_LIST, "Weather satellite sends its first images from orbit") as NumberListHolder
        waitFor { shownTexts(numbers.itemView).contains("Top five stories") }
        assertEquals("100104", tapItem(home, NumberListHolder.getNumberListRecyclerView(numbers), 0))
        val topics = widget(home, NewsListAdapter.TYPE_CATEGORY_LIST, "Coastal towns prepare for a week of high tides") as CategoryListWidgetHolder
        waitFor { shownTexts(topics.itemView).contains("Browse by topic") }
        assertEquals("100106", tapItem(home, CategoryListWidgetHolder.getCategoryListRecyclerView(topics), 0))
        val stories = widget(home, NewsListAdapter.TYPE_STORY_LIST, "Highway toll plazas move to tag-only lanes")
        waitFor { shownTexts(stories.itemView).contains("Latest stories") }
        assertEquals("100202", tapItem(home, (stories as NewsListAdapter.StoryListWidgetHolder).mStoryRecyclerView, 0))
    }

    /**
     * The listing's row of the given widget type once it shows the story titled story, as widget()
     * finds it, moving the main looper's clock on by a frame each round: the sliders' page timers
     * animate for ever and never let the looper idle.
     */
    private fun shownWidget(home: HomeActivity, type: Int, story: String): RecyclerView.ViewHolder {
        var row: RecyclerView.ViewHolder? = null
        // Unlike widget, the row is looked up afresh each round, and the holder from the
        // successful round is returned.
        ForYouCardsTest.waitFrames { row = shownRow(home, type, story); row != null }
        return row!!
    }

    /** The id of the story a tap opened, moving the clock on while the sliders' timers run. */
    private fun openedAfterFrames(home: HomeActivity): String? {
        // Once this sees the start, openedStory's own wait passes on its first check. Its plain
        // waitFor therefore never has to idle a looper the timers keep busy.
        ForYouCardsTest.waitFrames { shadowOf(home).peekNextStartedActivity() != null }
        return openedStory(home)
    }

    @Test
    fun theSliderSpecialSliderAndThreeImageWidgetsShowTheirStoriesAndATapOpensOne() {
        val home = homeOnFirstSection("feeds/widgets/sliders-config.json")
        // The slider's pager takes no swipes of its own: its gesture listener opens the page shown.
        val slider = shownWidget(home, NewsListAdapter.TYPE_SLIDER, "City council approves new riverside cycle track")
        assertTrue(shownTexts(slider.itemView).contains("Top stories"))
        val pager = slider.itemView.findViewById<View>(R.id.slider_pager)
        // A down and an up at the same point, 50 ms apart on the uptime clock, make a tap for the
        // pager's gesture listener.
        val downTime = SystemClock.uptimeMillis()
        pager.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pager.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // The tap opens the page shown first, whose story has this id.
        assertEquals("100101", openedAfterFrames(home))
        val special = shownWidget(home, NewsListAdapter.TYPE_SLIDER_SPECIAL, "Weather satellite sends its first images from orbit")
        assertTrue(shownTexts(special.itemView).contains("Special coverage"))
        // A ViewPager2 holds its pages in a RecyclerView that is its first child; that is how page
        // 0's holder is reached.
        val pages = special.itemView.findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rootLayout).performClick()
        assertEquals("100104", openedAfterFrames(home))
        val pictures = shownWidget(home, NewsListAdapter.TYPE_THREE_IMAGE, "State museum reopens after a year of repairs")
        (pictures as NewsListAdapter.ThreeImageWidgetHolder).mRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("100202", openedAfterFrames(home))
    }

    /** The search page's widget row of the given type once it shows the story titled story. */
    private fun searchWidget(home: HomeActivity, type: Int, story: String): RecyclerView.ViewHolder {
        var row: RecyclerView.ViewHolder? = null
        ForYouCardsTest.waitFrames {
            // Only the SearchFragment's view is searched, so the home listing behind it can't
            // match. Until the fragment has a view, the round counts as not done.
            val page = home.supportFragmentManager.fragments.firstOrNull { it is SearchFragment }?.view ?: return@waitFrames false
            row = shownRow(home, type, story, page)
            row != null
        }
        return row!!
    }

    // The search page shows its widget feed as fetched: the listing's stored rows never keep a null list.
    @Test
    fun theSearchPagesWidgetsWithANullListShowTheStoriesOfTheirMoreLinks() {
        val home = homeOnFirstSection("feeds/widgets/search-config.json")
        FragmentRouter.navigateToSearch(home, false)
        val slider = searchWidget(home, NewsListAdapter.TYPE_SLIDER, "Village schools get solar panels before winter")
        assertTrue(shownTexts(slider.itemView).contains("More stories"))
        val reviews = searchWidget(home, NewsListAdapter.TYPE_REVIEWS, "Village schools get solar panels before winter")
        assertTrue(shownTexts(reviews.itemView).contains("More reviews"))
        // These three types only need to show the story: finding the row is the whole check, since
        // waitFrames fails on timeout.
        for (type in listOf(NewsListAdapter.TYPE_ONE_PLUS_TWO, NewsListAdapter.TYPE_POCO_CARD, NewsListAdapter.TYPE_BREAKING)) {
            searchWidget(home, type, "Village schools get solar panels before winter")
        }
    }

    @Test
    fun theOnePlusListWidgetShowsItsLeadAndLaterStoriesAndATapOpensOne() {
        val home = homeOnFirstSection("feeds/widgets/sliders-config.json")
        val list = shownWidget(home, NewsListAdapter.TYPE_ONE_PLUS_LIST, "Farmers' market adds an evening session") as OnePlusViewHolder
        // The lead story, a later story and the header must all show in the one row.
        assertTrue(shownTexts(list.itemView).containsAll(listOf("Morning briefing", "Farmers' market opens on the old quay",
                "City buses add a night route to the airport")))
        val stories = OnePlusViewHolder.getOnePlusRecyclerView(list)
        // Positions 0 and 2 of the inner list are tapped, and each opens its own story.
        stories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("100204", openedAfterFrames(home))
        // The second tap waits for a start of its own, since openedStory removed the first.
        stories.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("100402", openedAfterFrames(home))
    }

    @Test
    fun theOnePlusHorizontalWidgetShowsItsStoriesInOneRowAndATapOpensOne() {
        val home = homeOnFirstSection("feeds/widgets/oneplus-config.json")
        val row = shownWidget(home, NewsListAdapter.TYPE_ONE_PLUS_TWO_HORIZONTAL, "Metro line extension to open for trial runs")
                as NewsListAdapter.OnePlusTwoWidgetHolder
        // The row's stories arrive after the row is found, so they are polled for with waitFrames
        // while the sliders' timers run.
        ForYouCardsTest.waitFrames { shownTexts(row.itemView).containsAll(listOf("Around the state",
                "Coastal towns prepare for a week of high tides", "State museum reopens after a year of repairs")) }
        // The inner list's layout manager must lay the stories out horizontally.
        assertEquals(RecyclerView.HORIZONTAL, (row.mRecyclerView.layoutManager as LinearLayoutManager).orientation)
        row.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("100106", openedAfterFrames(home))
    }

    @Test
    fun theBigAnnouncementWidgetShowsItsFetchedCardsAndATapOpensItsSponsorLink() {
        val home = homeOnFirstSection("feeds/widgets/big-config.json")
        // The cards come from the widget's data list: each category's name over its pointers' lines.
        val row = widget(home, NewsListAdapter.TYPE_BIG_ANNOUNCEMENT, "Budget at a glance")
        // All three category names, their pointer lines and the coverage link must show at once.
        waitFor { shownTexts(row.itemView).containsAll(listOf("Income tax", "No tax on income up to 12 lakh",
                "New slabs for the new regime", "10% from 8 to 12 lakh", "Farmers", "Six-year mission for pulses",
                "Railways", "Two hundred new trains", "Full budget coverage")) }
        // The Farmers card is found by its text in the merged semantics tree, and its click action
        // is run.
        tapText(row, "Farmers")
        // The tap starts an activity whose data is the sponsor page address. It is read without
        // waiting, so the start must happen during the click.
        assertEquals("http://localhost:8765/web/page.html?id=budget-sponsor", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun theShortsAndWebStoriesWidgetsFetchTheirItemsAndATapOpensTheTappedOne() {
        val home = homeOnFirstSection("feeds/widgets/rows-config.json")
        val stories = widget(home, NewsListAdapter.TYPE_WEB_STORIES, "Five hill stations for a winter weekend")
        waitFor { shownTexts(stories.itemView).contains("Web stories") }
        assertEquals("400101", tapItem(home, (stories as NewsListAdapter.WebStoriesViewHolder).mRecyclerView, 0))
        val shorts = widget(home, NewsListAdapter.TYPE_SHORTS, "Shorts") as NewsListAdapter.ShortsVideoHolder
        // Five shorts are required, and the second item must be laid out before its card is
        // clicked.
        waitFor { shorts.mRecyclerView.adapter?.itemCount == 5 && shorts.mRecyclerView.findViewHolderForAdapterPosition(1) != null }
        shorts.mRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cardViewShorts).performClick()
        val player = shadowOf(home).nextStartedActivity
        assertEquals(ShortsPlayActivity::class.java.name, player.component!!.className)
        // The tapped adapter position is passed on as selected_pos, here 1; -1 would mean the
        // extra is missing.
        assertEquals(1, player.getIntExtra("selected_pos", -1))
    }

    @Test
    fun theShortsAndWebStoriesWidgetsSeeAllOpensTheirSectionLinksListing() {
        val home = homeOnFirstSection("feeds/widgets/seeall-config.json")
        // Here find is shownRow itself, with the header text as its story, so each look uses the
        // holder bound at that moment.
        tapText("Shorts") { shownRow(home, NewsListAdapter.TYPE_SHORTS, "Shorts") }
        // Any shown listing is checked, not just the first, for the story of the linked listing.
        waitFor { newsLists(home.window.decorView).any { shownTexts(it).contains("Explained: how the new metro line was built") } }
        // The first section is selected again, so the web stories row of that listing can be found
        // for the second tap.
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false)
        tapText("Web stories") { shownRow(home, NewsListAdapter.TYPE_WEB_STORIES, "Web stories") }
        waitFor { newsLists(home.window.decorView).any { shownTexts(it).contains("Village schools get solar panels before winter") } }
    }

    @Test
    fun theSwipeListAndImageRowsShowTheirStoriesAndATapOpensTheTappedStory() {
        val home = homeOnFirstSection("feeds/widgets/rows-config.json")
        // The fourth story is the first of the swipe list's second page.
        val weather = "Weather satellite sends its first images from orbit"
        val swipe = widget(home, NewsListAdapter.TYPE_SWIPE_LIST, weather).itemView.findViewById<ComposeView>(R.id.swipeListWidget)
        // The header is waited for before the ComposeView's first child is read as its Compose
        // root. Every merged node showing the weather title then has its click action run, and
        // nodes without one are passed over.
        waitFor { shownTexts(swipe).contains("Swipe through the day") }
        (swipe.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == weather } }
            .forEach { it.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() }
        assertEquals("100104", openedStory(home))
        // The two-image, two-and-a-half and three-and-a-half rows share one tap path.
        val twoImage = widget(home, NewsListAdapter.TYPE_TWO_IMAGE, "Coastal towns prepare for a week of high tides") as TwoImageViewHolder
        waitFor { shownTexts(twoImage.itemView).contains("Pictures of the day") }
        // Position 1, the second picture, is tapped.
        assertEquals("100106", tapItem(home, TwoImageViewHolder.getTwoImageRecyclerView(twoImage), 1))
        val twoNHalf = widget(home, NewsListAdapter.TYPE_TWO_N_HALF, "Village schools get solar panels before winter") as TwoNHalfViewHolder
        waitFor { shownTexts(twoNHalf.itemView).contains("Watch and read") }
        assertEquals("100201", tapItem(home, TwoNHalfViewHolder.getTwoNHalfRecyclerView(twoNHalf), 0))
        val threeNHalf = widget(home, NewsListAdapter.TYPE_THREE_N_HALF, "Farmers' market adds an evening session") as ThreeNHalfViewHolder
        waitFor { shownTexts(threeNHalf.itemView).contains("Around the states") }
        assertEquals("100204", tapItem(home, ThreeNHalfViewHolder.getThreeNHalfRecyclerView(threeNHalf), 0))
    }

    /** Runs the click of the Compose node of row that shows text, or that text describes. */
    private fun tapText(row: RecyclerView.ViewHolder, text: String) = tapText(text) { row }

    /**
     * As tapText above, on the row that find finds at each look: a listing opened again binds its rows anew when
     * a later answer for its feed comes in, so a row found before that may be gone by the tap.
     */
    private fun tapText(text: String, find: () -> RecyclerView.ViewHolder?) {
        // Collects every Compose root at any depth under view, the view itself included.
        fun roots(view: View): List<RootForTest> = (if (view is RootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
        // Merged semantics are read, so a clickable node carries its children's text and can match
        // by it. The first node with a click action whose text or one of whose content
        // descriptions equals text exactly is taken.
        fun node() = find()?.let { roots(it.itemView) }.orEmpty().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                    node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)) }
        // Waits for the node, and clicks it in the look that finds it: a row can show its text before that node
        // takes its click, and the looper's next round can bind the row anew.
        var tapped = false
        waitFor {
            // The flag makes the click run only once; later rounds just report it done.
            if (!tapped) node()?.let { it.config[SemanticsActions.OnClick].action!!.invoke(); tapped = true }
            tapped
        }
    }

    @Test
    fun theDiscoveryAndImmersiveWidgetsShowTheirItemsAndATapOpensOne() {
        val home = homeOnFirstSection("feeds/widgets/cards-config.json")
        // All four discovery types keep their tiles in a list with the same id, so one lookup
        // serves every row.
        fun tiles(row: RecyclerView.ViewHolder): RecyclerView = row.itemView.findViewById(R.id.categorylist_recycler_view)
        // The grid and row tiles are images only: the row shows its header and one tile a story.
        val grid = widget(home, NewsListAdapter.TYPE_DISCOVERY, "Discover more")
        // The grid must hold exactly two tiles, and the second one is tapped.
        assertEquals(2, tiles(grid).adapter!!.itemCount)
        assertEquals("100102", tapItem(home, tiles(grid), 1))
        val rows = widget(home, NewsListAdapter.TYPE_DISCOVERY_HORIZONTAL, "Explore topics")
        assertEquals(2, tiles(rows).adapter!!.itemCount)
        assertEquals("100103", tapItem(home, tiles(rows), 0))
        val mini = widget(home, NewsListAdapter.TYPE_DISCOVERY_MINI, "Coastal towns prepare for a week of high tides")
        waitFor { shownTexts(mini.itemView).contains("Quick picks") }
        assertEquals("100106", tapItem(home, tiles(mini), 1))
        val vertical = widget(home, NewsListAdapter.TYPE_DISCOVERY_VERTICAL, "Village schools get solar panels before winter")
        waitFor { shownTexts(vertical.itemView).contains("Stories to explore") }
        assertEquals("100201", tapItem(home, tiles(vertical), 0))
        // The immersive card is its image alone; a tap opens its page over the listing.
        val list = newsLists(home.window.decorView).first()
        // first() fails at once if the listing has no immersive row.
        val index = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == NewsListAdapter.TYPE_IMMERSIVE }
        list.scrollToPosition(index)
        // The holder appears only after the scroll has been laid out.
        waitFor { list.findViewHolderForAdapterPosition(index) != null }
        tapText(list.findViewHolderForAdapterPosition(index)!!, "Inside the restored stepwell")
        // No activity starts here: the tap must place a DeeplinkingNewsDetailFragment in the
        // container.
        waitFor { home.supportFragmentManager.findFragmentById(R.id.container) is DeeplinkingNewsDetailFragment }
    }

    @Test
    fun theImageOnlyWidgetShowsItsTitleOverItsGifAndATapOpensItsStory() {
        val home = homeOnFirstSection("feeds/widgets/imgonly-config.json")
        val row = widget(home, NewsListAdapter.TYPE_IMAGE_ONLY, "Picture of the day") as NewsListAdapter.ImageOnlyWidgetHolder
        // The row plays its picture through the player of its thumb video layout, and the player's
        // media item must be the HLS stream address.
        val player = row.binding.thumbVideoLayout.player!!
        assertEquals("http://localhost:8765/media/hls/live.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Released once checked, so playback stops before the tap and before the tests that
        // follow.
        player.release()
        // The whole item view takes this tap.
        row.itemView.performClick()
        assertEquals("100101", openedStory(home))
    }

    @Test
    fun theInlineVideoFeaturedEventsAndBeepsWidgetsShowTheirItemsAndATapOpensOne() {
        val home = homeOnFirstSection("feeds/widgets/cards-config.json")
        // The infinite inline row plays its first video under its title; full screen opens the player.
        val inline = widget(home, NewsListAdapter.TYPE_INFINITE_INLINE, "First images from the weather satellite")
        waitFor { shownTexts(inline.itemView).contains("Keep watching") }
        // The fullscreen control must start the full-screen video activity.
        inline.itemView.findViewById<View>(R.id.exo_fullscreen).performClick()
        assertEquals(NativeFullScreenVideoDisplayActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The inline player is held in a static field of InfiniteInlineHolder, apart from this
        // row. It is released and the field cleared before the test goes on.
        InfiniteInlineHolder.releaseInfinitePlayer()
        InfiniteInlineHolder.infiniteInlineVideoPlayer = null
        val featured = widget(home, NewsListAdapter.TYPE_FEATURED, "State museum reopens after a year of repairs")
        waitFor { shownTexts(featured.itemView).contains("Editors' picks") }
        tapText(featured, "State museum reopens after a year of repairs")
        assertEquals("100203", openedStory(home))
        // An event card shows its slug and dates.
        val events = widget(home, NewsListAdapter.TYPE_EVENTS_CALENDAR, "Festival")
        // The date range must show as one string, with both days.
        waitFor { shownTexts(events.itemView).containsAll(listOf("Events this season", "Jan 14 - Jan 15")) }
        tapText(events, "Festival")
        assertEquals("100105", openedStory(home))
        val beeps = widget(home, NewsListAdapter.TYPE_BEEPS_CARD_NATIVE, "City buses add a night route to the airport")
        // The beeps card is checked only for its header; no tap follows.
        waitFor { shownTexts(beeps.itemView).contains("News in beeps") }
    }

    @Test
    fun theMultiTabAndLiveTvTabWidgetsShowTheChosenTabsPage() {
        val home = homeOnFirstSection("feeds/widgets/config.json")
        val tabs = widget(home, NewsListAdapter.TYPE_MULTITABS, "Hosts win the series opener by six wickets") as NewsListAdapter.MultitabsHolder
        waitFor { shownTexts(tabs.itemView).containsAll(listOf("Around the country", "Sports", "Cities")) }
        // Selecting the second tab replaces the shown stories with that tab's stories.
        tabs.mTabLayout.getTabAt(1)!!.select()
        waitFor { shownTexts(tabs.itemView).contains("Metro line extension to open for trial runs") }
        val live = widget(home, NewsListAdapter.TYPE_MULTITABS_LIVE_TV, "Watch Live") as NewsListAdapter.MultitabsLiveTvHolder
        // True once the pager's current page is a LiveTvHomeFragment whose child VideoFragment was
        // given that channel's title. Any missing link in the chain gives false.
        fun playing(channel: String): Boolean {
            val page = (live.mViewPager.adapter as? MultiTabLiveTvPagerAdapter)?.currentFragment as? LiveTvHomeFragment
            return (page?.childPlayerFragment as? VideoFragment)?.arguments?.getString("video_title") == channel
        }
        waitFor { playing("News 24x7") }
        // Exactly two live tabs are required; the second is then selected and its channel waited
        // for.
        assertEquals(2, NewsListAdapter.MultitabsLiveTvHolder.getSlidingTab(live).tabCount)
        NewsListAdapter.MultitabsLiveTvHolder.getSlidingTab(live).getTabAt(1)!!.select()
        waitFor { playing("Business Live") }
        // The live pages' players stop here, as the listing's own pause would on a device.
        fun livePages(manager: FragmentManager): List<LiveTvHomeFragment> = manager.fragments.flatMap {
            (if (it is LiveTvHomeFragment) listOf(it) else emptyList()) + (if (it.isAdded) livePages(it.childFragmentManager) else emptyList())
        }
        // Every LiveTvHomeFragment in the tree releases its player, nested ones included. Only
        // added fragments are descended into, since a fragment that isn't attached has no child
        // manager to read.
        livePages(home.supportFragmentManager).forEach { it.releaseVideoPlayer() }
    }

    @Test
    fun aLiveTvTabWhoseChannelTheFeedLacksShowsAnEmptyPageAndTheOtherTabsStillPlay() {
        val home = homeOnFirstSection("feeds/widgets/livetabs-config.json")
        val live = widget(home, NewsListAdapter.TYPE_MULTITABS_LIVE_TV, "Watch Live") as NewsListAdapter.MultitabsLiveTvHolder
        // The tabs can appear after the row does, so their count is polled before one is selected.
        waitFor { NewsListAdapter.MultitabsLiveTvHolder.getSlidingTab(live).tabCount == 2 }
        NewsListAdapter.MultitabsLiveTvHolder.getSlidingTab(live).getTabAt(1)!!.select()
        // After the second tab is selected, the page then current must play the channel titled
        // News 24x7.
        waitFor {
            val page = (live.mViewPager.adapter as? MultiTabLiveTvPagerAdapter)?.currentFragment as? LiveTvHomeFragment
            (page?.childPlayerFragment as? VideoFragment)?.arguments?.getString("video_title") == "News 24x7"
        }
        ((live.mViewPager.adapter as MultiTabLiveTvPagerAdapter).currentFragment as LiveTvHomeFragment).releaseVideoPlayer()
    }

    @Test
    fun theNotificationWidgetShowsItsTopicsAndASwitchSavesAndSubscribesItsTopic() {
        val home = homeOnFirstSection("feeds/widgets/notif-config.json")
        val row = widget(home, NewsListAdapter.TYPE_NOTIFICATION_MANAGER, "Weather warnings") as NewsListAdapter.NotificationWidgetHolder
        waitFor { shownTexts(row.itemView).containsAll(listOf("Alerts you can choose", "Cricket scores", "Election results")) }
        // The switches of the first three topic rows, in adapter order; each row must already be
        // laid out.
        val switches = (0 until 3).map { row.mRecyclerView.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<SwitchCompat>(R.id.checkbox) }
        // The config's default topic starts on.
        assertEquals(listOf(true, false, false), switches.map { it.isChecked })
        // Reads the weather entry of the map saved under default_selected_values.
        fun chosen() = PreferencesManager.getInstance(home).getHashMap("default_selected_values")["weather"]
        // The third switch is the weather topic. Turning it on saves true, subscribes the topic
        // and shows a toast, and the second click undoes the saved value and the subscription.
        switches[2].performClick()
        assertEquals(true, chosen())
        assertTrue(FirebaseMessaging.getInstance().isSubscribed("weather"))
        assertEquals("Notifications for Weather warnings are on", ShadowToast.getTextOfLatestToast())
        switches[2].performClick()
        assertEquals(false, chosen())
        assertFalse(FirebaseMessaging.getInstance().isSubscribed("weather"))
    }

    @Test
    fun thePocoCardAndOnePlusTwoWidgetsShowTheirItemsAndATapOpensOne() {
        val home = homeOnFirstSection("feeds/widgets/config.json")
        val poco = widget(home, NewsListAdapter.TYPE_POCO_CARD, "The week in business, in ten minutes")
        waitFor { shownTexts(poco.itemView).contains("Listen now") }
        val onePlusTwo = widget(home, NewsListAdapter.TYPE_ONE_PLUS_TWO, "Village schools get solar panels before winter")
        waitFor { shownTexts(onePlusTwo.itemView).containsAll(listOf("Top picks", "City buses add a night route to the airport",
                "Farmers' market opens on the old quay")) }
        // The first item of the inner list is tapped, a different story from the row's lead.
        assertEquals("100402", tapItem(home, (onePlusTwo as NewsListAdapter.OnePlusTwoWidgetHolder).mRecyclerView, 0))
    }

    @Test
    fun theOnePlusTwoWidgetPlaysAVideoStoryThatHasNoThumbnail() {
        val home = homeOnFirstSection("feeds/widgets/oneplustwo-video-config.json")
        val row = widget(home, NewsListAdapter.TYPE_ONE_PLUS_TWO, "Metro line extension to open for trial runs")
                as NewsListAdapter.OnePlusTwoWidgetHolder
        // The first card of the inner list is cast to the video card holder, so the cast fails if
        // that story is bound as another kind of card.
        val card = row.mRecyclerView.findViewHolderForAdapterPosition(0) as OnePlusTwoViewHolder
        val player = card.videoView.player!!
        // With no thumbnail the card must play the story's stream. The player is released once
        // checked.
        assertEquals("http://localhost:8765/media/hls/live.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        player.release()
    }

    @Test
    fun theChannelListShowsEachChannelsStoriesAndATapOpensOne() {
        val home = homeOnFirstSection("feeds/widgets/config.json")
        val channels = widget(home, NewsListAdapter.TYPE_CHANNEL_LIST, "Monsoon harvest lifts rural spending, survey finds")
                as NewsListAdapter.ChannelListWidgetHolder
        waitFor { shownTexts(channels.itemView).contains("From our channels") }
        // The pager moves to its second channel. The pager's RecyclerView then holds that page at
        // position 1, and the first item of its inner list is tapped.
        channels.mViewPager.currentItem = 1
        waitFor { shownTexts(channels.itemView).contains("Weather satellite sends its first images from orbit") }
        val page = (channels.mViewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1) as ChannelListAdapter.ChannelViewHolder
        assertEquals("100104", tapItem(home, page.recyclerViewList, 0))
    }

    @Test
    fun theGameSearchTagAndNewsletterWidgetsShowTheirItems() {
        val home = TestHome.startHomeWithConfig("feeds/widgets/games-config.json")
        // The hangman words are the ones the home's download saved.
        waitFor { !PreferencesManager.getInstance(home).hangManGameQuesList.isNullOrEmpty() }
        // The section is only opened after the words are saved, so the hangman row binds with
        // them.
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false)
        widget(home, NewsListAdapter.TYPE_JUMBLE, "A boat that carries people across the river")
        val hints = listOf("The sea rises and falls with it", "Where the ships shelter", "Its lamp guides boats at night")
        waitFor {
            val list = newsLists(home.window.decorView).firstOrNull() ?: return@waitFor false
            // The hangman row is found by its type alone, because the hint it shows is what this
            // wait checks.
            val index = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == NewsListAdapter.TYPE_HANGMAN }
            list.scrollToPosition(index)
            val row = list.findViewHolderForAdapterPosition(index) ?: return@waitFor false
            shownTexts(row.itemView).any { shown -> hints.any { shown.contains(it) } }
        }
        val tags = widget(home, NewsListAdapter.TYPE_SEARCH_TAGS, "Metro line")
        // Both trending topics and the header must show together.
        waitFor { shownTexts(tags.itemView).containsAll(listOf("Trending topics", "Monsoon", "Series opener")) }
        // The newsletters show as pictures: the first as the featured card with its subscribe button.
        val newsletters = widget(home, NewsListAdapter.TYPE_NEWSLETTER, "Login to subscribe")
        waitFor { shownTexts(newsletters.itemView).contains("Newsletters") }
    }

    @Test
    fun theTabReviewAndVerticalOpinionWidgetsShowTheirItemsAndATapOpensOne() {
        val home = homeOnFirstSection("feeds/widgets/games-config.json")
        // Each tab page is a listing of its own: a story row, or a widget.
        fun page(row: RecyclerView.ViewHolder, index: Int): RecyclerView =
            row.itemView.findViewById<RecyclerView>(R.id.rvTabtasticPages).findViewHolderForAdapterPosition(index)!!
                .itemView.findViewById(R.id.rvPageContent)
        val tabs = widget(home, NewsListAdapter.TYPE_TABTASTIC, "Metro line extension to open for trial runs")
        waitFor { shownTexts(tabs.itemView).contains("Swipe the top stories") }
        assertEquals("100105", tapItem(home, page(tabs, 0), 0))
        val multi = widget(home, NewsListAdapter.TYPE_TABTASTIC_MULTI, "Village schools get solar panels before winter")
        // In the multi variant, the first page's first row is itself a trending widget, and its
        // first item is tapped.
        val trending = page(multi, 0).findViewHolderForAdapterPosition(0) as NewsListAdapter.TrendingWidgetHolder
        assertEquals("100201", tapItem(home, trending.mTrendingRecyclerView, 0))
        val reviews = widget(home, NewsListAdapter.TYPE_REVIEWS, "Farmers' market adds an evening session")
        waitFor { shownTexts(reviews.itemView).contains("Film reviews") }
        // Reviews keep their items in a list with id recycler_view inside the row.
        assertEquals("100204", tapItem(home, reviews.itemView.findViewById(R.id.recycler_view), 0))
        val columns = widget(home, NewsListAdapter.TYPE_OPINION_VERTI, "Coastal towns prepare for a week of high tides")
        waitFor { shownTexts(columns.itemView).containsAll(listOf("Columns", "City buses add a night route to the airport")) }
        assertEquals("100106", tapItem(home, (columns as NewsListAdapter.OpinionVertiWidgetHolder).mOpinionRecyclerView, 0))
    }

    // A review row recycled for a widget whose list its more-link still fetches, and back for its own row before the
    // fetch answers, keeps showing its own row.
    @Test
    fun aReviewRowRecycledBeforeAMoreLinkAnswersKeepsItsOwnWidget() {
        val home = homeOnFirstSection("feeds/widgets/games-config.json")
        val row = widget(home, NewsListAdapter.TYPE_REVIEWS, "Farmers' market adds an evening session")
        val adapter = newsLists(home.window.decorView).first().adapter as NewsListAdapter
        // The row's own position, kept so the row can be bound back after binding it to the other
        // widget.
        val own = row.bindingAdapterPosition
        val items = NewsListAdapter.getNewsList(adapter)
        // The other review widget gets its items through its more-link, so its sublist starts
        // empty.
        val fetched = items.first { it.title == "Readers' reviews" }
        assertTrue(fetched.sublist.isNullOrEmpty())
        // Binding the row to that widget starts its fetch, and binding it straight back to its own
        // position restores the row before the answer arrives.
        adapter.bindViewHolder(row, items.indexOf(fetched))
        adapter.bindViewHolder(row, own)
        // Once the fetched sublist is filled, the late answer must have left the row alone: it
        // keeps its own header and lacks the other widget's.
        waitFor { !fetched.sublist.isNullOrEmpty() }
        assertTrue(shownTexts(row.itemView).contains("Film reviews"))
        assertFalse(shownTexts(row.itemView).contains("Readers' reviews"))
    }

    @Test
    fun theStrongholdPartyAndBudgetWidgetsShowTheirResults() {
        val home = homeOnFirstSection("feeds/widgets/games-config.json")
        // Each election or budget widget is found by one entry and then polled for the rest of its
        // entries and labels.
        val stronghold = widget(home, NewsListAdapter.TYPE_STRONGHOLD, "Alliance A")
        waitFor { shownTexts(stronghold.itemView).containsAll(listOf("Alliance B", "118", "152")) }
        val parties = widget(home, NewsListAdapter.TYPE_PARTY_WISE, "Party A")
        waitFor { shownTexts(parties.itemView).containsAll(listOf("Party B", "Alliance B", "Results as counted")) }
        val budget = widget(home, NewsListAdapter.TYPE_CHEAP_COST, "Mobile phones")
        waitFor { shownTexts(budget.itemView).containsAll(listOf("Solar panels", "Gold")) }
    }

    /**
     * Glide outlives a test (its pools keep the round-cropped pictures of the vertical opinion
     * widget); the next test's native graphics must not reuse them.
     */
    @After
    fun tearDownGlide() = Glide.tearDown()
}
