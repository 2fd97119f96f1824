/*
 * Renders a rated news item as a Compose review card inside a horizontal list. On each bind the
 * root view is given the same width as HorizontalCardItemViewHolder cards, so both card kinds line
 * up in one row. Taps go through handleHorizontalCardClick, together with the titles and type
 * given to the constructor. The composition is disposed only when the view tree lifecycle is
 * destroyed, not when the view is detached, so a recycled holder keeps its composition.
 */
package com.velvino.core.ui.adapters

import com.velvino.core.ui.compose.VerticalReviewCard
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ListItemHorizontalReviewCardBinding
import com.velvino.core.ui.RecyclerViewFragment

@StabilityInferred(parameters = 0)
class HorizontalReviewCardViewHolder(
    private val binding: ListItemHorizontalReviewCardBinding,
    private val mNavTitle: String?,
    private val mSecTitle: String?,
    private val widgetTitle: String?,
    private val type: String?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.reviewCardCompose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    fun bind(
        context: Context,
        position: Int,
        newsItems: NewsItems,
        rating: Float,
        itemClickListener: RecyclerViewFragment.ListItemClickListner
    ) {
        binding.root.apply {
            // Assigning layoutParams back after changing the width makes the view request a new
            // layout with that width.
            layoutParams = layoutParams.apply {
                width = HorizontalCardItemViewHolder.getCardWidth(context)
            }
        }
        // Calling setContent again on each bind replaces the previous item's card with this item's
        // card.
        binding.reviewCardCompose.setContent {
            VerticalReviewCard(
                items = newsItems,
                rating = rating,
                category = "",
                section = null,
                position = android.graphics.Color.BLACK,
                aspectRatio = null,
                maxTitleLines = 4,
                onAction = {},
                onCardClick = {
                    handleHorizontalCardClick(
                        context, newsItems, position,
                        mNavTitle, mSecTitle, widgetTitle, type,
                        itemClickListener
                    )
                }
            )
        }
    }
}
