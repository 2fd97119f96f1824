/*
 * Starts one async prefetch per URL in the receiver scope so they run concurrently, then waits for
 * all and returns their results in URL order.
 */
package unnamed

import com.ralnodor.ndtvauto.auto.data.audio.VoxcastAudioPoolImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.prefetchAudio(
    urls: List<String>,
    audioPool: VoxcastAudioPoolImpl,
): List<Any?> {
    val tasks = urls.map { url ->
        async {
            audioPool.prefetch(listOf(url))
        }
    }
    return tasks.awaitAll()
}
