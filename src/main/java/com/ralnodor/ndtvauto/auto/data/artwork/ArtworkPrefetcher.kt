package com.ralnodor.ndtvauto.auto.data.artwork

import android.content.Context
import com.bumptech.glide.Glide
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fire-and-forget background prefetcher that loads artwork URLs on
 * [Dispatchers.IO] inside [externalScope].
 */
class ArtworkPrefetcher
@Inject
constructor(
    @ApplicationContext val context: Context,
    private val externalScope: CoroutineScope,
) {
    /**
     * Prefetch a list of artwork URLs in the background. Does nothing for an empty list.
     *
     * @param urls List of image URLs.
     */
    fun prefetch(urls: List<String>) {
        if (urls.isEmpty()) return

        externalScope.launch(Dispatchers.IO) {
            for (url in urls) {
                // submit() does not wait and its future is dropped. The loop only queues downloads
                // into Glide's cache, and their failures go unobserved here.
                Glide.with(this@ArtworkPrefetcher.context)
                    .downloadOnly()
                    .load(url)
                    .submit()
            }
        }
    }
}
