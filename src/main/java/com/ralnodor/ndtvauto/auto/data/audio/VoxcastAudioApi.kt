package com.ralnodor.ndtvauto.auto.data.audio

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Voxcast audiostory endpoint. Returns a JSON envelope of the shape [VoxcastAudioDto].
 */
interface VoxcastAudioApi {
    @GET
    suspend fun getAudio(@Url url: String): VoxcastAudioDto?
}
