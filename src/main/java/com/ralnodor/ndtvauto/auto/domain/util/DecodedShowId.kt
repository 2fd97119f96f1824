/*
 * Result of MediaId.decodeShow; sectionTitle and showKey are empty for non-show ids.
 */
package com.ralnodor.ndtvauto.auto.domain.util

data class DecodedShowId(
    val navTitle: String,
    val sectionTitle: String,
    val showKey: String
)
