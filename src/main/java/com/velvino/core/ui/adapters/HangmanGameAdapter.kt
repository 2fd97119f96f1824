/*
 * Shows a hangman game widget as a single row whose Compose screen is set when callers invoke
 * HangmanGameViewHolder.bind. The game screen's one callback goes through the companion's
 * onSeeAllClick and redirectSectionLinkOnClick to the holder's redirectSectionLink. That method
 * builds an analytics label, gives haptic feedback, counts the interaction, logs a see_all_tapped
 * event and opens the item's section link as a deep link through BaseActivity.
 */
package com.velvino.core.ui.adapters

import android.app.Activity
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemHangmanGameAdapterBinding
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.compose.HangmanGameScreen
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.setAndUpdateHaptics

class HangmanGameAdapter :
    RecyclerView.Adapter<HangmanGameAdapter.HangmanGameViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ) = HangmanGameViewHolder(
        ItemHangmanGameAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * This override sets nothing. Content is set when bind is called directly.
     */
    override fun onBindViewHolder(holder: HangmanGameViewHolder, position: Int) {  }

    /**
     * The adapter always reports exactly one row.
     */
    override fun getItemCount() = 1

    class HangmanGameViewHolder(private val itemBinding: ItemHangmanGameAdapterBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * A null item leaves the row as it was, with no margin change and no new content.
         */
        fun bind(
            newsItem: NewsItems?,
            mNavigationPos: Int,
            mSecPos: Int,
            mNavTitle: String?,
            mSecTitle: String?,
            isFromCard: Boolean, activity: Activity?
        ) {

            newsItem?.let { item ->
                val layoutParams = itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams

                // The top margin is 0 in card mode and 25dp converted to pixels otherwise, and the
                // params object is changed in place.
                layoutParams.topMargin = if (isFromCard) UiUtil.dpToPx(
                    0, itemBinding.root
                        .context
                ) else UiUtil.dpToPx(25, itemBinding.root.context)
                itemBinding.composeItem.setContent {
                    // The trailing lambda passes the holder, the item and the activity to
                    // onSeeAllClick, so the game's see-all action ends in redirectSectionLink.
                    HangmanGameScreen(item) {
                        onSeeAllClick(
                            this, item, activity, mNavigationPos, mSecPos,
                            mNavTitle, mSecTitle
                        )
                    }
                }
            }
        }

        /**
         * The context must be a BaseActivity. The interaction count is skipped for other contexts,
         * but the final deep-link call casts the context and throws for null or any other type.
         */
        fun redirectSectionLink(
            v: View,
            newsItem: NewsItems?,
            context: Activity?,
            mNavigationPos: Int,
            mSecPos: Int,
            mNavTitle: String?,
            mSecTitle: String?
        ) {
            // The label adds each non-empty part in order with " - ": nav title, section title,
            // item title, then moretext. For example, "Home", "Games", "Hangman" and an empty
            // moretext give "Home - Games - Hangman". A null nav title with "Games" gives "Games".
            var finalLabel = mNavTitle
            if (!TextUtils.isEmpty(mSecTitle)) {
                finalLabel = if (TextUtils.isEmpty(finalLabel)) mSecTitle else "$finalLabel - $mSecTitle"
            }
            if (!TextUtils.isEmpty(newsItem?.title)) {
                finalLabel = if (TextUtils.isEmpty(finalLabel)) newsItem?.title else "$finalLabel - ${newsItem?.title}"
            }
            if (!TextUtils.isEmpty(newsItem?.moretext)) {
                finalLabel = if (TextUtils.isEmpty(finalLabel)) newsItem?.moretext else "$finalLabel - ${newsItem?.moretext}"
            }

            // Haptic feedback is given before the interaction count, the analytics event and the
            // redirect.
            setAndUpdateHaptics(v, HapticFeedbackConstants.CONTEXT_CLICK)
            /**
             * Set Interaction checks
             */
            if (context is BaseActivity) {
                context.setInteractionCount()
            }

            // The event reports the built label as screen_name, the item's type as widget_title
            // and its sectionlink as screen_title, followed by the item's domain and link.
            GA4AnalyticsHandler.ga4ClickEvent(
                context,
                "see_all_tapped",
                "screen_name",
                finalLabel,
                "widget_title",
                newsItem?.type,
                "screen_title",
                newsItem?.sectionlink,
                newsItem?.domain,
                newsItem?.link
            )

            /**
             * Redirect to the section link
             * */
            (context as BaseActivity).onHandleDeepLink(
                null,
                     newsItem?.sectionlink, mNavigationPos, mSecPos,
                false, false, false,
                -1, null,
                -1, false, false,
                false, null, "", ""
            )
        }

        companion object {
            /**
             * Used as the game screen's see-all callback. It forwards to
             * redirectSectionLinkOnClick.
             */
            fun onSeeAllClick(
                holder: HangmanGameViewHolder,
                items: NewsItems,
                activity: Activity?,
                navigationPos: Int,
                secPos: Int,
                navTitle: String?,
                secTitle: String?
            ) {
                redirectSectionLinkOnClick(
                    holder, items, activity, navigationPos,
                    secPos, navTitle, secTitle
                )
            }

            fun redirectSectionLinkOnClick(
                holder: HangmanGameViewHolder,
                items: NewsItems, activity: Activity?,
                navigationPos: Int, secPos: Int, gameTitle: String?, secTitle: String?
            ) {

                // The row root is used as the view for haptics, and navTitle arrives here under
                // the name gameTitle.
                holder.redirectSectionLink(
                    holder.itemBinding.root,
                    items, activity, navigationPos, secPos, gameTitle, secTitle
                )
            }

        }
    }

}
