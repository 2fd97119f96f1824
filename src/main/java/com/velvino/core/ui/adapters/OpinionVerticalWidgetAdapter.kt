/*
 * Binds a list of news items into opinion cards, shown either as a vertical list or as a
 * horizontal strip depending on isVertical. Each bind fills the title, thumbnail, slug label and
 * the text below the slug. It then styles the card from the parent item's widget colours and the
 * navigation section's font colours. Margins and label colours that a recycled view carries are
 * restored from values captured on the first suitable bind and kept in three nullable fields. A
 * card click logs an analytics event, then passes the item, its position and the whole list to the
 * fragment's click listener.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.getBgColorForWidget
import com.velvino.core.utils.getSlugText
import com.velvino.core.utils.getSlugTextBelow
import com.velvino.core.utils.getSlugTextColor
import com.velvino.core.utils.getTextColorForWidget
import com.velvino.core.utils.setSectionFontColor
import unnamed.OpinionViewHolder

class OpinionVerticalWidgetAdapter(
    private val mContext: Context,
    private val mNavTitle: String?,
    private val mSecTitle: String?,
    private val opinionList: List<NewsItems?>?,
    private val widgetTitle: String?,
    private val widgetType: String?,
    private val type: String?,
    private val isVertical: Boolean,
    private val mItemClickListner: BaseFragment.OnClickOfNewsWidget,
    private val parentItem: NewsItems?,
    private val mNavigationPos: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Card top and bottom margins as inflated, captured once on the first bind that takes the
     * coloured vertical branch. Later binds use them to undo the per-position margin changes that
     * a recycled card still carries.
     */
    private var layoutTopMargin: Int? = null
    private var layoutBottomMargin: Int? = null
    /**
     * Opinion label colours read from the first bound label before any setTextColor call. A row
     * whose slug has no colour can then return to the layout's colour instead of keeping a
     * recycled row's colour.
     */
    private var labelDefaultColors: ColorStateList? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_opinion_list, parent, false)
        return OpinionViewHolder(v)
    }

    /**
     * A null list gives zero rows; null entries inside a list still count as rows.
     */
    override fun getItemCount(): Int = opinionList?.size ?: 0

    /**
     * Returns the same list reference given to the constructor, null entries included, so callers
     * see the rows exactly as bound.
     */
    fun getOpinionList(): List<NewsItems?>? = opinionList

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val opinionViewHolder = holder as OpinionViewHolder
        // A null entry still takes a row slot; its views are hidden and its click is cleared.
        val items = if (opinionList != null) opinionList[position] else null
        // Only the row at this index keeps its inflated top margin in the coloured vertical
        // layout.
        val indexToBeSkipped = 0

        opinionViewHolder.itemView.tag = position
        if (items != null) {
            //set the Opinion title
            if (!TextUtils.isEmpty(items.title)) {
                opinionViewHolder.getMainHeadline().visibility = View.VISIBLE
                opinionViewHolder.getMainHeadline().text = UiUtil.getFromHtml(items.title)
            } else {
                opinionViewHolder.getMainHeadline().visibility = View.GONE
            }

            // Both colours come from the parent widget item, not from this row, so every row in
            // the widget shares them; an empty result selects the fallbacks below.
            val bgColorToSet = getBgColorForWidget(parentItem, mContext)
            val textColorToSet = getTextColorForWidget(parentItem, mContext)

            if (isVertical) {
                // set the thumbnail image
                if (!TextUtils.isEmpty(items.thumb_image)) {
                    opinionViewHolder.getThumbImage().visibility = View.VISIBLE
                    Glide.with(mContext).load(items.thumb_image).circleCrop()
                        .into(opinionViewHolder.getThumbImage())

                } else {
                    opinionViewHolder.getThumbImage().visibility = View.GONE
                }

                // Elevation and corner radius are set on every bind, so they never depend on what
                // a recycled card had.
                opinionViewHolder.getCardView().apply {
                    cardElevation = 0F
                    radius = 25F
                    // With a widget background colour, cards stack flush without separators;
                    // without one, each card keeps its margins and shows its separator. The card
                    // itself is transparent in both cases.
                    if (!TextUtils.isEmpty(bgColorToSet)) {
                        val cardMargins = this.layoutParams as ViewGroup.MarginLayoutParams
                        if (layoutTopMargin == null) {
                            layoutTopMargin = cardMargins.topMargin
                            layoutBottomMargin = cardMargins.bottomMargin
                        }
                        // Worked example for three rows: row 0 keeps the captured top margin and
                        // rows 1 and 2 get a top margin of 0. Rows 0 and 1 get the captured bottom
                        // margin and row 2 gets 40. Both margins are set on every bind because a
                        // recycled card keeps the values from its last row.
                        if (position != indexToBeSkipped) {
                            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.topMargin = 0
                            this.layoutParams = layoutParams
                        } else {
                            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.topMargin = layoutTopMargin ?: layoutParams.topMargin
                            this.layoutParams = layoutParams
                        }
                        if (opinionList != null) {
                            if (position == opinionList.lastIndex) {
                                val layoutParams =
                                    this.layoutParams as ViewGroup.MarginLayoutParams
                                // Layout params are in pixels, so this 40 is not scaled by screen
                                // density.
                                layoutParams.bottomMargin = 40
                                this.layoutParams = layoutParams
                            } else {
                                val layoutParams =
                                    this.layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams.bottomMargin =
                                    layoutBottomMargin ?: layoutParams.bottomMargin
                                this.layoutParams = layoutParams
                            }
                        }
                        opinionViewHolder.getViewSeparator().visibility = View.GONE
                        setCardBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                android.R.color.transparent
                            )
                        )
                    } else {
                        setCardBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                android.R.color.transparent
                            )
                        )
                        opinionViewHolder.getViewSeparator().visibility = View.VISIBLE
                    }
                }
            } else {
                // In the horizontal layout the thumbnail is always hidden, and the card takes the
                // widget colour parsed from its string, or the default opinion background when
                // there is none.
                opinionViewHolder.getThumbImage().visibility = View.GONE
                opinionViewHolder.getCardView().apply {
                    cardElevation = 0F
                    radius = 25F
                    if (!TextUtils.isEmpty(bgColorToSet)) {
                        setCardBackgroundColor(Color.parseColor(bgColorToSet))
                    } else {
                        setCardBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.opining_bg_color
                            )
                        )
                    }
                }
            }

            // apply color in the title
            val sectionInfo = ConfigManager.getInstance().getNavigation(mNavigationPos)
            // Title colour priority: the widget's text colour first, then the section's font
            // colour, used only when the section has both a background and a font colour, else the
            // default opinion text colour.
            if (!TextUtils.isEmpty(textColorToSet)) {
                opinionViewHolder.getMainHeadline().setTextColor(Color.parseColor(textColorToSet))
            } else if (sectionInfo != null && !TextUtils.isEmpty(sectionInfo.sectionbgcolor)
                && !TextUtils.isEmpty(sectionInfo.sectionfontcolor)
            ) {
                setSectionFontColor(opinionViewHolder.getMainHeadline(), sectionInfo)
            } else {
                opinionViewHolder.getMainHeadline().setTextColor(
                    ContextCompat.getColor(
                        opinionViewHolder.getMainHeadline().context,
                        R.color.opinion_text_color
                    )
                )
            }

            // add tags -> Opinion Label
            val tag = getSlugText(items)
            // Label text and colour both come from the item's slug helpers; an empty text hides
            // the label whatever the colour is.
            val tagColor = getSlugTextColor(items)
            if (labelDefaultColors == null) {
                labelDefaultColors = opinionViewHolder.getOpinionLabel().textColors
            }
            if (!TextUtils.isEmpty(tag)) {
                opinionViewHolder.getOpinionLabel().visibility = View.VISIBLE
                opinionViewHolder.getOpinionLabel().text = tag
                // When the slug has no colour, the label goes back to its layout colour.
                if (!TextUtils.isEmpty(tagColor)) {
                    opinionViewHolder.getOpinionLabel().setTextColor(Color.parseColor(tagColor))
                } else {
                    labelDefaultColors?.let { opinionViewHolder.getOpinionLabel().setTextColor(it) }
                }
            } else {
                opinionViewHolder.getOpinionLabel().visibility = View.GONE
            }

            // add tags -> Auther Name
            val subTag = getSlugTextBelow(items)
            // The text below the slug fills the author line, which is hidden when that text is
            // empty.
            if (!TextUtils.isEmpty(subTag)) {
                opinionViewHolder.getAuthorName().visibility = View.VISIBLE
                opinionViewHolder.getAuthorName().text = subTag
            } else {
                opinionViewHolder.getAuthorName().visibility = View.GONE
            }

            //remove the padding and divider to display in horizontal view
            if (!isVertical) {
                // Because isVertical is fixed for the adapter, every row gets the same change, so
                // recycled rows never need it undone.
                val layoutParams = opinionViewHolder.getInnerConstraintLayout()
                    .layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = 0
                opinionViewHolder.getInnerConstraintLayout().layoutParams = layoutParams
                opinionViewHolder.getViewSeparator().visibility = View.GONE
            }
            // handle item click
            opinionViewHolder.getCardView()
                .setOnClickListener { handleItemClick(position, items) }
        } else {
            opinionViewHolder.getMainHeadline().visibility = View.GONE
            opinionViewHolder.getThumbImage().visibility = View.GONE
            opinionViewHolder.getOpinionLabel().visibility = View.GONE
            opinionViewHolder.getAuthorName().visibility = View.GONE
            opinionViewHolder.getCardView().setOnClickListener(null)
        }
    }

    /**
     * Function to handle item click
     * @param position -->Items position
     * @param items -->News Item
     */

    private fun handleItemClick(position: Int, items: NewsItems) {
        // Logs widget_click with a screen_name that joins the navigation, section and widget
        // titles; for example Home, Top and Opinion give "Home - Top - Opinion". A null title
        // appears as the word null through the string template. The position sent is the one
        // captured at bind time.
        GA4AnalyticsHandler.ga4ClickEvent(
            mContext,
            "widget_click",
            "screen_name",
            ("$mNavTitle - $mSecTitle - $widgetTitle"),
            "widget_title",
            type,
            "widget_position",
            position.toString(),
            items.domain,
            items.link
        )
        // The click is passed on only after logging, with the full list (null entries included)
        // and the same position; two of the arguments are always null here.
        mItemClickListner.onClickOfNewsTrending(
            widgetTitle,
            mNavTitle,
            opinionList,
            items,
            widgetType,
            null,
            position, null, type
        )
    }
}
