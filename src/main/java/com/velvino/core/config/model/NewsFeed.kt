/*
 * Holds news items under results and data, a total count that defaults to 0, and configupdatetime.
 */
package com.velvino.core.config.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class NewsFeed(
    var results: List<NewsItems>? = arrayListOf(),
    var data: List<NewsItems>? = arrayListOf(),
    var total: Int = 0,
    var configupdatetime: String? = ""
)
