/*
 * Shows a news item as an immersive card built in Compose and wrapped in MaterialTheme. create
 * builds a ComposeView that fills the parent's width and wraps its height. bind sets that view's
 * content for one item. A tap calls openImmersive, which counts the interaction, sends an
 * analytics click event and then opens the item's immersive page in the web detail.
 */
package com.velvino.core.ui.adapters

import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.compose.ImmersiveCard
import androidx.compose.material3.MaterialTheme
import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.config.model.NewsItems

@StabilityInferred(parameters = 0)
class ImmersiveComposeViewHolder(private val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView) {

    init {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    fun bind(
        context: Context,
        newsItem: NewsItems,
    ) {
        composeView.setContent {
            MaterialTheme {
                ImmersiveCard(newsItem, onClick = { openImmersive(context, newsItem) })
            }
        }
    }

    /** The tapped immersive card opens its immersive page in the app's web detail. */
    private fun openImmersive(context: Context, items: NewsItems) {
        // If the context is not a BaseActivity, the tap does nothing at all: no interaction count,
        // no analytics event and no launch.
        val activity = context as? BaseActivity ?: return
        activity.setInteractionCount()
        // The click is logged before the launch, using the item's device, domain and link.
        GA4AnalyticsHandler.ga4ClickEvent(context, "immersive", "immersivetap", items.device, items.domain, items.link)
        activity.launchImmersiveWebDetail(items.device, items.title, items.link)
    }

    companion object {
        fun create(parent: ViewGroup): ImmersiveComposeViewHolder {
            val composeView = ComposeView(parent.context).apply {
                // The parameters are RecyclerView.LayoutParams because the view will be a direct
                // child of a RecyclerView.
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
            return ImmersiveComposeViewHolder(composeView)
        }
    }
}
