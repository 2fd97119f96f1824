/*
 * Saves a played item and its playback position to the recents repository, after checking the
 * media kind first.
 */
package com.ralnodor.ndtvauto.auto.domain.usecase

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.model.MediaKind
import com.ralnodor.ndtvauto.auto.domain.repository.RecentsRepository

class RecordRecentUseCase(
    private val recents: RecentsRepository,
) {
    suspend operator fun invoke(media: AutoMedia, positionMs: Long) {
        // Live audio is not recorded.
        if (media.kind == MediaKind.LIVE_AUDIO) return
        recents.record(media, positionMs)
    }
}
