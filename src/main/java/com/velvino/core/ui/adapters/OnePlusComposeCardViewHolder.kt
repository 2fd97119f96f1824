/*
 * Renders one list row as Jetpack Compose content inside a RecyclerView view holder. create wraps
 * a full-width, wrap-content ComposeView in a new holder. bind then resolves the widget text
 * colour, reports the widget through trackWidget and sets OnePlusSubItemView as the content,
 * wiring its header, item and secondary clicks to the listeners it was given. The click lambdas
 * read bindingAdapterPosition when a click happens, not when bind runs.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.getTextColorForWidget
import com.velvino.core.utils.trackWidget
import unnamed.SeeAllClickAction
import com.velvino.core.ui.compose.OnePlusSubItemView
import android.text.TextUtils

class OnePlusComposeCardViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {

    /**
     * The composition is disposed when the view leaves the window or when RecyclerView drops the
     * recycled view from its pool, so a pooled holder keeps its composition for the next bind.
     */
    init {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
    }

    fun bind(
        context: Context,
        newsItem: NewsItems,
        itemClickListener : RecyclerViewFragment.ListItemClickListner,
        beepsAudioClickListener : BaseFragment.BeepsAudioClickListener?,
        navTitle :String?,
        secTitle : String?,
        navPos : Int,
        secPos : Int
    ) {
        val textColor = newsItem.getTextColorForWidget(context)
        trackWidget(context, newsItem)

        // Each bind replaces the whole composition, so a reused holder never shows callbacks or
        // data from the previous item.
        composeView.setContent {
            // An item click sends applink when it is non-empty, otherwise link; for example
            // applink "" falls back to link. A secondary click does nothing when
            // beepsAudioClickListener is null.
            OnePlusSubItemView(
                items = newsItem,
                color = textColor,
                onHeaderClick = {
                    SeeAllClickAction(navPos, secPos, 1, context, this, newsItem, navTitle, secTitle).invoke()
                },
                onItemClick = { item ->
                    val link = if (!TextUtils.isEmpty(item.applink)) item.applink else item.link
                    itemClickListener.onItemClicked(bindingAdapterPosition, item.id, null, link)
                },
                onSecondaryClick = { item ->
                    beepsAudioClickListener?.onAudioClick(item, bindingAdapterPosition)
                },
                viewPurpose = navTitle,
                sectionTitle = secTitle
            )
        }
    }


    companion object {
        fun create(parent: ViewGroup): OnePlusComposeCardViewHolder {
            val composeView = ComposeView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return OnePlusComposeCardViewHolder(composeView)
        }
    }
}
