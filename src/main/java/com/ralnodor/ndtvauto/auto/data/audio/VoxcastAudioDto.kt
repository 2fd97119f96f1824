package com.ralnodor.ndtvauto.auto.data.audio

import com.google.gson.annotations.SerializedName

/** `GET /voxcast/api/v1/audio/{story_id}` response envelope. */
data class VoxcastAudioDto(
    @SerializedName("article_id") val articleId: String?,
    @SerializedName("audio_status") val audioStatus: String?,
    @SerializedName("audio_url") val audioUrl: String?,
    @SerializedName("audio_duration_seconds") val audioDurationSeconds: Long?,
    @SerializedName("audio_error") val audioError: String?,
    @SerializedName("audio_generated_at") val audioGeneratedAt: String?,
)
