/*
 * Walks the path a car host takes through the library service. It reads the root and its four
 * tiles, the three Videos sections and the five Latest videos. It plays the first of those videos
 * and checks that it resolves to an audio clip on the local content server. Last, it searches for
 * "metro". The search's result count arrives later through the browser listener into
 * host.searchHits, so the test waits for that count before it fetches the results and compares
 * their number to it.
 */
package com.ralnodor.ndtvauto

import androidx.media3.common.MediaItem
import com.velvino.core.TestNdtvApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The car host's part, as an example: root, its children, a section, playing an item, a search. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TestNdtvApplication::class, instrumentedPackages = ["retrofit2"])
class AutoHostExampleTest {
    @Test
    fun browsesPlaysAndSearches() = AutoHost().use { host ->
        val browser = host.browser
        // The root's own id, not a fixed string, is the parent asked for next.
        val root = host.await(browser.getLibraryRoot(null)).value!!
        val tiles = host.await(browser.getChildren(root.mediaId, 0, 50, null)).value!!
        assertEquals(listOf("Live Radio", "Podcasts", "Videos", "Recently Played"), tiles.map { it.mediaMetadata.title.toString() })

        val sections = host.await(browser.getChildren("Videos", 0, 50, null)).value!!
        assertEquals(listOf("Videos:Top Stories", "Videos:Latest", "Videos:All Shows"), sections.map { it.mediaId })
        val videos = host.await(browser.getChildren("Videos:Latest", 0, 50, null)).value!!
        assertEquals(5, videos.size)

        browser.setMediaItem(MediaItem.Builder().setMediaId(videos[0].mediaId).build())
        browser.prepare()
        browser.play()
        host.waitFor("the video to play as audio") { host.player.currentMediaItem?.mediaId == videos[0].mediaId }
        assertEquals("http://localhost:8765/media/audio/clip.mp3", host.player.currentMediaItem!!.localConfiguration!!.uri.toString())

        // The search future completes before the listener has reported the count, hence the
        // separate wait below.
        host.await(browser.search("metro", null))
        host.waitFor("the search result count") { "metro" in host.searchHits }
        val found = host.await(browser.getSearchResult("metro", 0, 10, null)).value!!
        // With a page size of 10, this equality holds only while the announced count is 10 or
        // less.
        assertEquals(host.searchHits["metro"], found.size)
        assertTrue(found.isNotEmpty() && found.all { "metro" in it.mediaMetadata.title.toString().lowercase() })
    }
}
