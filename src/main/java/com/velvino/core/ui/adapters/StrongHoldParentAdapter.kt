/*
 * Shows the election stronghold card: a row of party chips built from the item's sublist, a
 * Compose header, and seat figures for the selected party read from a StrongHoldResponse. The
 * adapter reports one item and binds nothing itself; the top-level setItem calls CardVH.bind. bind
 * builds the chips, takes the data URL from the first sublist entry and starts a fetch. Each fetch
 * result goes to applyResponse, which stores the response, picks the first party on the first run
 * and repaints through setValuesForSelectedPosition. startRefreshing and stopRefreshing add and
 * remove a self-reposting runnable on the main looper, so the owner has to call stopRefreshing to
 * end the cycle.
 */
package com.velvino.core.ui.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.velvino.core.ui.compose.resolveWidgetLogoHeight
import com.velvino.core.ui.compose.WidgetHeader
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.PaddingValues
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.StrongHoldResponse
import com.velvino.core.databinding.ItemStrongholdParentBinding
import com.velvino.core.io.response.ElectionApiCall
import com.velvino.core.utils.ScreenshotSharer
import com.velvino.core.utils.addRoundedBorderWithFill
import com.velvino.core.utils.applyElectionGradient
import com.velvino.core.utils.boostColorBrightness
import com.velvino.core.utils.convertTimestampToTime
import com.velvino.core.utils.createRotatedTextOverlay
import com.velvino.core.utils.darkenColor
import com.velvino.core.utils.getDataFromStrongHoldList
import com.velvino.core.utils.getStoryBgColor
import com.velvino.core.utils.getStoryExcerptColorForStrongHold
import com.velvino.core.utils.getStoryGradientColor
import com.velvino.core.utils.getStoryHeaderColor
import com.velvino.core.utils.getStoryHeaderColorForStrongHold
import com.velvino.core.utils.getSuffixForElectionDataKeys
import com.velvino.core.utils.getWidgetLogo
import com.velvino.core.utils.isUnixTimestampMoreThan24HoursOld
import com.velvino.core.utils.setAndUpdateHaptics
import kotlin.math.hypot

