/*
 * Shows a vertical RecyclerView of podcast episodes mixed with DFP and Taboola ad rows and one
 * horizontal "continue listening" row, choosing each row's view type from the item's contentType
 * string. Full binds draw the title, thumbnail, collapsible description, duration, saved progress
 * and play or pause icon. Callers push playback state through setCurrentPlayingItemId, which
 * rebinds everything, and through updateCurrentPlaybackPosition, which stores the progress in a
 * single field and rebinds one row with a payload that the payload overload reads back. One
 * ContinueListeningAdapter is created lazily on the first bind of the continue row and is kept and
 * refreshed from then on.
 */
package com.velvino.core.podcast.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.velvino.core.R
import com.velvino.core.ads.dfp.DfpListAdItemHolder
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.taboola.TaboolaItemHolder
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentNewsTrendingBinding
import com.velvino.core.databinding.ItemViewPodcastBinding
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.ui.compose.bindWidgetHeaderContent
import com.velvino.core.utils.EventBusFactory
import com.velvino.core.utils.MediaPlayerUtils
import com.velvino.core.utils.MoreTextViewClickListener
import com.velvino.core.utils.TimeUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UpdateContinueWatchingEvent
import com.velvino.core.utils.setResizableText
import com.velvino.core.views.WrapContentLinearLayoutManager
import java.util.Collections

/**
 * Also acts as the click listener for the Taboola holders it creates, so ad clicks come back
 * through the override methods below.
 */
