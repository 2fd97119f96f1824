/*
 * Shows one search-history section. Its header is either a logo image or a title, followed by a
 * clear-all button and a flow of chips, one per sublist entry, each with an optional cancel icon.
 * setSearchHistory rebuilds all of it for the given position on each call. Every click is routed
 * through the companion helpers to SearchFragmentViewModel, and with no view model the clicks do
 * nothing.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.search.viewmodel.SearchFragmentViewModel
import com.velvino.core.utils.getWidgetLogo
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.utils.updateWidgetLogoHeight
import com.velvino.core.electionNativee.ui.infographics.customview.FlowLayout

class SearchHistoryViewHolder(
    searchItemView: View,
    private val dataList: List<NewsItems>?,
    private val searchFragmentViewModel: SearchFragmentViewModel?
) : RecyclerView.ViewHolder(searchItemView) {

    /**
     * These views are looked up once, when the holder is created, and reused on every call to
     * setSearchHistory.
     */
    val title: TextView = itemView.findViewById(R.id.title)
    val widgetLogo: ImageView = itemView.findViewById(R.id.widget_logo)
    val flowLayout: FlowLayout = itemView.findViewById(R.id.flow_layout)
    val clearAll: TextView = itemView.findViewById(R.id.clear_history)

    companion object {

        // The position passed on is the section's position, not the chip's index; the chip itself
        // is identified by its item. setAndUpdateHaptics is called only when a view model is
        // present.
        private fun onClearHistoryItemClick(
            searchHistoryViewHolder: SearchHistoryViewHolder,
            mContext: Context,
            items: NewsItems,
            position: Int,
            itemView: View
        ) {
            if (searchHistoryViewHolder.searchFragmentViewModel != null) {
                itemView.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
                searchHistoryViewHolder.searchFragmentViewModel.onClearHistoryItem(
                    mContext,
                    items,
                    position
                )
            }
        }

        private fun onSearchHistoryItemClick(
            searchHistoryViewHolder: SearchHistoryViewHolder,
            items: NewsItems,
            itemView: View
        ) {
            if (searchHistoryViewHolder.searchFragmentViewModel != null) {
                itemView.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
                // Uses the flow layout's context rather than one passed in by the caller.
                searchHistoryViewHolder.searchFragmentViewModel.onItemClick(
                    items,
                    searchHistoryViewHolder.flowLayout.context
                )
            }
        }

        // Unlike the two helpers above, this one does not call setAndUpdateHaptics.
        private fun onClearAllHistoryClick(
            searchHistoryViewHolder: SearchHistoryViewHolder,
            mContext: Context
        ) {
            searchHistoryViewHolder.searchFragmentViewModel?.onClearAllHistory(mContext)
        }
    }

    fun setSearchHistory(
        mContext: Context,
        searchHistoryViewHolder: SearchHistoryViewHolder,
        position: Int
    ) {
        var img_url: String?
        if (dataList != null && dataList[position] != null) {
            val items = dataList[position]
            img_url = getWidgetLogo(
                mContext,
                dataList[position]
            )

            // A non-empty logo URL takes precedence over the title. Every branch sets the
            // visibility of both views because a recycled holder still carries the state of its
            // previous section. With neither a logo nor a title, the header is hidden.
            if (!TextUtils.isEmpty(img_url)) {
                title.setVisibility(View.GONE)
                widgetLogo.setVisibility(View.VISIBLE)
                Glide.with(mContext)
                    .load(img_url)
                    .into(widgetLogo)
                updateWidgetLogoHeight(
                    widgetLogo,
                    dataList[position].widgetheight
                )
            } else {
                if (!TextUtils.isEmpty(
                        dataList[position].title
                    )
                ) {
                    title.setVisibility(View.VISIBLE)
                    widgetLogo.setVisibility(View.GONE)

                    title.setText(dataList[position].title)
                } else {
                    title.setVisibility(View.GONE)
                    widgetLogo.setVisibility(View.GONE)
                }
            }

            // The clear-all button follows the section's own isClearVisible flag.
            if (items.isClearVisible) {
                clearAll.setVisibility(View.VISIBLE)
            } else {
                clearAll.setVisibility(View.GONE)
            }

            // Assigning the listener on each call replaces the one set for the previous section.
            clearAll.setOnClickListener {
                onClearAllHistoryClick(
                    this,
                    mContext
                )
            }

            val items_sublist = dataList[position].sublist
            // Chips from the previous call are removed first; otherwise they would pile up each
            // time the holder is rebound.
            flowLayout.removeAllViews()

            for (items1 in items_sublist) {
                // With a null root, the layout_ attributes on the inflated XML's root are dropped,
                // and addView below gives the chip the flow layout's default layout params.
                val view = LayoutInflater.from(flowLayout.getContext())
                    .inflate(R.layout.item_search_horizontal_list, null)
                // This local title shadows the header field of the same name.
                val title = view.findViewById<TextView>(R.id.title)
                title.tag = items1.title
                title.text = items1.title
                val cancel_iv_icon: ImageView = view.findViewById(R.id.iv_cancel_search)

                if (items1.isClearVisible) {
                    cancel_iv_icon.setVisibility(View.VISIBLE)
                } else {
                    cancel_iv_icon.setVisibility(View.GONE)
                }

                flowLayout.addView(view)

                // The tapped view is the one passed on to setAndUpdateHaptics.
                title.setOnClickListener { clickedView ->
                    onSearchHistoryItemClick(
                        this,
                        items1,
                        clickedView
                    )
                }

                // Each cancel icon reports its own chip's item together with the section position.
                cancel_iv_icon.setOnClickListener { clickedView ->
                    onClearHistoryItemClick(
                        this,
                        mContext,
                        items1,
                        position,
                        clickedView
                    )
                }
            }
        }
    }

}
