/*
 * Exercises playback of three kinds of item through the session's player. Live radio must stream
 * the HLS URI and take its title from the programme that the server's now-playing guide names. A
 * story must switch to the server's synthesized audio file. A podcast is sought to 1500 ms and
 * paused, and its position must reach RecentsRepository. It must head the recents list and be
 * restored exactly when the episode is set again. The second test changes the voice through
 * SettingsViewModel and expects the next story's audio request to carry it as voice_id.
 */
package com.ralnodor.ndtvauto

import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.google.gson.JsonParser
import com.ralnodor.ndtvauto.auto.domain.repository.RecentsRepository
import com.ralnodor.ndtvauto.auto.settings.SettingsActivity
import com.ralnodor.ndtvauto.auto.settings.SettingsViewModel
import com.velvino.core.NdtvApplication
import com.velvino.core.SingletonComponentImpl
import com.velvino.core.TestNdtvApplication
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Play: live radio titled by the now-showing guide, a news story read through Voxcast, a podcast
 * episode kept in Recently Played (Room) that resumes where it was paused, stories read in the voice
 * chosen in the settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TestNdtvApplication::class, instrumentedPackages = ["retrofit2"])
class AutoPlaybackTest {
    @Test
    fun playsLiveStoriesAndPodcastsAndResumes() = AutoHost().use { host ->
        val browser = host.browser
        // Sets a single item, prepares and plays it, then waits only until the session player's
        // current item has that id, not until it is ready.
        fun play(id: String) {
            browser.setMediaItem(MediaItem.Builder().setMediaId(id).build())
            browser.prepare()
            browser.play()
            host.waitFor("$id to play") { host.player.currentMediaItem?.mediaId == id }
        }
        // Yields the string "null" while no item or URI is set, so comparisons against it simply
        // fail until one is.
        fun uri() = host.player.currentMediaItem?.localConfiguration?.uri.toString()

        host.await(browser.getChildren("Live Radio", 0, 10, null))
        play("Live Radio:News 24x7")
        assertEquals("http://localhost:8765/media/hls/live.m3u8", uri())
        val onAir = JsonParser.parseString(URL("http://localhost:8765/epg/nowplaying").readText()).asJsonObject
            .getAsJsonObject("News 24x7").getAsJsonObject("Schedule").getAsJsonObject("program").get("name").asString
        host.waitFor("the programme title") { host.player.mediaMetadata.title.toString() == onAir }
        assertEquals("News 24x7", host.player.mediaMetadata.albumTitle.toString())

        val story = host.await(browser.getChildren("Videos:Top Stories", 0, 10, null)).value!!.first().mediaId
        play(story)
        // The story becomes current before its URI is replaced, so the test waits for the audio
        // URI rather than asserting it at once.
        host.waitFor("the Voxcast audio") { uri() == "http://localhost:8765/media/audio/story.m4a" }

        host.await(browser.getChildren("Podcasts", 0, 10, null))
        play("500001")
        // seekTo is issued only after the browser reports seeking available for the current item.
        host.waitFor("seeking") { browser.isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM) }
        browser.seekTo(1500)
        host.waitFor("the seek") { host.player.currentPosition >= 1500 }
        browser.pause()
        // The repository is taken from the application's generated singleton component through
        // binding8Provider.
        val recents = ((RuntimeEnvironment.getApplication() as NdtvApplication).generatedComponent() as SingletonComponentImpl)
            .binding8Provider.get() as RecentsRepository
        // Blocks on the suspend lookup; a null result, meaning nothing stored yet, counts as 0 in
        // the wait below.
        fun saved() = runBlocking { recents.lastPosition("500001") }
        host.waitFor("the paused position in Room") { (saved() ?: 0L) >= 1500L }
        assertEquals("500001", host.await(browser.getChildren("recents", 0, 10, null)).value!!.first().mediaId)

        // The podcast is set again without prepare, after another item was played. The restored
        // position must equal the stored value exactly, for example 1500 or a little more.
        play(story)
        browser.pause()
        browser.setMediaItem(MediaItem.Builder().setMediaId("500001").build())
        host.waitFor("the podcast again") { host.player.currentMediaItem?.mediaId == "500001" }
        assertEquals(saved(), host.player.currentPosition)
    }

    @Test
    fun readsStoriesInTheVoiceChosenInTheSettings() = AutoHost().use { host ->
        val browser = host.browser
        val stories = host.await(browser.getChildren("Videos:Top Stories", 0, 10, null)).value!!.map { it.mediaId }
        // Waits for both the id and the story audio URI, since the id becomes current before the
        // audio is swapped in.
        fun read(id: String) {
            browser.setMediaItem(MediaItem.Builder().setMediaId(id).build())
            browser.prepare()
            browser.play()
            host.waitFor("$id read") {
                host.player.currentMediaItem?.let { it.mediaId == id && it.localConfiguration?.uri.toString() == "http://localhost:8765/media/audio/story.m4a" } == true
            }
        }
        read(stories[0])
        // With no voice chosen, the request path has no voice_id query.
        assertTrue("/voxcast/api/v1/audio/${stories[0]}" in host.server.requests())

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The provider, given the activity, returns that activity's view model. The choice of "v2"
        // must reach the next request as ?voice_id=v2.
        ViewModelProvider(settings)[SettingsViewModel::class.java].setVoice("v2")
        read(stories[1])
        assertTrue("/voxcast/api/v1/audio/${stories[1]}?voice_id=v2" in host.server.requests())
    }
}
