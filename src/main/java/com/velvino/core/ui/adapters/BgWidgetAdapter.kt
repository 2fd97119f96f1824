/*
 * Shows a list of NewsItems as cards of two kinds: image-based web story cards, and standard cards
 * that may carry video, a star rating and a duration or photo-count label. getItemViewType picks
 * the kind from each item's nodes.type, and onCreateViewHolder inflates the matching layout and
 * holder. onBindViewHolder then sizes views by screen fractions, loads images or video, fills text
 * and sets a click that reports the row position to the trending listener. Holders are made
 * non-recyclable while attached and recyclable again once detached. BgHolder keeps a mute flag
 * that stays in step with the player's volume and the unmute icon.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.NewsManager
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.TimeUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.getTextColorForWidget
import com.velvino.core.utils.loadImage
import com.velvino.core.utils.loadTextData
import com.velvino.core.utils.loadbyLineText
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.utils.setSpotlightIcon
import com.velvino.core.utils.toFloatOrZero
import com.velvino.core.utils.updateViewWidth
import com.velvino.core.utils.updateWebStoriesViewDimension
import com.velvino.core.utils.updateViewWidth
import com.velvino.core.utils.updateViewWidthHeight16By9
import com.velvino.core.utils.updateViewWidthHeight4By3
import com.velvino.core.utils.updateWebStoriesViewDimension

/**
 * bgWidgetList is read by index on every bind, and is also passed to the sizing helpers and to
 * each BgHolder; parentItem supplies widget-level data to the title and text color helpers.
 */
