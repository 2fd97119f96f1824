/*
 * Searches for "news" and "ti" and waits until the listener has recorded a count for each. "ti"
 * must count 0. The last "news" hit is then played and must resolve to the live HLS stream.
 */
package com.ralnodor.ndtvauto

import androidx.media3.common.MediaItem
import com.velvino.core.TestNdtvApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search from the car: a hit from "videoSearchAPI" plays; too short a query finds nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TestNdtvApplication::class, instrumentedPackages = ["retrofit2"])
class AutoSearchTest {
    @Test
    fun searchHitPlays() = AutoHost().use { host ->
        val browser = host.browser
        // Browses the root before searching, as a car host would on connecting.
        host.await(browser.getChildren("root", 0, 50, null))
        host.await(browser.search("news", null))
        host.await(browser.search("ti", null))
        // searchHits is keyed by query, so a size of 2 means both counts have arrived.
        host.waitFor("both result counts") { host.searchHits.size == 2 }
        assertEquals(0, host.searchHits["ti"])

        val hits = host.await(browser.getSearchResult("news", 0, 10, null)).value!!
        assertEquals(host.searchHits["news"], hits.size)
        // prepare alone, without play, is enough for the hit to become the current item.
        browser.setMediaItem(MediaItem.Builder().setMediaId(hits.last().mediaId).build())
        browser.prepare()
        host.waitFor("the search hit") { host.player.currentMediaItem?.mediaId == hits.last().mediaId }
        assertEquals("http://localhost:8765/media/hls/live.m3u8", host.player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
