package com.velvino.core.ui.newsletter

import kotlin.Result

/**
 * Backend contract for the newsletter feature.
 *
 * - [loadSubscriptions] loads the IDs the user is currently subscribed to.
 * - [setSubscription] subscribes to or unsubscribes from the given [id].
 *
 * Both methods report failures through [Result].
 */
interface NewsletterRepository {

    /**
     * An empty set means no subscriptions, which is distinct from a failed Result.
     */
    suspend fun loadSubscriptions(): Result<Set<String>>

    suspend fun setSubscription(
        id: String,
        subscribe: Boolean,
    ): Result<Unit>
}
