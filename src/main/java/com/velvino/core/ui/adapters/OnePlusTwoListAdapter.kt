/*
 * Turns a list of news items into cards for a RecyclerView: onCreateViewHolder inflates
 * list_item_1_plus_2 into an OnePlusTwoViewHolder, and onBindViewHolder fills one card per
 * position. Binding runs in a fixed order. It sets the card width on the next pre-draw pass, picks
 * the title colour, and loads an image or starts a video depending on widgetType and the item's
 * fields. It then swaps to a web-story frame for "mtype" items and builds the subtitle and
 * duration or image-count line. The item count and every bound item come from onePlusTwoList,
 * while parentItem supplies only the title colour.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.Node
import com.velvino.core.io.NewsManager
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.GifMpFourUtil
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.TimeUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.checkIsNewsItemOpinion
import com.velvino.core.utils.getSectionFontColor
import com.velvino.core.utils.getTextColorForWidget
import com.velvino.core.utils.setSpotlightIcon
import com.velvino.core.utils.updateViewHeightForGif
import com.velvino.core.utils.updateWebStoriesViewDimension
import unnamed.fromJson
import unnamed.OnePlusTwoViewHolder
import unnamed.inflaterFrom

/**
 * isHorizontal picks the width rule used in binding, and showVideoPlayIcon gates whether the play
 * icon can appear at all.
 */