class BgWidgetAdapter(
    private val mContext: Context,
    private val mNavTitle: String?,
    private val mSecTitle: String?,
    val bgWidgetList: List<NewsItems>,
    private val widgetTitle: String?,
    private var widgetType: String?,
    private val type: String?,
    private val mTrendingClickListener: BaseFragment.OnTrendingItemClickListner?,
    private val parentItem: NewsItems
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var VIEW_TYPE_TEXT = 0
    private val VIEW_TYPE_WEB_STORIES = 1

    /**
     * An item counts as a web story only when nodes is non-null and nodes.type is exactly "mtype";
     * for example nodes.type "" gives VIEW_TYPE_TEXT, and an item with no nodes is always a text
     * row.
     */
    override fun getItemViewType(pos: Int): Int {
        val nodes = bgWidgetList[pos].nodes
        return if (nodes != null) {
            val type: String? = nodes.type
            if (!TextUtils.isEmpty(type) && type == "mtype") {
                VIEW_TYPE_WEB_STORIES
            } else VIEW_TYPE_TEXT
        } else {
            val type: String? = null
            if (!TextUtils.isEmpty(type) && type == "mtype") {
                VIEW_TYPE_WEB_STORIES
            } else VIEW_TYPE_TEXT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is computed again here so the cast below matches the holder class that
        // onCreateViewHolder built for the same type.
        if (getItemViewType(position) == VIEW_TYPE_WEB_STORIES) {
            val webStoriesBgHolder = holder as WebStoriesBgHolder
            // The click listener reads the position from this tag when tapped, so the tag is
            // rewritten on every bind and taps report the latest bound position.
            webStoriesBgHolder.itemView.tag = position
            //Set view width
            updateViewWidth(webStoriesBgHolder.itemView, 0.22, bgWidgetList)
            //Setting image to background
            Glide.with(mContext).load(bgWidgetList[position].thumb_image)
                .listener(object : RequestListener<Drawable> {
                    // Both callbacks return false, which lets Glide go on with its default
                    // handling and set the loaded drawable into the background view itself.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean = false
                }).into(webStoriesBgHolder.mWidgetImageBackground)
            //Setting image
            NewsManager.getInstance().downloadImageGlideWithoutCorner(
                webStoriesBgHolder.mWidgetImage, bgWidgetList[position].thumb_image, mContext
            )
            //Setting title
            loadTextData( bgWidgetList[position], webStoriesBgHolder.mTitle, parentItem)
            //Setting sub title
            loadbyLineText( bgWidgetList[position], webStoriesBgHolder.byLineTextview)

            //Web story image dimensions
            updateWebStoriesViewDimension(webStoriesBgHolder.mWidgetImageBackground, 0.17)
            // Background and foreground images get the same 0.17 factor so the two layers keep the
            // same size.
            updateWebStoriesViewDimension(webStoriesBgHolder.mWidgetImage, 0.17)

            //Set click for bg home widget
            webStoriesBgHolder.itemView.setOnClickListener { view ->
                val pos = view.tag as Int
                // Haptic feedback runs before the listener call; the second listener argument is
                // always null here.
                setAndUpdateHaptics(webStoriesBgHolder.itemView, HapticFeedbackConstants.CONTEXT_CLICK)
                mTrendingClickListener?.onTrendingItemClciked(pos,null)

            }


        } else {
            // Every item that is not a web story uses the standard card holder.
            val bgHolder = holder as BgHolder
            bgHolder.itemView.tag = position
            //setting Spotlight icon
            bgWidgetList[position].setSpotlightIcon(bgHolder.mIconSpotlight)

            //Photos use 4:3, everything else 16:9
            if (!TextUtils.isEmpty(bgWidgetList[position].type) && bgWidgetList[position].type.equals("photo", true)) {
                 updateViewWidthHeight4By3(bgHolder.itemView, bgHolder.mWidgetImage, 0.22)
            } else {
                 updateViewWidthHeight16By9(bgHolder.itemView, bgHolder.mWidgetImage, 0.22)
            }

            // For video items, the mute flag starts from the autoplay preference: autoplay true
            // means isMute true, so volume 0 with the volume-off icon. The click passes the
            // negated flag first and only then flips isMute, so the flag and the player end up in
            // step.
            if (UiUtil.isVideoAvailable(bgWidgetList[position], false)) {
                bgHolder.btnUnmute.visibility = View.VISIBLE
                bgHolder.isMute = PreferencesManager.getInstance(mContext).autoplay
                bgHolder.setMuteUnmute(bgHolder.btnUnmute, bgHolder.mWidgetVideo, bgHolder.isMute)
                bgHolder.btnUnmute.setOnClickListener {
                    bgHolder.setMuteUnmute(bgHolder.btnUnmute, bgHolder.mWidgetVideo, !bgHolder.isMute)
                    bgHolder.isMute = !bgHolder.isMute

                }
                // Receives the whole list and the position as well as the item, together with the
                // image, video, card and unmute views.
                UiUtil.playHorizVertiVideo(bgWidgetList[position], bgHolder.itemView, bgHolder.playerCardView, bgHolder.mWidgetImage, bgHolder.mWidgetVideo, bgHolder.btnUnmute, bgWidgetList, position, false)
            } else {
                // Without video the ivMain view is hidden and the item is loaded as a still image.
                bgHolder.ivMain.visibility = View.GONE
                loadImage(bgWidgetList[position],bgHolder.mWidgetImage,bgHolder.mWidgetVideo,mContext)
            }
            //Set story title
            loadTextData( bgWidgetList[position], bgHolder.mTitle, parentItem)

            //Set rating stars, from the movie review or from the item rating out of four
            val items = bgWidgetList[position]
            val ratingBar = bgHolder.ratingBar
            val reviews = items.reviews
            // A reviews object wins even when items.rating is set: its movieRating is used, and a
            // null movieRating gives 0. Otherwise items.rating is scaled from out of four, so "3"
            // becomes 0.75.
            val rating = if (reviews != null) {
                reviews.movieRating ?: 0f
            } else if (!TextUtils.isEmpty(items.rating)) {
                items.rating.toFloatOrZero() / 4f
            } else {
                0f
            }
            // Only a positive rating shows the stars; 0 hides the rating row.
            if (rating > 0f) {
                setStars(mContext, ratingBar, rating, 19)
                ratingBar.visibility = View.VISIBLE
            } else {
                ratingBar.visibility = View.GONE
            }

            //Set sub title
            loadbyLineText( bgWidgetList[position], bgHolder.byLineTextview,
                bgHolder.spotlightContainer,  bgHolder.linearLayoutSpotlight, bgHolder.tvSpotlight)

            //Set image count
            val countItem = bgWidgetList[position]
            val mediaDuration = countItem.media_duration
            // The label text is cleared first, so an item matching neither branch below shows no
            // text left over from an earlier bind.
            bgHolder.mImageCount.text = ""
            // The type check is a case-sensitive substring match, and a duration must be present.
            // The " | " prefix depends on the byline already being set above, so loadbyLineText
            // must run before this block.
            if (!TextUtils.isEmpty(countItem.type) && countItem.type.contains("video") && !TextUtils.isEmpty(mediaDuration)) {
                bgHolder.cardView.radius = mContext.resources.getDimension(R.dimen.round_corner_medium)
                bgHolder.mImageCount.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(bgHolder.byLineTextview.text)) {
                    bgHolder.mImageCount.text = " | " + TimeUtils.getVideoDuration(mediaDuration)
                } else {
                    bgHolder.mImageCount.text = TimeUtils.getVideoDuration(mediaDuration)
                }
            } else if (!TextUtils.isEmpty(countItem.type) && countItem.type.equals("photo", true)) {
                val count = countItem.count
                // An empty count leaves the label text empty and does not change its visibility.
                if (!TextUtils.isEmpty(count)) {
                    // Trimming drops leading and trailing characters up to and including a space,
                    // control characters among them, so " 5 " becomes "5". That trimmed text is
                    // what gets shown.
                    val trimmedCount = count.trim { it <= ' ' }
                    // A count that is not an integer once whitespace is trimmed hides the label.
                    // "1" hides the label and "5" shows it.
                    if ((trimmedCount.toIntOrNull() ?: 0) > 1) {
                        bgHolder.mImageCount.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(bgHolder.byLineTextview.text)) {
                            bgHolder.mImageCount.text = " | " + mContext.getString(R.string.images, trimmedCount)
                        } else {
                            bgHolder.mImageCount.text = mContext.getString(R.string.images, trimmedCount)
                        }
                    } else {
                        bgHolder.mImageCount.visibility = View.GONE
                    }
                }
            }
            // The widget color is applied only when the helper returns non-empty text;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            val textColorForWidget = getTextColorForWidget(parentItem, bgHolder.mImageCount.context)
            if (!TextUtils.isEmpty(textColorForWidget)) {
                bgHolder.mImageCount.setTextColor(Color.parseColor(textColorForWidget))
            }

            //Set click for bg home widget
            bgHolder.itemView.setOnClickListener { view ->
                val pos = view.tag as Int
                setAndUpdateHaptics(bgHolder.itemView, HapticFeedbackConstants.CONTEXT_CLICK)
                mTrendingClickListener?.onTrendingItemClciked(pos,null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
         // Each view type maps to its own layout, and the holder class must match the cast made in
         // onBindViewHolder.
         return if (viewType == VIEW_TYPE_WEB_STORIES) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_webstories_bg_widget, parent, false)
             WebStoriesBgHolder(view)
        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_bg_widget, parent, false)
             // BgHolder keeps the list so playVideo can check the current item's repeat count by
             // its position.
             BgHolder(view, bgWidgetList)
        }

    }

    /**
     * While attached the holder is marked non-recyclable; onViewDetachedFromWindow sets it back,
     * so the two calls must stay paired.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder.setIsRecyclable(false)
        super.onViewAttachedToWindow(holder)

    }

    override fun getItemCount(): Int {
        return bgWidgetList.size
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder.setIsRecyclable(true)
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * The id is the position itself, so an item moved to another index gets a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class BgHolder(itemView: View, val bgWidgetList: List<NewsItems>) :
        RecyclerView.ViewHolder(itemView) {
        lateinit var exoPlayer: ExoPlayer
        val mWidgetVideo: PlayerView
        val mWidgetImage: ImageView
        val mTitle: AppCompatTextView
        var byLineTextview: AppCompatTextView
        var mImageCount: AppCompatTextView
        var mIconSpotlight:ImageView
        /**
         * Mirrors the player volume: true means volume 0. playVideo, pauseVideo and the unmute
         * click all update it.
         */
        var isMute = false
        var cardView: CardView
        var playerCardView: CardView
        var btnUnmute: ImageButton
        var ivMain: ImageView
        var spotlightContainer: View
        var linearLayoutSpotlight: View
        var tvSpotlight: AppCompatTextView
        var ratingBar: LinearLayout

        init {
            mWidgetVideo = itemView.findViewById(R.id.thumb_video_layout)
            mWidgetImage = itemView.findViewById(R.id.news_widget_image)
            mTitle = itemView.findViewById(R.id.story_title)
            byLineTextview = itemView.findViewById(R.id.news_item_subline)
            mImageCount = itemView.findViewById(R.id.image_count)
            mIconSpotlight = itemView.findViewById(R.id.icon_spotlight)
            cardView = itemView.findViewById(R.id.cardView)
            // Both fields look up the same id, so they refer to the same CardView, and the radius
            // set through cardView also applies to the card passed to the video helper.
            this.playerCardView = itemView.findViewById(R.id.cardView)
            btnUnmute= itemView.findViewById(R.id.unmute)
            ivMain=itemView.findViewById(R.id.iv_main)
            spotlightContainer=itemView.findViewById(R.id.spotlightContainer);
            linearLayoutSpotlight=itemView.findViewById(R.id.linearLayoutSpotlight);
            tvSpotlight=itemView.findViewById(R.id.tv_spotlight);
            ratingBar=itemView.findViewById(R.id.item_ratings_holder);
        }

        /**
         * Does nothing when no player is attached or when the item's videoRepeatCount has reached
         * 3; for example a count of 2 plays and a count of 3 does not. The item is read through
         * the holder's position.
         */
        fun playVideo(isMuteUnmute: Boolean) {
            if (mWidgetVideo.player != null && bgWidgetList[position].videoRepeatCount< 3) {
                mWidgetVideo.player!!.setPlayWhenReady(true)
                isMute = isMuteUnmute
                setMuteUnmute(btnUnmute,mWidgetVideo,isMuteUnmute)
                mWidgetVideo.player!!.play()
            }
        }
        /**
         * Pausing always forces the muted state and the volume-off icon, so a later play starts
         * from whatever mute value playVideo is given.
         */
        fun pauseVideo() {
            if (mWidgetVideo.player != null) {
                mWidgetVideo.player!!.setPlayWhenReady(false)
                isMute = true
                setMuteUnmute(btnUnmute, mWidgetVideo,true)
                mWidgetVideo.player!!.pause()
            }
        }

        /**
         * Sets volume 0 or 1 and the matching icon, and also sets playWhenReady to true.
         * pauseVideo calls this before pause(), so that pause() call is what leaves playback
         * stopped.
         */
        fun setMuteUnmute(btnUnmute: ImageButton, playerView: PlayerView, isMuted: Boolean) {
            if (playerView.player != null) {
                playerView.player!!.setVolume(if (isMuted) 0f else 1f)
                mWidgetVideo.player!!.setPlayWhenReady(true);
                btnUnmute.setImageResource(if (isMuted) R.drawable.ic_volume_off_black_24dp else R.drawable.ic_volume_up_black_24dp)
            }
        }

    }

    /**
     * Holds the foreground and background images plus the title and byline views used by web story
     * cards, all looked up once when the holder is created.
     */
    class WebStoriesBgHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var mWidgetImage: ImageView
        lateinit var mWidgetImageBackground: ImageView
        lateinit var mTitle: AppCompatTextView
        lateinit var byLineTextview: AppCompatTextView

        init {
            mWidgetImage = itemView.findViewById(R.id.news_widget_image)
            mWidgetImageBackground = itemView.findViewById(R.id.news_widget_image_background)
            mTitle = itemView.findViewById(R.id.story_title)
            byLineTextview = itemView.findViewById(R.id.news_item_subline)
        }


    }

}
