/*
 * Runs one of several UI actions as a no-argument function, choosing the branch by kind and
 * casting the two stored arguments to the types that branch needs. Kinds 0 and 20 pass item data
 * to a stored callback, kind 3 handles an immersive tap, kind 4 starts inline video, and kind 19
 * opens a newsletter deep link. Arguments that do not fit the kind make the casts throw, and every
 * branch returns Unit.
 */
package unnamed

import android.content.Context
import android.view.View

import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.adapters.ImmersiveComposeViewHolder
import com.velvino.core.ui.adapters.NewsletterComposeViewHolder
import com.velvino.core.ui.newsletter.NewsletterFeedItem
import com.velvino.core.video.videoplayerutil.InfiniteInlineVideoPlayer

import kotlin.jvm.internal.Ref

class DispatchingAction(
    val secondArg: Any?,
    val firstArg: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * The holder is not stored; items becomes secondArg and context becomes firstArg, which is
     * what kind 3 reads.
     */
    constructor(holder: ImmersiveComposeViewHolder, context: Context, items: NewsItems) : this(items, context, 3)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val items = secondArg as NewsItems
                val function = firstArg as (Any?, Any?) -> Unit
                var s: String? = null
                val applink = items.applink
                if (applink != null) {
                    // An empty applink counts as missing, so an applink of "" falls back to
                    // items.link.
                    if (applink.length > 0) {
                        s = applink
                    }
                    if (s == null) {
                        s = items.link
                    }
                } else {
                    s = items.link
                }
                function(items.id, s)
                Unit
            }
            3 -> {
                val context = firstArg as Context
                val items = secondArg as NewsItems
                val device = items.device
                // Outside a BaseActivity the tap is ignored entirely, and no analytics event is
                // sent.
                if (context is BaseActivity) {
                    val activity = context
                    // The interaction count and click event are recorded before the detail screen
                    // launches.
                    activity.setInteractionCount()
                    GA4AnalyticsHandler.ga4ClickEvent(context, "immersive", "immersivetap", device, items.domain, items.link)
                    activity.launchImmersiveWebDetail(device, items.title, items.link)
                }
                Unit
            }
            4 -> {
                val ref = secondArg as Ref.ObjectRef<*>
                val player = firstArg as InfiniteInlineVideoPlayer
                // The ref's element must already hold a View when this runs, or the cast fails.
                val view = ref.element as View
                // The view is hidden before the current video starts loading.
                view.visibility = View.GONE
                player.loadCurrentVideo()
                Unit
            }
            19 -> {
                val holder = secondArg as NewsletterComposeViewHolder
                val context = firstArg as Context
                holder.openWidgetDeepLink(context)
                Unit
            }
            20 -> {
                val function = secondArg as (Any?) -> Unit
                val item = firstArg as NewsletterFeedItem
                function(item.id)
                Unit
            }
            // A kind without a branch does nothing. (The library kinds that shared this class
            // come from their own libraries.)
            else -> Unit
        }
    }
}
