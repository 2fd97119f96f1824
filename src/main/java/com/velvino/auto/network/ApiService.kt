/*
 * Retrofit interface whose three GET calls each take the full URL at call time and return the raw
 * response for the caller to check.
 */
package com.velvino.auto.network

import com.velvino.auto.model.AutoConfig
import com.velvino.auto.model.ListResponse
import com.velvino.auto.model.NowShowingResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {

    @GET
    suspend fun getConfig(@Url url: String?): Response<AutoConfig>

    @GET
    suspend fun getList(@Url url: String?): Response<ListResponse>

    @GET
    suspend fun getNowShowing(@Url url: String?): Response<NowShowingResponse>
}
