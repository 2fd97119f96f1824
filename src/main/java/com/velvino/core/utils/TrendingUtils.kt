/*
 * Helpers that bind news items to trending widget views and set those views' sizes. loadImage
 * picks a media URL by priority, sends video links to the player and other links to the image
 * loader. The text and by-line helpers fill TextViews from item fields and from the nested node
 * data. The sizing helpers work out pixel values, then write the layout params from a pre-draw
 * listener that removes itself. The change lands just before the next frame and is applied only
 * once.
 */
package com.velvino.core.utils

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnPreDrawListener
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.media3.ui.PlayerView

import com.google.gson.Gson
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.Node
import com.velvino.core.io.NewsManager
import com.velvino.core.ui.adapters.TrendingWidgetAdapter

import unnamed.fromJson

/** Runs [action] once, right before the view is next drawn. */
fun doOnPreDraw(view: View, action: (View) -> Unit) {
    view.getViewTreeObserver().addOnPreDrawListener(object : OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The listener is removed before the action runs, so the action fires once. Returning
            // true lets the current draw go ahead.
            view.getViewTreeObserver().removeOnPreDrawListener(this)
            action(view)
            return true
        }
    })
}

/**
 * Shows either the video player or the image view for one item. The choice depends on the chosen
 * URL's extension and on network state.
 */
fun loadImage(
    newsItem: NewsItems,
    widgetImage: ImageView,
    mWidgetVideo: PlayerView,
    mActivity: Context
) {

    var imageUrl: String? = ""
    // The first field that is neither empty nor "-" (in any case) wins, in this order: videourl,
    // media_fullImage, fullimage, story_image. Otherwise thumb_image is used, even when it is
    // empty.
    imageUrl = if (!TextUtils.isEmpty(newsItem.videourl) && !newsItem.videourl.equals(
            "-",
            true
        )
    ) {
        newsItem.videourl
    } else if (!TextUtils.isEmpty(newsItem.media_fullImage) && !newsItem.media_fullImage.equals(
            "-",
            true
        )
    ) {
        newsItem.media_fullImage
    } else if (!TextUtils.isEmpty(newsItem.fullimage) && !newsItem.fullimage.equals(
            "-",
            true
        )
    ) {
        newsItem.fullimage
    } else if (!TextUtils.isEmpty(newsItem.story_image) && !newsItem.story_image.equals(
            "-",
            true
        )
    ) {
        newsItem.story_image
    } else {
        newsItem.thumb_image
    }

    //check if data is Opinion type then Image URL will be different
    if (checkIsNewsItemOpinion(newsItem)) {
        // Opinion items ignore video and full images and use only story_image, falling back to
        // thumb_image.
        imageUrl = if (!TextUtils.isEmpty(newsItem.story_image) && !newsItem.story_image.equals(
                "-", true
            )
        ) {
            newsItem.story_image
        } else {
            newsItem.thumb_image
        }
    }

    // An empty URL leaves both views exactly as they were.
    if (!TextUtils.isEmpty(imageUrl)) {


        // Same order without videourl: the player gets this as its fallback, and the image branch
        // loads it instead of imageUrl for non-opinion items.
        val defaultImageUrl =
            if (!TextUtils.isEmpty(newsItem.media_fullImage) && !newsItem.media_fullImage.equals(
                    "-",
                    true
                )
            ) {
                newsItem.media_fullImage
            } else if (!TextUtils.isEmpty(newsItem.fullimage) && !newsItem.fullimage.equals(
                    "-",
                    true
                )
            ) {
                newsItem.fullimage
            } else if (!TextUtils.isEmpty(newsItem.story_image) && !newsItem.story_image.equals(
                    "-",
                    true
                )
            ) {
                newsItem.story_image
            } else {
                newsItem.thumb_image
            }

        // This is a substring check, so a link such as "clip.mp4?t=1" also counts as video.
        if (imageUrl!!.contains(".mp4") || imageUrl.contains(".m3u8")) {
            /**ExoPlayer for mp4 URL*/
            updateViewHeight(mWidgetVideo, "180")
            updateViewHeight(widgetImage, "180")
            mWidgetVideo.layoutParams.width = ApplicationUtils.getScreenWidth(
                mWidgetVideo.context
            )
            // When offline, the views are neither shown nor hidden and no player is created.
            if (NetworkUtil.isInternetOn(mActivity)) {
                mWidgetVideo.show()
                widgetImage.hide()
                GifMpFourUtil.createVideoPlayer(imageUrl, defaultImageUrl, widgetImage, mWidgetVideo)
            }
        } else {
            /**Image Normally*/
            mWidgetVideo.hide()
            widgetImage.show()
            // Non-opinion items load defaultImageUrl, which skips videourl, so a video field never
            // reaches the image loader.
            NewsManager.getInstance()
                .downloadImageGlideWithoutCorner(
                    widgetImage,
                    if (checkIsNewsItemOpinion(newsItem)) imageUrl else defaultImageUrl,
                    mActivity
                )
        }
    }
}

