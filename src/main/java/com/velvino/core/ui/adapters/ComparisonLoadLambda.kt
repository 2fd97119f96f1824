package com.velvino.core.ui.adapters

import com.velvino.core.config.model.ComparisonMapResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ComparisonLoadLambda(private val cardHolder: ComparisonMapAdapter.CardVH) {

    /**
     * If any fetch throws, awaitAll rethrows and the card content is never set.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Use async to fetch data concurrently
        val dataDeferred = coroutineScope.async { DataListFetcher(cardHolder).invoke() }
        val historyDeferred = coroutineScope.async { HistoryFetchLambda(cardHolder).invoke() }
        val comparisonDeferred = coroutineScope.async { ComparisonMapFetcher(cardHolder).invoke() }

        // Wait for data fetching to complete
        val (summaryDataList, historyData, comparisonData) = awaitAll(
            dataDeferred,
            historyDeferred,
            comparisonDeferred
        )

        // awaitAll returns one untyped list in argument order, so each cast below relies on the
        // deferred order staying unchanged.
        cardHolder.itemBinding.composeComparisonMap.setContent {
            ComparisonMapCard(
                cardHolder.contentTitle,
                summaryDataList as List<SummaryData>?,
                comparisonData as List<ComparisonData>?,
                historyData as ComparisonMapResponse?
            )
        }
    }
}
