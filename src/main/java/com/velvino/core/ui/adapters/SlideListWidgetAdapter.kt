package com.velvino.core.ui.adapters

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.velvino.core.R
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.Node
import com.velvino.core.database.NewsReadUnreadDatabase
import com.velvino.core.provider.util.ContentProviderUtils
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.GifMpFourUtil
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.TimeUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.checkIsNewsItemOpinion
import com.velvino.core.utils.checkIsSpotlight
import com.velvino.core.utils.getBgColorForWidget
import com.velvino.core.utils.getSlugText
import com.velvino.core.utils.getTextColorForWidget
import com.velvino.core.utils.setRoundedBackground
import com.velvino.core.utils.setSectionFontColor
import com.velvino.core.utils.setSpotlightIcon
import com.velvino.core.utils.setSpotlightPremiumIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.fromJson

/**
 * Shows news items as a horizontal slide row, or as a vertical channel list when isFromChannel is
 * true. Colours reflect widget, section and read state.
 */
class SlideListWidgetAdapter(
    dataList: List<NewsItems>,
    moreLink: String?,
    mDiscoverWidgetClickListener: BaseFragment.OnTrendingItemClickListner,
    val mActivity: FragmentActivity,
    widgetType: String?,
    val mSecTitle: String?,
    val isFromChannel: Boolean? = false,
    val parentItem : NewsItems,
    val navigation: Navigation) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mContext: Context
    val mDataList: List<NewsItems>
    private val mMoreLink: String?
    private val mWidgetType: String?
    private val mOnDiscoverWidgetItemClickListener: BaseFragment.OnTrendingItemClickListner

    /**
     * Views are looked up once per inflated item. findViewById returns null for an id that the
     * inflated layout lacks.
     */
    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val mContainer = itemView.findViewById<ViewGroup>(R.id.main_constraint_layout)
        internal val mStoryImage = itemView.findViewById<ImageView>(R.id.item_thumbnail)
        internal val webStoriesFrameLayout = itemView.findViewById<FrameLayout>(R.id.webStoriesFrameLayout)
        internal val newsWidgetImageBackground =
            itemView.findViewById<ImageView>(R.id.news_widget_image_background)
        internal val newsImageWidget = itemView.findViewById<ImageView>(R.id.news_widget_image)
        internal val mStoryTitle = itemView.findViewById<TextView>(R.id.item_title)
        internal val mSlugText = itemView.findViewById<TextView>(R.id.news_slug_text)
        internal val llOpinionTextHolder = itemView.findViewById<LinearLayout>(R.id.opinion_text_holder)
        internal val mByLineTitle = itemView.findViewById<TextView>(R.id.news_item_subline)
        internal val mSlugIcon = itemView.findViewById<ImageView>(R.id.news_slug_icon)
        internal val mThumbLayout = itemView.findViewById<PlayerView>(R.id.thumb_video_layout)
        internal val mIconSpotlight = itemView.findViewById<ImageView>(R.id.icon_spotlight)
        internal val mViewSeparator = itemView.findViewById<View>(R.id.view_separator)

    }

    init {
        mContext = mActivity
        mDataList = dataList
        mMoreLink = moreLink
        mWidgetType = widgetType
        mOnDiscoverWidgetItemClickListener = mDiscoverWidgetClickListener
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun getDiscoverDataList(): List<NewsItems> {
        return mDataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only an explicit true selects the channel layout. false and null both inflate the slide
        // item.
        val layout = if (isFromChannel == true){
            R.layout.channel_list_nested_item
        }else{
           R.layout.slide_list_item
        }
        val v = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false)
        return CustomViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val newsItem = mDataList[position]

        // The cast holds because onCreateViewHolder only ever returns CustomViewHolder.
        val cv = holder as CustomViewHolder
        // The click uses the position captured at bind time.
        cv.mContainer.setOnClickListener(View.OnClickListener {
            handleItemClick(
                newsItem,
                this@SlideListWidgetAdapter,
                position
            )
        })
        // Reset on every bind because holders are recycled. The slug branch below shows the icon
        // again when needed.
        cv.mSlugIcon?.visibility = View.GONE
        if (cv.mIconSpotlight != null)
            setSpotlightIcon(
                newsItem,
                cv.mIconSpotlight
            )
        if (isFromChannel == false) {
            val view = cv.itemView
            // With three items or fewer, items keep the width set by the layout.
            if (mDataList.size > 3) {
                // each item takes 90% of the screen width so the next one peeks in
                val width = ApplicationUtils.getScreenWidth(view.context)
                // The 10% is truncated to an int. For example, 1080 px gives 1080 - 108 = 972 px,
                // and 1085 px gives 1085 - 108 = 977 px.
                val pixWidth = width - (width * 0.1).toInt()
                if (view.viewTreeObserver != null) {
                    view.viewTreeObserver.addOnPreDrawListener(SlideListWidthPreDrawListener(view, pixWidth))
                }
            }
        }else{
            // Both branches set the separator so a recycled holder never keeps the last row's
            // state. INVISIBLE still reserves the separator's space.
            if (position == mDataList.size - 1){
                cv.mViewSeparator.visibility = View.INVISIBLE
            }else{
                cv.mViewSeparator.visibility = View.VISIBLE
            }

        }

        val type = newsItem.type
        // Videos use the media thumbnail. Opinions prefer story_image and fall back to
        // thumb_image. Everything else uses thumb_image.
        val mediaThumbnail: String? = if (type?.equals("video", ignoreCase = true) == true) {
            newsItem.getMediaThumbnail()
        } else if (checkIsNewsItemOpinion(newsItem)) {
            if(newsItem.story_image!=null) newsItem.story_image else newsItem.thumb_image
        } else {
            newsItem.thumb_image
        }

        val videoUrl = newsItem.videourl
        // An mp4 or m3u8 URL takes the player path in place of a static image. The player is only
        // created while online.
        if (videoUrl != null && !TextUtils.isEmpty(videoUrl) && (videoUrl.contains(".mp4") || videoUrl.contains(
                ".m3u8"
            ))
        ) {
            cv.webStoriesFrameLayout.visibility = View.GONE
            if (NetworkUtil.isInternetOn(mContext)) {
                GifMpFourUtil.createVideoPlayer(
                    videoUrl,
                    newsItem.thumb_image ?: "",
                    cv.mStoryImage,
                    cv.mThumbLayout
                )
            }
        } else {
            // "mtype" items show the web stories frame, loading the same thumbnail into both the
            // background and foreground images.
            if (!TextUtils.isEmpty(type) && type!!.equals("mtype", ignoreCase = true)) {
                if (!TextUtils.isEmpty(mediaThumbnail)) {
                    cv.mStoryImage.visibility = View.GONE
                    cv.webStoriesFrameLayout.visibility = View.VISIBLE
                    Glide.with(mContext).load(mediaThumbnail)
                        .listener(SlideListBackgroundImageListener())
                        .into(cv.newsWidgetImageBackground)
                    Glide.with(mContext).load(mediaThumbnail)
                        .listener(SlideListForegroundImageListener())
                        .into(cv.newsImageWidget)
                } else {
                    cv.mStoryImage.visibility = View.GONE
                    cv.webStoriesFrameLayout.visibility = View.GONE
                }
            } else {
                if (!TextUtils.isEmpty(mediaThumbnail)) {
                    cv.mStoryImage.visibility = View.VISIBLE
                    cv.webStoriesFrameLayout.visibility = View.GONE
                    Glide.with(mContext).load(mediaThumbnail)
                        .listener(SlideListStoryImageListener())
                        .into(cv.mStoryImage)
                } else {
                    cv.mStoryImage.visibility = View.GONE
                    // With no image, the title is reduced from HTML to plain text before the
                    // spotlight premium check.
                    val spolightText=Html.fromHtml(mDataList[position].title).toString()
                    setSpotlightPremiumIcon(
                        mContext,
                        spolightText,
                        cv.mStoryTitle,
                        mDataList[position]
                    )
                }
            }
        }


        cv.mStoryTitle.text = UiUtil.getFromHtml(newsItem.title) ?: ""

        // An empty slug hides the holder, text and icon together.
        if (!TextUtils.isEmpty(newsItem.getSlugText())) {
            cv.llOpinionTextHolder.visibility = View.VISIBLE
            cv.mSlugText.visibility = View.VISIBLE
            cv.mSlugText.text = newsItem.getSlugText()
            // Spotlight items are labelled "SPOTLIGHT" in place of their slug text.
            if (checkIsSpotlight(newsItem)) {
                cv.mSlugText.text = "SPOTLIGHT"
            } else {
                cv.mSlugText.text = newsItem.getSlugText()
            }
            cv.llOpinionTextHolder.setRoundedBackground(mContext, Color.parseColor("#e21b22"), 10f)
            UiUtil.addSlugIcon(newsItem.iType, cv.mSlugIcon)
        } else {
            cv.llOpinionTextHolder.visibility = View.GONE
            cv.mSlugText.visibility = View.GONE
            cv.mSlugIcon.visibility = View.GONE
        }


        // The "games" widget never shows a byline.
        if (!TextUtils.isEmpty(mWidgetType) && mWidgetType == "games") {
            cv.mByLineTitle.visibility = View.GONE
        } else {
            cv.mByLineTitle.visibility = View.VISIBLE
            val tv = cv.mByLineTitle
            if (newsItem.nodes != null) {
                // nodes is round-tripped through Gson JSON to read it as a Node, whatever type it
                // holds.
                val node = fromJson(
                    Node::class.java,
                    Gson().toJson(newsItem.nodes))
                if (node?.stype != null) {
                    tv.visibility = View.VISIBLE
                    // stype.tb takes priority over the publish time. The colour in tc is applied
                    // only together with tb.
                    if (!TextUtils.isEmpty(node.stype?.tb)) {
                        tv.text = node.stype?.tb
                        if (!TextUtils.isEmpty(node.stype?.tc)) {
                            tv.setTextColor(Color.parseColor(node.stype!!.tc))
                        }
                    } else {
                        // Without tb, the relative publish time is shown. With no date, the byline
                        // is emptied and hidden.
                        if (newsItem.getPubDatePublishDate() != null) {
                            tv.setTextColor(
                                UiUtil.getColorWrapper(mActivity, R.color.news_listing_dateline)
                            )
                        tv.text =
                            TimeUtils.getRelativeTime(mActivity, newsItem.getPubDatePublishDate().time)
                        } else {
                            tv.text = ""
                            tv.visibility = View.GONE
                        }
                    }
                } else {
                    if (newsItem.getPubDatePublishDate() != null) {
                        tv.setTextColor(
                            UiUtil.getColorWrapper(mActivity, R.color.news_listing_dateline)
                        )
                        tv.text =
                            TimeUtils.getRelativeTime(mActivity, newsItem.getPubDatePublishDate().time)
                    } else {
                        tv.text = ""
                        tv.visibility = View.GONE
                    }
                }
            } else {
                if (newsItem.getPubDatePublishDate() != null) {
                    tv.setTextColor(
                        UiUtil.getColorWrapper(mActivity, R.color.news_listing_dateline)
                    )
                    tv.text =
                        TimeUtils.getRelativeTime(mActivity,  newsItem.getPubDatePublishDate()?.time ?: 0L)
                } else {
                    tv.text = ""
                    tv.visibility = View.GONE
                }
            }
        }
        // Colouring and the read-state lookup only run for the slide layout.
        if (isFromChannel == false) {

            val textColor = getTextColorForWidget(parentItem, cv.itemView.context)
            val bgColor = getBgColorForWidget(parentItem, cv.itemView.context)
            // If the widget has no background colour but the navigation defines both section
            // colours, the section font colour is used and read state is not looked up.
            if (TextUtils.isEmpty(bgColor) && (!TextUtils.isEmpty(navigation.sectionbgcolor) && !TextUtils.isEmpty(
                    navigation.sectionfontcolor))) {
                cv.mStoryTitle.setSectionFontColor(navigation)
            } else {
                // Otherwise the widget text colour is used, or body_text_1 when it is empty.
                if (!TextUtils.isEmpty(textColor))
                    cv.mStoryTitle.setTextColor(Color.parseColor(textColor))
                else
                    cv.mStoryTitle.setTextColor(ContextCompat.getColor(mContext, R.color.body_text_1))
                updateReadStatus(mContext,cv.mStoryTitle,cv.mByLineTitle,null,newsItem.id,textColor,bgColor!!)
            }
        }
    }

    /**
     * Looks up the read flag on IO and restyles the views after the lookup finishes. Unread items
     * are left as bound.
     */
    fun updateReadStatus(mContext: Context, title: TextView?, subTitle: TextView?, opinionTitle: TextView? ,
                                 itemId: String?,
                                 textColor: String? = "",
                                 bgColor:String) {
        var isExist = false
        title?.setTag(R.id.item_title, itemId)
        val checkExistingForReadStatus=GlobalScope.launch(Dispatchers.Main) {
            val isReadExistListObserver: Boolean = withContext(Dispatchers.IO) {
                NewsReadUnreadDatabase.getInstance(mContext).isReadStoryExist(itemId)
            }
            isExist = isReadExistListObserver
        }

        // The handler also runs if the job is cancelled, in which case isExist stays false and
        // nothing changes.
        checkExistingForReadStatus.invokeOnCompletion {
            if (isExist && (title == null || title.getTag(R.id.item_title) == itemId)) {
                val defaultTv = ContextCompat.getColor(mContext, R.color.dark_brownishred_one)
                // The literal string "null" counts as no colour, like an empty value.
                if (!TextUtils.isEmpty(textColor) && !textColor.equals("null")) {
                    title?.setTextColor(Color.parseColor(textColor))
                }
                else {
                    title?.setTextColor(ContextCompat.getColor(mContext, R.color.dark_brownishred_one))
                }

                opinionTitle?.setTextColor(defaultTv)
                if (!TextUtils.isEmpty(bgColor) && !bgColor.equals("null")) {
                    title?.setBackgroundColor(Color.parseColor(bgColor))
                }
                else {
                    title?.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white
                        )
                    )
                }
                subTitle?.setTextColor(defaultTv)
            }
        }
    }

    /**
     * Marks the item read before notifying the listener. An empty id skips the marking but the
     * listener is still notified.
     */
    private fun handleItemClick(items: NewsItems, adapter: SlideListWidgetAdapter, position: Int) {
        if (!TextUtils.isEmpty(items.id)) {
            adapter.let {
                ContentProviderUtils.updateReadStatus(
                    it.mContext
                    , items.id
                )
            }
        }
        adapter.mOnDiscoverWidgetItemClickListener.onTrendingItemClciked(position, null)
    }
}
