/*
 * Passes a news item, its navigation and section positions and titles, the card flag and the
 * activity unchanged to the hangman view holder's bind, and returns what bind returns.
 */
package com.velvino.core.ui.adapters

import android.app.Activity
import com.velvino.core.config.model.NewsItems

fun setItem(
    mainItem: NewsItems?,
    cardVH: HangmanGameAdapter.HangmanGameViewHolder,
    mNavigationPos: Int,
    mSecPos: Int,
    mNavTitle: String?,
    mSecTitle: String?,
    isFromCard: Boolean,
    activity: Activity?
) = cardVH.bind(
    mainItem,
    mNavigationPos,
    mSecPos,
    mNavTitle,
    mSecTitle,
    isFromCard,
    activity
)
