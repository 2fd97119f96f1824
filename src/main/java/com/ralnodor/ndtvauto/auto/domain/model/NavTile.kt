package com.ralnodor.ndtvauto.auto.domain.model

/**
 * A single Android Auto root tile that expands into one or more sections.
 * Its [kind] tells which kind of media the tile holds.
 */
data class NavTile(
    val title: String,
    val kind: MediaKind,
    val sections: List<NavSection>,
    val iconUrl: String? = null,
)