class StrongHoldParentAdapter() :
    RecyclerView.Adapter<StrongHoldParentAdapter.CardVH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemStrongholdParentBinding.inflate(inflater, parent, false)
        // Keeps the header composition until the view tree's lifecycle is destroyed, so it
        // survives the holder being detached.
        binding.widgetHeader.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        return CardVH(binding)
    }


    override fun onBindViewHolder(holder: CardVH, position: Int) {

    }

    override fun getItemCount(): Int {
        // The count is fixed at one, so the list holds a single stronghold card.
        return 1
    }

    /**
     * ViewHolder for the stronghold widget card; holds the binding and auto-refreshes its data.
     */
    class CardVH(private val itemBinding: ItemStrongholdParentBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Fill color used by the chips. It takes the tapped party's status color, or
         * defaultColorCode on the first response.
         */
        var mSelectedColor: Int = 0
        /**
         * Party whose figures are shown. It stays null until the first response selects the first
         * sublist entry, and selectParty ignores taps while it is null.
         */
        var mSelectedParty: NewsItems? = null
        val electionApiCall= ElectionApiCall()

        /**
         * Refresh period in milliseconds: the configured interval multiplied by 1000, so a value
         * of 30 gives 30000 ms.
         */
        val autoRefreshInterval=ConfigManager.getInstance().getAutoRefreshInterval(30)*(1000L)
        /**
         * A Handler + Runnable that posts itself every autoRefreshInterval ms.
         */
        private val refreshHandler = Handler(Looper.getMainLooper())
        private val refreshRunnable = object : Runnable {
            override fun run() {
                // The next run is scheduled right after getCurrentData is called, without waiting
                // for its callback, so runs keep their spacing even when a fetch is slow.
                getCurrentData()
                // re-post ourselves
                refreshHandler.postDelayed(this, autoRefreshInterval)
            }
        }


        /**
         * Read by setWidgetContent to choose the logo height and the smaller tabtastic title and
         * description sizes.
         */
        private var isFromTabtasticFlag = false  // Store flag

        fun bind(
            mainItem: NewsItems?, mNavigationPos: Int, mSecPos: Int,
            isFromCardHp: Boolean,
            isFromTabtastic: Boolean,
        ) {

            if (mainItem != null) {
                // The item, share position and flag are stored first because setWidgetContent and
                // shareScreenshot read them.
                newsItem = mainItem
                mNavigationPosForShare = mNavigationPos
                this.isFromTabtasticFlag = isFromTabtastic

                if (isFromCardHp) {
                    // Remove margins from the card view in strong hold card
                    val cardViewParty = itemBinding.cardViewParty

                    // Requires the card's layout params to be RecyclerView.LayoutParams. Home-card
                    // mode removes only the top and bottom margins.
                    val params = cardViewParty.layoutParams as RecyclerView.LayoutParams
                    params.topMargin = 0
                    params.bottomMargin = 0
                    cardViewParty.layoutParams = params
                }

                if (isFromTabtastic) {
                    // Remove margins from the card view in strong hold card (tabtastic)
                    val cardViewParty = itemBinding.cardViewParty

                    // Tabtastic mode removes only the side margins; both modes can apply on the
                    // same bind.
                    val params = cardViewParty.layoutParams as RecyclerView.LayoutParams
                    params.rightMargin = 0
                    params.leftMargin = 0
                    cardViewParty.layoutParams = params
                }

                // Draws the header with no excerpt first. setValuesForSelectedPosition redraws it
                // later with the selected party's detailExcerpt.
                setWidgetContent(null)


                // Chips and the data URL are set up only when the first sublist entry is present;
                // otherwise the old chips and the old dataListUrl stay as they were.
                if (null != mainItem.sublist && mainItem.sublist.isNotEmpty() && mainItem.sublist[0] != null) {
                    // Removes the chips from an earlier bind so rebinding does not add a second
                    // row.
                    itemBinding.llButton.removeAllViews()
                    val statusColorCode = mainItem.sublist[0].statusCode
                    // The first entry's status color is the base fill for every chip; it falls
                    // back to white when empty.
                    defaultColorCode = if (!TextUtils.isEmpty(statusColorCode)) {
                        statusColorCode.toColorInt()
                    } else {
                        Color.WHITE
                    }
                    for (i in mainItem.sublist!!.indices) {
                        // The first chip gets the darkened base fill and set=true, which paints
                        // the figures for that party while the chip is being built.
                        if (i == 0) {
                            itemBinding.llButton.addView(
                                createPartyButton(
                                    mainItem.sublist!![i],
                                    defaultColorCode.darkenColor(0.9f), true
                                )
                            )
                        } else {
                            itemBinding.llButton.addView(
                                createPartyButton(
                                    mainItem.sublist!![i], defaultColorCode,
                                    false
                                )
                            )
                        }
                    }
                    // Only the first entry's data list is fetched; every party's figures are then
                    // looked up in that single response.
                    dataListUrl = mainItem.sublist[0].dataList
                    // Fetches once now. Periodic refresh starts only when startRefreshing is
                    // called.
                    getCurrentData()
                }

                // Black, fading in from fully transparent at the top
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        0x00000000,  // #00000000 - Fully transparent
                        0x0A000000,  // #0A000000
                        0x1A000000,  // #1A000000
                        0x33000000,  // #33000000
                        0x4D000000,  // #4D000000
                        0x66000000,  // #66000000
                        0x80000000.toInt(),  // #80000000
                        0x99000000.toInt(),  // #99000000
                        0xB3000000.toInt(),  // #B3000000
                        0xCC000000.toInt()   // #CC000000
                    ))
                // Clipping to the outline keeps the gradient inside the footer's outline shape.
                itemBinding.clFooter.clipToOutline = true
                itemBinding.clFooter.background = gradientDrawable



            }
        }


        /**
         * Base status color of the first party. Its darkened form fills the first chip, and it
         * seeds mSelectedColor on the first response.
         */
        var defaultColorCode: Int = Color.WHITE

        /**
         * Builds one party chip for bind to add to llButton. With set true it paints the figures
         * for item before the chip is added, so no chips exist yet for the highlighting loop to
         * match.
         */
        fun createPartyButton(
            item: NewsItems?,
            defaultColorCode: Int,
            set: Boolean
        ): AppCompatTextView {
            return AppCompatTextView(itemView.context).apply {
                text = item?.title
                setTextColor(Color.WHITE)
                try {
                    // If the font fails to load, the chip keeps the default typeface.
                    typeface = ResourcesCompat.getFont(context, R.font.inter_bold)
                } catch (ignored: Exception) {
                }
                addRoundedBorderWithFill(
                    this,
                    borderWidth = 1,
                    Color.WHITE.boostColorBrightness(0.8f),
                    radius = 15f,
                    defaultColorCode
                )

                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = resources.getDimensionPixelSize(R.dimen._2sdp)
                    marginEnd = resources.getDimensionPixelSize(R.dimen._2sdp)
                }
                setPadding(
                    resources.getDimensionPixelSize(R.dimen._12sdp),
                    resources.getDimensionPixelSize(R.dimen._6sdp),
                    resources.getDimensionPixelSize(R.dimen._12sdp),
                    resources.getDimensionPixelSize(R.dimen._6sdp)
                )
                setOnClickListener {
                    selectParty(item, this)
                }

            }.also {
                if (set) {
                    setValuesForSelectedPosition(item)
                }
            }
        }

        /**
         * Acts only when a party with a title is already selected and the tapped title differs, so
         * tapping the current party does nothing. An unparsable status color falls back to black.
         */
        private fun selectParty(newParty: NewsItems?, view: AppCompatTextView) {
            mSelectedParty?.let {
                if (it.title != null && it.title != newParty?.title) {
                    setAndUpdateHaptics(view)
                    mSelectedColor = try {
                        Color.parseColor(newParty?.statusCode)
                    } catch (e: Exception) {
                        Color.BLACK
                    }
                    mSelectedParty = newParty
                    // Passes true so the party image changes with the circular reveal.
                    setValuesForSelectedPosition(newParty, true)
                    // Only the tab key carries a value, the tapped party's title; the other widget
                    // keys are sent as NA.
                    GA4AnalyticsHandler.ga4ClickEvent(itemView.context,
                        "electionnative", "",
                        mapOf<String, String>(
                            "widgetshare" to "NA",
                            "widgetmore" to "NA",
                            "widgettabs" to newParty?.title.orEmpty(),
                            "widgetfilter" to "NA", "widgettooltip" to "NA"
                        ), "")
                }
            }
        }

        fun setImageWithCircularReveal(imageView: ImageView, imageUrl: String?) {
            // The reveal grows from the centre to the corner distance. Example: a 200 by 100 view
            // gives centre (100, 50) and radius hypot(100, 50) ≈ 111.8.
            val centerX = imageView.width / 2
            val centerY = imageView.height / 2
            // Calculate final radius to cover the entire view
            val finalRadius = hypot(centerX.toDouble(), centerY.toDouble()).toFloat()
            // Create circular reveal animation
            val circularReveal = ViewAnimationUtils.createCircularReveal(
                imageView,
                centerX,
                centerY,
                0f,
                finalRadius
            )
            circularReveal.duration = 500
            circularReveal.interpolator = AccelerateDecelerateInterpolator()
            // Set initial alpha to 0 for reveal effect
            imageView.alpha = 0f
            // Load the new image
            if (itemBinding.ivPartyFace.context != null && itemBinding.ivPartyFace.isAttachedToWindow)
                Glide.with(itemBinding.ivPartyFace.context)
                    .load(imageUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            imageView.setImageDrawable(resource)
                            imageView.alpha = 1f
                            circularReveal.start()
                            // Returning true tells Glide not to set the drawable itself; the view
                            // is filled here, made opaque, and then the reveal starts.
                            return true
                        }
                    })
                    .into(imageView)
        }

        fun setImageWithFadeTransition(imageView: ImageView, imageUrl: String?) {
            // Create fade out animation
            val fadeOut = ObjectAnimator.ofFloat(imageView, View.ALPHA, 1f, 0f)
            fadeOut.duration = 100
            // Create fade in animation
            val fadeIn = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0f, 1f)
            fadeIn.duration = 400
            // Chain animations
            fadeOut.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Load new image
                    if (itemBinding.ivPartyFace.context != null && itemBinding.ivPartyFace.isAttachedToWindow)
                        Glide.with(imageView.context)
                            .load(imageUrl)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Fade in when image is loaded
                                    fadeIn.start()
                                    return false
                                }
                            })
                            .into(imageView)
                }
            })


                fadeOut.start()

        }

        /**
         * Empty until bind finds a first sublist entry; getCurrentData does nothing while it is
         * empty.
         */
        var dataListUrl = ""
        /**
         * Repaints the card for newsItems, which must be non-null: chip fills, column labels,
         * party image, seat figures, text and background colors, the below text and the header
         * excerpt. Chip highlighting follows mSelectedParty's title, while every other value comes
         * from newsItems.
         */
        fun setValuesForSelectedPosition(
            newsItems: NewsItems?,
            animate: Boolean? = false
        ) {
            val numberOfButtons = itemBinding.llButton.childCount
            for (i in 0 until numberOfButtons) {
                val btn = itemBinding.llButton.getChildAt(i)
                if ((btn is AppCompatTextView)) {
                    // The chip whose text equals the selected title gets a bright white border and
                    // the darkened selected color; every other chip gets lighter shades of the
                    // selected color.
                    if (btn.text == mSelectedParty?.title) {
                        addRoundedBorderWithFill(
                            btn,
                            borderWidth = 1,
                            Color.WHITE.boostColorBrightness(0.8f),
                            radius = 15f,
                            mSelectedColor.darkenColor(0.9f)
                        )
                    } else
                        addRoundedBorderWithFill(
                            btn,
                            borderWidth = 1,
                            mSelectedColor.boostColorBrightness(0.1f),
                            radius = 15f,
                            mSelectedColor.boostColorBrightness(0.3f)
                        )
                }
            }
            itemBinding.clSeatContent.visibility = View.VISIBLE
            // colnames is split on commas. The first part labels the stronghold column and the
            // second the won column; for example, "A,B" sets A and B, while "A" clears the second
            // label. Empty colnames leaves both labels unchanged.
            if (!TextUtils.isEmpty(newsItems!!.colnames)) {
                val colParts = newsItems.colnames.split(',')
                itemBinding.tvStrongHold.setText(colParts.getOrNull(0)?.takeIf { it.isNotEmpty() } ?: "")
                itemBinding.tvWon.setText(colParts.getOrNull(1)?.takeIf { it.isNotEmpty() } ?: "")
            }

            // Only selectParty passes true; binds and responses load the image without animation.
            if (animate == true) {
                setImageWithCircularReveal(itemBinding.ivPartyFace, newsItems.icon)
            } else {
                if (itemBinding.ivPartyFace.context != null && itemBinding.ivPartyFace.isAttachedToWindow)
                    Glide.with(itemBinding.ivPartyFace.context)
                        .load(newsItems.icon)
                        .into(itemBinding.ivPartyFace)
            }

            // Look up the stronghold data for this party
            val firstData =
                getDataFromStrongHoldList(
                    responseFromFeed?.india?.cs?.stronghold, newsItems.title,
                    itemView.context
                )
            // The party name comes from the field keyed lp plus the language suffix, or from plain
            // lp when the suffix is empty.
            val langSuffix = getSuffixForElectionDataKeys(itemView.context)
            if (!TextUtils.isEmpty(langSuffix)){
                itemBinding.tvPartyName.setText(firstData?.getField("lp" + langSuffix))
            }
            else {
                itemBinding.tvPartyName.setText(firstData?.getField("lp"))
            }

            // With no matching entry, all four figures are cleared. With a match, the total keeps
            // its earlier text when the response total is empty.
            if (firstData != null) {
                if (!TextUtils.isEmpty(responseFromFeed?.india?.t)) {
                    itemBinding.tvTotalSeats.setText(
                        "/" + responseFromFeed?.india?.t
                    )
                }

                itemBinding.tvSeatsHold.setText(firstData.totalStrongholdSeats)
                itemBinding.tvSeatsWon.setText(firstData.partycount)
                if (!TextUtils.isEmpty(firstData.change)) {
                    itemBinding.tvSeatsChange.setText(
                        "" + firstData.change + ""
                    )
                } else
                    itemBinding.tvSeatsChange.setText("")
            } else {
                itemBinding.tvTotalSeats.setText("")
                itemBinding.tvSeatsHold.setText("")
                itemBinding.tvSeatsWon.setText("")
                itemBinding.tvSeatsChange.setText("")
            }


            val colorCode = if (!TextUtils.isEmpty(newsItems.statusCode)) {
                newsItems.statusCode
            } else {
                ""
            }
            // The party name takes the party's status color, black if it cannot be parsed, and
            // keeps its earlier color when the status code is empty.
            if (!TextUtils.isEmpty(colorCode)) {
                itemBinding.tvPartyName.setTextColor(try {
                    Color.parseColor(colorCode)
                } catch (e: Exception) {
                    Color.BLACK
                })
            }
            val colorCodeHeader = getStoryHeaderColor(itemView.context, newsItems)
            // The header color is parsed and brightened; an empty or unparsable value falls back
            // to the widget_title_header resource.
            val rawHeaderColor = if (!TextUtils.isEmpty(colorCodeHeader)) {
                try {
                    Color.parseColor(colorCodeHeader).boostColorBrightness(0.6f)
                } catch (e: Exception) {
                    ContextCompat.getColor(itemView.context, R.color.widget_title_header)
                }
            } else {
                ContextCompat.getColor(itemView.context, R.color.widget_title_header)
            }
            itemBinding.tvTotalSeats.setTextColor(rawHeaderColor)
            itemBinding.tvSeatsHold.setTextColor(rawHeaderColor)
            itemBinding.tvSeatsWon.setTextColor(rawHeaderColor)
            itemBinding.tvWon.setTextColor(rawHeaderColor)
            itemBinding.tvStrongHold.setTextColor(rawHeaderColor)
            itemBinding.tvSeatsChange.setTextColor(rawHeaderColor)
            val colorCodeBg = getStoryBgColor(itemView.context, newsItems) ?: ""
            val colorCodeGradient =
                getStoryGradientColor(itemView.context, newsItems) ?: ""
            // Background and gradient colors together give a gradient plus a brightened card
            // stroke. A background color alone gives a flat fill. With neither, the theme
            // background color is used.
            if (TextUtils.isEmpty(colorCodeBg).not() && TextUtils.isEmpty(
                    colorCodeGradient
                ).not()
            ) {
                val borderColor: Int = Color.parseColor(colorCodeGradient).boostColorBrightness(0.7f)
                itemBinding.cardViewParty.setStrokeColor(borderColor)
                applyElectionGradient(
                    itemBinding.clMain,
                    colorCodeBg,
                    colorCodeGradient
                )

            } else if (TextUtils.isEmpty(colorCodeBg).not()) {
                itemBinding.clMain.setBackgroundColor((Color.parseColor(colorCodeBg)))
            } else {
                itemBinding.clMain.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.background
                    )
                )
            }
            // The below text line is shown only when the party has one.
            if (!TextUtils.isEmpty(newsItems.dtypeBelowText)) {
                itemBinding.resultsWithNDTV.visibility = View.VISIBLE
                itemBinding.resultsWithNDTV.text = newsItems.dtypeBelowText
            } else {
                itemBinding.resultsWithNDTV.visibility = View.GONE
            }

            // Redraws the header with this party's excerpt under the title.
            setWidgetContent(newsItems.detailExcerpt)
        }

        /**
         * Skipped while dataListUrl is empty; the callback passes whatever response arrives to
         * applyResponse for this holder.
         */
        fun getCurrentData() {
            if (!TextUtils.isEmpty(dataListUrl)) {
                electionApiCall.getData(
                    dataListUrl, StrongHoldResponse::class.java
                ) { response ->
                    applyResponse(this@CardVH, response)
                }
            }
        }

        /**
         * Latest fetched response; setValuesForSelectedPosition looks the selected party up in it.
         */
        var responseFromFeed: StrongHoldResponse? = null

        /**
         * Ensures the rotated text overlay is added to the card only once per holder.
         */
        var isOverlayCreated = false
        private var mNavigationPosForShare = 0

        var newsItem: NewsItems? = null

        fun startRefreshing() {
            // Removing first keeps a second call from starting a second reposting chain. The first
            // run is posted, so it happens after this call returns.
            refreshHandler.removeCallbacks(refreshRunnable)
            // run the first fetch right away
            refreshHandler.post(refreshRunnable)
        }
        /**
         * Call when the holder is torn down to stop auto-refresh.
         */
        fun stopRefreshing() {
            refreshHandler.removeCallbacks(refreshRunnable)
        }
        fun setWidgetContent(detailExcerpt: String?) {
            // Does nothing until bind has stored newsItem.
            val item = newsItem ?: return

            // Resolve the header and body colors:
            val rawHeader = getStoryHeaderColorForStrongHold(itemView.context, item)
            val headerComposeColor = if (!TextUtils.isEmpty(rawHeader)) {
                ComposeColor(Color.parseColor(rawHeader))        // dynamic color from story
            } else {
                ComposeColor(ContextCompat.getColor(itemView.context,
                    R.color.widget_title_header)) // fallback Android color
            }

            val rawBody = getStoryExcerptColorForStrongHold(itemView.context, item)
            val bodyComposeColor = if (!TextUtils.isEmpty(rawBody)) {
                ComposeColor(Color.parseColor(rawBody)) // story body color
            } else {
                ComposeColor(ContextCompat.getColor(itemView.context,
                    R.color.widget_title_header))
            }

            // Resolve the widget logo:
            val logoRes = getWidgetLogo(itemView.context, item)

            // Set the ComposeView content:
            itemBinding.widgetHeader.setContent {
                // Tabtastic mode uses the smaller 14 and 10 ssp sizes instead of 20 and 11, and a
                // tap on share captures this card.
                WidgetHeader(
                    logoUrl = logoRes,
                    logoHeight = resolveWidgetLogoHeight(item.widgetheight, isFromTabtasticFlag),
                    title = item.title ?: "",
                    description = detailExcerpt ?: "",
                    titleFontRes = R.font.menu_font_bold,
                    descriptionFontRes = R.font.menu_font,
                    titleSize = dimensionResource(if (isFromTabtasticFlag) R.dimen._14ssp else R.dimen._20ssp).value.sp,
                    descriptionSize = dimensionResource(if (isFromTabtasticFlag) R.dimen._10ssp else R.dimen._11ssp).value.sp,
                    titleColor = headerComposeColor,
                    descriptionColor = bodyComposeColor,
                    values = PaddingValues(0.dp),
                    onShareClick = { shareScreenshot(this) }
                )
            }
        }

    companion object {

        /**
         * Shares a screenshot of the whole card, labelled with the navigation title for the
         * position stored at bind.
         */
        private fun shareScreenshot(holder: CardVH) {
            val shareCustomApiData = ConfigManager.getInstance().getCustomApiObj("share_screenshot")
            val navTitle =
                ConfigManager.getInstance().configuration.getNavTilte(holder.mNavigationPosForShare)

            ScreenshotSharer.shareViewScreenshot(
                holder.itemView,
                holder.itemView.context,
                shareCustomApiData,
                navTitle,
                "StrongHold"
            )
        }

        /**
         * Stores the response first, including null, because setValuesForSelectedPosition reads
         * it.
         */
        fun applyResponse(holder: CardVH, responseFromFeed1: StrongHoldResponse?) {
            // Keep a reference to the latest response
            holder.responseFromFeed = responseFromFeed1

            responseFromFeed1?.let { resp ->
                // Update "Last Updated" text
                val ts = resp.india?.uts
                // The updated line appears only for a parsable, non-zero timestamp that is less
                // than 24 hours old and formats to non-empty text; otherwise it is hidden. When
                // uts is empty, the earlier visibility stays. The pipe is hidden in both branches.
                if (!TextUtils.isEmpty(ts)) {
                    val timestamp = resp.india?.uts?.toLongOrNull() ?: 0L
                    val formatted = convertTimestampToTime(timestamp)
                    if (timestamp != 0L
                        && !isUnixTimestampMoreThan24HoursOld(timestamp)
                        && !TextUtils.isEmpty(formatted)
                    ) {

                        holder.itemBinding.lastUpdated.text =
                            holder.itemView.context.getString(R.string.text_updated) + ": " + formatted
                        holder.itemBinding.pipe.visibility = View.GONE
                        holder.itemBinding.lastUpdated.visibility = View.VISIBLE
                    } else {
                        holder.itemBinding.pipe.visibility = View.GONE
                        holder.itemBinding.lastUpdated.visibility = View.GONE
                    }
                }
            }

            // On the first response with nothing selected, the first sublist entry becomes the
            // selection and the base color is used. Later responses keep the user's choice.
            if (holder.mSelectedParty == null) {
                val subList = holder.newsItem?.let {
                    it.sublist
                }
                if (subList?.isNotEmpty() == true) {
                    holder.mSelectedParty = subList.get(0)
                }
                holder.mSelectedColor = holder.defaultColorCode
            }
            // Repaints on every response without animation, so the figures follow the latest data.
            holder.setValuesForSelectedPosition(
                holder.mSelectedParty, false
            )
            if (holder.isOverlayCreated.not()) {
                holder.isOverlayCreated = true
                createRotatedTextOverlay(holder.itemBinding.cardViewParty)
            }
        }

        }
    }
}


/**
 * Entry point for binding a stronghold card; both layout flags default to false.
 */
internal fun setItem(mainItem: NewsItems?,cardVH:StrongHoldParentAdapter.CardVH, mNavigationPos: Int, mSecPos:Int, isFromCardHp:Boolean=false,isFromTabtastic:Boolean=false)
{
    cardVH.bind(mainItem,mNavigationPos, mSecPos,isFromCardHp,isFromTabtastic)
}
