/*
 * Suspends to return the subscribers registered with FirebaseSessionsDependencies, through its
 * getRegisteredSubscribers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.firebase.sessions.api.FirebaseSessionsDependencies

private suspend fun FirebaseSessionsDependencies.RegisteredSubscribersContinuation() = getRegisteredSubscribers()
