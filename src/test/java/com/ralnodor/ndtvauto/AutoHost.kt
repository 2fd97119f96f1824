package com.ralnodor.ndtvauto

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.ralnodor.ndtvauto.auto.media.service.NdtvAutoService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubs.server.ContentServer

/**
 * Plays the car host: starts the content stand-in server and NdtvAutoService, binds the service
 * and connects a Media3 MediaBrowser to it, as Android Auto does.
 */
class AutoHost : AutoCloseable {
    val server = startServer()
    val service: ServiceController<NdtvAutoService> = Robolectric.buildService(NdtvAutoService::class.java).create()
    val browser: MediaBrowser

    /** Result counts the session announced per query (onSearchResultChanged). */
    val searchHits = mutableMapOf<String, Int>()

    init {
        val app = RuntimeEnvironment.getApplication()
        val name = ComponentName(app, NdtvAutoService::class.java)
        val binder = service.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE).setComponent(name))
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder)
        browser = await(
            MediaBrowser.Builder(app, SessionToken(app, name))
                .setListener(object : MediaBrowser.Listener {
                    override fun onSearchResultChanged(
                        browser: MediaBrowser, query: String, itemCount: Int, params: LibraryParams?,
                    ) {
                        searchHits[query] = itemCount
                    }
                })
                .buildAsync(),
        )
    }

    /** The player the service's session drives. */
    val player: Player get() = service.get().sessions.single().player

    /** Runs the main looper until [done] holds (the service works on other threads too). */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun <T> await(future: ListenableFuture<T>): T {
        waitFor("a result") { future.isDone }
        return future.get()
    }

    override fun close() {
        browser.release()
        service.destroy()
        server.stop()
    }

    companion object {
        /** Starts the content stand-in, waiting while another test run on this machine holds the port. */
        fun startServer(): ContentServer {
            val end = System.currentTimeMillis() + 120_000
            while (true) {
                try {
                    return ContentServer.start(8765)
                } catch (e: java.net.BindException) {
                    if (System.currentTimeMillis() > end) throw e
                    Thread.sleep(500)
                }
            }
        }
    }
}
