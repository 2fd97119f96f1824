/*
 * Checks that the image loader shared by the discovery cards fetches a PNG from the local content
 * server and decodes it. The server runs for the whole class, and the single test runs one request
 * to completion and asserts success.
 */
package com.velvino.core.ui.compose

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.velvino.core.FirebaseReadyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ContentServer

/**
 * The discovery cards' shared loader fetches a card's image over http (Coil's network fetcher is
 * on the class path) and decodes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FirebaseReadyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiscoveryImageLoaderTest {

    companion object {
        /**
         * lateinit, set in startServer before any test runs. If the start fails, stopServer throws
         * on the uninitialised property.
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
    }

    @Test
    fun cardImageLoadsOverHttp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val request = ImageRequest.Builder(context).data("http://localhost:8765/images/thumb.png").build()
        // runBlocking on Dispatchers.IO keeps the network and decode work off the test thread
        // while the test waits. Coil's execute reports failure as an ErrorResult instead of
        // throwing.
        val result = runBlocking(Dispatchers.IO) { DiscoveryImageLoader.get(context).execute(request) }
        // On failure, the assertion message is the error's throwable, so the cause appears in the
        // report. For any other non-success result the message is "null".
        assertTrue((result as? ErrorResult)?.throwable.toString(), result is SuccessResult)
    }
}
