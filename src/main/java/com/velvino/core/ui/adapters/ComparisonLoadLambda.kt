/*
 * Loads a comparison card by running three fetches for the same card holder concurrently in the
 * caller's scope. Once all of them finish, their results are combined into one value and passed to
 * the Compose widget on the card's binding.
 */
package com.velvino.core.ui.adapters

import com.velvino.core.ui.compose.ComparisonMapWidget
import com.velvino.core.config.model.ComparisonMapResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ComparisonLoadLambda(private val cardHolder: ComparisonMapAdapter.CardVH) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Use async to fetch data concurrently
        val dataDeferred = coroutineScope.async { DataListFetcher(cardHolder).fetch() }
        val historyDeferred = coroutineScope.async { HistoryFetchLambda(cardHolder).invoke() }
        val comparisonDeferred = coroutineScope.async { ComparisonMapFetcher(cardHolder).fetch() }

        // Wait for data fetching to complete
        val (summaryDataList, historyData, comparisonData) = awaitAll(
            dataDeferred,
            historyDeferred,
            comparisonDeferred
        )

        // Content is set only after all three results arrive; if any fetch throws, awaitAll
        // rethrows that failure and the widget is never set.
        cardHolder.itemBinding.composeComparisonMap.setContent {
            // awaitAll returns a list of untyped values, so each result is cast back in the same
            // order the deferreds were listed.
            ComparisonMapWidget(
                ComparisonMapData(
                    summaryDataList as HashMap<String, String>?,
                    historyData as ComparisonMapResponse?,
                    comparisonData as ComparisonMapResponse?
                ),
                cardHolder.newsItem,
                true
            )
        }
    }
}
