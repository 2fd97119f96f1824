/*
 * Retrofit endpoints whose full address is passed per call through @Url, each suspending until the
 * response is converted into its DTO.
 */
package com.ralnodor.ndtvauto.auto.data.remote

import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {
    @GET
    suspend fun getConfig(@Url url: String): AutoConfigDto
    @GET
    suspend fun getList(@Url url: String): ListResponseDto
    @GET
    suspend fun getShows(@Url url: String): ShowsResponseDto
    @GET
    suspend fun getNowShowing(@Url url: String): NowShowingDto
}
