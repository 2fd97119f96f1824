/*
 * Binds a list of news items into fixed-width cards whose layout and colours are decided after the
 * thumbnail bitmap arrives. For each position, onBindViewHolder sizes the card from the screen
 * width and picks an image URL. It then starts two Glide loads: a bitmap-only CustomTarget that
 * chooses between the podcast, square and vertical ConstraintSet arrangements and tints the title
 * and background, and a plain load that fills the ImageView. The per-holder target is kept in
 * bitmapTargets so a recycled holder's earlier request is cleared before the next one starts. A
 * card tap logs a GA4 event, then opens an external link, starts podcast playback or hands the
 * item to the click listener.
 */
package com.velvino.core.ui.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.NewsManager
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.TimeUtils
import com.velvino.core.utils.createBottomGradient
import com.velvino.core.utils.createScrimGradient
import com.velvino.core.utils.getOpenExternalParamFromUrl
import com.velvino.core.utils.getVibrantColor
import com.velvino.core.utils.isLight
import com.velvino.core.utils.openExternalLinks
import java.util.Objects
import unnamed.StringConcat
import unnamed.ViewInflaters
import unnamed.PocoCardViewHolder

/**
 * Poco card adapter: each card's thumbnail spans the card width, and the card
 * switches between podcast, square and vertical arrangements depending on the
 * widget type and the aspect ratio of the loaded image.
 */
