/*
 * Shows a list of NewsItems as cards with a rounded thumbnail and a title, inflating
 * list_item_three_image_widget and giving each ThreeImageViewHolder a reference to this adapter.
 * Binding loads the thumbnail through NewsManager, tags the item view with its position and fills
 * the title, revealing it for the games type. openLiveTv logs a widget click, then passes the
 * item, the whole list and its position to the trending-widget listener.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.NewsManager
import com.velvino.core.ui.BaseFragment

import java.util.Objects

import unnamed.StringConcat
import unnamed.ThreeImageViewHolder
import unnamed.ViewInflaters

class ThreeImageWidgetAdapter(
    private val mContext: Context,
    private val mNavTitle: String?,
    private val mSecTitle: String?,
    @JvmField val threeImageList: List<NewsItems>?,
    private val widgetTitle: String?,
    @JvmField val widgetType: String?,
    private val type: String?,
    private var mOnClickOfNewsWidgetTrending: BaseFragment.OnClickOfNewsWidget? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Computed once from round_corner_medium and truncated to whole pixels, so 10.5 px becomes 10;
     * it is passed to each thumbnail download.
     */
    private val radius: Int = mContext.resources.getDimension(R.dimen.round_corner_medium).toInt()

    /**
     * Logs the widget click and forwards it to the trending widget listener.
     */
    fun openLiveTv(items: NewsItems, position: Int, clickSource: String?) {
        // The screen name comes from StringConcat.concatFive given the navigation, section and
        // widget titles with " - " pieces between them; the position is sent as text.
        GA4AnalyticsHandler.ga4ClickEvent(
            mContext,
            "widget_click",
            "screen_name",
            StringConcat.concatFive(mNavTitle, " - ", mSecTitle, " - ", widgetTitle),
            "widget_title",
            type,
            "widget_position",
            position.toString(),
            items.domain,
            items.link
        )
        // With no listener set, the click is only logged.
        mOnClickOfNewsWidgetTrending?.onClickOfNewsThreeImage(widgetTitle, threeImageList, items, clickSource, null, position, items.title)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the !! in onBindViewHolder is reached only when the list
        // exists.
        return threeImageList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ThreeImageViewHolder
        val items = threeImageList!![position]
        // The tag stores the adapter position, so code holding only the view can read it back.
        viewHolder.itemView.tag = position
        NewsManager.getInstance().downloadImageGlide(viewHolder.getThumbImage(), items.thumb_image, mContext, radius)
        if (!TextUtils.isEmpty(widgetType)) {
            // Only the games type makes the title visible here; for other types this method leaves
            // visibility as it is, though the text is still set.
            if (widgetType == "games") {
                viewHolder.getTxtTitle().visibility = View.VISIBLE
            }
        }
        viewHolder.getTxtTitle().text = items.getTitle()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflaters.inflaterFrom(parent).inflate(R.layout.list_item_three_image_widget,
            parent, false)
        // The holder receives the adapter itself along with the inflated view.
        return ThreeImageViewHolder(this, Objects.requireNonNull(view))
    }
}
