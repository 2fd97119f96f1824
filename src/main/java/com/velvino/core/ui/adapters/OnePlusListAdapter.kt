/*
 * Adapts a widget's sublist for a RecyclerView. Position 0 always becomes a large image card.
 * Entries whose contentType is "taboola_ad_item" become Taboola ad rows, and every other entry
 * becomes a NewsListHolder row. The image card takes its background overlay and title colour from
 * parentItem's widget colours, falls back to the navigation's section colours from ConfigManager,
 * and picks its media handling from mContentType and the item's type. The adapter also passes
 * itself to each TaboolaItemHolder as the ads click listener, so ad clicks come back here and go
 * on to itemClickListner.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.velvino.core.R
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.taboola.TaboolaItemHolder
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.NewsManager
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.GifMpFourUtil
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.checkIsNewsItemOpinion
import com.velvino.core.utils.getBgColorForWidget
import com.velvino.core.utils.getGradientColorForWidget
import com.velvino.core.utils.getTextColorForWidget
import com.velvino.core.utils.setSectionFontColor
import com.velvino.core.utils.setSpotlightIcon
import com.velvino.core.utils.trackWidget
import com.velvino.core.utils.updateWebStoriesViewDimension
import unnamed.OnePlusImageViewHolder

class OnePlusListAdapter(
    @JvmField val sublist: List<NewsItems>?,
    @JvmField val mContext: Context,
    @JvmField val mNavTitle: String?,
    @JvmField val mSecTitle: String?,
    @JvmField val widgetTitle: String?,
    @JvmField val widget_type: String?,
    @JvmField val mItemClickListner: BaseFragment.OnClickOfNewsWidget?,
    position: Int,
    @JvmField val isFromMultiTab: Boolean = false,
    @JvmField val mMultiTabWidgetType: String? = null,
    @JvmField val mMultiTabWidgetTitle: String? = null,
    @JvmField val mMultiTabWidgetSecTitle: String? = null,
    private val mContentType: String? = null,
    private val isFromOnePlusList: Boolean = false,
    private val itemClickListner: RecyclerViewFragment.ListItemClickListner,
    private val parentItem: NewsItems,
    @JvmField val isRecommendedWidget: Boolean = false,
    private val navPos: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TaboolaDFPAdsManager.AdsClickListner {
    /**
     * getItemViewType returns these view-type codes, and onCreateViewHolder and onBindViewHolder
     * branch on the same values, so they must stay distinct.
     */
    private var TYPE_IMAGE = 0
    private val TYPE_LIST = 1
    private val TYPE_TABOOLA_IN_LIST = 2

    /**
     * Stored as the itemView tag of image and list rows so that click handling can find the parent
     * widget's position.
     */
    private var parentPosition = position
    @JvmField
    var mWidgetTitle: String? = widgetTitle

    /**
     * Shared across binds: each image bind overwrites it, and the new value is also passed to
     * every image download for that card.
     */
    private var radius: Int

    init {

        radius = mContext.resources.getDimension(R.dimen.round_corner_xlarge).toInt()
    }


    override fun getItemCount(): Int {
        // A null sublist yields zero rows, so the `!!` uses further down are only reached when the
        // list exists.
        return sublist?.size ?: 0
    }

    /**
     * Position 0 is the image card whatever its contentType. Other positions match
     * "taboola_ad_item" exactly and case-sensitively; for example "Taboola_Ad_Item" or an empty
     * contentType gives TYPE_LIST.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> {
                TYPE_IMAGE
            }

            !TextUtils.isEmpty(sublist!![position].contentType) -> {
                when {
                    sublist[position].contentType==("taboola_ad_item") -> {
                        TYPE_TABOOLA_IN_LIST
                    }
                    else -> TYPE_LIST
                }
            }

            else -> {
                TYPE_LIST
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_IMAGE) {
            val vi = holder as OnePlusImageViewHolder
            vi.itemView.tag = parentPosition
            val items: NewsItems? = sublist?.get(position)

            // An item type containing "video" in any case, such as "Videos", gets a fixed radius
            // of 18 pixels. Any other type, or an empty one, gets the round_corner_xlarge
            // dimension.
            radius= when {
                !TextUtils.isEmpty(items?.type) -> {
                    if (sublist?.get(position)?.type!!.contains("video", true)) 18 else
                        mContext.resources.getDimension(R.dimen.round_corner_xlarge).toInt()
                }

                else -> mContext.resources.getDimension(R.dimen.round_corner_xlarge).toInt()
            }


            vi.cardView.radius = radius.toFloat()

            val item = sublist!![position]
            item.setSpotlightIcon(vi.mIconSpotlight)

            //widget background color
            val widgetBgColor = parentItem.getBgColorForWidget(mContext)
            val widgetBgGradientColor = parentItem.getGradientColorForWidget(mContext)

            // The overlay is hidden whenever a widget background colour exists, with or without a
            // gradient; a gradient alone still leaves it visible.
            if (!TextUtils.isEmpty(widgetBgColor) && !TextUtils.isEmpty(widgetBgGradientColor)) {
                vi.overlay.visibility = View.INVISIBLE
            } else if (!TextUtils.isEmpty(widgetBgColor)) {
                vi.overlay.visibility = View.INVISIBLE
            } else {
                vi.overlay.visibility = View.VISIBLE
            }

            //widget text color
            val widgetTextColor = parentItem.getTextColorForWidget(mContext)
            val navigation = ConfigManager.getInstance().getNavigation(navPos)

            // Title colour priority is the widget text colour, then the navigation's section font
            // colour (only when both section colours are set), then collage_title. The widget
            // value must be a string Color.parseColor accepts, such as "#RRGGBB".
            if (!TextUtils.isEmpty(widgetTextColor)) {
                vi.title.setTextColor(Color.parseColor(widgetTextColor))
            } else if (navigation != null && !TextUtils.isEmpty(navigation.getSectionbgcolor()) && !TextUtils.isEmpty(
                    navigation.getSectionfontcolor()
                )
            ) {
                setSectionFontColor(vi.title, navigation)
            } else {
                vi.title.setTextColor(ContextCompat.getColor(mContext, R.color.collage_title))
            }


            // True for "video", "videos" or "livetv" in any case; a null mContentType matches none
            // of them, so the result is false.
            val isVideoType =
                (!TextUtils.isEmpty(mContentType) && mContentType.equals(
                    "video",
                    true
                )) || mContentType.equals("videos", true) || mContentType.equals(
                    "livetv", true
                )


            // Video widgets only load mediaThumbnail into the thumbnail; when it is empty, no
            // image is requested.
            if (isVideoType) {
                if (!TextUtils.isEmpty(item.mediaThumbnail)) {
                    vi.thumbnail.visibility = View.VISIBLE
                    NewsManager.getInstance().downloadImageGlide(
                        vi.thumbnail,
                        item.mediaThumbnail,
                        mContext, radius
                    )
                }
            } else {
                val videourl = item.videourl

                // Any URL containing ".mp4" or ".m3u8" plays as video. A missing thumb_image is
                // passed as an empty string, and no player is created while offline.
                if (!TextUtils.isEmpty(videourl) && (videourl!!.contains(".mp4") || videourl.contains(
                        ".m3u8"
                    ))
                ) {
                    if (NetworkUtil.isInternetOn(mContext)) {
                        GifMpFourUtil.createVideoPlayer(
                            videourl,
                            item.thumb_image.orEmpty(), vi.thumbnail, vi.mWidgetVideo
                        )
                    }

                } else if (checkIsNewsItemOpinion(item)) {
                    // Opinion items use story_image unless it is empty or "-", in which case they
                    // use imageUrl.
                    vi.imageContainer.visibility = View.GONE
                    vi.thumbnail.visibility = View.VISIBLE
                    //For Opinion

                    if (!TextUtils.isEmpty(item.story_image) && !item.story_image
                            .equals("-", true)
                    ) {
                        NewsManager.getInstance().downloadImageGlide(
                            vi.thumbnail,
                            item.story_image,
                            mContext, radius
                        )
                    } else {
                        NewsManager.getInstance().downloadImageGlide(
                            vi.thumbnail,
                            item.imageUrl,
                            mContext, radius
                        )
                    }
                } else if (!TextUtils.isEmpty(item.imageUrl)) {
                    // Type "mtype" shows the web-story container instead of the plain thumbnail.
                    // It loads the same URL twice: rounded into storyImage and uncornered into
                    // webStoryImage.
                    if (!TextUtils.isEmpty(item.type) && "mtype".equals(item.type, true)) {
                        vi.imageContainer.visibility = View.VISIBLE
                        vi.thumbnail.visibility = View.GONE
                        updateWebStoriesViewDimension(vi.imageContainer, 0.0)
                        NewsManager.getInstance()
                            .downloadImageGlide(vi.storyImage, item.imageUrl, mContext, radius)
                        NewsManager.getInstance().downloadImageGlideWithoutCorner(
                            vi.webStoryImage,
                            item.imageUrl,
                            mContext
                        )
                    } else {
                        vi.imageContainer.visibility = View.GONE
                        vi.thumbnail.visibility = View.VISIBLE
                        NewsManager.getInstance()
                            .downloadImageGlide(vi.thumbnail, item.imageUrl, mContext, radius)
                    }


                }
            }


            // Flag 0 is legacy HTML mode, so markup in the title is rendered rather than shown as
            // text.
            vi.title.text = Html.fromHtml(item.title, 0)


            // The badge is only changed when mContentType is "News". Checks run in order, so a
            // type containing both "photo" and "video" gets the camera icon, and "livetv" is only
            // reached when the type does not contain "video".
            if (!TextUtils.isEmpty(mContentType) && mContentType.equals("News", true)) {
                if (!TextUtils.isEmpty(sublist[position].type)) {
                    if (sublist[position].type!!.contains("photo", true)) {
                        vi.photoIcon.setImageResource(R.drawable.ic_photo_camera_black_24dp)
                        vi.photoIcon.visibility = View.VISIBLE
                        vi.photoIcon.setPadding(4, 4, 4, 4)
                    } else if (sublist[position].type!!.contains("video", true)) {
                        try {
                            vi.photoIcon.setImageResource(R.drawable.ic_play_arrow_black_24dp)
                            vi.photoIcon.visibility = View.VISIBLE
                            vi.photoIcon.setPadding(0, 0, 0, 0)
                        } catch (e: Exception) {
                            vi.photoIcon.setImageResource(R.drawable.ic_play_arrow_black_24dp)
                        }
                    } else if (sublist[position].type.equals("livetv", true)) {
                        try {
                            vi.photoIcon.setImageResource(R.drawable.ic_play_arrow_black_24dp)
                            vi.photoIcon.visibility = View.VISIBLE
                            vi.photoIcon.setPadding(0, 0, 0, 0)
                        } catch (e: Exception) {
                            vi.photoIcon.setImageResource(R.drawable.ic_play_arrow_black_24dp)

                        }
                    } else if (sublist[position].type.equals("Live TV", true)) {
                        // "Live TV" leaves the icon unchanged
                    } else if (sublist[position].type.equals(
                            "mtype",
                            true
                        )
                    ) {
                        vi.photoIcon.setImageResource(R.drawable.ic_webstories)
                        vi.photoIcon.visibility = View.VISIBLE
                        vi.photoIcon.setPadding(4, 4, 4, 4)
                        // Tints the web-stories icon with fav_star_ic_star.
                        vi.photoIcon.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.fav_star_ic_star
                            ), PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        vi.photoIcon.visibility = View.GONE
                    }
                }
            }
        } else if (getItemViewType(position) == TYPE_TABOOLA_IN_LIST) {
            // Hands the holder its own reference, the entry's ad slot and parentItem so it can
            // fill the classic Taboola layout in place.
            var holderTaboola = holder as TaboolaItemHolder
            holderTaboola.setClassicTaboolaAdsInList(
                mContext,
                holderTaboola,
                sublist!![position].taboolaAdPosition,
                sublist[position],
                parentItem,
                null)
        } else {
            // Each bind of a list row reports that row's item through trackWidget, so rebinding
            // while scrolling reports it again.
            trackWidget(mContext, sublist!![position])
            val holder = holder as NewsListHolder
            holder.itemView.tag = parentPosition
            // The holder receives the full sublist when created, so only the position and
            // parentItem are passed here.
            holder.setNewsItem(holder, position, parentItem)
        }
    }

    /**
     * The layout is chosen by the same code getItemViewType returned, giving a holder type that
     * matches the casts in onBindViewHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_IMAGE) {
            val v =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_one_plus_image, viewGroup, false)

            OnePlusImageViewHolder(this, v)
        } else if (viewType == TYPE_TABOOLA_IN_LIST) {
            val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.taboola_ad_item, viewGroup, false)
            TaboolaItemHolder(itemView, this);
        } else {
            val v =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.news_list_item, viewGroup, false)
            // Receives the whole sublist together with the widget and multi-tab titles, so each
            // row can look up its own entry at bind time.
            NewsListHolder(
                v, sublist, mNavTitle, mSecTitle, widget_type, widgetTitle,
                mItemClickListner, null, isFromMultiTab,
                isFromOnePlusList, mMultiTabWidgetType, mMultiTabWidgetTitle, mMultiTabWidgetSecTitle,
                false, isRecommendedWidget
            )
        }
    }
    /**
     * Forwards the click to the custom-format ad only when both the ad and the asset name are
     * present; otherwise nothing happens.
     */
    override fun onDFBAdItemClicked(customTemplateAd: NativeCustomFormatAd?, content: String?) {
        if (content != null && customTemplateAd != null) {
            customTemplateAd.performClick(content)
        }
    }

    /**
     * Loading an ad needs no adapter action.
     */
    override fun onTaboolaAdLoaded() {

    }

    /**
     * A failed ad load is also left without any action.
     */
    override fun onTaboolaAdFailedToLoad() {

    }

    /**
     * itemPos indexes sublist directly, so an out-of-range position throws inside the try and is
     * only printed. For a valid position, the row's id and the ad URL go to itemClickListner.
     */
    override fun onTaboolaAdClicked(itemPos: Int, adPos: Int, url: String?) {
        try {
            if(sublist != null && sublist.isNotEmpty() && sublist[itemPos] != null ) {
                itemClickListner.onItemClicked(
                    itemPos,
                    sublist[itemPos].id, null, url
                )
            }
        }catch (ex : Exception){
            ex.printStackTrace()
        }
    }
}
