/*
 * Retrofit GET whose full URL, query parameters and headers are all supplied per call, with the
 * response typed as String.
 */
package com.velsalin.fireworklibrary.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface VisitorEventWebService {
    @GET
    fun visitorEvent(@Url url: String,
                     @QueryMap query:Map<String, String>,
                     @HeaderMap headerMap:Map<String, String>): Call<String>
}
