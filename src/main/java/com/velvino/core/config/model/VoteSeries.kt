/*
 * Pairs a list of Double values with a colorHex string.
 */
package com.velvino.core.config.model

data class VoteSeries(
    val values: List<Double>,
    val colorHex: String
)
