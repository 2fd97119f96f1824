/*
 * Binds podcast items showing title, square thumbnail, listening progress, duration and a play or
 * pause icon. A full bind takes progress from each item's stored last-played position.
 * updateCurrentPlaybackPosition stores one shared progress value and requests a PAYLOAD_TITLE
 * partial bind, which redraws only that item's progress bar and, at exactly 100, saves the item as
 * played and posts UpdateContinueWatchingEvent. updateList swaps both lists and the playing state,
 * then rebinds everything, while delete taps remove the item, save the list and notify the
 * listener.
 */
package com.velvino.core.podcast.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemContinueListeningBinding
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.EventBusFactory
import com.velvino.core.utils.MediaPlayerUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.TimeUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UpdateContinueWatchingEvent
import java.util.Collections

class ContinueListeningAdapter(
    context: Context, currentPlayingItemId: String?, isPlaying: Boolean,
    podcastList: List<NewsItems>, originalList:  List<NewsItems>,
    private val mCLItemClickListener: RecyclerViewFragment.ContinueListeningItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One value shared by all items and read only in the payload bind; it is divided by a duration
     * in milliseconds, so it must be in milliseconds to give a percentage.
     */
    private var updatedProgress: Long = 0
    private var mContext: Context = context
    private var mCurrentPlayingItemId = currentPlayingItemId
    private var isPlaying: Boolean = isPlaying
    /**
     * synchronizedList wraps rather than copies, so deleteItem's removals reach the list the
     * caller passed; updateList later stores its lists unwrapped.
     */
    private var mPodcastList: MutableList<NewsItems> = Collections.synchronizedList(podcastList)
    private var mOriginalList: List<NewsItems> = Collections.synchronizedList(originalList)

    override fun getItemCount(): Int {
        return mPodcastList.size
    }

    inner class ContinueListeningViewHolder(val binding : ItemContinueListeningBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One target per holder, reused across binds, so clearing it before each load cancels the
         * previous item's pending color load.
         */
        val colorTarget = BackgroundColorTarget(binding.itemLayout, binding.gradientView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val continueListeningViewHolder : ContinueListeningViewHolder = holder as ContinueListeningViewHolder
        continueListeningViewHolder.itemView.setTag(position)

        // Three fifths of the screen width, also used for the thumbnail's height; a 1080 px screen
        // gives a 648 by 648 thumbnail.
        val itemWidth = ApplicationUtils.getScreenWidth(mContext) * 3 / 5
        val layoutParams = RelativeLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val margin = ApplicationUtils.convertDpToPixel(4.0f, mContext).toInt()
        layoutParams.setMargins(margin, 0, 0, 0)
        continueListeningViewHolder.binding.rootLayout.layoutParams = layoutParams
        val imageLayoutParams = continueListeningViewHolder.binding.thumbImage.layoutParams
        imageLayoutParams.width = itemWidth
        imageLayoutParams.height = itemWidth
        continueListeningViewHolder.binding.thumbImage.layoutParams = imageLayoutParams

        val items = mPodcastList[position]
        val itemTitle = items.title

        continueListeningViewHolder.binding.txtTitle.text = UiUtil.getFromHtml(itemTitle)
        continueListeningViewHolder.binding.txtTitle.maxLines = 2
        continueListeningViewHolder.binding.txtTitle.minLines = 2
        continueListeningViewHolder.binding.txtTitle.ellipsize = TextUtils.TruncateAt.END

        val imageUrl = items.mediaThumbnail
        // Cleared first so a late bitmap for the item this recycled holder showed before cannot
        // repaint its background.
        Glide.with(mContext).clear(continueListeningViewHolder.colorTarget)
        if (!TextUtils.isEmpty(imageUrl)) {
            val thumbnailUrlForExtractColor = imageUrl
            // The same URL is loaded twice: once as a raw bitmap for color extraction, once
            // cropped and rounded for display.
            Glide.with(mContext)
                .asBitmap()
                .load(thumbnailUrlForExtractColor)
                .into(continueListeningViewHolder.colorTarget)

            Glide.with(mContext)
                .load(items.mediaThumbnail)
                .transform(CenterCrop(), RoundedCorners(18))
                .apply(UiUtil.getGlideRequestOption(mContext))
                .into(continueListeningViewHolder.binding.thumbImage)
        } else {
            // Without a URL, image and backgrounds are cleared so nothing from the holder's
            // previous item remains.
            Glide.with(mContext).clear(continueListeningViewHolder.binding.thumbImage)
            continueListeningViewHolder.binding.itemLayout.background = null
            continueListeningViewHolder.binding.gradientView.background = null
        }

        // Seconds as text; a non-numeric value becomes 0. Example: "300" gives 300000 ms, and a
        // last position of 150000 gives progress 50.
        val itemDuration = (items.media_duration.toLongOrNull() ?: 0L) * 1000 // Convert to milliseconds
        // The zero check avoids dividing by zero for missing or unparsable durations.
        val progress = if (itemDuration > 0) (MediaPlayerUtils.getLastPlayedPodcastPos(mContext, items.id) * 100) / itemDuration else 0L

        continueListeningViewHolder.binding.playerProgress.setProgress(progress.toFloat())

        // The click passes the position captured at bind time along with the current lists.
        continueListeningViewHolder.binding.itemLayout.setOnClickListener {
            mCLItemClickListener.onContinueListeningItemClick(
                position,
                mPodcastList,
                mOriginalList
            )
        }
        // The pause icon needs a non-empty playing id that matches this item and isPlaying true.
        if (!TextUtils.isEmpty(mCurrentPlayingItemId) && items.id == mCurrentPlayingItemId && isPlaying) {
            // Show pause icon
            continueListeningViewHolder.binding.playPause.setImageResource(R.drawable.pause_radio_white)
        } else {
            // Show play icon
            continueListeningViewHolder.binding.playPause.setImageResource(R.drawable.play_radio_white)
        }
        if (!TextUtils.isEmpty(items.media_duration)) {
            continueListeningViewHolder.binding.txtDuration.visibility = View.VISIBLE
            continueListeningViewHolder.binding.txtDuration.text = TimeUtils.getPodcastWidgetDuration(items.media_duration)
        } else {
            continueListeningViewHolder.binding.txtDuration.visibility = View.GONE
        }

        // Captures the item itself, so deletion removes by equality, not by position.
        continueListeningViewHolder.binding.continueListeningDelete.setOnClickListener { deleteItem(items) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemContinueListeningBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ContinueListeningViewHolder(binding)
    }

    /**
     * No RecyclerView notification is sent here; the list is saved and only the listener is told.
     */
    private fun deleteItem(items: NewsItems) {
        mPodcastList.remove(items)
        val preferencesManager = PreferencesManager.getInstance(mContext)
        preferencesManager.savePlayedPodcastList(mPodcastList)
        mCLItemClickListener.onContinueListeningItemDelete()
    }

    /**
     * Linear search for the first matching id; with no match, neither the progress nor the view
     * changes.
     */
    fun updateCurrentPlaybackPosition(currentPlayingItemId: String, progress: Long) {
        var positionToUpdate = -1
        if (mPodcastList != null && !mPodcastList.isEmpty()) {
            for (i in 0 until mPodcastList.size) {
                val item = mPodcastList[i]
                if (item.id == currentPlayingItemId) {
                    positionToUpdate = i
                    break
                }
            }
        }
        if (positionToUpdate != -1) {
            updatedProgress = progress
            notifyItemChanged(positionToUpdate, PAYLOAD_TITLE)
        }
    }

    /**
     * Stores the given lists as they are and redraws every item.
     */
    fun updateList(updatedList: MutableList<NewsItems>, originalList : List<NewsItems>, currentPlayingItemId: String, isPlaying: Boolean) {
        mOriginalList = originalList
        mPodcastList = updatedList
        mCurrentPlayingItemId = currentPlayingItemId
        this.isPlaying = isPlaying
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, super forwards to the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        for (payload in payloads) {
            if (payload == PAYLOAD_TITLE) {
                val continueListeningViewHolder = holder as ContinueListeningViewHolder

                val items = mPodcastList[position]
                val duration: Long = (items.media_duration.toLongOrNull() ?: 0L) * 1000 // Convert to milliseconds
                // Example: "200" gives 200000 ms, and an updatedProgress of 100000 gives 50.
                val progress = if (duration > 0) (updatedProgress * 100) / duration else 0L

                continueListeningViewHolder.binding.playerProgress.setProgress(progress.toFloat())
                // Integer division makes this exactly 100 only for positions from the full
                // duration up to just under 1% past it; e.g. 200000 to 201999 ms for a 200-second
                // item.
                if (progress.toInt() == 100) {
                    // Reaching 100 needs a positive parsed duration, so toLong() gets a numeric
                    // string here.
                    MediaPlayerUtils.savePlayedPodcastInfo(
                        mContext, items,
                        items.media_duration.toLong(),
                        true, false
                    )
                    EventBusFactory.getEventBus().post(UpdateContinueWatchingEvent(true))
                }
            }
        }
    }

    companion object {
        const val PAYLOAD_TITLE: String = "refresh_continue_widget_circular_progress"
    }
}
