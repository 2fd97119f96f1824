/*
 * Shows a list of news items as horizontal cards, choosing one of two view holders for each item.
 * getItemViewType picks a review card when the item's horizontal card rating is above zero and a
 * plain card otherwise. onCreateViewHolder inflates the matching binding and hands each holder the
 * same navigation, section, widget title and type strings. onBindViewHolder then checks which
 * holder it got and binds the same list entry, with the click listeners passed in at construction.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ListItemHorizontalCardViewBinding
import com.velvino.core.databinding.ListItemHorizontalReviewCardBinding
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import unnamed.ViewInflaters
import java.util.Objects

@StabilityInferred(parameters = 0)
class HorizontalCardViewAdapter(
    private val context: Context,
    private val newsList: List<NewsItems>,
    val mNavTitle: String?,
    val mSecTitle: String?,
    val widgetTitle: String?,
    val type: String?,
    private val itemClickListener: RecyclerViewFragment.ListItemClickListner,
    private val beepsAudioClickListener: BaseFragment.BeepsAudioClickListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_CARD = 0
        private const val TYPE_REVIEW = 1
    }

    init {
        // With stable ids on, RecyclerView asks getItemId for each position and uses that value to
        // match holders to items when the data changes.
        setHasStableIds(true)
    }

    fun getHorizontalList(): List<NewsItems> {
        return newsList
    }

    /**
     * The id comes from the item id's hashCode widened to Long, so equal ids always give the same
     * stable id.
     */
    override fun getItemId(position: Int): Long = newsList[position].id.hashCode().toLong()

    /**
     * For example, a rating of 3.5 gives TYPE_REVIEW, while a rating of 0 or below gives
     * TYPE_CARD.
     */
    override fun getItemViewType(position: Int): Int =
        if (newsList[position].horizontalCardRating() > 0) TYPE_REVIEW else TYPE_CARD

    override fun getItemCount(): Int = newsList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val newsItems = newsList[position]
        // The holder's class, not the view type, decides how to bind, so each holder gets exactly
        // the arguments its own bind method takes.
        if (holder is HorizontalReviewCardViewHolder) {
            holder.bind(context, position, newsItems, newsItems.horizontalCardRating(), itemClickListener)
        } else if (holder is HorizontalCardItemViewHolder) {
            // The plain card holder is also passed to its own bind method as an argument, together
            // with the optional audio click listener.
            holder.bind(context, position, holder, newsItems, itemClickListener, beepsAudioClickListener)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = ViewInflaters.inflaterFrom(viewGroup)
        return if (viewType == TYPE_REVIEW) {
            // The view is not attached to viewGroup here, because RecyclerView attaches it itself.
            val binding = Objects.requireNonNull(ListItemHorizontalReviewCardBinding.inflate(inflater, viewGroup, false))
            HorizontalReviewCardViewHolder(binding, mNavTitle, mSecTitle, widgetTitle, type)
        } else {
            val binding = Objects.requireNonNull(ListItemHorizontalCardViewBinding.inflate(inflater, viewGroup, false))
            HorizontalCardItemViewHolder(binding, mNavTitle, mSecTitle, widgetTitle, type)
        }
    }
}
