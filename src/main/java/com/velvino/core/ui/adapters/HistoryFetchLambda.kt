/*
 * Fetches a card's history map response, returning null without making a request when the card's
 * history URL is null or empty.
 */
package com.velvino.core.ui.adapters

import android.text.TextUtils
import com.velvino.core.config.model.ComparisonMapResponse

class HistoryFetchLambda(private val cardHolder: ComparisonMapAdapter.CardVH) {

    suspend operator fun invoke(): ComparisonMapResponse? {
        // Fetch history data
        val historyData = if (!TextUtils.isEmpty(cardHolder.historyUrl)) {
            // The non-null assertion relies on the isEmpty check above, which also rejects null.
            cardHolder.getDataAwait(
                cardHolder.electionApiCall,
                cardHolder.historyUrl!!,
                ComparisonMapResponse::class.java
            )
        } else {
            null
        }

        return historyData // Return history data
    }
}
