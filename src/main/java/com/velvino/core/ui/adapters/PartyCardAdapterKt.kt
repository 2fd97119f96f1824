/*
 * Exposes a top-level way to bind a CardVH, forwarding every argument unchanged to CardVH.bind,
 * with isFromCardHp defaulting to false when callers omit it.
 */
@file:JvmName("PartyCardAdapterKt")

package com.velvino.core.ui.adapters

import android.app.Activity
import com.velvino.core.config.model.NewsItems

fun setItem(
    mainItem: NewsItems?,
    cardVH: PartyCardAdapter.CardVH,
    mNavigationPos: Int,
    mSecPos: Int,
    mNavTitle: String?,
    mSecTitle: String?,
    activity: Activity?,
    isFromCardHp: Boolean = false,
    isFromTabtastic: Boolean
) {
    cardVH.bind(mainItem, mNavigationPos, mSecPos, mNavTitle, mSecTitle, activity, isFromCardHp, isFromTabtastic)
}
