@file:JvmName("FeaturedCarouselWidgetAdapterKt")

package com.velvino.core.ui.adapters

import android.content.Context
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.ui.adapters.FeaturedCarouselWidgetAdapter.FeaturedViewHolder

/**
 * Entry point used to bind a FeaturedViewHolder. The file-level JvmName makes Java callers see
 * this as FeaturedCarouselWidgetAdapterKt.setItem rather than a doubled "KtKt" class name.
 */
fun setItem(
    mainItem: NewsItems,
    cardVH: FeaturedViewHolder,
    mNavigationPos: Int,
    mSecPos: Int,
    mNavTitle: String?,
    mSecTitle: String?,
    isFromCard: Boolean,
    context: Context?,
    position: Int,
    mOnClick: BaseFragment.OnClickOfNewsWidget?,
    itemClickListener: RecyclerViewFragment.ListItemClickListner?,
    beepsAudioClickListener: BaseFragment.BeepsAudioClickListener?
) {
    // The arguments are forwarded in exactly bind's parameter order. Several adjacent ones share a
    // type, so reordering them would compile silently.
    cardVH.bind(
        mainItem, mNavigationPos, mSecPos,
        mNavTitle, mSecTitle,
        isFromCard, context, position, mOnClick, itemClickListener, beepsAudioClickListener
    )
}
