/*
 * Holds one comparison-map load result: the data-list map and the history and current responses,
 * each nullable.
 */
package com.velvino.core.ui.adapters

import com.velvino.core.config.model.ComparisonMapResponse
import java.util.HashMap

data class ComparisonMapData(
    val dataList: HashMap<String, String>?,
    val history: ComparisonMapResponse?,
    val current: ComparisonMapResponse?
)
