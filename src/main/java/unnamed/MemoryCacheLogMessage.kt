/*
 * Builds a memory-cache log line that starts with the cache's tag. An attr of 0 reports removing
 * the image URL, and any other value reports saving it.
 */
package unnamed

import com.moengage.pushbase.internal.MemoryCache

class MemoryCacheLogMessage(val memoryCache: MemoryCache, val imageUrl: String, val attr: Int) : () -> String {

    override fun invoke(): String {
        return when (this.attr) {
            0 -> "${memoryCache.tag} removeImageFromCache(): Removing image from Cache -$imageUrl"
            else -> "${memoryCache.tag} Saving image in Memory Cache - $imageUrl"
        }
    }
}
