/*
 * Suspends the calling coroutine for the given number of milliseconds.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun DelayLambda(timeMillis: Long) {
    delay(timeMillis)
}
