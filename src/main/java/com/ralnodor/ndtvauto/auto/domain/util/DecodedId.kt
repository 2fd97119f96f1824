/*
 * Result of MediaId.decode; sectionTitle is null when the id has no colon.
 */
package com.ralnodor.ndtvauto.auto.domain.util

data class DecodedId(
    val navTitle: String,
    val sectionTitle: String?
)
