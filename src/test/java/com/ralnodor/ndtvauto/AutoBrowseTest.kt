package com.ralnodor.ndtvauto

import androidx.media3.common.MediaItem
import com.velvino.core.TestNdtvApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Browse: a one-feed tile, a shows section down to its episodes, paged feeds whose later pages play. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TestNdtvApplication::class, instrumentedPackages = ["retrofit2"])
class AutoBrowseTest {
    @Test
    fun tilesOpenIntoSectionsShowsAndPagedFeeds() = AutoHost().use { host ->
        fun children(id: String, page: Int = 0, size: Int = 50) =
            host.await(host.browser.getChildren(id, page, size, null)).value!!

        // One feed-backed section: the tile lists that feed's episodes directly.
        val episodes = children("Podcasts")
        assertEquals(3, episodes.size)
        assertTrue(episodes.all { it.mediaMetadata.isPlayable == true && it.mediaMetadata.isBrowsable == false })

        val shows = children("Videos:All Shows")
        assertEquals(listOf("The Evening Report", "Science Now", "Sports Hour"), shows.map { it.mediaMetadata.title.toString() })
        assertEquals("Videos:All Shows:600001", shows[0].mediaId)
        assertEquals(listOf("Coastal towns brace for high tides"), children(shows[0].mediaId).map { it.mediaMetadata.title.toString() })

        // The host counts pages from 0; five videos come as 2 + 2 + 1.
        val pages = (0..3).map { page -> children("Videos:Latest", page, 2).map { it.mediaId } }
        assertEquals(listOf(2, 2, 1, 0), pages.map { it.size })
        assertEquals(5, pages.flatten().toSet().size)

        // An item of a later page plays like one of the first.
        host.browser.setMediaItem(MediaItem.Builder().setMediaId(pages[1][0]).build())
        host.browser.prepare()
        host.waitFor("the page-2 item") { host.player.currentMediaItem?.mediaId == pages[1][0] }
    }
}
