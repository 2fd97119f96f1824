package com.velvino.core.ui.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.getTextColorForWidget

class ReviewComposeViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {

    init {
        // Set once here because the holder is reused; the composition stays alive across rebinds
        // until the view tree lifecycle ends.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    fun bind(
        context: Context,
        newsItem: NewsItems,
        itemClickListener: RecyclerViewFragment.ListItemClickListner,
        navTitle: String?, secTitle: String?,
        navPos: Int,
        secPos: Int
    ) {

        val reviewWidgetTextColor = getTextColorForWidget(newsItem,context)
        // Each bind replaces the previous content, so the click lambda always refers to the
        // current newsItem.
        composeView.setContent {
            ReviewCard(newsItem, backgroundColor = reviewWidgetTextColor, {

                itemClickListener.onItemClickListner(
                    newsItem,
                    0,
                    navPos, navTitle, secTitle,
                    secPos, 0, false, 0,true, arrayListOf()
                )

            }
            )
        }
    }

    companion object {
        fun create(parent: ViewGroup): ReviewComposeViewHolder {
            val composeView = ComposeView(parent.context)
            // RecyclerView.LayoutParams because the view is always attached to a RecyclerView:
            // full width, height fitted to the content.
            val params = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            composeView.layoutParams = params
            return ReviewComposeViewHolder(composeView)
        }
    }
}
