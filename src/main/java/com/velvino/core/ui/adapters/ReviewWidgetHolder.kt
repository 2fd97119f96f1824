/*
 * Binds one review widget row: a Compose header showing the item's title, a background taken from
 * the widget colours, and a horizontal list of the item's sublist. Each bind replaces the layout
 * manager and the adapter, restores the list's scroll position from reviewWidgetScrollStates, and
 * registers a detach listener that saves the position back under the same item.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.analytics.WidgetSwipeTracker
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.compose.bindWidgetHeaderContent
import com.velvino.core.utils.applyGradient
import com.velvino.core.utils.getBgColorForWidget
import com.velvino.core.utils.getGradientColorForWidget
import com.velvino.core.utils.getTextColorForWidget
import com.velvino.core.utils.setRoundedBackground
import unnamed.ClickActionListener3
import unnamed.ViewInflaters
import unnamed.ComposeLambdaDispatcher2

class ReviewWidgetHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    constructor(parent: ViewGroup) : this(
        ViewInflaters.inflaterFrom(parent).inflate(R.layout.widget_review, parent, false)
    )

    /**
     * Holds the detach listener from the latest bind, so the next bind can remove it before adding
     * its own.
     */
    private var scrollStateListener: View.OnAttachStateChangeListener? = null

    fun bind(context: Context, newsItem: NewsItems, mOnClick: BaseFragment.OnClickOfNewsWidget,
             mNavTitle: String?, mSecTitle: String?, mNavigationPos: Int, mSecPos: Int
    ) {

        // Keeps the tag naming the shown item even when bind is called directly, because the
        // top-level bind's fetch callback compares this tag by identity.
        itemView.tag = newsItem

        val composeHeader = itemView.findViewById<ComposeView>(R.id.widgetHeader)
        // The composition is disposed only when the view tree's lifecycle is destroyed, not on
        // detach, so a recycled row keeps its composition.
        composeHeader.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_view)
        val widgetContainer = itemView.findViewById<ConstraintLayout>(R.id.review_widget_layout)

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Restore the horizontal scroll position saved when the list was detached
        val scrollState = reviewWidgetScrollStates[newsItem]
        if (scrollState != null) {
            // LinearLayoutManager keeps this as pending state and applies it at the next layout,
            // so restoring it before the adapter is set still takes effect.
            recyclerView.layoutManager?.onRestoreInstanceState(scrollState)
        }

        val bg = getBgColorForWidget(newsItem, context)
        val gradientColor = getGradientColorForWidget(newsItem, context)

        // With neither colour the background is cleared to transparent, so a recycled row never
        // keeps the previous item's background. A background colour alone gets a flat fill with a
        // 0f corner radius.
        if (!TextUtils.isEmpty(bg) && !TextUtils.isEmpty(gradientColor)) {
            applyGradient(widgetContainer, bg!!, gradientColor!!)
        } else if (!TextUtils.isEmpty(bg)) {
            setRoundedBackground(
                widgetContainer,
                context,
                Color.parseColor(bg),
                0f
            )
        } else {
            widgetContainer.setBackgroundColor(Color.TRANSPARENT)
        }

        val textColorHex = getTextColorForWidget(newsItem, context)
        val textColor = if (!TextUtils.isEmpty(textColorHex)) {
            Color.parseColor(textColorHex)
        } else {
            ContextCompat.getColor(context, R.color.body_text_1)
        }

        val hasTitle = !TextUtils.isEmpty(newsItem.title)
        // The header becomes clickable and gets a click listener only when the item has both a
        // title and a section link.
        val hasTitleLink = !TextUtils.isEmpty(newsItem.sectionlink)

        bindWidgetHeaderContent(
            composeHeader,
            null,
            null,
            if (hasTitle) newsItem.title else "",
            "",
            hasTitle && hasTitleLink,
            textColor,
            12f,
            0f,
            false,
            null,
            if (hasTitle && hasTitleLink) {
                ClickActionListener3(mNavigationPos, mSecPos, 1, context, this, newsItem, mNavTitle, mSecTitle)
            } else {
                null
            },
            null
        )

        val widgetClickDispatcher = ComposeLambdaDispatcher2(
            newsItem,
            this,
            mNavTitle,
            mSecTitle,
            mOnClick,
            7
        )
        // Each item click goes through the dispatcher built above, which carries this row's item,
        // titles and click callback.
        val adapter = ReviewWidgetAdapter { item -> widgetClickDispatcher(item) }
        adapter.setSubList(newsItem.sublist, newsItem)
        recyclerView.adapter = adapter

        WidgetSwipeTracker.attachToRecyclerView(
            recyclerView,
            null,
            mNavTitle,
            mSecTitle,
            newsItem.title,
            newsItem.type,
            newsItem.sublist
        )

        // Each listener captures its own newsItem. An old listener left attached would, on detach,
        // also store this list's scroll position under an earlier item.
        scrollStateListener?.let { recyclerView.removeOnAttachStateChangeListener(it) }
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                // Only a detach writes to the map, so a rebind while the row stays attached saves
                // nothing for the item shown before.
                reviewWidgetScrollStates[newsItem] = recyclerView.layoutManager?.onSaveInstanceState()
            }
        }.also { scrollStateListener = it })

    }
}
