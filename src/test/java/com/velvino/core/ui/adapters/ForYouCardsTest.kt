/*
 * Robolectric tests that start the home activity against a local ContentServer and open the For
 * You navigation. They then check each card's content once it has loaded. forYouCard selects the
 * For You menu entry and polls for the list whose adapter is a CardListAdapter. It scrolls that
 * list to the card with the wanted title and returns the card's item view, and shownTexts gathers
 * the card's text from Compose semantics and from TextViews. Polling goes through waitFrames,
 * which pauses the shared choreographer and moves the main looper's clock on itself.
 */
package com.velvino.core.ui.adapters

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.navigation.NavigationView
import com.velvino.core.R
import com.velvino.core.TestHome
import com.velvino.core.TestNdtvApplication
import com.velvino.core.TestWait.waitFor
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.PreferencesManager
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import stubs.server.ContentServer

/**
 * The For You home's cards (the card navigation's feed on the content stand-in): each card type
 * binds its own items from HomeActivity's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestNdtvApplication::class, instrumentedPackages = ["retrofit2"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForYouCardsTest {

    companion object {
        /**
         * Set before the first test and stopped after the last, so every test of the class talks
         * to the same server.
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

        /** The texts that the Compose roots and text views under view show. */
        fun shownTexts(view: View): List<String> {
            // Texts are gathered depth first in view order, and duplicates are kept, so callers
            // only test whether a text is present.
            val texts = ArrayList<String>()
            fun walk(node: SemanticsNode) {
                // A node's Text property can hold several strings, and all of them are added. The
                // unmerged tree is walked, so a text under a clickable parent is still found on
                // its own node.
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
                node.children.forEach { walk(it) }
            }
            // Compose nodes are taken without a visibility check; only TextViews are filtered by
            // isShown. A view that is both a Compose root and a ViewGroup is searched both ways.
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is TextView && view.isShown) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) texts.addAll(shownTexts(view.getChildAt(i)))
            return texts
        }

        private fun cardList(view: View): RecyclerView? {
            // Only a shown list with a CardListAdapter counts, so lists that exist but are hidden
            // are passed over.
            if (view is RecyclerView && view.isShown && view.adapter is CardListAdapter) return view
            // The first match in depth-first child order is returned; null keeps a polling
            // condition false.
            if (view is ViewGroup) for (i in 0 until view.childCount) cardList(view.getChildAt(i))?.let { return it }
            return null
        }

        /**
         * Waits as TestWait does, but moves the main looper's clock on by a frame each round: a
         * card that animates for ever (the slider's page timer) never lets the looper go idle.
         */
        fun waitFrames(done: () -> Boolean) {
            // The choreographer's pause is shared by the later tests of this sandbox: it is undone here.
            ShadowChoreographer.setPaused(true)
            // The finally block unpauses the choreographer even when done throws or the timeout
            // assertion fails.
            try {
                // At most 1500 rounds; each moves the looper clock on 20 ms and sleeps 20 ms of
                // real time. That comes to about 30 seconds of each, and the sleeps leave room for
                // background threads.
                for (i in 0 until 1500) {
                    if (done()) return
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                    Thread.sleep(20)
                }
                // On timeout done is checked once more, so a condition met during the last sleep
                // still passes.
                assertTrue("timed out", done())
            } finally {
                ShadowChoreographer.setPaused(false)
            }
        }

        /** Opens the For You navigation and scrolls its card list to the card titled title. */
        fun forYouCard(home: HomeActivity, title: String): View {
            val menu = home.findViewById<NavigationView>(R.id.nav_view).menu
            // The menu fills after start, so it is waited for before being searched by title.
            waitFor { menu.size() > 0 }
            for (i in 0 until menu.size()) {
                // Every entry titled For You is selected. If none exists, nothing is selected and
                // the wait below times out.
                if ("For You".contentEquals(menu.getItem(i).title)) home.onNavigationItemSelected(menu.getItem(i))
            }
            var card: View? = null
            waitFrames {
                // Returning false until the card list exists lets the selected page load first.
                val list = cardList(home.window.decorView) ?: return@waitFrames false
                val adapter = list.adapter as CardListAdapter
                val index = (0 until adapter.itemCount).firstOrNull { adapter.getItem(it)?.title == title }
                // While no item has the title yet, the list is scrolled to its last position. Once
                // one has, scrolling to its index makes the list lay out that card.
                list.scrollToPosition(index ?: (adapter.itemCount - 1))
                // The holder is null until layout has run after the scroll, so finding the card
                // usually takes more than one round.
                card = index?.let { list.findViewHolderForAdapterPosition(it)?.itemView }
                card != null
            }
            // waitFrames returns only after done gave true, which set card in that same call, or
            // fails its assertion, so card is non-null here.
            return card!!
        }
    }

    @Test
    fun theFeaturedCardShowsItsStoriesUnderItsHeader() {
        val card = forYouCard(TestHome.startHome(), "Featured this week")
        // The header is checked only after a story has appeared, so both texts come from the bound
        // card.
        waitFrames { shownTexts(card).contains("Old stepwell restored as a city park") }
        assertTrue(shownTexts(card).contains("Featured this week"))
    }

    @Test
    fun theSpecialSliderShowsItsPages() {
        // The slider's page timer runs endlessly, which is why forYouCard and the check below wait
        // with waitFrames rather than waitFor.
        val card = forYouCard(TestHome.startHome(), "In focus")
        waitFrames { shownTexts(card).contains("Kite makers get ready for the harvest festival") }
    }

    @Test
    fun theHangmanCardPlaysTheDownloadedWords() {
        val home = TestHome.startHome()
        // The hangman card plays the question list saved in preferences at start, so that list
        // must be non-empty before the card is opened.
        waitFor { !PreferencesManager.getInstance(home).hangManGameQuesList.isNullOrEmpty() }
        val card = forYouCard(home, "Hangman")
        val hints = listOf("The sea rises and falls with it", "Where the ships shelter", "Its lamp guides boats at night")
        // Any shown text containing any one of the hints passes, and the card must not have
        // reached its Played all state.
        waitFrames { shownTexts(card).any { shown -> hints.any { shown.contains(it) } } }
        assertFalse(shownTexts(card).any { it.contains("Played all") })
    }

    @Test
    fun theElectionDiscoveryAndVideoCardsShowTheStandInsData() {
        val home = TestHome.startHome()
        // One home serves all five cards: each forYouCard call selects For You again and searches
        // the card list afresh.
        val votes = forYouCard(home, "Vote share")
        // The vote share chart must hold two data sets; chart returns null until the chart exists,
        // which keeps the condition false.
        waitFrames { chart(votes)?.data?.dataSetCount == 2 }
        val stronghold = forYouCard(home, "Strongholds")
        waitFrames { shownTexts(stronghold).containsAll(listOf("Alliance A", "118", "152")) }
        val liveBlog = forYouCard(home, "Results live")
        waitFrames { shownTexts(liveBlog).contains("Counting begins") }
        val discovery = forYouCard(home, "Discover")
        waitFrames { shownTexts(discovery).contains("Tea gardens plan a heritage trail") }
        val videos = forYouCard(home, "Watch now")
        // Either video title counts, since only one of them needs to be shown.
        waitFrames { shownTexts(videos).any { it == "Morning bulletin" || it == "Market close" } }
    }

    /**
     * Depth-first search for the first LineChart under view; null when there is none.
     */
    private fun chart(view: View): LineChart? {
        if (view is LineChart) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) chart(view.getChildAt(i))?.let { return it }
        return null
    }
}
