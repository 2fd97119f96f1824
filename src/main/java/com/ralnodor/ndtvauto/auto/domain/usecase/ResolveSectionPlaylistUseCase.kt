package com.ralnodor.ndtvauto.auto.domain.usecase

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.model.MediaNode

/**
 * Loads one page of a section's children and keeps only the playable items.
 */
class ResolveSectionPlaylistUseCase(
    private val getChildren: GetChildrenUseCase,
) {
    suspend operator fun invoke(sectionId: String, page: Int = 1): List<AutoMedia> {
        // Fixed page size of 30; a page holding only browsable nodes yields an empty list.
        val children = getChildren(sectionId, page, 30)
        return children.filterIsInstance<MediaNode.Playable>().map { it.media }
    }
}
