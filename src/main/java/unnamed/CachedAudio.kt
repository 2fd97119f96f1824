/*
 * Holds a url, a fetchedAt TimeMark and a Long gen; data-class equality and copy cover all three.
 */
package unnamed

import kotlin.time.TimeMark

data class CachedAudio(val url: String, val fetchedAt: TimeMark, val gen: Long)