class PodcastListingAdapter(
    context: Activity,
    sectionTitle: String?,
    podcastList: List<NewsItems>,
    itemClickListner: RecyclerViewFragment.ListItemClickListner,
    continueListeningItemClickListener: RecyclerViewFragment.ContinueListeningItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TaboolaDFPAdsManager.AdsClickListner {


    private var mContext: Activity
    private val mSecTitle: String?
    internal var mPodcastList: MutableList<NewsItems>? = null
    /**
     * Stays null until the first continue row with a non-empty sublist is bound, then is reused by
     * every later bind and update.
     */
    private var mContinueListingAdapter: ContinueListeningAdapter? = null
    internal val mItemClickListener: RecyclerViewFragment.ListItemClickListner?
    private val mCLItemClickListener: RecyclerViewFragment.ContinueListeningItemClickListener
    /**
     * Ids of items whose description is currently expanded, kept here so a recycled row redraws
     * each item's expansion state correctly.
     */
    private val expandedViewsList = ArrayList<String>()
    private var isPlaying = false
    private var mCurrentPlayingItemId: String? = null

    /**
     * Last progress passed to updateCurrentPlaybackPosition, read by the payload bind, so it
     * always holds the value for the most recent item notified.
     */
    private var updatedProgress: Long = 0

    init {
        mContext = context
        mSecTitle = sectionTitle
        mPodcastList = Collections.synchronizedList(podcastList)
        mItemClickListener = itemClickListner
        mCLItemClickListener = continueListeningItemClickListener
    }

    /**
     * Empties the list passed in, not mPodcastList, and reports the removal using that list's size
     * taken before clearing, e.g. 7 entries gives notifyItemRangeRemoved(0, 7).
     */
    fun clearNewsList(newlistItem: MutableList<NewsItems?>) {
        val size = newlistItem.size
        newlistItem.clear()
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount(): Int {
        return mPodcastList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions and a null list fall back to the plain podcast row instead of
        // throwing.
        if (mPodcastList == null || position >= mPodcastList!!.size) {
            return ITEM_PODCAST
        }
        // Any contentType other than the three known strings, null included, is drawn as a podcast
        // row.
        return when (mPodcastList!![position].contentType) {
            DFP_LIST_AD_ITEM -> AD_ITEM_VIEW
            TABOOLA_AD_ITEM -> TABOOLA_AD_ITEM_VIEW
            TYPE_TRENDING -> ITEM_TRENDING
            else -> ITEM_PODCAST
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val videoListItem = mPodcastList!![position]
        when (getItemViewType(position)) {
            AD_ITEM_VIEW -> {
                var dfpHolder = holder as DfpListAdItemHolder
                // The ad's position and both ad URLs come from the list item itself.
                dfpHolder!!.loadDfpAdsInPodcastList(
                    mContext,
                    position,
                    videoListItem.dfpListAdUrl,
                    videoListItem.pubMaticListAdUrl
                )
            }

            TABOOLA_AD_ITEM_VIEW -> {
                var taboolaItemHolder = holder as TaboolaItemHolder
                var adPos = mPodcastList!!.get(position).taboolaAdPosition
                // Passes the item's own taboolaAdPosition along with the item; the two trailing
                // nulls are forwarded unchanged.
                holder!!.setClassicTaboolaAdsInList(
                    mContext, taboolaItemHolder, adPos,
                    mPodcastList!![position], null, null
                )
            }

            ITEM_TRENDING -> {
                val continueListViewHolder =
                    holder as ContinueListViewHolder
                continueListViewHolder.itemView.tag = position
                val itemViewConstraintLayout =
                    continueListViewHolder.itemView
                itemViewConstraintLayout.setBackgroundColor(
                    ContextCompat.getColor(itemViewConstraintLayout.context, R.color.background)
                )
                // The header and the nested adapter are set up only when the row carries a
                // sublist; otherwise the header is bound with an empty title and a 0 size.
                if (!videoListItem.sublist.isNullOrEmpty()) {
                    val layoutParams = UiUtil.getLinearLayoutParams()
                    layoutParams.setMargins(0, 0, 0, 0)
                    continueListViewHolder.binding.trendingContainer.layoutParams =
                        layoutParams
                    val headerWithView = continueListViewHolder.binding.widgetHeader
                    bindWidgetHeaderContent(
                        headerWithView,
                        null,
                        null,
                        mContext.getString(R.string.continue_listening),
                        "",
                        false,
                        null,
                        12.0f,
                        0.0f,
                        false,
                        null,
                        null,
                        null
                    )
                    // The first bind builds the adapter with the current playing id and state;
                    // later binds only reattach it if this holder's RecyclerView shows a different
                    // adapter, which can happen after recycling.
                    if (mContinueListingAdapter == null) {
                        mContinueListingAdapter = ContinueListeningAdapter(
                            mContext, mCurrentPlayingItemId,
                            isPlaying,
                            videoListItem.sublist!!, mPodcastList!!, mCLItemClickListener
                        )
                        continueListViewHolder.binding.recyclerView.adapter =
                            mContinueListingAdapter
                    } else {
                        if (continueListViewHolder.binding.recyclerView.adapter !== mContinueListingAdapter) {
                            continueListViewHolder.binding.recyclerView.adapter =
                                mContinueListingAdapter
                        }
                        // The nested list is refreshed on rebind only after a playing item has
                        // been set, because updateList needs a non-null id.
                        if (mCurrentPlayingItemId != null) {
                            mContinueListingAdapter!!.updateList(
                                videoListItem.sublist!!,
                                mPodcastList!!,
                                mCurrentPlayingItemId!!,
                                isPlaying
                            )
                            mContinueListingAdapter?.notifyDataSetChanged()
                        }
                    }

                    continueListViewHolder.binding.onePlusDivider.visibility =
                        View.GONE
                    continueListViewHolder.binding.widgetMore.visibility =
                        View.GONE
                } else {
                    // No items to continue: show an empty header
                    bindWidgetHeaderContent(
                        continueListViewHolder.binding.widgetHeader,
                        null,
                        null,
                        "",
                        "",
                        false,
                        null,
                        0.0f,
                        0.0f,
                        false,
                        null,
                        null,
                        null
                    )
                }
            }

            ITEM_PODCAST -> {
                val podcastListViewHolder = holder as PodcastListViewHolder
                val newsItem = mPodcastList!![position]
                podcastListViewHolder.binding.itemTitle.text =
                    UiUtil.getFromHtml(newsItem.title)
                // Thumbnails are center-cropped, then given 18 px rounded corners, on top of the
                // shared request options from UiUtil.
                Glide.with(mContext)
                    .load(newsItem.mediaThumbnail)
                    .transform(CenterCrop(), RoundedCorners(18))
                    .apply(UiUtil.getGlideRequestOption(mContext))
                    .into(podcastListViewHolder.binding.itemThumbnail)

                if (!TextUtils.isEmpty(newsItem.description)) {
                    podcastListViewHolder.binding.itemDesc.visibility =
                        View.VISIBLE
                    // Items not in expandedViewsList pass true, so a row is drawn in its default
                    // state unless the user expanded it earlier.
                    val isChecked = !expandedViewsList.contains(newsItem.id)
                    setResizableText(
                        podcastListViewHolder.binding.itemDesc,
                        UiUtil.getFromHtml(newsItem.description).trim()
                            .toString(),
                        2,
                        isChecked,
                        null,
                        newsItem.id,
                        object : MoreTextViewClickListener {
                            override fun onClickViewMore(str: String) {
                                expandedViewsList.add(str)
                            }

                            override fun onClickViewLess(str: String) {
                                if (expandedViewsList.contains(str)) {
                                    expandedViewsList.remove(str)
                                }
                            }

                            // Tapping through the description opens the item at the position
                            // captured at bind time, as the row click below does.
                            override fun onPodcastDetailedClick() {
                                if (mItemClickListener != null) {
                                    mItemClickListener.onItemClicked(
                                        position,
                                        mPodcastList!![position].id,
                                        null,
                                        null
                                    )
                                }
                            }
                        })
                } else {
                    podcastListViewHolder.binding.itemDesc.visibility =
                        View.GONE
                }
                if (!TextUtils.isEmpty(newsItem.media_duration)) {
                    podcastListViewHolder.binding.itemDuration.visibility =
                        View.VISIBLE
                    podcastListViewHolder.binding.itemDuration.text =
                        TimeUtils.getPodcastWidgetDuration(newsItem.media_duration)
                } else {
                    podcastListViewHolder.binding.itemDuration.visibility =
                        View.GONE
                }
                podcastListViewHolder.binding.itemLayout.setOnClickListener {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClicked(
                            position,
                            mPodcastList!![position].id,
                            null,
                            null
                        )
                    }
                }

                // Set Current Playing Progress
                var progressRatio: Long = 0
                // media_duration is parsed as whole seconds; a missing, non-numeric or zero value
                // leaves the progress at 0.
                val durationInt = newsItem.media_duration?.toLongOrNull()
                if (durationInt != null && durationInt > 0) {
                    // The saved position is in milliseconds, so the duration is scaled by 1000,
                    // and integer division gives a whole percentage, e.g. 150000 ms of a 300 s
                    // episode gives 150000 * 100 / 300000 = 50.
                    progressRatio =
                        MediaPlayerUtils.getLastPlayedPodcastPos(mContext, newsItem.id).toLong() * 100 / (durationInt * 1000)
                }

                podcastListViewHolder.binding.playerProgress.setProgress(progressRatio.toFloat())

                // Set icon Play/Pause on currently Playing item
                if (!TextUtils.isEmpty(mCurrentPlayingItemId)) {
                    // Pause is shown only on the item whose id matches the playing id while
                    // isPlaying is true; every other row shows play.
                    if (newsItem.id == mCurrentPlayingItemId && isPlaying) {
                        podcastListViewHolder.binding.playPause.setImageResource(R.drawable.pause_radio_white)
                    } else {
                        podcastListViewHolder.binding.playPause.setImageResource(R.drawable.play_radio_white)
                    }
                } else {
                    podcastListViewHolder.binding.playPause.setImageResource(R.drawable.play_radio_white)
                }

                // Extra space is shown only under the last row.
                if (position == mPodcastList!!.size - 1) {
                    podcastListViewHolder.binding.emptySpace.visibility =
                        View.VISIBLE
                } else {
                    podcastListViewHolder.binding.emptySpace.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            AD_ITEM_VIEW -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.dfp_listing_ad, viewGroup, false)
                return DfpListAdItemHolder(view)
            }
            TABOOLA_AD_ITEM_VIEW -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.podcast_taboola_item, viewGroup, false)

                // Passing this wires the Taboola holder's clicks back to onTaboolaAdClicked and
                // onDFBAdItemClicked here.
                return TaboolaItemHolder(view, this)
            }
            ITEM_TRENDING -> {
                return ContinueListViewHolder(
                    FragmentNewsTrendingBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                )
            }
            else -> return PodcastListViewHolder(
                ItemViewPodcastBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
        }
    }

    override fun onTaboolaAdFailedToLoad() {
    }

    override fun onTaboolaAdLoaded() {
    }

    override fun onDFBAdItemClicked(nativeCustomFormatAd: NativeCustomFormatAd?, other: String?) {
        if (nativeCustomFormatAd != null) {
            nativeCustomFormatAd!!.performClick(other!!)
        }
    }

    override fun onTaboolaAdClicked(position: Int, adPos: Int, url: String?) {
        try {
            // Any exception from the lookup or the listener, such as a position past the end of
            // the list, is caught and printed so an ad tap cannot crash the list.
            if (mPodcastList != null && mPodcastList!!.size > 0 && mItemClickListener != null) {
                mItemClickListener!!.onItemClicked(
                    position,
                    mPodcastList!![position].id,
                    null,
                    url
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class PodcastListViewHolder(val binding: ItemViewPodcastBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    inner class ContinueListViewHolder(val binding: FragmentNewsTrendingBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            // Disposes the header's composition when the view tree's lifecycle is destroyed, not
            // when the row is detached, so the header survives recycling.
            binding.widgetHeader.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // The nested continue-listening list scrolls horizontally and uses the wrap-content
            // layout manager.
            binding.recyclerView.layoutManager =
                WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    companion object {
        /**
         * View type ints 1 to 4 are returned by getItemViewType; the string constants are
         * contentType values found on NewsItems.
         */
        private const val ITEM_PODCAST = 4
        private const val DFP_LIST_AD_ITEM: String = "dfp_list_ad_item"
        private const val TABOOLA_AD_ITEM: String = "taboola_ad_item"
        private const val TYPE_TRENDING = "trending"
        private const val AD_ITEM_VIEW = 1
        private const val TABOOLA_AD_ITEM_VIEW = 2
        private const val ITEM_TRENDING = 3
        /**
         * Payload token for progress-only updates; the payload bind refreshes just the progress
         * bar when it sees this token.
         */
        const val PAYLOAD_TITLE = "refresh_circular_progress"
    }

    /**
     * Rebinds every row, so the play and pause icons and the nested adapter all pick up the new
     * state.
     */
    fun setCurrentPlayingItemId(id: String, isPlaying: Boolean) {
        mCurrentPlayingItemId = id
        this.isPlaying = isPlaying
        notifyDataSetChanged()
    }

    fun updateContinueListing() {
        if (mContinueListingAdapter != null) {
            // Reads the sublist from the entry at index 5 of mPodcastList, using an empty list
            // when that entry or its sublist is null.
            val sublist = mPodcastList?.get(5)?.sublist ?: ArrayList<NewsItems>()
            mContinueListingAdapter!!.updateList(
                sublist,
                mPodcastList ?: ArrayList(),
                mCurrentPlayingItemId ?: "",
                isPlaying
            )
        }
        mContinueListingAdapter?.notifyDataSetChanged()
    }

    fun updateCurrentPlaybackPosition(playingItemId: String, progress: Long) {
        // Linear search for the first row whose id matches; if none matches, nothing is stored or
        // notified.
        var position = -1
        if (mPodcastList != null && mPodcastList!!.isNotEmpty()) {
            val size = mPodcastList!!.size
            for (i in 0 until size) {
                if (mPodcastList!![i].id == playingItemId) {
                    position = i
                    break
                }
            }
        }
        if (position != -1) {
            // Must be set before notifyItemChanged, because the payload bind reads this field
            // rather than taking the progress as an argument.
            updatedProgress = progress
            notifyItemChanged(position, PAYLOAD_TITLE)
            // Update Continue Listening Recyclerview
            if (mContinueListingAdapter != null && mContinueListingAdapter!!.itemCount > 0) {
                mContinueListingAdapter!!.updateCurrentPlaybackPosition(playingItemId, progress)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Only the progress bar is redrawn here and the holder is cast to a podcast row, so this
        // payload is sent only for rows found by id in updateCurrentPlaybackPosition.
        if (payloads.contains(PAYLOAD_TITLE)) {
            val podcastHolder = holder as PodcastListViewHolder
            val podcastItem = mPodcastList!![position]
            var progressRatio: Long = 0
            val durationInt = podcastItem.media_duration?.toLongOrNull()
            if (durationInt != null && durationInt > 0) {
                val durationMillis = durationInt * 1000
                // Same percentage as the full bind, but based on the live progress, e.g. 299999 ms
                // of 300 s gives 99 and only 300000 ms gives 100.
                progressRatio = updatedProgress * 100 / durationMillis
                // Set Current Playing Progress
                podcastHolder.binding.playerProgress.setProgress(progressRatio.toFloat())

                // An exact 100 % saves the episode as played with its full duration and posts an
                // event so continue-listening lists can refresh.
                if (progressRatio.toInt() == 100) {
                    MediaPlayerUtils.savePlayedPodcastInfo(mContext, podcastItem, durationInt, true, false)
                    EventBusFactory.getEventBus().post(UpdateContinueWatchingEvent(true))
                }
            }
        } else if (payloads.isEmpty()) {
            // An empty payload list falls through to the full bind; a non-empty list without the
            // token changes nothing.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