/**
 * Does nothing when the title is empty. The colour comes from the parent item. The title is
 * converted from HTML and precomputed with this view's own metrics params, so it lays out the same
 * as text set directly.
 */
fun loadTextData(newsItem: NewsItems, widgetText: TextView, parentItem: NewsItems) {
    if (!TextUtils.isEmpty(newsItem.title)) {
        val textColorForWidget = getTextColorForWidget(parentItem, widgetText.context)
        if (!TextUtils.isEmpty(textColorForWidget)) {
            widgetText.setTextColor(Color.parseColor(textColorForWidget))
        }
        val params: PrecomputedTextCompat.Params =
            TextViewCompat.getTextMetricsParams(widgetText)

        val precomputedTextCompat = PrecomputedTextCompat.create(
            UiUtil.getFromHtml(newsItem.getTitle()), params
        )
        TextViewCompat.setPrecomputedText(widgetText, precomputedTextCompat)
    }
}

/**
 * Java callers get overloads that leave out the trailing spotlight arguments.
 */
@JvmOverloads
fun loadbyLineText(
    newsItem: NewsItems,
    byLineTextView: TextView,
    spotlightContainer: View? = null,
    linearLayoutSpotlight: View? = null,
    tvSpotlight: TextView? = null
) {

    //By-line extraction from newsItem.nodes
    if (newsItem.nodes != null) {
        // The nodes value is serialised with Gson and parsed back as a Node, whatever type it
        // holds.
        var nodeObject = fromJson(
            Node::class.java, Gson().toJson(
                newsItem.nodes
            )
        ) as Node?
        val stypeObject = nodeObject?.stype
        if (stypeObject != null) {
            byLineTextView.show()
            // The tb text is shown only when t is empty. A non-empty t clears the view's text,
            // although the view stays visible.
            if (TextUtils.isEmpty(stypeObject.t)) {
                if (!TextUtils.isEmpty(stypeObject.tb)) {
                    byLineTextView.setText(stypeObject.tb)
                } else {
                    byLineTextView.setText("")
                }
            } else {
                byLineTextView.setText("")
            }
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            if (!TextUtils.isEmpty(stypeObject.tc)) {
                byLineTextView.setTextColor(Color.parseColor(stypeObject.tc))
            }
        } else {
            byLineTextView.hide()
        }
    } else {
        byLineTextView.hide()
    }

    // --- SPOTLIGHT LOGIC ---
    if (spotlightContainer != null && linearLayoutSpotlight != null && tvSpotlight != null) {
        val slugText = getSlugText(newsItem)
        val slugTextColor = getSlugTextColor(newsItem)

        // Both the slug text and its colour must be non-empty, or both spotlight views are hidden.
        if (!TextUtils.isEmpty(slugText) && !TextUtils.isEmpty(slugTextColor)) {
            spotlightContainer.show()
            linearLayoutSpotlight.show()
            linearLayoutSpotlight.background = ContextCompat.getDrawable(tvSpotlight.context, R.drawable.bg_spotlight_badge)
            tvSpotlight.text = slugText
            tvSpotlight.setTextColor(Color.parseColor(slugTextColor))
        } else {
            spotlightContainer.hide()
            linearLayoutSpotlight.hide()
        }
    }
}

