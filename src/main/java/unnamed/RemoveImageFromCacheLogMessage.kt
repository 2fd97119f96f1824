/*
 * Returns the cache's tag plus one of two texts: index 0 selects the blank-url text, and any other
 * index selects the generic colon-ended text.
 */
package unnamed

import com.moengage.pushbase.internal.MemoryCache

class RemoveImageFromCacheLogMessage(val memoryCache: MemoryCache, val messageIndex: Int) : () -> Any {
    override fun invoke(): Any {
        return when (messageIndex) {
            0 -> memoryCache.tag + " removeImageFromCache(): Image Url is Blank"
            else -> memoryCache.tag + " removeImageFromCache() : "
        }
    }
}
