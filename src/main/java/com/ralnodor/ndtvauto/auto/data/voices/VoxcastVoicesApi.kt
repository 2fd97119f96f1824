package com.ralnodor.ndtvauto.auto.data.voices

import retrofit2.http.GET

/** Retrofit client for the Voxcast voices list endpoint. */
interface VoxcastVoicesApi {

    /** Fetches the catalogue of available voices. */
    @GET("voxcast/api/v1/voices")
    suspend fun voices(): VoxcastVoicesDto
}
