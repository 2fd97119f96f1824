/*
 * Renders an author's stories in a RecyclerView, giving position 0 a full main-article row and
 * every later position a compact opinion card. getItemViewType picks the type from the position,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back and calls its bind with the item, its position and the shared click listener. Each
 * bind fills the title, text and image, loads the image through Glide, and sets click handlers.
 * Those handlers play haptic feedback and report the position, item id, clicked view and link to
 * the listener.
 */
package com.velvino.core.ui.authordetail

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.RecyclerViewFragment.ListItemClickListner
import com.velvino.core.utils.TimeUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.addEllipsesToTextView
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.views.HtmlTextview

/**
 * Holds the item list and the optional listener for its whole life. The row count follows the
 * list's size, so an empty list shows no rows and the main article appears only when the list has
 * at least one item.
 */
class AuthorStoryListingAdapter(
    private val items: List<NewsItems>,
    private val lisItemClickListener: ListItemClickListner?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two view type codes. getItemViewType only produces these, and both onCreateViewHolder
     * and onBindViewHolder branch on them.
     */
    companion object {
        private const val VIEW_TYPE_MAIN_ARTICLE = 0
        private const val VIEW_TYPE_OPINION = 1
    }

    /**
     * Holder for the row at position 0. It looks up its views once at creation so that bind can
     * refill them for whatever item it receives.
     */
    class MainArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleTextView: HtmlTextview = itemView.findViewById<HtmlTextview>(R.id.news_title)
        private val contentTextView: HtmlTextview = itemView.findViewById<HtmlTextview>(R.id.news_excerpt)
        private val publishDateTextView: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.publish_date)
        private val storyImageCardView: CardView = itemView.findViewById<CardView>(R.id.card_view_story_image)
        private val storyImageView: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.image_view_story_image)
        private var parentLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.parent_layout)
        /**
         * Fills the row from item and sets click listeners that capture this item and position.
         * The holder argument is the same instance as this holder, and the click handlers read
         * their views from it.
         */
        fun bind(
            item: NewsItems,
            position: Int,
            lisItemClickListener: ListItemClickListner?,
            holder: MainArticleViewHolder
        ) {
            // Uses full_title and falls back to title when full_title is null or empty, since
            // TextUtils.isEmpty treats both the same way.
            titleTextView.setHtmlFromString(
                if (!TextUtils.isEmpty(item.full_title)) item.full_title else item.title,
                itemView.context
            )
            // A null or empty excerpt hides the excerpt view instead of setting its text.
            if (!TextUtils.isEmpty(item.excerpt)) contentTextView.setHtmlFromString(
                item.excerpt,
                itemView.context
            ) else contentTextView.visibility = View.GONE
            // Limits the excerpt to 3 lines with an ellipsis, applied after its text has been set.
            addEllipsesToTextView(contentTextView, 3)
            // Reformats updatedAt through TimeUtils with the two given date patterns and appends
            // the literal suffix " IST". The result is then parsed as HTML for display.
            val dateSource: String = TimeUtils.convertDate(item.updatedAt, "MMMM dd, yyyy HH:mm", "MMM dd, yyyy HH:mm") + " IST"
            publishDateTextView.text = UiUtil.getFromHtml(dateSource)
            // Picks story_image first, then thumb_image, and otherwise an empty string. For
            // example, an empty story_image with a set thumb_image loads the thumbnail.
            val imgUrl: String? = if(!TextUtils.isEmpty(item.story_image)) item.story_image
            else if(!TextUtils.isEmpty(item.thumb_image)) item.thumb_image
            else ""
            // Only a non-empty URL shows the image card and starts a load. Otherwise the whole
            // card is removed from the layout.
            if (!TextUtils.isEmpty(imgUrl)) {
                storyImageCardView.visibility = View.VISIBLE
                // Both callbacks return false, which lets Glide carry on with its default handling
                // of the target for a loaded drawable or a failure.
                val requestListener = object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                }
                // Loads straight into storyImageView with no placeholder or transform, unlike the
                // opinion card.
                Glide.with(itemView.context)
                    .load(imgUrl)
                    .listener(requestListener)
                    .into(storyImageView)
            } else {
                storyImageCardView.visibility = View.GONE
            }
            // Each of the three views passes itself as the clicked view to the listener, so the
            // receiver can tell which part of the row was tapped.
            holder.titleTextView.setOnClickListener { v -> onTitleClicked(lisItemClickListener, position, item, holder, v) }
            holder.parentLayout.setOnClickListener { v -> onLayoutClicked(lisItemClickListener, position, item, holder, v) }
            holder.contentTextView.setOnClickListener { v -> onContentClicked(lisItemClickListener, position, item, holder, v) }
        }

        /**
         * Click handlers shared by all main-article holders. Each one does nothing without a
         * listener; otherwise it plays a context-click haptic on the tapped view and forwards the
         * position, id, a view and the link.
         */
        companion object {
            fun onTitleClicked(
                listner: ListItemClickListner?,
                position: Int,
                item: NewsItems,
                holder: MainArticleViewHolder,
                v: View
            ) {
                if (listner != null) {
                    setAndUpdateHaptics(v, HapticFeedbackConstants.CONTEXT_CLICK)
                    listner.onItemClicked(position, item.id, holder.titleTextView, item.link)
                }
            }

            fun onLayoutClicked(
                listner: ListItemClickListner?,
                position: Int,
                item: NewsItems,
                holder: MainArticleViewHolder,
                v: View
            ) {
                if (listner != null) {
                    setAndUpdateHaptics(v, HapticFeedbackConstants.CONTEXT_CLICK)
                    // The whole row layout is passed as the clicked view here, instead of the
                    // title or excerpt.
                    listner.onItemClicked(position, item.id, holder.parentLayout, item.link)
                }
            }

            fun onContentClicked(
                listner: ListItemClickListner?,
                position: Int,
                item: NewsItems,
                holder: MainArticleViewHolder,
                v: View
            ) {
                if (listner != null) {
                    setAndUpdateHaptics(v, HapticFeedbackConstants.CONTEXT_CLICK)
                    listner.onItemClicked(position, item.id, holder.contentTextView, item.link)
                }
            }
        }
    }

    /**
     * Holder for every position after 0: a title and an optional image with rounded corners.
     */
    class OpinionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleTextView: HtmlTextview = itemView.findViewById(R.id.text_view_story_title)
        private val storyImageView: AppCompatImageView = itemView.findViewById(R.id.image_view_story_image)
        private var parentLayout: ConstraintLayout = itemView.findViewById(R.id.parent_layout)
        fun bind(
            item: NewsItems,
            position: Int,
            lisItemClickListener: ListItemClickListner?,
            holder: OpinionViewHolder
        ) {
            titleTextView.setHtmlFromString(
                if (!TextUtils.isEmpty(item.full_title)) item.full_title else item.title,
                itemView.context
            )
            // Only story_image is read here, and thumb_image is not checked, so an item without
            // story_image shows no image on this card.
            val imgUrl = if(!TextUtils.isEmpty(item.story_image)) item.story_image else ""
            // A non-empty URL shows the image view and loads into it; otherwise the image view
            // itself is hidden.
            if (!TextUtils.isEmpty(imgUrl)) {
                storyImageView.visibility = View.VISIBLE
                val requestListener = object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                }
                // Rounds the corners with a 12-pixel radius and shows ic_place_holder while the
                // load is in progress.
                val options = RequestOptions()
                    .transform(RoundedCorners(12))
                    .placeholder(ContextCompat.getDrawable(itemView.context, R.drawable.ic_place_holder))
                Glide.with(itemView.context)
                    .load(imgUrl)
                    .apply(options)
                    .listener(requestListener)
                    .into(storyImageView)
            } else {
                storyImageView.visibility = View.GONE
            }
            // Only the title and the whole row respond to clicks on this card.
            holder.titleTextView.setOnClickListener { v -> onTitleClicked(lisItemClickListener, position, item, holder, v) }
            holder.parentLayout.setOnClickListener { v -> onLayoutClicked(lisItemClickListener, position, item, holder, v) }
        }

        /**
         * Unlike the main-article handlers, these play the haptic before looking at the listener.
         * Feedback therefore happens even when the listener is null, while the callback is skipped
         * through the safe call.
         */
        companion object {
            private fun onTitleClicked(
                listner: ListItemClickListner?,
                position: Int,
                item: NewsItems,
                holder: OpinionViewHolder,
                v: View
            ) {
                setAndUpdateHaptics(v, HapticFeedbackConstants.CONTEXT_CLICK)
                listner?.onItemClicked(position, item.id, holder.titleTextView, item.link)
            }

            private fun onLayoutClicked(
                listner: ListItemClickListner?,
                position: Int,
                item: NewsItems,
                holder: OpinionViewHolder,
                v: View
            ) {
                setAndUpdateHaptics(v, HapticFeedbackConstants.CONTEXT_CLICK)
                listner?.onItemClicked(position, item.id, holder.parentLayout, item.link)
            }
        }
    }

    // The first item is shown as the main article, all others as opinion cards
    override fun getItemViewType(position: Int): Int {
        // Example: with five items, position 0 gives type 0 and positions 1 to 4 give type 1.
        return if (position == 0) VIEW_TYPE_MAIN_ARTICLE else VIEW_TYPE_OPINION
    }

    /**
     * Inflates item_author_story_main or item_author_story_opinion against parent without
     * attaching it (false), so the parent supplies only layout params. Any other view type falls
     * through to the throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_MAIN_ARTICLE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_author_story_main, parent, false)
                return MainArticleViewHolder(view)
            }

            VIEW_TYPE_OPINION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_author_story_opinion, parent, false)
                return OpinionViewHolder(view)
            }
        }

        // Reached only when the view type is neither of the two constants.
        throw IllegalArgumentException("Invalid view type")
    }

    /**
     * Branches on the type the holder was created with, which matches getItemViewType for this
     * position, so each cast succeeds. The item is read from items by position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_MAIN_ARTICLE -> {
                val mainArticleViewHolder = holder as MainArticleViewHolder?
                mainArticleViewHolder!!.bind(
                    items[position],
                    position,
                    lisItemClickListener,
                    mainArticleViewHolder
                )
            }

            VIEW_TYPE_OPINION -> {
                val opinionViewHolder = holder as OpinionViewHolder?
                opinionViewHolder!!.bind(
                    items[position],
                    position,
                    lisItemClickListener,
                    opinionViewHolder
                )
            }
        }
    }

    /**
     * One row per list entry, so this count also bounds the positions passed to getItemViewType
     * and onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
