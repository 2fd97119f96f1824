/*
 * Top-level helpers for the bellwether card: calculateSmartPercentages gives the header column
 * width fractions, and setItem forwards to CardVH.bind, with isFromCardHp defaulting to false.
 */
@file:JvmName("BellwetherParentAdapterKt")

package com.velvino.core.ui.adapters

import android.app.Activity
import com.velvino.core.config.model.NewsItems

/**
 * Each set sums to 1; for 4 columns every one gets 0.25. A count of 0 returns an empty array.
 */
fun calculateSmartPercentages(itemCount: Int): FloatArray {
    return when (itemCount) {
        1 -> floatArrayOf(1.0f)
        2 -> floatArrayOf(0.5f, 0.5f)
        3 -> floatArrayOf(0.4f, 0.3f, 0.3f)
        else -> {
            val weight = 1.0f / itemCount
            FloatArray(itemCount) { weight }
        }
    }
}

fun setItem(
    mainItem: NewsItems?,
    cardVH: BellwetherParentAdapter.CardVH,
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
