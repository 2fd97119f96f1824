/*
 * Exposes CardVH.bind as a top-level function, and JvmName fixes the Java class name, so Java
 * calls ComparisonMapAdapterKt.setItem.
 */
@file:JvmName("ComparisonMapAdapterKt")

package com.velvino.core.ui.adapters

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.velvino.core.config.model.NewsItems

/**
 * isFromCardHp defaults to false, but Kotlin callers must name the later arguments to skip it, and
 * Java sees no default.
 */
fun setItem(
    mainItem: NewsItems?,
    cardVH: ComparisonMapAdapter.CardVH,
    mNavigationPos: Int,
    mSecPos: Int,
    mNavTitle: String?,
    mSecTitle: String?,
    activity: Activity?,
    isFromCardHp: Boolean = false,// Set default value
    isFromTabtastic: Boolean,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    savedStateRegistryOwner: SavedStateRegistryOwner
) {
    cardVH.bind(mainItem, mNavigationPos, mSecPos, mNavTitle, mSecTitle, activity,
        isFromCardHp, isFromTabtastic,
        lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner
    )
}
