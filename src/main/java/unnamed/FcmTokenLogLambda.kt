/*
 * Returns a lambda yielding the fetchPushToken log prefix built from TAG.
 */
package unnamed

import com.moengage.firebase.internal.TAG

internal fun fetchPushTokenLog() = { "$TAG fetchPushToken() : " }
