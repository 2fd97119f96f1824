/*
 * Holds one selectable voice: an id paired with a display name.
 */
package com.ralnodor.ndtvauto.auto.domain.voices

data class Voice(
    val id: String,
    val name: String
)
