/*
 * Suspends while NewsletterSubscriptionStore loads the subscribed state for context; the loaded
 * result is not returned.
 */
package unnamed

import android.content.Context
import com.velvino.core.ui.newsletter.NewsletterSubscriptionStore

class NewsletterSubscriptionLoader(
    private val context: Context,
    private val mode: Int,
) {
    suspend fun load() {
        NewsletterSubscriptionStore.loadSubscribed(context)
    }
}
