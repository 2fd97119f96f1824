/*
 * Holds one media item's identifiers, cover references and playback URL; kind must always be
 * given, and durationMs defaults to zero.
 */
package com.ralnodor.ndtvauto.auto.domain.model

data class AutoMedia(
    val mediaId: String,
    val title: String,
    val coverUrl: String,
    val coverUri: String,
    val mediaUrl: String,
    val parent: String = "",
    val showName: String = "",
    val durationMs: Long = 0L,
    val kind: MediaKind,
    val category: String? = null,
    val requiresUrlResolution: Boolean = false,
)
