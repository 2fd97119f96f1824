/*
 * Completes a subscription that was deferred earlier. It reloads the stored subscriptions and
 * stops if the id is already present; otherwise it logs a GA4 click event and then subscribes the
 * id.
 */
package com.velvino.core.ui.newsletter

import android.content.Context
import com.velvino.core.analytics.GA4AnalyticsHandler

class PendingSubscriptionLambda(
    private val context: Context,
    private val pendingSubscription: NewsletterSubscriptionStore.PendingSubscription,
) {

    suspend fun run() {
        // Loading first lets the check below see the stored ids. Matching ignores case, so News
        // and news count as the same list.
        NewsletterSubscriptionStore.loadSubscribed(context)
        if (NewsletterSubscriptionStore._subscribedIds.value.any {
                it.equals(pendingSubscription.id, ignoreCase = true)
            }
        ) return
        GA4AnalyticsHandler.ga4ClickEvent(
            context,
            "newsletter",
            "subscribeto",
            pendingSubscription.label,
            "source",
            pendingSubscription.source,
            "screen_name",
            pendingSubscription.screenName,
            pendingSubscription.domain,
            pendingSubscription.link,
        )
        NewsletterSubscriptionStore.subscribe(context, pendingSubscription.id)
    }
}
