/*
 * Preloads each non-blank URL through Glide as a file, one at a time, with a 100 ms pause after
 * each.
 */
package unnamed

import com.bumptech.glide.Glide
import com.ralnodor.ndtvauto.auto.data.artwork.ArtworkPrefetcher

import kotlinx.coroutines.delay

suspend fun ArtworkPrefetcher.prefetchArtwork(urls: List<String>) {
    urls
        .filter { it.isNotBlank() }
        .forEach { url ->
            runCatching {
                // runCatching swallows a throwing load, so the later URLs are still tried.
                Glide.with(context).asFile().load(url).preload()
            }
            // Pause between preload requests.
            delay(100)
        }
}
