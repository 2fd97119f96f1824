/*
 * Declares the Retrofit endpoints of the video embed backend. These cover feeds and single videos,
 * ad configuration and ad files, session setup, and reports of views, impressions, clicks, scrolls
 * and engagements. Each method only builds a Call, and nothing is sent until the caller executes
 * or enqueues it. Most calls take the caller's header map. Each POST with a body declares JSON
 * content type and takes that body as an already serialized String. Paths resolve against the
 * Retrofit base URL, except in methods with a @Url argument.
 */
package com.velsalin.fireworklibrary

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface FireworkWebService {
    @GET("embed/publishers/{app_id}/videos")
    fun getServerFeed(@Path("app_id") appId: String, @HeaderMap headers: HashMap<String, String>) : Call<VideoFeed>

    @GET("embed/publishers/{app_id}/ad_units")
    fun getAdConfiguration(@Path("app_id") appId: String, @HeaderMap headers: HashMap<String, String>) : Call<String>

    /**
     * Carries no body, so everything this request conveys is in the header map.
     */
    @POST("embed/resume")
    fun resumeSession( @HeaderMap headers: HashMap<String, String>) : Call<String>

    @Headers("Content-Type: application/json")
    @POST
    fun createSession(@Url baseurl: String, @Body data: String): Call<String>

    @Headers("Content-Type: application/json")
    @POST("embed/play_segments")
    fun playSegments(@Body toString: String, @HeaderMap headers: HashMap<String, String>): Call<String>

    @Headers("Content-Type: application/json")
    @POST("embed/videos/{video}/views")
    fun markVideoViewed(@Path("video") videoId: String, @Body data: String, @HeaderMap headers: HashMap<String, String>): Call<String>

    /**
     * Both query values are always appended, so an empty string still sends the parameter name
     * with no value.
     */
    @GET("embed/videos")
    fun getVideoFeed(@HeaderMap headers: HashMap<String, String>, @Query("embed_instance_id") embedId: String, @Query(value = "publisher_client_id") publisherId: String): Call<VideoFeed>

    /**
     * Uses the same path as getVideoFeed, but exclude_ids leaves out the given videos, and the
     * argument named videoFeedType is what is sent as publisher_client_id.
     */
    @GET("embed/videos")
    fun getSuggestedVideoFeed(@Query("exclude_ids") videoId: String, @Query("embed_instance_id") embedId: String, @Query(value = "publisher_client_id") videoFeedType: String,  @HeaderMap headers: HashMap<String, String>): Call<VideoFeed>

    @GET("embed/videos/{video}")
    fun getVideo(@Path("video") videoId: String, @HeaderMap headers: HashMap<String, String>): Call<Video>

    /**
     * Uses the api/ prefix rather than embed/ and sends no publisher_client_id.
     */
    @GET("api/tag_category/{category}/videos")
    fun getVideoFeedForCategory(@Path("category") category: String, @HeaderMap headers: HashMap<String, String>, @Query("exclude_ids") videoId: String, @Query("embed_instance_id") embedId: String): Call<VideoFeed>

    /**
     * The argument named videoId is sent as the publisher_client_id query value.
     */
    @GET("api/ads")
    fun getVideoAd(@Query(value = "publisher_client_id") videoId: String, @HeaderMap headers: HashMap<String, String>): Call<String>

    @Headers("Content-Type: application/json")
    @POST("embed/videos/{id}/action_clicks")
    fun actionClicked(@Path("id") id: String, @Body data: String, @HeaderMap headers: HashMap<String, String>): Call<String>

    /**
     * Fetches from whatever address the caller passes and sends no header map.
     */
    @GET
    fun getVastFile(@Url url: String): Call<String>

    /**
     * Like getVastFile, issues a bare GET to the caller's address with no header map.
     */
    @GET
    fun reportVastEvent(@Url url: String): Call<String>

    /**
     * Each entry of queryParams becomes one query parameter, and this call carries no header map.
     */
    @GET("api/videos/{id}/pixels")
    fun getVideoPixelFile(@Path("id") videoId: String, @QueryMap queryParams: Map<String, String>): Call<String>

    @POST("embed/instances")
    @Headers("Content-Type: application/json")
    fun reportEmbedInstanceId(@Body s: String, @HeaderMap headers: HashMap<String, String>): Call<String>

    /**
     * selectedVideoId fills the {id} path segment, while the JSON body travels separately.
     */
    @POST("embed/picked_videos/{id}")
    @Headers("Content-Type: application/json")
    fun postEmbedClick(@Path("id") selectedVideoId: String, @Body s: String, @HeaderMap headers: HashMap<String, String>): Call<String>

    @POST("embed/cta_impressions")
    @Headers("Content-Type: application/json")
    fun postEmbedCtaImpression(@Body s: String, @HeaderMap headers: HashMap<String, String>): Call<String>

    @POST("embed/impressions")
    @Headers("Content-Type: application/json")
    fun postEmbedImpression(@Body s: String, @HeaderMap headers: HashMap<String, String>): Call<String>

    @POST("embed/scroll_end_videos")
    @Headers("Content-Type: application/json")
    fun scrollVideosEnd(@Body toString: String, @HeaderMap headers: HashMap<String, String>): Call<String>

    @Headers("Content-Type: application/json")
    @POST("embed/scroll_videos")
    fun scrollVideos(@Body toString: String, @HeaderMap headers: HashMap<String, String>): Call<String>

    @Headers("Content-Type: application/json")
    @POST("embed/videos/{video_id}/engagements")
    fun postEngageVideo(@Path("video_id") videoId: String, @Body data: String, @HeaderMap headers: HashMap<String, String>): Call<String>

    @Headers("Content-Type: application/json")
    @POST("embed/thumbnail_impressions")
    fun thumbnailImpression(@Body s: String, @HeaderMap headers: HashMap<String, String>): Call<String>
}
