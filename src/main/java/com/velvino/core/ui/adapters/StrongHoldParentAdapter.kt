package com.velvino.core.ui.adapters

import com.velvino.core.config.model.NewsItems

/**
 * Forwards to CardVH.bind. Both flags default to false for callers that omit them.
 */
internal fun setItem(mainItem: NewsItems?,cardVH:StrongHoldParentAdapter.CardVH, mNavigationPos: Int, mSecPos:Int, isFromCardHp:Boolean=false,isFromTabtastic:Boolean=false)
{
    cardVH.bind(mainItem,mNavigationPos, mSecPos,isFromCardHp,isFromTabtastic)
}
