/*
 * Retrofit calls typed to String responses: playSegments form-posts the segment string as one
 * _json field with per-call headers, and reportVastEvent sends a GET to a full URL the caller
 * supplies.
 */
package com.velsalin.fireworklibrary.api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface PixelWebService {
    @FormUrlEncoded
    @POST("play_segments")
    fun playSegments(@Field("_json") strSegmentObject: String,
                     @HeaderMap headerMap:HashMap<String, String>): Call<String>

    @GET
    fun reportVastEvent(@Url url: String): Call<String>

}
