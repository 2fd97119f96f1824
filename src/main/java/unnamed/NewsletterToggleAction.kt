/*
 * Sends a newsletter subscribe or unsubscribe request for one email and list id. On success it
 * overwrites the store's subscribed-id set with the lists the response returns. A null response
 * leaves that set as it was and shows a retry toast. Either way, the store's in-flight counter
 * drops by one and the list's pending flag clears.
 */
package unnamed

import android.content.Context
import com.velvino.core.ui.newsletter.MailmodoSubscriptionsRepository
import com.velvino.core.ui.newsletter.NewsletterSubscriptionStore

internal suspend fun subscribeToNewsletter(email: String, listId: String, context: Context) {
    try {
        val response = MailmodoSubscriptionsRepository.subscribe(email, listId)
        if (response != null) {
            // Overwrites rather than merges; blanks are dropped and duplicates collapse, so [a,
            // "", a] gives {a}.
            NewsletterSubscriptionStore._subscribedIds.value =
                response.subscribedLists.filter { it.isNotBlank() }.toSet()
            NewsletterSubscriptionStore.toast(context, "Subscribed to newsletter")
        } else {
            NewsletterSubscriptionStore.toast(context, "Could not subscribe. Please try again.")
        }
    } finally {
        NewsletterSubscriptionStore.inFlightOps.decrementAndGet()
        NewsletterSubscriptionStore.setPending(listId, false)
    }
}

internal suspend fun unsubscribeFromNewsletter(email: String, listId: String, context: Context) {
    try {
        val response = MailmodoSubscriptionsRepository.unsubscribe(email, listId)
        if (response != null) {
            NewsletterSubscriptionStore._subscribedIds.value =
                response.subscribedLists.filter { it.isNotBlank() }.toSet()
            NewsletterSubscriptionStore.toast(context, "Unsubscribed")
        } else {
            NewsletterSubscriptionStore.toast(context, "Could not unsubscribe. Please try again.")
        }
    } finally {
        NewsletterSubscriptionStore.inFlightOps.decrementAndGet()
        NewsletterSubscriptionStore.setPending(listId, false)
    }
}
