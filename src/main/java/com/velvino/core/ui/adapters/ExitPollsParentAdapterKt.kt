/*
 * Sizes the share of each exit-polls entry and passes binding calls through to the view holder.
 */
package com.velvino.core.ui.adapters

import android.app.Activity
import com.velvino.core.config.model.NewsItems

fun calculateSmartPercentagesExitPolls(itemCount: Int): FloatArray {
	return when (itemCount) {
		1 -> floatArrayOf(1f)
		2 -> floatArrayOf(0.5f, 0.5f)
		// Three entries give 40%, 30% and 30%. Five or more entries split evenly, so five give 0.2
		// each.
		3 -> floatArrayOf(0.40f, 0.3f, 0.3f)
		4 -> floatArrayOf(  0.40f, 0.20f, 0.20f,  0.20f)
		else -> {
			val equalSplit = 1f / itemCount
			FloatArray(itemCount) { equalSplit }
		}
	}
}
fun setItem(
	mainItem: NewsItems?,
	cardVH: ExitPollsParentAdapter.CardVH,
	mNavigationPos: Int,
	mSecPos: Int,
	mNavTitle: String?,
	mSecTitle: String?,
	activity: Activity?,
	isFromCardsHp: Boolean = false,
	isFromTabtastic: Boolean
) {
	cardVH.bind(mainItem,mNavigationPos,mSecPos,mNavTitle,mSecTitle,activity,isFromCardsHp, isFromTabtastic)
}
