/*
 * Feeds a RecyclerView-driven pager of story cards, each shown either as a video player or as an
 * image with a title, logo, optional button and share control. submitList replaces the whole list,
 * onCreateViewHolder inflates a card, and bind picks video or image mode before populateItemViews
 * fills views and wires clicks. The attach and detach callbacks keep currentVideoHolder pointing
 * at the holder whose player was last restarted, releasing players as cards leave the window. Taps
 * go to both listeners and to a GA4 event, except that for the "datafy" widget type image taps
 * open a Compose hero viewer held in per-holder state.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.SliderSpecialViewpagerBinding
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.BlurUtils
import com.velvino.core.ui.compose.DiscoveryImageLoader
import com.velvino.core.ui.compose.HeroImageViewer
import com.velvino.core.utils.GifMpFourUtil
import com.velvino.core.utils.ScreenshotSharer
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.getStoryWidgetIcon
import com.velvino.core.utils.setAndUpdateHaptics

/**
 * The three titles build both the hero viewer caption and the GA4 screen name, and parentListPos
 * is passed unchanged to onTapViewClick so the parent list can tell which widget the tap came
 * from.
 */
@Suppress("DEPRECATION")
class SliderSpecialPagerAdapter(
    val mContext: Context,
    val mNavTitle: String?,
    private val mSecTitle: String?,
    private val type: String?,
    private val widgetType: String?,
    private val widgetTitle: String?,
    private val parentListPos: Int,
    private val onSpecialWidgetChildViewClick: BaseFragment.OnSpecialWidgetChildViewClick?,
    private val onViewPagerItemClickListener: OnViewPagerItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changed only through submitList; getItemList hands out this same mutable list, not a copy.
     */
    private val newsList: MutableList<NewsItems> = mutableListOf()
    /**
     * Holder whose player onViewAttachedToWindow last started, or null when none is tracked.
     */
    private var currentVideoHolder: NewsViewHolder? = null

    interface OnViewPagerItemClickListener {
        fun onViewPagerItemClick(position: Int)
    }

    init {
        // Stable ids let RecyclerView match cards across notifyDataSetChanged; getItemId supplies
        // them.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = newsList.size

    override fun getItemId(position: Int): Long {
        val id = newsList[position].id
        // An item with a null id falls back to its index, so a null-id item at position 3 gets id
        // 3.
        return id?.hashCode()?.toLong() ?: position.toLong()
    }

    fun getItemList(): List<NewsItems>? = newsList

    /**
     * The cast holds because onCreateViewHolder only ever returns NewsViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewsViewHolder).bind(newsList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewsViewHolder {
        val binding: SliderSpecialViewpagerBinding = SliderSpecialViewpagerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NewsViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val newsHolder = holder as? NewsViewHolder ?: return
        val position = newsHolder.bindingAdapterPosition
        // A holder not tied to any item yet reports NO_POSITION, and indexing newsList with it
        // would throw.
        if (position == RecyclerView.NO_POSITION) return

        val newsItem = newsList[position]
        // Counts as video when either the item type or its nodes type is "video" in any case; a
        // null nodes makes the second test false.
        val isVideo = newsItem.type.equals("video", ignoreCase = true) ||
                newsItem.nodes?.type.equals("video", ignoreCase = true)

        if (!isVideo || newsItem.mediaFilePath == null) return

        // A re-attached current holder has its old player released before a new one is made, so
        // two players never coexist for one card.
        if (currentVideoHolder == newsHolder) {
            currentVideoHolder?.releaseVideo()
            holder.startVideo(newsItem)
            currentVideoHolder = newsHolder
        } else {
            currentVideoHolder?.releaseVideo()
            currentVideoHolder = null

            // This holder may already own a player made in bind, so it is released before
            // startVideo builds another.
            holder.releaseVideo()
            holder.startVideo(newsItem)
            currentVideoHolder = newsHolder
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val newsHolder = holder as? NewsViewHolder ?: return

        // Either branch releases the player; tracking is cleared only when the detached card is
        // the tracked one.
        if (currentVideoHolder == newsHolder) {
            currentVideoHolder?.releaseVideo()
            currentVideoHolder = null
        } else {
            newsHolder.releaseVideo()
        }
    }

    fun submitList(newList: List<NewsItems>) {
        newsList.clear()
        newsList.addAll(newList)
        // No diffing is done, so every visible card rebinds after each submit.
        notifyDataSetChanged()
    }

    inner class NewsViewHolder(val binding: SliderSpecialViewpagerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Non-null shows the hero viewer overlay; Compose recomposes whenever this value changes.
         */
        private val heroViewerItem = mutableStateOf<NewsItems?>(null)
        /**
         * Kept so the next bind can cancel this holder's pending thumbnail load before the view is
         * reused.
         */
        private var thumbTarget: CustomTarget<Bitmap>? = null
        init {
            // The composition survives view detach and recycling and is disposed only when the
            // view tree lifecycle is destroyed.
            binding.composeHeroImageOverlay.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            binding.composeHeroImageOverlay.setContent {
                composeHeroImageViewer(this@NewsViewHolder, this@SliderSpecialPagerAdapter)
            }
        }

        @Composable
        fun composeHeroImageViewer(holder: NewsViewHolder, parent: SliderSpecialPagerAdapter) {
            // Caption example: mNavTitle "News", mSecTitle null and widgetTitle " " give just
            // "News", as null and blank parts are dropped before joining with " - ".
            heroViewerItem.value?.let { item ->
                HeroImageViewer(
                    imageUrl = item.imageUrl,
                    imageLoader = DiscoveryImageLoader.get(holder.itemView.context),
                    title = listOfNotNull(mNavTitle,
                        mSecTitle,
                        widgetTitle
                    )
                        .filter { it.isNotBlank() }
                        .joinToString(" - "),
                    onDismiss = {
                        clearHeroViewerItem(holder)
                    }
                )
            }
        }

        private fun showShareButton(holder: NewsViewHolder) {
            holder.binding.share.visibility = View.VISIBLE
        }

        private fun hideShareButton(holder: NewsViewHolder) {
            holder.binding.share.visibility = View.INVISIBLE
        }

        private fun clearHeroViewerItem(holder: NewsViewHolder) {
            holder.heroViewerItem.value = null
        }

        fun bind(newsItem: NewsItems, currentPos: Int) {
            // Cleared first so a recycled holder never shows the viewer opened for its previous
            // item.
            heroViewerItem.value = null
            // Determine if the widget type is datafy and whether the media is video
            val isDatafy = widgetType?.takeIf { it == "datafy" } != null
            binding.apply {

                // --- Image Scaling for Datafy ---
                if (isDatafy) {
                    // Datafy images keep their aspect ratio over a blurred copy filling the
                    // background; others are stretched to fill with no background.
                    imgThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                    imgThumbBg.visibility = View.VISIBLE
                } else {
                    imgThumb.scaleType = ImageView.ScaleType.FIT_XY
                    imgThumbBg.visibility = View.GONE
                }

                // --- Check if it's a video story (mp4 or m3u8) ---
                val isVideo = if (!newsItem.mediaFilePath.isNullOrEmpty()) {
                    val filepath = newsItem.mediaFilePath!!
                    filepath.contains(".mp4") || filepath.contains(".m3u8")
                } else {
                    false
                }
                // --- Video Handling ---
                if (isVideo) {
                    populateItemViews(newsItem,currentPos,isVideo)
                    playerView.visibility = View.VISIBLE
                    imgThumb.visibility = View.GONE

                    val filepath = newsItem.mediaFilePath!!
                    GifMpFourUtil.createVideoPlayerSpecialSlider(filepath, UID = "", imgThumb, playerView)
                } else {
                    playerView.visibility = View.GONE
                    imgThumb.visibility = View.VISIBLE
                    populateItemViews(newsItem,currentPos,isVideo)
                }
            }
        }

        /**
         * Nulling the player after release stops a later call from touching a released instance.
         */
        fun releaseVideo() {
            binding.playerView.player?.release()
            binding.playerView.player = null
            binding.playerView.visibility = View.GONE
        }

        fun startVideo(item: NewsItems) {
            binding.playerView.visibility = View.VISIBLE
            // Callers must pass an item with a media path; onViewAttachedToWindow checks this
            // before calling.
            val filepath = item.mediaFilePath!!
            GifMpFourUtil.createVideoPlayerSpecialSlider(filepath, UID = "", binding.imgThumb, binding.playerView)
        }

        fun populateItemViews(newsItem: NewsItems, currentPos: Int,isVideo: Boolean) {
            val isDatafy = widgetType?.takeIf { it == "datafy" } != null

            // --- Load Title Text ---
            if (!TextUtils.isEmpty(newsItem.title)) {
                binding.txtTitle.visibility = View.VISIBLE
                binding.txtTitle.text = UiUtil.getFromHtml(newsItem.title!!)
            } else {
                binding.txtTitle.visibility = View.GONE
            }

            // --- Load Widget Logo Icon (if available) ---
            val iconUrl = newsItem.getStoryWidgetIcon(itemView.context)
            if (!TextUtils.isEmpty(iconUrl)) {
                binding.ivWidgetLogo.visibility = View.VISIBLE

                // Load icon using Glide
                Glide.with(itemView.context)
                    .load(iconUrl)
                    .into(binding.ivWidgetLogo)
            } else {
                binding.ivWidgetLogo.visibility = View.GONE
            }

            // Cancelling the old request stops a late bitmap for the previous item from landing in
            // this reused card.
            thumbTarget?.let { Glide.with(mContext).clear(it) }
            thumbTarget = null
            val imageUrl = newsItem.imageUrl
            if (!TextUtils.isEmpty(imageUrl)) {
                val width = mContext.resources.displayMetrics.widthPixels.coerceAtLeast(1)
                // The target is screen width by a 16:9 portrait height, e.g. 1080 wide gives 1920
                // tall; both are kept at least 1.
                val height = (width * 16f / 9f).toInt().coerceAtLeast(1)

                thumbTarget = Glide.with(mContext)
                    .asBitmap()
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_place_holder_large)
                    .into(object : CustomTarget<Bitmap>(width, height) {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            binding.imgThumb.setImageBitmap(resource)
                        }

                        // Runs when the load is cleared, such as by the clear above on rebind,
                        // putting back the placeholder.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            binding.imgThumb.setImageDrawable(placeholder)
                        }
                    })

                // For datafy background blur
                if (widgetType?.takeIf { it == "datafy" } != null) {
                    // The blurred background load is not kept in thumbTarget, so a rebind does not
                    // cancel it.
                    Glide.with(mContext)
                        .asBitmap()
                        .load(imageUrl)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                binding.imgThumbBg.setImageBitmap(BlurUtils.scaleDownBlur(resource))
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }
            }



            // --- Show Button (if dtypeBelowText exists) ---
            if (!TextUtils.isEmpty(newsItem.dtypeBelowText)) {
                // The button label comes straight from dtypeBelowText, and the button is hidden
                // when that is null or empty.
                binding.btnView.visibility = View.VISIBLE
                binding.btnView.text = newsItem.dtypeBelowText
            } else {
                binding.btnView.visibility = View.GONE
            }

            // --- Click Listeners ---
                binding.btnView.setOnClickListener {
                    handleItemClick(it, newsItem, currentPos)
                }


                    // isVideo and isDatafy are captured at bind time and decide later whether a
                    // tap opens the viewer or reports a click.
                    binding.rootLayout.setOnClickListener {
                        onRootLayoutClick(isVideo, isDatafy,this,newsItem,currentPos,it)
                    }


            // --- Share Button ---
                binding.share.setOnClickListener {
                    if (isDatafy) {
                        // The share button is hidden before the screenshot is taken and shown
                        // again afterward.
                        hideShareButton(this)
                        ScreenshotSharer.shareViewScreenshot(itemView, mContext, ConfigManager.getInstance().getCustomApiObj("share_datafy"))
                        showShareButton(this)
                    }else{
                        // Outside datafy, the share button acts as a normal card tap.
                        handleItemClick(it, newsItem, currentPos)
                    }
                }

        }



        /**
         * Order of effects: haptic feedback, the special-widget callback with the widget and page
         * indexes, the pager listener, then a GA4 "widget_click" event whose screen name is "nav -
         * sec" (a null part prints as "null").
         */
        fun handleItemClick(view: View, newsItem: NewsItems, currentPos: Int) {
            view.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)

            onSpecialWidgetChildViewClick?.onTapViewClick(newsItem, this@SliderSpecialPagerAdapter.parentListPos, currentPos)
            onViewPagerItemClickListener.onViewPagerItemClick(currentPos)

            GA4AnalyticsHandler.ga4ClickEvent(mContext, "widget_click", "screen_name", "$mNavTitle - $mSecTitle",
                "widget_title", widgetTitle, "widget_position", currentPos.toString(), newsItem.domain, newsItem.link)
        }

        /**
         * Only the datafy image case skips click reporting; datafy videos and all non-datafy cards
         * go through handleItemClick.
         */
        fun onRootLayoutClick(
            isVideo: Boolean,
            isDatafy: Boolean,
            holder: NewsViewHolder,
            newsItem: NewsItems,
            currentPos: Int,
            view: View
        ) {
            // Datafy images (not videos) open in the hero image viewer
            if (!isVideo && isDatafy) {
                view.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
                // Setting the state opens the hero viewer; its onDismiss sets it back to null.
                heroViewerItem.value = newsItem
            } else {
                holder.handleItemClick(view, newsItem, currentPos)
            }
        }
    }
}
