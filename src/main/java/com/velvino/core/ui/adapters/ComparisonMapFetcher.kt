/*
 * Loads a card holder's comparison map: no current URL gives null, otherwise it suspends on the
 * holder's getDataAwait, which parses the result as ComparisonMapResponse.
 */
package com.velvino.core.ui.adapters

import com.velvino.core.config.model.ComparisonMapResponse

class ComparisonMapFetcher(private val cardHolder: ComparisonMapAdapter.CardVH) {

    suspend fun fetch(): ComparisonMapResponse? {
        return if (cardHolder.currentUrl.isNullOrEmpty()) {
            null
        } else {
            cardHolder.getDataAwait(
                cardHolder.electionApiCall,
                cardHolder.currentUrl!!,
                ComparisonMapResponse::class.java
            )
        }
    }
}
