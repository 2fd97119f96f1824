/*
 * Describes audio for one article; only audio_error may be null, and only clickedItemPosition can
 * change after construction.
 */
package com.velvino.core.config.model

data class AudioResponse(
    val article_id: String,
    val audio_status: String,
    val audio_url: String,
    val audio_duration_seconds: Int,
    val audio_error: String?,
    val audio_generated_at: String,
    var clickedItemPosition: Int

)
