/*
 * Converts between a stored recents row and the AutoMedia domain model, in both directions.
 * Reading drops the saved position and timestamp, so callers must pass those in separately when
 * writing.
 */
package com.ralnodor.ndtvauto.auto.data.recents

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.model.MediaKind
import javax.inject.Inject

class RecentMediaMapper @Inject constructor() {

    fun toDomain(entity: RecentMediaEntity): AutoMedia = AutoMedia(
        mediaId = entity.mediaId,
        title = entity.title,
        coverUrl = entity.coverUrl,
        coverUri = entity.coverUri,
        mediaUrl = entity.mediaUrl,
        parent = entity.parent,
        showName = entity.showName,
        durationMs = entity.durationMs,
        kind = runCatching { MediaKind.valueOf(entity.kind) }.getOrDefault(MediaKind.ON_DEMAND_AUDIO),
        category = entity.category,
        requiresUrlResolution = entity.requiresUrlResolution,
    )

    fun toEntity(media: AutoMedia, positionMs: Long, lastPlayedAtMs: Long): RecentMediaEntity = RecentMediaEntity(
        mediaId = media.mediaId,
        title = media.title,
        coverUrl = media.coverUrl,
        coverUri = media.coverUri,
        mediaUrl = if (media.requiresUrlResolution) "" else media.mediaUrl,
        parent = media.parent,
        showName = media.showName,
        durationMs = media.durationMs,
        kind = media.kind.name,
        category = media.category,
        positionMs = positionMs,
        lastPlayedAtMs = lastPlayedAtMs,
        requiresUrlResolution = media.requiresUrlResolution,
    )
}
