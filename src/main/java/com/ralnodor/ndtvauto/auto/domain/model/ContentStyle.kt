package com.ralnodor.ndtvauto.auto.domain.model

/**
 * Presentation style for browse content.
 */
enum class ContentStyle {
    /** Grid of tiles. */
    GRID,

    /** List of rows. */
    LIST
}
