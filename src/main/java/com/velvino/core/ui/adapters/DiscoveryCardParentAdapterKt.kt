/*
 * Forwards its arguments to CardVH.bind, defaulting isFromCardsHp to false, and the JvmName gives
 * Java callers the class name DiscoveryCardParentAdapterKt.
 */
@file:JvmName("DiscoveryCardParentAdapterKt")

package com.velvino.core.ui.adapters

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.velvino.core.config.model.NewsItems

fun setItem(
    mainItem: NewsItems?,
    cardVH: DiscoveryCardParentAdapter.CardVH,
    mNavigationPos: Int,
    mSecPos: Int,
    mNavTitle: String?,
    mSecTitle: String?,
    activity: Activity?,
    isFromCardsHp: Boolean = false,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    savedStateRegistryOwner: SavedStateRegistryOwner
) {

    // A null mainItem is passed through as is, and bind then returns at once, leaving the holder
    // unchanged.
    cardVH.bind(
        mainItem = mainItem,
        mNavigationPos = mNavigationPos,
        mSecPos = mSecPos,
        mNavTitle = mNavTitle,
        mSecTitle = mSecTitle,
        activity = activity,
        isFromCardsHp = isFromCardsHp,
        lifecycleOwner = lifecycleOwner,
        viewModelStoreOwner = viewModelStoreOwner,
        savedStateRegistryOwner = savedStateRegistryOwner
    )
}
