/*
 * Renders one channel-list card in a RecyclerView by hosting a ChannelListWidget in a Compose
 * view, and turns a tapped item into a deep-link request on the activity passed in. The holder
 * must be built through create so that the composition strategy is set before setData supplies
 * content. Each later setData call replaces the previous widget content.
 */
package com.velvino.core.ui.adapters

import com.velvino.core.ui.compose.ChannelListWidget
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView

import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemCardChannelListBinding
import com.velvino.core.ui.BaseActivity

class ChannelListViewHolder(
    private val binding: ItemCardChannelListBinding,
    private val context: Context,
    private val navigationPos: Int
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            context: Context,
            navigationPos: Int
        ): ChannelListViewHolder {
            val binding = ItemCardChannelListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // Disposing only when the view tree's lifecycle is destroyed keeps the composition
            // alive while RecyclerView detaches and reattaches the recycled row, rather than
            // disposing it on each detach from window.
            binding.widgetHeader.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            return ChannelListViewHolder(binding, context, navigationPos)
        }

        private fun openNewsDeepLink(holder: ChannelListViewHolder, items: NewsItems) {
            // The app link wins whenever it is non-empty. For example, applink null or "" with
            // link "x" uses "x", while applink "a" uses "a" whatever link holds.
            val deepLink = if (!items.applink.isNullOrEmpty()) items.applink else items.link

            // If both links are empty, or the stored context is not a BaseActivity, the tap is
            // dropped without any feedback.
            if (!TextUtils.isEmpty(deepLink)) {
                // The check uses the context given to create, not the parent view's context, so
                // the deep link only works if the caller passed the hosting activity.
                if (holder.context is com.velvino.core.ui.BaseActivity) {
                    (holder.context as com.velvino.core.ui.BaseActivity).onHandleDeepLink(
                        null,
                        deepLink,
                        holder.navigationPos,
                        0,
                        false,
                        false,
                        false,
                        -1,
                        null,
                        -1,
                        false,
                        false,
                        false,
                        null,
                        "",
                        ""
                    )
                }
            }
        }
    }

    /**
     * Both titles are passed straight to the widget as its analytics screen and section names and
     * stay null when omitted.
     */
    fun setData(newsItems: NewsItems, navTitle: String? = null, secTitle: String? = null) {
        binding.widgetHeader.setContent {
            ChannelListWidget(
                items = newsItems,
                onItemClick = { d ->
                    openNewsDeepLink(this, d)
                },
                analyticsScreen = navTitle,
                sectionName = secTitle
            )
        }
    }
}
