package com.velvino.core.ui.adapters

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.response.ExternalNews
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.CrashlyticsHandler
import java.util.WeakHashMap

/**
 * Horizontal scroll positions keyed by NewsItems. Lookups use the item's equals/hashCode. As a
 * WeakHashMap, an entry goes away once its item is no longer strongly referenced, so saved
 * positions do not outlive the feed data.
 */
val reviewWidgetScrollStates = WeakHashMap<NewsItems, Parcelable?>()

/**
 * Items with a more-link and no sublist fetch their list first and bind only after it arrives, if
 * the holder still shows that item then. All other items bind immediately.
 */
fun bind(
    context: Context,
    holder: ReviewWidgetHolder,
    newsItem: NewsItems, onClickOfNewsWidget: BaseFragment.OnClickOfNewsWidget,
    secTitle: String, subSecTitle: String, secPos: Int, subSecPos: Int
) {
    // The holder's tag names the item it shows, so a fetch that returns after the holder was
    // recycled for another row does not bind its old item there.
    holder.itemView.tag = newsItem
    if (!TextUtils.isEmpty(newsItem.morelink) && (newsItem.sublist == null || newsItem.sublist.isEmpty())) {
        val externalNews = ExternalNews()
        externalNews.getExternalNews(
            newsItem.morelink, 1, 10,
            object : ExternalNews.ExternalNewsCallbacks {
                // The old sublist is cleared before adding, so a repeated success does not
                // duplicate entries. An empty or null result, or a holder now showing another
                // item, leaves the holder unbound.
                override fun onSuccess(items: MutableList<NewsItems>?) {
                    if (newsItem.sublist != null && !newsItem.sublist.isEmpty()) {
                        newsItem.sublist.clear()
                    }
                    if (items != null && !items.isEmpty()) {
                        if (newsItem.sublist == null) newsItem.sublist = ArrayList()
                        newsItem.sublist.addAll(items)
                        if (holder.itemView.tag === newsItem) holder.bind(context, newsItem, onClickOfNewsWidget, secTitle, subSecTitle, secPos, subSecPos)
                    }
                }

                // On failure the exception is only logged and the holder is not bound.
                override fun onError(throwable: Exception) {
                    CrashlyticsHandler.getInstance().logException(throwable)
                    CrashlyticsHandler.getInstance().logCrash("Review Widget on error external news link")
                }
            })

    } else {
        holder.bind(context, newsItem, onClickOfNewsWidget, secTitle, subSecTitle, secPos, subSecPos)
    }
}

fun setStars(
    context: Context,
    ratingContainer: LinearLayout,
    rating: Float,
    size: Int
) {
    // For example, a rating of 3.7 gives 3 filled stars, then a half star (0.7 >= 0.5), then one
    // empty star. A rating of 2.4 gives 2 filled and 3 empty.
    val fullStars = rating.toInt()
    val hasHalfStar = (rating - fullStars) >= 0.5f

    // Create the five star views
    val stars = Array(5) { index ->
        ImageView(context).apply {
            val displayDensity = resources.displayMetrics.density
            // size is in dp. At density 2.0, size 12 gives 24 px stars with a 2 px right gap.
            val starSize = (size * displayDensity).toInt()
            layoutParams = LinearLayout.LayoutParams(starSize, starSize)
            setPadding(0, 0, (1 * displayDensity).toInt(), 0)
        }
    }

    // Replace the container's children with the new stars
    ratingContainer.removeAllViews()
    stars.forEach { ratingContainer.addView(it) }

    // Pick each star's drawable from the rating
    repeat(5) { i ->
        val resId = when {
            i < fullStars -> R.drawable.ic_star_filled
            i == fullStars && hasHalfStar -> R.drawable.ic_star_half
            else -> R.drawable.ic_star_empty
        }
        stars[i].setImageResource(resId)
    }
}