class PocoCardWidgetAdapter(
    private val mContext: Context?,
    private val mNavTitle: String?,
    private val mSecTitle: String?,
    private val newsList: List<NewsItems>?,
    private val widgetTitle: String?,
    private val widgetType: String?,
    private val type: String?,
    private val mItemClickListener: BaseFragment.OnClickOfNewsWidget,
    private val titleMaxLines: Int = 3,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds at most one pending bitmap target per holder, because each bind removes and clears the
     * previous entry before storing a new one.
     */
    private val bitmapTargets = HashMap<PocoCardViewHolder, CustomTarget<Bitmap>>()

    /**
     * A null or empty widgetType is not a podcast, and "Podcast" matches because case is ignored;
     * onBindViewHolder repeats this same test inline when sizing the image, choosing the URL and
     * showing the duration.
     */
    private fun isPodcast(): Boolean =
        !TextUtils.isEmpty(widgetType) && widgetType!!.equals("podcast", ignoreCase = true)

    /**
     * Returns the same list reference the adapter was built with, including null.
     */
    fun getPodcastList(): List<NewsItems>? = newsList

    /**
     * A null list reports zero items, so onBindViewHolder is never called and the non-null
     * assertion on newsList there is not reached.
     */
    override fun getItemCount(): Int = newsList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return PocoCardViewHolder(ViewInflaters.inflaterFrom(parent).inflate(R.layout.item_poco_card_widget, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PocoCardViewHolder).let { h ->
            val items = newsList?.get(position)
            // items and newsItems are the same element; the nullable copy is what the click
            // handler passes to analytics and the listener.
            val newsItems = newsList!![position]
            val layoutPlayer: View = h.itemContainer()
            val bgImage: ImageView = h.thumbImage()
            val tvTitle: AppCompatTextView = h.titleView()
            mContext?.let { context ->
                val screenWidth = ApplicationUtils.getScreenWidth(context)
                // Card width is computed in integer arithmetic, e.g. a 1080 px wide screen gives
                // 10800 / 19 = 568 px; the three layout helpers repeat this formula so the sizes
                // agree.
                val widthPx = screenWidth * 10 / 19
                layoutPlayer.layoutParams = RelativeLayout.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    it.setMargins(ApplicationUtils.convertDpToPixel(4f, context).toInt(), 0, 0, 0)
                }
                // Non-podcast cards reserve room for the full title block under the image, e.g.
                // lineHeight 50, titleMaxLines 3 and padding 10 + 10 give 170, so the image starts
                // at 568 by 738; podcasts start square. The layout helper run by the bitmap
                // callback later resets this height.
                val titleHeight = if (TextUtils.isEmpty(widgetType) || !widgetType!!.equals("podcast", ignoreCase = true)) {
                    tvTitle.lineHeight * titleMaxLines + tvTitle.paddingTop + tvTitle.paddingBottom
                } else {
                    0
                }
                bgImage.layoutParams = bgImage.layoutParams.also {
                    it.width = widthPx
                    it.height = widthPx + titleHeight
                }
            }
            // Podcasts always use mediaThumbnail; other cards fall back from media_fullImage to
            // media_thumbnail to imageUrl, taking the first non-empty one.
            val imgUrl: String
            if (!TextUtils.isEmpty(widgetType) && widgetType!!.equals("podcast", ignoreCase = true)) {
                imgUrl = newsItems.mediaThumbnail
            } else if (!TextUtils.isEmpty(newsItems.media_fullImage)) {
                imgUrl = newsItems.media_fullImage
            } else if (!TextUtils.isEmpty(newsItems.media_thumbnail)) {
                imgUrl = newsItems.media_thumbnail
            } else {
                imgUrl = newsItems.imageUrl
            }
            // Apply title max lines programmatically
            tvTitle.apply {
                // Equal min and max lines keep every title the same height, which matches the
                // lineHeight times titleMaxLines reservation used for the image height.
                this.maxLines = titleMaxLines
                this.minLines = titleMaxLines
                ellipsize = TextUtils.TruncateAt.END
                requestLayout()
            }
            // Cancels the bitmap request left on this recycled holder, so a late result for the
            // previous item cannot apply its layout or colours to the new one.
            mContext?.let { ctx -> bitmapTargets.remove(h)?.let { Glide.with(ctx).clear(it) } }
            if (!TextUtils.isEmpty(imgUrl)) {
                val backgroundView: View = h.backgroundView()
                val gradientView: View = h.gradientView()
                val localMContext = mContext
                // The colour and layout request needs the adapter context; the plain image load
                // below uses the view's own context and runs regardless.
                if (localMContext != null && !TextUtils.isEmpty(imgUrl)) {
                    // Chooses the card layout and colours from the loaded bitmap
                    bitmapTargets[h] = Glide.with(localMContext)
                        .asBitmap()
                        .load(imgUrl)
                        .into(object : CustomTarget<Bitmap>() {
                            // On failure, a podcast card gets the podcast layout and any other
                            // card gets the square layout, never the vertical one. Grey then
                            // drives the title colour, background and bottom gradient.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                h.thumbImage().scaleType = ImageView.ScaleType.CENTER_CROP
                                if (isPodcast()) applyPodcastLayout(h) else applySquareLayout(h)
                                val defaultColor = Color.GRAY
                                if (isLight(defaultColor)) {
                                    h.titleView().setTextColor(Color.BLACK)
                                } else {
                                    h.titleView().setTextColor(Color.WHITE)
                                }
                                backgroundView.setBackgroundColor(defaultColor)
                                h.gradientView().background = createBottomGradient(defaultColor)
                            }

                            // Podcasts ignore the bitmap shape; other cards choose a layout from
                            // the width-to-height ratio, and every branch takes its colours from
                            // the bitmap's vibrant colour.
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                h.thumbImage().scaleType = ImageView.ScaleType.CENTER_CROP
                                if (isPodcast()) {
                                    applyPodcastLayout(h)
                                    val vibrantColor = getVibrantColor(resource)
                                    if (isLight(vibrantColor)) {
                                        h.titleView().setTextColor(Color.BLACK)
                                    } else {
                                        h.titleView().setTextColor(Color.WHITE)
                                    }
                                    backgroundView.setBackgroundColor(vibrantColor)
                                    val gradient: GradientDrawable? = createBottomGradient(vibrantColor)
                                    gradientView.background = gradient
                                } else {
                                    val bmpW = resource.width
                                    val bmpH = resource.height
                                    // A zero height counts as ratio 1 (square). For example
                                    // 600x800 gives 0.75, which is below the threshold, so the
                                    // card is vertical; 800x800 gives 1.0, so it is square;
                                    // exactly 0.95 is square because the test is strict.
                                    val aspectRatio = if (bmpH == 0) 1f else bmpW.toFloat() / bmpH.toFloat()
                                    if (aspectRatio < VERTICAL_ASPECT_RATIO_THRESHOLD) {
                                        applyVerticalLayout(h)
                                        val vibrantColor = getVibrantColor(resource)
                                        if (isLight(vibrantColor)) {
                                            h.titleView().setTextColor(Color.BLACK)
                                        } else {
                                            h.titleView().setTextColor(Color.WHITE)
                                        }
                                        // The vertical branch draws a scrim gradient over the tall
                                        // image and, unlike the other branches, does not set the
                                        // background view's colour.
                                        h.gradientView().background = createScrimGradient(vibrantColor)
                                    } else {
                                        applySquareLayout(h)
                                        val vibrantColor = getVibrantColor(resource)
                                        if (isLight(vibrantColor)) {
                                            h.titleView().setTextColor(Color.BLACK)
                                        } else {
                                            h.titleView().setTextColor(Color.WHITE)
                                        }
                                        backgroundView.setBackgroundColor(vibrantColor)
                                        gradientView.background = createBottomGradient(vibrantColor)
                                    }
                                }
                            }

                            // The bitmap is only read inside onResourceReady and is not kept, so
                            // nothing needs releasing here.
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }
                // This second load is what actually shows the image, with a placeholder drawable
                // on error. The bitmap target above only reads shape and colour, and sets the
                // scale type when it completes.
                Glide.with(h.thumbImage().context)
                    .load(imgUrl)
                    .error(R.drawable.ic_place_holder)
                    .into(h.thumbImage())
            }
            // The icon is shown only when its URL is non-empty, loaded with the round_corner_small
            // dimension passed as the corner size.
            if (!TextUtils.isEmpty(newsItems.icon)) {
                h.iconView().visibility = View.VISIBLE
                NewsManager.getInstance().downloadImageGlide(
                    h.iconView(), newsItems.icon, mContext,
                    mContext?.resources?.getDimension(R.dimen.round_corner_small)!!.toInt()
                )
            } else {
                h.iconView().visibility = View.GONE
            }
            // Titles may carry HTML markup; flag 0 is the legacy parse mode, and the result is
            // rendered as styled text.
            h.titleView().text = Html.fromHtml(newsItems.title, 0)
            // The duration row appears only for podcast widgets that have a non-empty
            // media_duration.
            if (!TextUtils.isEmpty(widgetType) && widgetType.equals("podcast", ignoreCase = true) && !TextUtils.isEmpty(newsItems.media_duration)) {
                h.durationLayout().visibility = View.VISIBLE
                h.durationView().text = TimeUtils.getPodcastWidgetDuration(newsItems.media_duration)
            } else {
                h.durationLayout().visibility = View.GONE
            }
            // The lambda captures the position from bind time. The screen name passed to the event
            // is built from nav title, " - ", section title, " - " and widget title.
            val clickHandler = View.OnClickListener {
                val dataEventNameTitle = StringConcat.concatFive(mNavTitle, " - ", mSecTitle, " - ", widgetTitle)
                GA4AnalyticsHandler.ga4ClickEvent(
                    mContext,
                    "widget_click",
                    "screen_name",
                    dataEventNameTitle,
                    "widget_title",
                    type,
                    "widget_position",
                    position.toString() + "",
                    items?.domain,
                    items?.link
                )
                // The routing order is: a churl whose URL asks to be opened externally goes out of
                // the app. Otherwise an applink containing "&id=" yields a deeplink id that plays
                // the podcast through BaseActivity with a copy of the whole list. All other cases
                // go to the click listener. If the context is not a BaseActivity, the playback
                // branch does nothing.
                if (!TextUtils.isEmpty(newsItems.churl) && getOpenExternalParamFromUrl(newsItems.churl)) {
                    openExternalLinks(mContext as Activity?, newsItems.churl)
                } else {
                    val deeplinkId = if (!TextUtils.isEmpty(newsItems.applink)) {
                        if (newsItems.applink.contains("&id=")) ConfigManager.getDeeplinkingId(newsItems.applink) else ""
                    } else {
                        ""
                    }
                    if (!TextUtils.isEmpty(deeplinkId)) {
                        (mContext as? BaseActivity)?.playPodcastFromFeed(
                            ArrayList(Objects.requireNonNull(newsList)),
                            newsItems,
                            mNavTitle,
                            mSecTitle
                        )
                    } else {
                        mItemClickListener.onClickOfNewsTrending(
                            widgetTitle, mNavTitle, newsList, items, widgetType, null, position, null, type
                        )
                    }
                }
            }
            // The container and the duration row share one handler, so a tap on either logs and
            // routes the same way.
            h.itemContainer().setOnClickListener(clickHandler)
            h.durationLayout().setOnClickListener(clickHandler)
        }
    }

    /**
     * Pins a square image to the top with a bottom gradient 30% of the card width tall (568 px
     * gives 170). It places the title under the image and the duration row under the title, with
     * 16 dp start and bottom margins.
     */
    private fun applyPodcastLayout(h: PocoCardViewHolder) {
        val backgroundView = h.backgroundView() as? ConstraintLayout ?: return
        val mContext = this.mContext ?: return
        h.titleView().background = null
        h.gradientView().visibility = View.VISIBLE
        val screenWidth = ApplicationUtils.getScreenWidth(mContext)
        val widthPx = screenWidth * 10 / 19
        h.thumbImage().layoutParams = h.thumbImage().layoutParams.also {
            it.width = widthPx
            it.height = widthPx
        }
        val set = androidx.constraintlayout.widget.ConstraintSet()
        // Cloning copies the constraints currently on the holder's views, so anything a helper
        // does not reset carries over from whichever layout a recycled holder last had.
        set.clone(backgroundView)
        set.connect(R.id.thumbImage, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.clear(R.id.thumbImage, ConstraintSet.BOTTOM)
        set.connect(R.id.gradientView, ConstraintSet.START, R.id.thumbImage, ConstraintSet.START)
        set.connect(R.id.gradientView, ConstraintSet.END, R.id.thumbImage, ConstraintSet.END)
        set.connect(R.id.gradientView, ConstraintSet.BOTTOM, R.id.thumbImage, ConstraintSet.BOTTOM)
        set.clear(R.id.gradientView, ConstraintSet.TOP)
        set.constrainHeight(R.id.gradientView, (widthPx * 0.3f).toInt())
        set.clear(R.id.txtTitle, ConstraintSet.BOTTOM)
        set.connect(R.id.txtTitle, ConstraintSet.TOP, R.id.thumbImage, ConstraintSet.BOTTOM)
        set.connect(R.id.txtTitle, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(R.id.txtTitle, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        val paddingPx = ApplicationUtils.convertDpToPixel(16f, mContext).toInt()
        // The bottom anchor is cleared and then reconnected to the parent, leaving the duration
        // row anchored both above and below. A vertical bias of 0 keeps it directly under the
        // title.
        set.clear(R.id.layoutDuration, ConstraintSet.BOTTOM)
        set.connect(R.id.layoutDuration, ConstraintSet.TOP, R.id.txtTitle, ConstraintSet.BOTTOM)
        set.connect(R.id.layoutDuration, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(R.id.layoutDuration, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.setMargin(R.id.layoutDuration, ConstraintSet.START, paddingPx)
        set.setMargin(R.id.layoutDuration, ConstraintSet.BOTTOM, paddingPx)
        set.setVerticalBias(R.id.layoutDuration, 0f)
        set.applyTo(backgroundView)
    }

    /**
     * Same square image, gradient and title placement as the podcast layout, but the duration row
     * is anchored only to the parent bottom and has no margins.
     */
    private fun applySquareLayout(h: PocoCardViewHolder) {
        val backgroundView = h.backgroundView() as? ConstraintLayout ?: return
        val mContext = this.mContext ?: return
        h.titleView().background = null
        h.gradientView().visibility = View.VISIBLE
        val screenWidth = ApplicationUtils.getScreenWidth(mContext)
        val widthPx = screenWidth * 10 / 19
        h.thumbImage().layoutParams = h.thumbImage().layoutParams.also {
            it.width = widthPx
            it.height = widthPx
        }
        val set = androidx.constraintlayout.widget.ConstraintSet()
        set.clone(backgroundView)
        set.connect(R.id.thumbImage, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.clear(R.id.thumbImage, ConstraintSet.BOTTOM)
        set.connect(R.id.gradientView, ConstraintSet.START, R.id.thumbImage, ConstraintSet.START)
        set.connect(R.id.gradientView, ConstraintSet.END, R.id.thumbImage, ConstraintSet.END)
        set.connect(R.id.gradientView, ConstraintSet.BOTTOM, R.id.thumbImage, ConstraintSet.BOTTOM)
        set.clear(R.id.gradientView, ConstraintSet.TOP)
        set.constrainHeight(R.id.gradientView, (widthPx * 0.3f).toInt())
        set.clear(R.id.txtTitle, ConstraintSet.BOTTOM)
        set.connect(R.id.txtTitle, ConstraintSet.TOP, R.id.thumbImage, ConstraintSet.BOTTOM)
        set.connect(R.id.txtTitle, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(R.id.txtTitle, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        // Clearing the top anchor undoes the title-to-duration link a previous podcast layout may
        // have left on this recycled holder.
        set.clear(R.id.layoutDuration, ConstraintSet.TOP)
        set.connect(R.id.layoutDuration, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.connect(R.id.layoutDuration, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.applyTo(backgroundView)
    }

    /**
     * Stretches the image over the whole card, width 568 plus the title block height, and covers
     * it fully with the gradient. The title sits directly above the duration row at the bottom
     * rather than below the image.
     */
    private fun applyVerticalLayout(h: PocoCardViewHolder) {
        val backgroundView = h.backgroundView() as? ConstraintLayout ?: return
        val mContext = this.mContext ?: return
        h.titleView().background = null
        h.gradientView().visibility = View.VISIBLE
        val screenWidth = ApplicationUtils.getScreenWidth(mContext)
        val widthPx = screenWidth * 10 / 19
        val titleHeight = h.titleView().lineHeight * titleMaxLines + h.titleView().paddingTop + h.titleView().paddingBottom
        h.thumbImage().layoutParams = h.thumbImage().layoutParams.also {
            it.width = widthPx
            it.height = widthPx + titleHeight
        }
        val set = androidx.constraintlayout.widget.ConstraintSet()
        set.clone(backgroundView)
        set.connect(R.id.thumbImage, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(R.id.thumbImage, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.connect(R.id.gradientView, ConstraintSet.TOP, R.id.thumbImage, ConstraintSet.TOP)
        set.connect(R.id.gradientView, ConstraintSet.BOTTOM, R.id.thumbImage, ConstraintSet.BOTTOM)
        // Height 0 with top and bottom constraints makes the gradient match the image's full
        // height.
        set.constrainHeight(R.id.gradientView, 0)
        set.clear(R.id.txtTitle, ConstraintSet.TOP)
        set.connect(R.id.txtTitle, ConstraintSet.BOTTOM, R.id.layoutDuration, ConstraintSet.TOP)
        set.clear(R.id.layoutDuration, ConstraintSet.TOP)
        set.connect(R.id.layoutDuration, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.connect(R.id.layoutDuration, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.applyTo(backgroundView)
    }

    companion object {
        /**
         * Only images clearly taller than wide, with a width-to-height ratio under 0.95, get the
         * vertical layout; near-square ones stay square.
         */
        private const val VERTICAL_ASPECT_RATIO_THRESHOLD = 0.95f
    }
}
