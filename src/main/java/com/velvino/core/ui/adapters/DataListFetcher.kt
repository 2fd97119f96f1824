/*
 * Loads the holder's data list as a raw HashMap through getDataAwait, or returns null when the
 * data list URL is null or empty.
 */
package com.velvino.core.ui.adapters

import java.util.HashMap

class DataListFetcher(private val cardHolder: ComparisonMapAdapter.CardVH) {

    suspend fun fetch(): HashMap<*, *>? {
        return if (cardHolder.dataListUrl.isNullOrEmpty()) {
            null
        } else {
            cardHolder.getDataAwait(
                cardHolder.electionApiCall,
                cardHolder.dataListUrl ?: "",
                HashMap::class.java
            )
        }
    }
}
