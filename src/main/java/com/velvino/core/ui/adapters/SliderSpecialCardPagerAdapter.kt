/*
 * Binds a list of NewsItems into pager cards, each a NewsViewHolder that shows a thumbnail or a
 * video, a title, a widget logo and a share button. Data enters through submitList, which replaces
 * the whole list. onBindViewHolder then passes each item to bind, which sets the layout for the
 * widget type, detects video and hands the text, images and tap handler to bindContent. Attach and
 * detach callbacks also drive video playback and share currentVideoHolder, so the holder last
 * started on attach is released when it leaves the window. A tap either opens a Compose
 * full-screen image overlay kept in the holder's own state, or reports the tap to the two
 * callbacks and to analytics. Share captures the card as a screenshot while the share button is
 * hidden.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.SliderSpecialViewpagerItemBinding
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.compose.DiscoveryImageLoader
import com.velvino.core.ui.compose.HeroImageViewer
import com.velvino.core.utils.GifMpFourUtil
import com.velvino.core.utils.ScreenshotSharer
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.getStoryWidgetIcon
import com.velvino.core.utils.setAndUpdateHaptics

class SliderSpecialCardPagerAdapter(
        private val mContext: Context,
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
     * The adapter owns this list, and submitList copies the caller's elements into it, so later
     * structural changes to the caller's list do not reach the adapter.
     */
    private val newsList = ArrayList<NewsItems>()

    init {
        // The stable ids from getItemId let RecyclerView match existing holders to items across
        // the notifyDataSetChanged that submitList issues.
        setHasStableIds(true)
    }

    fun submitList(newList: List<NewsItems>) {
        this.newsList.clear()
        this.newsList.addAll(newList)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = newsList.size

    override fun getItemId(position: Int): Long {
        val item = newsList[position]
        // Use the hash code of the id when present, otherwise fall back to the position.
        return item.id?.hashCode()?.toLong() ?: position.toLong()
    }

    /**
     * Returns the live internal list, so reads reflect the latest submitList; despite the nullable
     * type it never returns null here.
     */
    fun getItemList(): List<NewsItems>? {
        return newsList
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val items = newsList[position]
        (holder as NewsViewHolder).bind(items, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val binding = SliderSpecialViewpagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        val viewHolder = holder as? NewsViewHolder ?: return
        // A holder that is being removed or is not yet laid out reports NO_POSITION, and indexing
        // newsList with it would throw, so playback is skipped.
        val adapterPos = viewHolder.bindingAdapterPosition
        if (adapterPos == RecyclerView.NO_POSITION) return

        val items = newsList[adapterPos]

        // Here an item counts as video when its own type or its nodes' type equals "video",
        // ignoring case, and a null nodes makes the second check false; bind instead decides by
        // the extension in mediaFilePath.
        val isVideo = items.type.equals("video", ignoreCase = true) ||
                items.nodes?.type.equals("video", ignoreCase = true)

        if (isVideo) {
            // Reattaching the tracked holder restarts its video on a fresh player. Attaching a
            // different holder first releases the previously tracked one and then replaces any
            // player this holder got from bind.
            if (currentVideoHolder == viewHolder) {
                currentVideoHolder?.releaseVideo()
                viewHolder.startVideo(items)
                currentVideoHolder = viewHolder

            } else {
                currentVideoHolder?.releaseVideo()
                currentVideoHolder = null
                viewHolder.releaseVideo()
                viewHolder.startVideo(items)
                currentVideoHolder = viewHolder
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val viewHolder = holder as? NewsViewHolder ?: return


        // Clearing the reference when the tracked holder leaves stops a later attach from
        // releasing a player on a holder that may since have been rebound; any other holder just
        // drops its own player.
        if (currentVideoHolder == viewHolder) {
            currentVideoHolder?.releaseVideo()
            currentVideoHolder = null
        } else {
            viewHolder.releaseVideo()
        }
    }
    /**
     * The holder whose video was last started in onViewAttachedToWindow, or null once it has
     * detached.
     */
    private var currentVideoHolder: NewsViewHolder? = null

    /**
     * Inner, so that binding and tap code can read the adapter's context, titles, widgetType and
     * callbacks directly.
     */
    inner class NewsViewHolder(
        val binding: SliderSpecialViewpagerItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Hero image viewer state — stores the NewsItems to be shown fullscreen; null = hidden.
        private val heroViewerItem = mutableStateOf<NewsItems?>(null)

        init {
            // The composition survives the card being detached and reattached during paging and is
            // disposed only with the hosting lifecycle; setContent runs once per holder, and later
            // writes to heroViewerItem recompose the overlay.
            binding.composeHeroImageOverlay.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            binding.composeHeroImageOverlay.setContent { composeHeroImageOverlay(holder = this, adapter = this@SliderSpecialCardPagerAdapter) }
        }

        /**
         * With no player attached, only the visibility change takes effect; nulling the reference
         * keeps the view from holding a released player.
         */
        fun releaseVideo() {
            binding.playerView.player?.release()
            binding.playerView.player = null
            binding.playerView.visibility = View.GONE
        }

        fun startVideo(item: NewsItems) {
            binding.playerView.visibility = View.VISIBLE
            GifMpFourUtil.createVideoPlayerSpecialSlider(
                item.mediaFilePath,
                "",
                binding.imgThumb,
                binding.playerView
            )
        }


        private fun bindContent(items: NewsItems, position: Int, isVideo: Boolean) {


            // Title
            if (TextUtils.isEmpty(items.title)) {
                // TextUtils.isEmpty treats a null title as empty too, so the title text is hidden.
                binding.txtTitle.visibility = View.GONE
                binding.linearLayout.setBackgroundResource(R.drawable.gradinet_black_to_white_bottom_round)

            } else {
                binding.txtTitle.visibility = View.VISIBLE
                binding.txtTitle.text = UiUtil.getFromHtml(items.title)
                binding.linearLayout.background =
                    ContextCompat.getDrawable(binding.txtTitle.context,R.drawable.gradinet_black_to_white_bottom_round)
            }


            // Widget logo
            val widgetIcon = getStoryWidgetIcon(itemView.context, items)
            if (TextUtils.isEmpty(widgetIcon)) {
                binding.ivWidgetLogo.visibility = View.GONE
            } else {
                binding.ivWidgetLogo.visibility = View.VISIBLE
                Glide.with(itemView.context).load(widgetIcon).into(binding.ivWidgetLogo)
            }


            // Load images
            val imageUrl = items.imageUrl
            if (!TextUtils.isEmpty(imageUrl)) {
                // The decode size is the screen width by a 16:9 portrait height: 1080 px wide
                // gives 1080 * 16 / 9 = 1920 px. Both values are floored at 1 because Glide's
                // CustomTarget rejects sizes that are not positive.
                val screenWidth = mContext.resources.displayMetrics.widthPixels.coerceAtLeast(1)
                val targetHeight = (screenWidth * 16f / 9f).toInt().coerceAtLeast(1)


                // Load main image (always)
                Glide.with(mContext)
                    .asBitmap()
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_place_holder_large)
                    .into(ThumbnailImageTarget(screenWidth, targetHeight, this))


                // Load background for special widget type ["datafy"]
                if (widgetType != null && widgetType == "datafy") {
                    // Datafy cards load the same URL a second time into BlurredBackgroundTarget,
                    // which fills imgThumbBg; bind makes that view visible only for datafy.
                    Glide.with(mContext)
                        .asBitmap()
                        .load(imageUrl)
                        .placeholder(R.drawable.ic_place_holder_large)
                        .into(BlurredBackgroundTarget(screenWidth, targetHeight, this))
                }
            }


            // Click listener
            binding.rootLayout.setOnClickListener { view ->
                onItemClick(
                    isVideo,
                    this@SliderSpecialCardPagerAdapter,
                    this@NewsViewHolder,
                    items,
                    position,
                    view
                )
            }
        }

        fun bind(newsItem: NewsItems, currentPos: Int) {
            // Clearing the overlay state first stops a recycled holder from still showing the
            // previous item's full-screen image.
            heroViewerItem.value = null
            val isDatafy = widgetType == "datafy"
            // Datafy fits the whole image inside imgThumb and shows imgThumbBg; other types
            // stretch the image with FIT_XY and hide imgThumbBg.
            if (isDatafy) {
                binding.imgThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.imgThumbBg.visibility = View.VISIBLE
            } else {
                binding.imgThumb.scaleType = ImageView.ScaleType.FIT_XY
                binding.imgThumbBg.visibility = View.GONE
            }

            // A substring match anywhere in mediaFilePath decides video, so "clip.mp4?t=1" and
            // "live.m3u8" both count, while an empty or null path does not.
            val isVideo = !TextUtils.isEmpty(newsItem.mediaFilePath) &&
                    (newsItem.mediaFilePath.contains(".mp4") || newsItem.mediaFilePath.contains(".m3u8"))

            // isVideo must be known before bindContent, because the tap handler uses it to send
            // video taps past the datafy overlay.
            bindContent(newsItem, currentPos, isVideo)

            // Video cards swap the thumbnail for the player view; onViewAttachedToWindow may later
            // release this player and start a new one when the item's type also says video.
            if (isVideo) {
                binding.playerView.visibility = View.VISIBLE
                binding.imgThumb.visibility = View.GONE

                GifMpFourUtil.createVideoPlayerSpecialSlider(
                    newsItem.mediaFilePath,
                    "",
                    binding.imgThumb,
                    binding.playerView
                )
            } else {
                binding.playerView.visibility = View.GONE
                binding.imgThumb.visibility = View.VISIBLE
            }

            binding.share.setOnClickListener {
                shareScreenshot(
                    isDatafy,
                    this@SliderSpecialCardPagerAdapter,
                    newsItem,
                    this@NewsViewHolder
                )
            }
        }

        private fun shareScreenshot(
            isDatafy: Boolean,
            adapter: SliderSpecialCardPagerAdapter,
            newsItem: NewsItems,
            holder: NewsViewHolder
        ) {
            // Datafy sharing is ordered only by delays on the main looper: hide the button at 10
            // ms, capture and share at 20 ms, show it again at 100 ms, so the capture runs while
            // the button is invisible.
            if (isDatafy) {
                Handler(Looper.getMainLooper()).postDelayed({ holder.hideShareButton(holder) }, 10)
                Handler(Looper.getMainLooper()).postDelayed({ ScreenshotSharer.shareViewScreenshot(holder.itemView, adapter.mContext, ConfigManager.getInstance().getCustomApiObj("share_datafy")) }, 20)
                Handler(Looper.getMainLooper()).postDelayed({ holder.showShareButton(holder) }, 100)
            } else {
                GA4AnalyticsHandler.ga4ClickEvent(adapter.mContext, "cardshare", "headline_identifier", newsItem.title, "type", newsItem.type,
                    "", "", newsItem.domain, newsItem.link)
                holder.hideShareButton(holder)
                // The radius is saved before it is zeroed so that restoreCardStateAndShowButton
                // can put it back from the share callback; the button stays invisible until that
                // callback runs.
                val originalRadius = holder.binding.playerContainer.radius
                holder.binding.playerContainer.radius = 0f
                val customSharePlatformListObj = ConfigManager.getInstance().getCustomApiObj("share_screenshot")
                ScreenshotSharer.shareStoryViewWithLink(holder.itemView, adapter.mContext, customSharePlatformListObj, newsItem.title, newsItem.link
                    , "special-slider-share") { holder.restoreCardStateAndShowButton(holder, originalRadius) }
            }

        }

        @Composable
        private fun composeHeroImageOverlay(holder: NewsViewHolder, adapter: SliderSpecialCardPagerAdapter) {
            // Nothing is drawn while heroViewerItem is null. Because this composable reads that
            // state, onItemClick assigning an item shows the viewer and onDismiss hides it again.
            val item = holder.heroViewerItem.value ?: return
            val imageUrl = item.imageUrl

            HeroImageViewer(
                imageUrl = imageUrl,
                imageLoader = DiscoveryImageLoader.get(holder.itemView.context),
                onDismiss = remember(holder) { { holder.heroViewerItem.value = null } },
                title = listOfNotNull(adapter.mNavTitle, adapter.mSecTitle, adapter.widgetTitle).filter { it.isNotBlank() }.joinToString(" - ")
            )
        }

        private fun onItemClick(
            isVideo: Boolean,
            adapter: SliderSpecialCardPagerAdapter,
            holder: NewsViewHolder,
            items: NewsItems,
            position: Int,
            view: View) {

            // The equals check is case-sensitive and fails when widgetType is null, so only
            // non-video "datafy" taps open the overlay instead of notifying the listeners.
            if (!isVideo && adapter.widgetType?.equals("datafy") == true) {
                setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK)
                holder.heroViewerItem.value = items
            } else {
                setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK)
                // Other taps go first to the optional special-widget callback with the parent row
                // position, then to the required pager listener, then to a widget_click analytics
                // event.
                adapter.onSpecialWidgetChildViewClick?.onTapViewClick(items, adapter.parentListPos, position)
                adapter.onViewPagerItemClickListener.onViewPagerItemClick(position)
                GA4AnalyticsHandler.ga4ClickEvent(
                    adapter.mContext,
                    "widget_click",
                    "screen_name", "${adapter.mNavTitle} - ${adapter.mSecTitle}",
                    "widget_title", adapter.widgetTitle,
                    "widget_position", position.toString(),
                    items.domain,
                    items.link
                )
            }
        }

        /**
         * Runs from the share callback and undoes the hidden button and zeroed radius set before
         * the capture.
         */
        private fun restoreCardStateAndShowButton(holder: NewsViewHolder, originalRadius: Float) {
            holder.binding.playerContainer.radius = originalRadius
            holder.showShareButton(holder)
        }

        private fun hideShareButton(holder: NewsViewHolder) {
            holder.binding.share.visibility = View.INVISIBLE
        }

        private fun showShareButton(holder: NewsViewHolder) {
            holder.binding.share.visibility = View.VISIBLE
        }

    }

    /**
     * Being a fun interface, it lets callers pass a lambda for the pager click.
     */
    fun interface OnViewPagerItemClickListener {
        fun onViewPagerItemClick(position: Int)
    }

}
