/*
 * Suspending helper that calls the imported a with a null argument and returns nothing.
 */
package unnamed

import coil3.network.okhttp.internal.a

internal suspend fun bufferReadContinuation() {
    a(null)
}
