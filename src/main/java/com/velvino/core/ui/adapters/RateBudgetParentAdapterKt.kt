/*
 * Exposes a top-level function to Java as RateBudgetParentAdapterKt.setItem, which only forwards
 * its arguments to CardVH.bind.
 */
@file:JvmName("RateBudgetParentAdapterKt")

package com.velvino.core.ui.adapters

import android.app.Activity
import com.velvino.core.config.model.NewsItems

fun setItem(
    mainItem: NewsItems?,
    cardVH: RateBudgetParentAdapter.CardVH,
    mNavigationPos: Int,
    mSecPos: Int,
    mNavTitle: String?,
    mSecTitle: String?,
    activity: Activity?
) {
    cardVH.bind(mainItem, mNavigationPos, mSecPos, mNavTitle, mSecTitle, activity)

}
