/*
 * Binds a list of feed entries, treated as NewsItems, into list_item_section rows for a
 * RecyclerView, each showing an HTML title, a rounded Glide image and an optional photo count.
 * onBindViewHolder stores the row position in the item view's tag. The holder's click handler
 * reads that tag back to find the entry, records an analytics screen and forwards the position to
 * the fragment's OnItemClickListener. Item ids are the positions themselves.
 */
package com.velvino.core.Photos.ui.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.velvino.core.Photos.dto.PhotoFeedItem
import com.velvino.core.R
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.UiUtil
import com.velvino.core.views.fonts.RobotoRegularTextView

class ExploreGallerySectionAdapter(newsList: List<PhotoFeedItem>, activity: Activity, itemClickListener: BaseFragment.OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the constructor list after the cast in init; all binding and click lookups index into
     * it.
     */
    private val mNewsListItems: List<NewsItems>
    private val mContext: Activity
    private val mClickListener: BaseFragment.OnItemClickListener
    override fun getItemCount(): Int {
        // Yields the list size, and 0 when the list is empty.
        return if (mNewsListItems == null || mNewsListItems?.isEmpty() == true) 0 else mNewsListItems!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_section, parent, false)
        return NewsListHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as NewsListHolder
        // The tag carries the bound position so NewsListHolder.onClick can find the matching entry
        // from the clicked view alone.
        holder.itemView.tag = i
        mNewsListItems?.let {

            val newsItems = it[i]
            if (!TextUtils.isEmpty(newsItems.title)) {
                holder.mNewsTitle.text = Html.fromHtml(newsItems.title!!, Html.FROM_HTML_MODE_COMPACT)
            } else {
                // Cleared explicitly because a recycled holder would otherwise keep the previous
                // row's title.
                holder.mNewsTitle.text = ""
            }
            // Prefers fullimage when it is non-null and non-empty, otherwise falls back to
            // thumb_image.
            val image = if (newsItems.fullimage != null && newsItems.fullimage!!.isNotEmpty()) newsItems.fullimage else newsItems.thumb_image
            // Shows ic_place_holder while loading and rounds the image corners with an 18-pixel
            // radius.
            Glide.with(mContext).load(image).apply(RequestOptions()
                    .placeholder(ContextCompat.getDrawable(mContext, R.drawable.ic_place_holder))).apply(
                    RequestOptions().transform(
                            RoundedCorners(18)
                    )
            ).listener(object : RequestListener<Drawable> {
                // Returning false leaves failure handling to Glide's default behavior.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    return false
                }

                // Returning false lets Glide set the drawable on the target as usual.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    return false
                }
            }).into(holder.mNewsThumb)
            // The duration view is hidden on every photo row.
            holder.mDuration.setVisibility(View.GONE)
            if (!TextUtils.isEmpty(newsItems.count)) {
                holder.mPhotoCount.setVisibility(View.VISIBLE)
                // Counts of "1" or "0" use the total_image string, and any other count uses
                // total_images, so a count of "5" becomes "5 " followed by total_images.
                holder.mPhotoCount.text = if (newsItems.count == "1" || newsItems.count == "0") newsItems.count + " " + holder.mPhotoCount.context.resources.getString(R.string.total_image) else newsItems.count + " " + holder.mPhotoCount.context.resources.getString(R.string.total_images)
            } else {
                holder.mPhotoCount.setVisibility(View.GONE)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // With stable ids enabled in init, each row's id equals its position.
        return position.toLong()
    }

    /**
     * Caches the row's views and handles taps on the whole row.
     */
    inner class NewsListHolder(view: View) : RecyclerView.ViewHolder(
            view
    ), View.OnClickListener {
        var mNewsTitle: RobotoRegularTextView
        var mNewsThumb: ImageView
        var mDuration: AppCompatTextView
        var mPhotoCount: AppCompatTextView
        override fun onClick(view: View) {
            val itemPosition = view.tag as Int
            // Builds the analytics screen name as "Photo Detail - title - id", then appends " -
            // identifier" only when the identifier is non-empty.
            var photoTitle = "Photo Detail - " + mNewsListItems!![itemPosition].title + " - " + mNewsListItems!![itemPosition].id
            photoTitle = if (!TextUtils.isEmpty(mNewsListItems!![itemPosition].identifier)) photoTitle + " - " + mNewsListItems!![itemPosition].identifier else photoTitle

            MarfeelAnalyticsHandler.trackScreen(photoTitle)
            // Analytics is recorded before the fragment's listener receives the tagged position
            // and the clicked view.
            mClickListener.onItemClick(itemPosition, view)
        }

        init {
            mNewsTitle = view.findViewById(R.id.item_title)
            mNewsThumb = view.findViewById(R.id.item_thumbnail)
            mDuration = view.findViewById(R.id.duration)
            mPhotoCount = view.findViewById(R.id.photoCount)
            // Dynamic font sizing is applied to the title and duration views.
            UiUtil.applyDynamicFontSize(mNewsTitle, mDuration)
            view.setOnClickListener(this)
        }
    }

    init {
        // Photo feed items are used directly as news items
        @Suppress("UNCHECKED_CAST")
        mNewsListItems = newsList as List<NewsItems>
        // RecyclerView requires stable ids to be set before observers register, and getItemId
        // supplies them as positions.
        setHasStableIds(true)
        mContext = activity
        mClickListener = itemClickListener
    }
}
