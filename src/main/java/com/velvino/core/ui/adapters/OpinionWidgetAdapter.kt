/*
 * Binds news items into opinion cards for a widget laid out vertically or horizontally, depending
 * on isVertical. Each bind sets the title and routes the by-line to one of two author views
 * according to orientation. In the vertical layout it also shows a circular thumbnail and sets
 * fixed card margins. A card click logs an analytics event, then passes the item, its position and
 * the whole list to the fragment's listener.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.UiUtil
import unnamed.OpinionWidgetViewHolder

class OpinionWidgetAdapter(
    private val mContext: Context,
    private val mNavTitle: String?,
    private val mSecTitle: String?,
    private val opinionList: List<NewsItems?>?,
    private val widgetTitle: String?,
    private val widgetType: String?,
    private val type: String?,
    private val isVertical: Boolean,
    private val mItemClickListner: BaseFragment.OnClickOfNewsWidget
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_opinion, parent, false)
        return OpinionWidgetViewHolder(v)
    }

    /**
     * A null list gives no rows; null entries in a list still count as rows.
     */
    override fun getItemCount(): Int = opinionList?.size ?: 0

    fun getOpinionList(): List<NewsItems?>? = opinionList

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val opinionViewHolder = holder as OpinionWidgetViewHolder
        val items = if (opinionList != null) opinionList[position] else null
        opinionViewHolder.itemView.tag = position
        if (items != null) {
            // Both casts return the same layout params object of the card, which is changed in
            // place. requestLayout is therefore needed for the new margins, 4 dp top and 6 dp
            // bottom, to take effect. Horizontal cards keep their inflated margins.
            if (isVertical){
                val layoutParams = opinionViewHolder.getCardView().layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.topMargin = UiUtil.dpToPx(4, mContext)

                val marginParams = opinionViewHolder.getCardView().layoutParams as? ViewGroup.MarginLayoutParams
                marginParams?.bottomMargin = UiUtil.dpToPx(6, mContext)
                opinionViewHolder.getCardView().requestLayout()
            }

            //set the Opinion title
            if (!TextUtils.isEmpty(items.title)) {
                opinionViewHolder.getMainHeadline().visibility = View.VISIBLE
                opinionViewHolder.getMainHeadline().text = UiUtil.getFromHtml(items.title)
            } else {
                opinionViewHolder.getMainHeadline().visibility = View.GONE
            }

            //set the Opinion by_line text in the view matching the orientation
            if (!TextUtils.isEmpty(items.by_line)) {
                if (isVertical) {
                    opinionViewHolder.getAuthorName().visibility = View.VISIBLE
                    opinionViewHolder.getAuthorNameHorizontal().visibility = View.GONE
                    opinionViewHolder.getAuthorName().text =
                        UiUtil.getFromHtml(items.by_line)
                } else {
                    opinionViewHolder.getAuthorName().visibility = View.GONE
                    opinionViewHolder.getAuthorNameHorizontal().visibility = View.VISIBLE
                    opinionViewHolder.getAuthorNameHorizontal().text =
                        UiUtil.getFromHtml(items.by_line)
                }

            } else {
                opinionViewHolder.getAuthorName().visibility = View.GONE
                opinionViewHolder.getAuthorNameHorizontal().visibility = View.GONE
            }

            // set the thumbnail image, shown only in vertical
            if (isVertical && !TextUtils.isEmpty(items.thumb_image)) {
                opinionViewHolder.getThumbImage().visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(items.thumb_image)
                    .circleCrop()
                    .into(opinionViewHolder.getThumbImage())
            } else {
                opinionViewHolder.getThumbImage().visibility = View.GONE
            }
            opinionViewHolder.getCardView()
                .setOnClickListener { handleItemClick(position, items) }
        }
    }

    /**
     * Function to handle item click
     * @param position -->Items position
     * @param items -->News Item
     */

    private fun handleItemClick(position: Int, items: NewsItems) {
        // Logs widget_click with a screen_name built from the navigation, section and widget
        // titles joined by " - ". The event also carries the widget type, the bind-time position,
        // the domain and the link. Only then is the click forwarded to the listener.
        GA4AnalyticsHandler.ga4ClickEvent(
            mContext,
            "widget_click",
            "screen_name",
            ("$mNavTitle - $mSecTitle - $widgetTitle"),
            "widget_title",
            type,
            "widget_position",
            position.toString(),
            items.domain,
            items.link
        )
        mItemClickListner.onClickOfNewsTrending(
            widgetTitle,
            mNavTitle,
            opinionList,
            items,
            widgetType,
            null,
            position,
            null,
            type
        )
    }
}