class OnePlusTwoListAdapter(
    val mContext: Context,
    val mNavTitle: String?,
    val mSecTitle: String?,
    mainList: List<NewsItems?>,
    val onePlusTwoList: List<NewsItems?>?,
    val widgetTitle: String?,
    val widgetType: String?,
    val gaWidgetType: String?,
    var mOnClickOfNewsWidgetTrending: BaseFragment.OnClickOfNewsWidget? = null,
    private val parentItem: NewsItems,
    val isRecommendedWidget: Boolean = false,
    private val isHorizontal: Boolean,
    private val showVideoPlayIcon: Boolean = false,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val mainList: List<NewsItems?>
    /**
     * Corner radius in pixels, truncated by toInt(), passed to each downloadImageGlide call so all
     * rounded thumbnails match.
     */
    private val radius = mContext.resources.getDimension(R.dimen.round_corner_medium).toInt()

    init {
        this.mainList = mainList
    }

    /**
     * Returns the same list reference as onePlusTwoList.
     */
    val onePlusList: List<NewsItems?>?
        get() = onePlusTwoList

    /**
     * A null list reports zero items, so onBindViewHolder is never called.
     */
    override fun getItemCount(): Int {
        return if (onePlusTwoList != null) onePlusTwoList.size else 0
    }

    /**
     * Every view is set explicitly, both shown and hidden, because holders are recycled and would
     * otherwise keep state from the item they showed before.
     */
    override fun onBindViewHolder(viewHolder1: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates OnePlusTwoViewHolder; any other
        // holder type would throw ClassCastException.
        val viewHolder = viewHolder1 as OnePlusTwoViewHolder
        if (onePlusTwoList != null && onePlusTwoList.isNotEmpty()) {
            val item = onePlusTwoList[position]
            val widgetItem: NewsItems = parentItem
            // The tag is rewritten on every bind since a recycled row view moves between
            // positions.
            viewHolder.itemView.tag = position

            // A null item returns without touching the holder, so the card keeps whatever the
            // previous binding left in it.
            if (item != null) {

                if(isHorizontal){
                    // set width here of root layout
                    val layout = viewHolder.itemLayout
                    // With a single item no width is forced, so a lone horizontal card keeps its
                    // layout width.
                    if (onePlusTwoList.isNotEmpty() && onePlusTwoList.size > 1) {
                        // For example, a 1080 px wide screen gives 1080 / 2.8 = 385.7, truncated
                        // to 385 px, so slightly under three cards fit across.
                        val width = (ApplicationUtils.getScreenWidth(layout.context) / 2.8).toInt()
                        if (layout.viewTreeObserver != null) {
                            // The width is applied in a one-shot pre-draw listener that removes
                            // itself after its first call. Returning true lets that frame draw.
                            // Each bind adds a fresh listener.
                            layout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                                override fun onPreDraw(): Boolean {
                                    val layoutParams = layout.layoutParams
                                    layoutParams.width = width
                                    layout.layoutParams = layoutParams
                                    layout.viewTreeObserver.removeOnPreDrawListener(this)
                                    return true
                                }
                            })
                        }
                    }
                } else {

                    val itemView : View? = viewHolder.itemView
                    if (itemView != null) {

                        // Two cards share the screen after a 55 dp margin. If dpToPx converts at
                        // density 3, 55 dp is 165 px, and a 1080 px screen gives (1080 - 165) / 2
                        // = 457 px per card.
                        val width = (ApplicationUtils.getScreenWidth(itemView.context) - UiUtil.dpToPx(
                            55,
                            itemView.context
                        )) / 2
                        if (itemView.viewTreeObserver != null) {
                            itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                                override fun onPreDraw(): Boolean {
                                    val layoutParams = itemView.layoutParams
                                    layoutParams.width = width
                                    itemView.layoutParams = layoutParams
                                    itemView.viewTreeObserver.removeOnPreDrawListener(this)
                                    return true
                                }
                            })
                        }
                    }

                }


                item.setSpotlightIcon(viewHolder.mIconSpotlight)
                // setup text color
                var mColor: Int
                // Title colour precedence is the parent widget's colour first, then the navigation
                // section's font colour, then body_text_1. Color.parseColor throws
                // IllegalArgumentException on a malformed colour string.
                val mGaColorCode = widgetItem.getTextColorForWidget(mContext)
                // An empty or null navigation title gives -1, which means no section lookup is
                // done.
                val sectionPosition = if (mNavTitle.isNullOrEmpty()) -1 else ConfigManager.getInstance()
                    .getNavigationIndexBasedOntitle(mNavTitle)
                val section =
                    if (sectionPosition > -1) ConfigManager.getInstance()
                        .getNavigation(sectionPosition) else null
                // The section colour is used only when the section has both a background colour
                // and a font colour set.
                if (!TextUtils.isEmpty(mGaColorCode)) {
                    mColor = Color.parseColor(mGaColorCode)
                    viewHolder.txtTitle.setTextColor(mColor)
                } else if (section != null && (!TextUtils.isEmpty(section.sectionbgcolor)
                            && !TextUtils.isEmpty(section.sectionfontcolor))
                ) {
                    mColor = Color.parseColor(getSectionFontColor(section))
                    viewHolder.txtTitle.setTextColor(mColor)
                } else {
                    mColor = ContextCompat.getColor(mContext, R.color.body_text_1)
                    viewHolder.txtTitle.setTextColor(mColor)
                }
                // The title is rendered from HTML, and an empty title hides the view.
                if (!TextUtils.isEmpty(item.title)) {
                    viewHolder.txtTitle.visibility = View.VISIBLE
                    viewHolder.txtTitle.text = UiUtil.getFromHtml(item.title)
                } else {
                    viewHolder.txtTitle.visibility = View.GONE
                }
                // handeling image,video & gif
                if (!TextUtils.isEmpty(widgetType) && widgetType.equals("photo", ignoreCase = true)) {

                    // Fallback order is fullimage, then story_image, then thumb_image. A value of
                    // "-" counts as no image. thumb_image itself is not checked, so it may be
                    // empty.
                    var mImageUrl =
                        if (!TextUtils.isEmpty(item.fullimage) && !item.fullimage.equals(
                                "-",
                                ignoreCase = true
                            )
                        ) item.fullimage else if (!TextUtils.isEmpty(item.story_image) && !item.story_image.equals(
                                "-",
                                ignoreCase = true
                            )
                        ) item.story_image else item.thumb_image
                    viewHolder.thumbImage.visibility = View.VISIBLE
                    NewsManager.getInstance().downloadImageGlide(
                        viewHolder.thumbImage,
                        mImageUrl,
                        mContext,
                        radius
                    )
                }
                else if (!TextUtils.isEmpty(widgetType) && widgetType.equals(
                        "video",
                        ignoreCase = true
                    )
                ) {

                    // Video widgets always load media_fullImage as the thumbnail, whatever the
                    // item's own video URL.
                    viewHolder.thumbImage.visibility = View.VISIBLE
                    NewsManager.getInstance().downloadImageGlide(
                        viewHolder.thumbImage,
                        item.media_fullImage,
                        mContext,
                        radius
                    )
                } else if (!TextUtils.isEmpty(item.videourl) && (item.videourl!!.contains(".mp4") ||item.videourl!!.contains(".m3u8"))) {

                    // When offline, only the thumbnail is set in this branch.
                    if (NetworkUtil.isInternetOn(mContext)) {
                        // The video view is resized before the player is attached to it.
                        updateViewHeightForGif(viewHolder.videoView,55)

                        // A missing thumb_image is passed as an empty string.
                        GifMpFourUtil.createVideoPlayer(
                            item.videourl!!,
                            item.thumb_image.orEmpty(),
                            viewHolder.thumbImage,
                            viewHolder.videoView
                        )
                    } else {
                        viewHolder.thumbImage.visibility = View.VISIBLE
                        NewsManager.getInstance().downloadImageGlide(
                            viewHolder.thumbImage,
                            item.thumb_image,
                            mContext,
                            radius
                        )
                    }
                } else {
                    // The opinion and non-opinion branches both resolve to story_image falling
                    // back to thumb_image, so they load the same URL.
                    if (item.checkIsNewsItemOpinion()) {
                        val mImageUrl = if (!TextUtils.isEmpty(item.story_image) && !item.story_image
                                .equals("-", ignoreCase = true)
                        ) item.story_image else item.thumb_image
                        viewHolder.thumbImage.visibility = View.VISIBLE
                        NewsManager.getInstance().downloadImageGlide(
                            viewHolder.thumbImage,
                            mImageUrl,
                            mContext,
                            radius
                        )
                    } else {
                        val story_image = item.story_image
                        val mImageUrl = if (!TextUtils.isEmpty(story_image) && !item.story_image
                                .equals("-", ignoreCase = true)
                        ) item.story_image else item.thumb_image
                        viewHolder.thumbImage.visibility = View.VISIBLE
                        NewsManager.getInstance().downloadImageGlide(
                            viewHolder.thumbImage,
                            mImageUrl,
                            mContext,
                            radius
                        )
                    }
                }

                // For "mtype" items the normal thumbnail is hidden. The web-story frame shows a
                // rounded background image and an uncornered foreground image from the same URL.
                // This overrides whatever the earlier image branch loaded into thumbImage.
                if (!TextUtils.isEmpty(item.type) && item.type
                        .equals("mtype", ignoreCase = true)
                ) {
                    val mImageUrl = if (!TextUtils.isEmpty(item.story_image) && !item.story_image
                            .equals("-", ignoreCase = true)
                    ) item.story_image else item.thumb_image
                    if (!TextUtils.isEmpty(mImageUrl)) {

                        viewHolder.cardView.visibility = View.VISIBLE
                        viewHolder.thumbImage.visibility = View.GONE
                        viewHolder.webStoriesFrameLayout.visibility = View.VISIBLE

                        NewsManager.getInstance().downloadImageGlide(
                            viewHolder.newsImageBackground,
                            mImageUrl,
                            mContext,
                            radius)
                        NewsManager.getInstance().downloadImageGlideWithoutCorner(
                            viewHolder.newsImage,
                            mImageUrl,
                            mContext)
                        updateWebStoriesViewDimension(viewHolder.webStoriesFrameLayout,0.56)

                    } else {
                        // Without any story or thumb URL, an mtype card hides both the card and
                        // the frame.
                        viewHolder.cardView.visibility = View.GONE
                        viewHolder.webStoriesFrameLayout.visibility = View.GONE
                    }

                } else {
                    // Restores the normal layout in case this holder last showed an mtype item.
                    viewHolder.cardView.visibility = View.VISIBLE
                    viewHolder.webStoriesFrameLayout.visibility = View.GONE
                }

                val txtSubTitle = viewHolder.txtSubTitle
                if (item.nodes != null) {
                    // nodes is serialised to JSON and parsed back as Node, converting whatever
                    // type it holds into the Node model. A null result or a missing stype hides
                    // the subtitle.
                    val nodeDetails: Node? = fromJson(
                        Node::class.java,
                        Gson().toJson(item.nodes)
                    )
                    if (nodeDetails != null && nodeDetails.stype != null) {
                        LogUtils.LOGD("Node type", "Node type :" + nodeDetails.type)
                        txtSubTitle.visibility = View.VISIBLE
                        // Subtitle text is built from t and tb. Only tb gives tb, only t gives t,
                        // both give "t | tb", and neither gives an empty string. For example, t
                        // "Sports" and tb "Live" give "Sports | Live".
                        if (TextUtils.isEmpty(nodeDetails.stype!!.t) && !TextUtils.isEmpty(
                                nodeDetails.stype!!.tb
                            )
                        ) {
                            txtSubTitle.text = nodeDetails.stype!!.tb
                        } else if (TextUtils.isEmpty(nodeDetails.stype!!.tb) && !TextUtils.isEmpty(
                                nodeDetails.stype!!.t
                            )
                        ) {
                            txtSubTitle.text = nodeDetails.stype!!.t
                        } else if (!TextUtils.isEmpty(nodeDetails.stype!!.t) && !TextUtils.isEmpty(
                                nodeDetails.stype!!.tb
                            )
                        ) {
                            txtSubTitle.text = nodeDetails.stype!!.t + " | " + nodeDetails.stype!!.tb
                        } else {
                            txtSubTitle.text = ""
                        }
                        // The colour changes only when tc is present; otherwise the view keeps the
                        // colour from its previous binding.
                        if (!TextUtils.isEmpty(nodeDetails.stype!!.tc)) {
                            val widgetTitleTextColor = Color.parseColor(nodeDetails.stype!!.tc)
                            txtSubTitle.setTextColor(widgetTitleTextColor)
                        }
                    } else {
                        txtSubTitle.visibility = View.GONE
                    }
                } else {
                    txtSubTitle.visibility = View.GONE
                }

                // Duration is cleared first so a recycled holder never shows the previous item's
                // text when neither branch below applies.
                viewHolder.txtDuration.visibility = View.GONE
                viewHolder.txtDuration.text = ""
                val media_duration = item.media_duration
                // contains("video") is case-sensitive, unlike the photo check below, which ignores
                // case. The " | " prefix joins the duration onto a non-empty subtitle.
                if (!TextUtils.isEmpty(item.type) && item.type!!.contains("video") && !TextUtils.isEmpty(
                        media_duration
                    )
                ) {
                    viewHolder.txtDuration.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(viewHolder.txtSubTitle.text)) {
                        viewHolder.txtDuration.text =
                            " | " + TimeUtils.getVideoDuration(media_duration)
                    } else {
                        viewHolder.txtDuration.text = TimeUtils.getVideoDuration(media_duration)
                    }
                } else if (!TextUtils.isEmpty(item.type) && item.type
                        .equals("photo", ignoreCase = true)
                ) {
                    // If count is empty, txtDuration stays hidden and empty.
                    val noOfImages = item.count
                    // A count that is empty or null is skipped, leaving the duration view hidden.
                    if (!TextUtils.isEmpty(noOfImages)) {
                        // The count is trimmed before parsing. A non-numeric value throws
                        // NumberFormatException. For example, "3" passes the > 1 check and is
                        // formatted through R.string.images, while "1" keeps the view hidden.
                        if (noOfImages!!.trim { it <= ' ' }.toInt() > 1) {
                            viewHolder.txtDuration.visibility = View.VISIBLE
                            if (!TextUtils.isEmpty(viewHolder.txtSubTitle.text)) {
                                viewHolder.txtDuration.text = " | " + mContext.getString(
                                    R.string.images,
                                    noOfImages.trim { it <= ' ' })
                            } else {
                                viewHolder.txtDuration.text = mContext.getString(
                                    R.string.images,
                                    noOfImages.trim { it <= ' ' })
                            }
                        } else {
                            viewHolder.txtDuration.visibility = View.GONE
                        }
                    }
                }

                // The play icon needs showVideoPlayIcon plus either a video widget or a video item
                // type. It is also hidden while the inline video view is visible, so the icon
                // never sits on top of a playing clip.
                viewHolder.videoPlayIcon.visibility = if (showVideoPlayIcon) {
                    if (!TextUtils.isEmpty(widgetType) && widgetType
                            .equals("video", ignoreCase = true) ||
                        (!TextUtils.isEmpty(item.type) && item
                            .type
                            .equals("video", ignoreCase = true)) ||
                        (!TextUtils.isEmpty(item.type) && item
                            .type!!
                            .contains("video")) ||
                        (!TextUtils.isEmpty(item.type) && item
                            .type
                            .equals("video", ignoreCase = true))
                    ) {
                        if (viewHolder.videoView.getVisibility() != View.VISIBLE) View.VISIBLE else View.GONE
                    } else View.GONE

                } else {
                    View.GONE
                }


                // The whole sub layout collapses when both the subtitle and the duration are
                // empty, so no blank row is left under the title.
                if (TextUtils.isEmpty(viewHolder.txtSubTitle.text)
                    && TextUtils.isEmpty(viewHolder.txtDuration.text)
                ) {
                    viewHolder.subLayout.visibility = View.GONE
                } else {
                    viewHolder.subLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the view itself. The adapter is handed
     * to the holder along with the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflaterFrom(parent).inflate(R.layout.list_item_1_plus_2, parent, false)
        return OnePlusTwoViewHolder(this, view)
    }


}