/**
 * On success the icon is set, then hidden, and its padding cleared. If any of these throws, the
 * resource is set again and nothing is hidden.
 */
fun setWidgetIcon(mWidgetType: ImageView, iconId: Int) {
    try {
        mWidgetType.setImageResource(iconId)
        mWidgetType.hide()
        mWidgetType.setPadding(0, 0, 0, 0)
    } catch (e: Exception) {
        mWidgetType.setImageResource(iconId)
    }
}

fun updateHeightForWebStories(
    holder: TrendingWidgetAdapter.WebStoriesViewHolder,
    widthDouble: Double
) {
    val width = ApplicationUtils.getScreenWidth(holder.itemView.context)
    // Example: a 1080 px screen with widthDouble 0.1 gives (1080 - 108) / 3 = 324. That value then
    // goes through updateViewHeight's density scaling.
    val frameLayoutWidth = (width - (width * widthDouble).toInt()) / 3
    updateViewHeight(
        holder.itemView.findViewById(R.id.webStoriesFrameLayout),
        frameLayoutWidth.toString()
    )
}

/**
 * trendingHeight must be a decimal integer string. Any other non-empty value except "-" throws
 * from toInt. When the string is valid, a null view throws at view!!.
 */
fun updateViewHeight(view: View?, trendingHeight: String) {
    if (!TextUtils.isEmpty(trendingHeight) && trendingHeight != "-") {
        var height = trendingHeight.toInt()
        // This scales by densityDpi / 160. The larger of the raw and scaled values is kept, so
        // below 160 dpi the raw number is used.
        val defaultImageHeight =
            (view!!.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * trendingHeight.toInt()).toInt()
        if (height < defaultImageHeight) {
            height = defaultImageHeight
        }

        if (view.getViewTreeObserver() != null && height > 0) {
            val finalHeight = height
            view.getViewTreeObserver().addOnPreDrawListener(object : OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val params = view
                        .getLayoutParams()
                    // The width is 1.77 times the height, for example 472 px high and 835 px wide.
                    params.width = (finalHeight * 1.77).toInt()
                    params.height = finalHeight
                    view.setLayoutParams(params)
                    view.getViewTreeObserver().removeOnPreDrawListener(this)
                    return true
                }
            })
        }
    }
}

fun updateViewHeight1by3(view: View?): Int {
    // The integer division happens before the float multiply. For 1080 px: 1080 * 9 / 16 = 607,
    // times 0.55 gives 333.
    val height =
        (ApplicationUtils.getScreenWidth(view?.context) * 9 / 16 * 0.55f).toInt()
    if (view != null && view.getViewTreeObserver() != null && height > 0) {
        view.getViewTreeObserver().addOnPreDrawListener(object : OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val params = view
                    .getLayoutParams()
                params.height = height
                view.setLayoutParams(params)
                view.getViewTreeObserver().removeOnPreDrawListener(this)
                return true
            }
        })
    }
    // The computed height is returned even when there was no view to resize.
    return height
}

fun updateViewHeightByPercent(itemView: View?, percentValue: Int) {
    if (itemView != null) {
        doOnPreDraw(itemView) { view: View ->
            val params: ViewGroup.LayoutParams =
                view.getLayoutParams()
            // percentValue is written unchanged as the width in pixels. The height is not touched.
            params.width = percentValue
            view.setLayoutParams(params)
        }
    }
}

fun updateViewHeightForGif(itemView: View?, dpValue: Int) {
    if (itemView != null) {
        val widthDynamic =
            (ApplicationUtils.getScreenWidth(itemView.context) - UiUtil.dpToPx(dpValue, itemView.context)) / 2
        if (itemView.getViewTreeObserver() != null) {
            itemView.getViewTreeObserver().addOnPreDrawListener(object : OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val params = itemView
                        .getLayoutParams()
                    params.width = widthDynamic
                    params.height = widthDynamic * 9 / 16
                    itemView.setLayoutParams(params)
                    itemView.getViewTreeObserver().removeOnPreDrawListener(this)
                    return true
                }
            })
        }
    }
}

