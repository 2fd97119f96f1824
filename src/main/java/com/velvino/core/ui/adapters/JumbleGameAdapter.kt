/*
 * Styles and fills a single card that hosts a Compose widget, and handles its see-all tap. The
 * adapter reports one row, and that row is bound through the top-level setItem, which forwards to
 * the holder's bind. bind sets the top margin and picks one of three background styles from the
 * widget colors of the NewsItems. It then renders WidgetContent into the compose view with the
 * positions and titles. redirectSectionLink turns a tap into haptic feedback, an analytics event
 * and a deep link to the item's section link.
 */
package com.velvino.core.ui.adapters

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemJumbleGameAdapterBinding
import com.velvino.core.ui.BaseActivity
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.applyGradientWithRoundCorner
import com.velvino.core.utils.getBgColorForWidget
import com.velvino.core.utils.getGradientColorForWidget
import com.velvino.core.utils.getTextColorForWidget
import com.velvino.core.utils.setAndUpdateHaptics

class JumbleGameAdapter:RecyclerView.Adapter<JumbleGameAdapter.JumbleGameViewHolder>() {
    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int): JumbleGameViewHolder {
        val view = ItemJumbleGameAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JumbleGameViewHolder(view)
    }

    override fun onBindViewHolder(holder:JumbleGameViewHolder, position:Int) {

    }

    override fun getItemCount():Int {
        // A fixed count of one, so the list holds exactly one card whatever data it is given.
        return 1 ;
    }

    class JumbleGameViewHolder(private val itemBinding:ItemJumbleGameAdapterBinding):RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Does nothing when newsItem is null, so the view keeps the styling and content it had
         * before. Null results from the color helpers become empty strings, so the isEmpty checks
         * below treat those colors as absent.
         */
        fun bind(
            newsItem: NewsItems?,
            mNavigationPos: Int,
            mSecPos: Int,
            mNavTitle:String?,
            mSecTitle:String?,
            isFromCard:Boolean,
            activity: Activity?
        ) {

            newsItem?.let {
                val layoutParams = itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams
                // A card nested in another card sits flush with a 0dp top margin, while a
                // standalone one gets a 25dp gap converted to pixels for the current density.
                layoutParams.topMargin = if (isFromCard) UiUtil.dpToPx(0, itemBinding.root.context) else  UiUtil.dpToPx(25, itemBinding.root.context)

                val bgHex = getBgColorForWidget(newsItem,itemBinding.root.context) ?: ""
                val fgHex = getGradientColorForWidget(newsItem,itemBinding.root.context) ?: ""
                val textColor = getTextColorForWidget(newsItem,itemBinding.root.context) ?: ""

                // When both the background and gradient colors are present, a rounded gradient
                // replaces the background and the separator is hidden but keeps its layout space.
                if (!TextUtils.isEmpty(bgHex) && !TextUtils.isEmpty(fgHex)) {
                    applyGradientWithRoundCorner(itemBinding.root, bgHex, fgHex)
                    itemBinding.separatorView.visibility = View.INVISIBLE
                } else if (!TextUtils.isEmpty(bgHex)) {
                    // With only a background color, the card gets a solid rounded fill with 8dp
                    // elevation and translation Z, and an optional outline.
                    val gradientDrawable = GradientDrawable().apply {
                        cornerRadius =
                            itemBinding.root.context.resources.getDimension(R.dimen.round_corner_large)
                        // The outline is 1dp wide and uses the text color at alpha 51 of 255,
                        // about 20% opacity. For example, text color #FF0000 gives argb(51, 255,
                        // 0, 0).
                        if (!TextUtils.isEmpty(textColor)) {
                            val strokeColor = Color.parseColor(textColor)
                            val transparentStroke = Color.argb(
                                51, Color.red(strokeColor), Color.green(strokeColor), Color.blue(
                                    strokeColor
                                )
                            )
                            setStroke(
                                UiUtil.dpToPx(1, itemBinding.root.context), transparentStroke
                            )
                        }
                        setColor(Color.parseColor(bgHex))
                    }
                    itemBinding.root.background = gradientDrawable
                    itemBinding.root.elevation = UiUtil.dpToPx(8, itemBinding.root.context).toFloat()
                    itemBinding.root.translationZ = UiUtil.dpToPx(8, itemBinding.root.context).toFloat()
                    itemBinding.separatorView.visibility = View.INVISIBLE
                } else {
                    // With no background color, a transparent rounded drawable is set and the
                    // separator line is shown instead.
                    val transparentGradient = GradientDrawable().apply {
                        cornerRadius =
                            itemBinding.root.context.resources.getDimension(R.dimen.round_corner_large)
                        setColor(Color.TRANSPARENT)
                    }
                    itemBinding.root.background = transparentGradient
                    itemBinding.separatorView.visibility = View.VISIBLE
                }

                // Replaces the compose view's content on every bind. The nav title is passed to
                // WidgetContent as menuTargetTagName.
                itemBinding.composeItem.setContent {
                    WidgetContent(
                        listItem = newsItem,
                        holder = this,
                        mActivity = activity,
                        mNavigationPos = mNavigationPos,
                        mSecPos = mSecPos,
                        menuTargetTagName = mNavTitle,
                        mSecTitle = mSecTitle,
                    )
                }
            }
        }
        /**
         * Builds the analytics screen name from the nav title, appending the section title, item
         * title and moretext, each only when non-empty and each after a " - " separator. For
         * example, nav "Home", section "Games", title "Jumble" and an empty moretext give "Home -
         * Games - Jumble".
         */
        fun redirectSectionLink(
            view: View,
            newsItem: NewsItems?,
            context: Activity?,
            mNavigationPos: Int,
            mSecPos: Int,
            mNavTitle:String?,
            mSecTitle:String?,
        ) {
            var screenName: String? = mNavTitle
            if (!TextUtils.isEmpty(mSecTitle)) {
                screenName = (screenName + " - " + mSecTitle)
            }
            if (!TextUtils.isEmpty(newsItem?.title)) {
                screenName = (screenName + " - " + newsItem?.title)
            }
            if (!TextUtils.isEmpty(newsItem?.moretext)) {
                screenName = (screenName + " - " + newsItem?.moretext)
            }
            // On a tap the steps run in this order: a haptic click, the interaction count when the
            // context is a BaseActivity, the GA4 event, then navigation.
            setAndUpdateHaptics(
                view,
                HapticFeedbackConstants.CONTEXT_CLICK
            )
            if (context is BaseActivity) {
                (context as BaseActivity).setInteractionCount()
            }
            // The "see_all_tapped" event carries the screen name, the item type, the section link,
            // the domain and the link. After it, the section link goes to onHandleDeepLink with
            // the navigation and section positions, and that cast requires context to be a
            // BaseActivity.
            GA4AnalyticsHandler.ga4ClickEvent(
                context,
                "see_all_tapped",
                "screen_name",
                screenName,
                "widget_title",
                newsItem?.type,
                "screen_title",
                newsItem?.sectionlink,
                newsItem?.domain,
                newsItem?.link
            )
            (context as BaseActivity).onHandleDeepLink(
                null,
                newsItem?.sectionlink,
                mNavigationPos, mSecPos, false, false, false,
                -1,
                null, -1, false, false, false, null, "", ""
            )
        }

    }
}

/**
 * Binds a card by passing every argument unchanged to the holder's bind.
 */
fun setItem(
    mainItem: NewsItems?,
    cardVH: JumbleGameAdapter.JumbleGameViewHolder,
    mNavigationPos: Int,
    mSecPos: Int,
    mNavTitle: String?,
    mSecTitle: String?,
    isFromCard: Boolean,
    activity: Activity?
) {
    cardVH.bind(mainItem, mNavigationPos, mSecPos, mNavTitle, mSecTitle, isFromCard, activity)

}
