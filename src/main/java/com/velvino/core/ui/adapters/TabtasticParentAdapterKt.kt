/*
 * Exposes setItem as a top-level function in the JVM class TabtasticParentAdapterKt; it forwards
 * each argument unchanged, in order, to CardVH.bind.
 */
@file:JvmName("TabtasticParentAdapterKt")

package com.velvino.core.ui.adapters

import android.app.Activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment

fun setItem(
    mainItem: NewsItems?,
    cardVH: TabtasticParentAdapter.CardVH,
    mNavigationPos: Int,
    mSecPos: Int,
    mNavTitle: String?,
    mSecTitle: String?,
    activity: Activity?,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    isFromTabtasticMulti: Boolean = false,
    isFromCardHp: Boolean = false,
    mItemClickListner: RecyclerViewFragment.ListItemClickListner,
    onClickOfNewsWidget: BaseFragment.OnClickOfNewsWidget
) {
    cardVH.bind(mainItem, mNavigationPos, mSecPos, mNavTitle, mSecTitle, activity, lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner, isFromTabtasticMulti, isFromCardHp, mItemClickListner, onClickOfNewsWidget)
}