fun updateViewHeightIn16By9(itemView: View?) {
    if (itemView != null) {
        doOnPreDraw(itemView) { view: View ->
            val params: ViewGroup.LayoutParams =
                view.getLayoutParams()
            // This uses the width measured by the time of pre-draw. A width of 360 gives a height
            // of 640.
            params.height = 16 * view.width / 9
            view.setLayoutParams(params)
            view.requestFocus()
        }
    }
}

fun updateViewHeightIn9By16(itemView: View?) {
    if (itemView != null) {
        doOnPreDraw(
            itemView
        ) { view: View ->
            val params: ViewGroup.LayoutParams =
                view.getLayoutParams()
            // A width of 640 gives a height of 360.
            params.height = 9 * view.width / 16
            view.setLayoutParams(params)
            view.requestFocus()
        }
    }
}

fun updateViewWidth(view: View?, widthDouble: Double, itemList: List<NewsItems>) {
    // Lists with zero or one item keep the view's current width. With more items, a null view
    // throws at view!!.
    if (itemList.size > 1) {
        val width = ApplicationUtils.getScreenWidth(view!!.context)
        val frameLayoutWidth = width - (width * widthDouble).toInt()
        if (view.getViewTreeObserver() != null) {
            view.getViewTreeObserver().addOnPreDrawListener(object : OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val params = view
                        .getLayoutParams()
                    params.width = frameLayoutWidth
                    LogUtils.LOGD("Trending", "Screen Width:$frameLayoutWidth")
                    view.setLayoutParams(params)
                    view.getViewTreeObserver().removeOnPreDrawListener(this)
                    return true
                }
            })
        }
    }
}

fun updateViewWidthHeight16By9(view: View, imageView: ImageView?, widthDouble: Double) {
    val width = ApplicationUtils.getScreenWidth(view.context)
    // Example: 1080 px with widthDouble 0.2 gives a width of 864. The image below it gets 486 px.
    val frameLayoutWidth = width - (width * widthDouble).toInt()
    if (view.getViewTreeObserver() != null) {
        view.getViewTreeObserver().addOnPreDrawListener(object : OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val params = view
                    .getLayoutParams()
                params.width = frameLayoutWidth
                view.setLayoutParams(params)
                if (imageView != null) {
                    val params1: ViewGroup.LayoutParams =
                        imageView.getLayoutParams()
                    params1.height = frameLayoutWidth * 9 / 16
                    imageView.setLayoutParams(params1)
                }
                view.getViewTreeObserver().removeOnPreDrawListener(this)
                return true
            }
        })
    }
}

fun updateViewWidthHeight4By3(view: View, imageView: ImageView?, widthDouble: Double) {
    val width = ApplicationUtils.getScreenWidth(view.context)
    // With the same 864 px width, the image height becomes 864 * 3 / 4 = 648.
    val frameLayoutWidth = width - (width * widthDouble).toInt()
    if (view.getViewTreeObserver() != null) {
        view.getViewTreeObserver().addOnPreDrawListener(object : OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val params = view
                    .getLayoutParams()
                params.width = frameLayoutWidth
                view.setLayoutParams(params)
                if (imageView != null) {
                    val params1: ViewGroup.LayoutParams =
                        imageView.getLayoutParams()
                    params1.height = frameLayoutWidth * 3 / 4
                    imageView.setLayoutParams(params1)
                }
                view.getViewTreeObserver().removeOnPreDrawListener(this)
                return true
            }
        })
    }
}

fun updateWebStoriesViewDimension(view: View, widthDouble: Double) {
    val width = ApplicationUtils.getScreenWidth(view.context)
    val frameLayoutWidth = width - (width * widthDouble).toInt()
    if (view.getViewTreeObserver() != null) {
        view.getViewTreeObserver().addOnPreDrawListener(object : OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val params = view
                    .getLayoutParams()
                params.width = frameLayoutWidth
                // The width and the 16:9 height are both applied to this one view.
                params.height = frameLayoutWidth * 9 / 16
                view.setLayoutParams(params)
                view.getViewTreeObserver().removeOnPreDrawListener(this)
                return true
            }
        })
    }
}
