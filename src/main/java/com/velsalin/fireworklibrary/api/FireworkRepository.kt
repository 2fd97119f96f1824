/*
 * Loads video feeds from a web service and publishes their state through one shared LiveData,
 * which moves through Loading, then a feed result or Error. Each feed method first checks the
 * in-memory feed held in vf and, if it has videos, republishes it without a network call; setFeed
 * is the only code here that fills that cache. Successful responses append their video ids to the
 * comma-separated ids buffer and the videoSet, and later category and suggestion requests send
 * that buffer to the server. The report methods send analytics calls and ignore the results, and
 * the companion holds process-wide session state used by createSession.
 */
package com.velsalin.fireworklibrary.api

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.velsalin.fireworklibrary.FireworkSDK
import com.velsalin.fireworklibrary.FireworkWebService
import com.velsalin.fireworklibrary.Paging
import com.velsalin.fireworklibrary.Video
import com.velsalin.fireworklibrary.VideoFeed
import com.velsalin.fireworklibrary.VideoFeedResult
import com.velsalin.fireworklibrary.utils.Util

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback

/**
 * Instances keep their feed state between calls, so the same repository must be reused for ids and
 * the cache to build up across requests.
 */
class FireworkRepository {
    /**
     * Holds every received video id joined by commas with no trailing comma, for example "a,b,c";
     * it grows for the life of the instance and is never cleared.
     */
    var ids: java.lang.StringBuffer = StringBuffer()
    /**
     * Starts with an empty video list, so the cached-return branches stay inactive until setFeed
     * supplies videos.
     */
    val vf = VideoFeedResult.VF(VideoFeed(Paging(""), ArrayList()))
    /**
     * Used by loadNext to skip ids it has already appended to ids; the other feed methods add to
     * it without checking.
     */
    val videoSet = HashSet<String>()
    /**
     * All feed methods return this same instance, so an observer attached once sees the results of
     * every later call.
     */
    val feedLiveData: MutableLiveData<VideoFeedResult> by lazy { MutableLiveData<VideoFeedResult>() }
    /**
     * Returns at once; the network result arrives later through feedLiveData after Loading has
     * been posted.
     */
    fun getFeed(headers: HashMap<String, String>, fireworkWebService: FireworkWebService, embedInstanceId: String): LiveData<VideoFeedResult> {
        if (!vf.videoFeed.videos.isEmpty()) {
            feedLiveData.value = vf
            return feedLiveData
        }
        feedLiveData.value = VideoFeedResult.Loading
        fireworkWebService.getVideoFeed(headers, embedInstanceId, FireworkSDK.publisherClientId).enqueue(object : Callback<VideoFeed> {
            // If a feed is already showing, Error is emitted briefly and the previous feed is
            // restored 5 ms later, so observers can react to the failure without losing the list;
            // with no feed yet, Error stays.
            override fun onFailure(call: Call<VideoFeed>, t: Throwable) {
                if (feedLiveData.value is VideoFeedResult.VF) {
                    val lastHealthyState = feedLiveData.value
                    feedLiveData.value = VideoFeedResult.Error
                    // Handler() binds to the calling thread's Looper, which Retrofit's Android
                    // callback thread provides; this also keeps the setValue calls on the main
                    // thread.
                    Handler().postDelayed({ feedLiveData.value = lastHealthyState }, 5)
                } else {
                    feedLiveData.value = VideoFeedResult.Error
                }
            }

            override fun onResponse(call: Call<VideoFeed>, response: retrofit2.Response<VideoFeed>) {
                // A response with no body posts Error.
                response.body()?.let {
                    // Adds a separator only when older ids exist, so a new batch joins the list as
                    // "old,new" rather than starting with a comma.
                    if (ids.isNotEmpty()) {
                        ids.append(",")
                    }
                    // Each id is written with a trailing comma, for example "a," then "b," to give
                    // "a,b,".
                    for (video in it.videos) {
                        ids.append(video.encoded_id).append(",")
                        videoSet.add(video.encoded_id)
                    }
                    // Removes the single trailing comma left by the loop: "a,b," becomes "a,b".
                    // When the batch is empty, the separator added above is the trailing comma and
                    // is removed here, leaving the list unchanged.
                    if (ids.isNotEmpty()) {
                        if (ids.toString().toCharArray()[ids.length - 1] == ',') {
                            ids.setLength(ids.length - 1)
                        }
                    }
                    // Posts the fresh response only; the cache in vf is not updated here.
                    feedLiveData.value = VideoFeedResult.VF(it)
                } ?: run {
                    feedLiveData.value = VideoFeedResult.Error
                }
            }
        })
        return feedLiveData
    }

    /**
     * Same as the full overload with loadMore set to false, so a non-empty cache is served instead
     * of a request.
     */
    fun getFeedForCategory(keyword: String, headers: HashMap<String, String>, fireworkWebService: FireworkWebService, embedInstanceId: String): LiveData<VideoFeedResult> {
        return getFeedForCategory(keyword, false,headers, fireworkWebService, embedInstanceId)
    }

    fun getFeedForCategory(keyword: String, loadMore: Boolean, headers: HashMap<String, String>, fireworkWebService: FireworkWebService, embedInstanceId: String): LiveData<VideoFeedResult> {
        // loadMore bypasses the cache so a further page is always requested.
        if (vf.videoFeed.videos.isNotEmpty() && !loadMore) {
            feedLiveData.value = vf
            return feedLiveData
        }
        feedLiveData.value = VideoFeedResult.Loading
        // Sends the accumulated id list, which is empty before the first successful response.
        fireworkWebService.getVideoFeedForCategory(keyword, headers, ids.toString(), embedInstanceId).enqueue(object : Callback<VideoFeed> {
            override fun onFailure(call: Call<VideoFeed>, t: Throwable) {
                if (feedLiveData.value is VideoFeedResult.VF) {
                    val lastHealthyState = feedLiveData.value
                    feedLiveData.value = VideoFeedResult.Error
                    Handler().postDelayed({ feedLiveData.value = lastHealthyState }, 5)
                } else {
                    feedLiveData.value = VideoFeedResult.Error
                }
            }

            override fun onResponse(call: Call<VideoFeed>, response: retrofit2.Response<VideoFeed>) {
                response.body()?.let {
                    if (ids.isNotEmpty()) {
                        ids.append(",")
                    }
                    for (video in it.videos) {
                        ids.append(video.encoded_id).append(",")
                        videoSet.add(video.encoded_id)
                    }
                    if (ids.isNotEmpty()) {
                        if (ids.toString().toCharArray()[ids.length - 1] == ',') {
                            ids.setLength(ids.length - 1)
                        }
                    }
                    feedLiveData.value = VideoFeedResult.VF(it)
                } ?: run {
                    feedLiveData.value = VideoFeedResult.Error
                }
            }
        })
        return feedLiveData
    }

    /**
     * Follows the same cache, Loading, and error-restore flow as getFeed, using an app id instead
     * of the embed instance and publisher client ids.
     */
    fun getServerFeed(appid: String, headers: HashMap<String, String>, fireworkWebService: FireworkWebService): LiveData<VideoFeedResult> {
        if (vf.videoFeed.videos.isNotEmpty()) {
            feedLiveData.value = vf
            return feedLiveData
        }
        feedLiveData.value = VideoFeedResult.Loading
        fireworkWebService.getServerFeed(appid, headers).enqueue(object : Callback<VideoFeed> {
            override fun onFailure(call: Call<VideoFeed>, t: Throwable) {
                if (feedLiveData.value is VideoFeedResult.VF) {
                    val lastHealthyState = feedLiveData.value
                    feedLiveData.value = VideoFeedResult.Error
                    Handler().postDelayed({ feedLiveData.value = lastHealthyState }, 5)
                } else {
                    feedLiveData.value = VideoFeedResult.Error
                }
            }

            override fun onResponse(call: Call<VideoFeed>, response: retrofit2.Response<VideoFeed>) {
                response.body()?.let {
                    if (ids.isNotEmpty()) {
                        ids.append(",")
                    }
                    for (video in it.videos) {
                        ids.append(video.encoded_id).append(",")
                        // A null id is recorded in the set as "", whereas the ids buffer receives
                        // the string "null" through append.
                        videoSet.add(video.encoded_id ?: "")
                    }
                    if (ids.isNotEmpty()) {
                        if (ids.toString().toCharArray()[ids.length - 1] == ',') {
                            ids.setLength(ids.length - 1)
                        }
                    }
                    feedLiveData.value = VideoFeedResult.VF(it)
                } ?: run {
                    feedLiveData.value = VideoFeedResult.Error
                }
            }
        })
        return feedLiveData
    }

    /**
     * Unlike the other feed calls, this posts no Loading state first, so observers keep showing
     * the current feed while suggestions load.
     */
    fun loadNext(headers: HashMap<String, String>, fireworkWebService: FireworkWebService, embedInstanceId: String) {
        fireworkWebService.getSuggestedVideoFeed(ids.toString(), embedInstanceId, FireworkSDK.publisherClientId, headers).enqueue(object : Callback<VideoFeed> {
            override fun onFailure(call: Call<VideoFeed>, t: Throwable) {
                if (feedLiveData.value is VideoFeedResult.VF) {
                    val lastHealthyState = feedLiveData.value
                    feedLiveData.value = VideoFeedResult.Error
                    Handler().postDelayed({ feedLiveData.value = lastHealthyState }, 5)
                } else {
                    feedLiveData.value = VideoFeedResult.Error
                }
            }

            override fun onResponse(call: Call<VideoFeed>, response: retrofit2.Response<VideoFeed>) {
                // An empty body posts nothing here, so the previous state stays unchanged.
                response.body()?.let {
                    if (ids.isNotEmpty()) {
                        ids.append(",")
                    }
                    for (video in it.videos) {
                        // Only unseen ids are appended, so repeats in suggestion results do not
                        // duplicate entries in the id list sent on the next request.
                        if (!videoSet.contains(video.encoded_id)) {
                            ids.append(video.encoded_id).append(",")
                            videoSet.add(video.encoded_id)
                        }
                    }
                    if (ids.isNotEmpty()) {
                        if (ids.toString().toCharArray()[ids.length - 1] == ',') {
                            ids.setLength(ids.length - 1)
                        }
                    }
                    // The whole response is posted, including videos that were skipped above as
                    // already seen.
                    feedLiveData.value = VideoFeedResult.VF(it)
                }
            }
        })
    }

    /**
     * Replaces the cached list, after which getFeed, getServerFeed, and non-loadMore category
     * calls return the cache instead of calling the network, as long as the list is non-empty.
     */
    fun setFeed(videos: ArrayList<Video>){
        vf.videoFeed.videos = videos
    }


    /**
     * Fire-and-forget: both callbacks are empty, so failures are dropped silently and nothing is
     * retried. The report methods below follow the same pattern.
     */
    fun postEngageVideo(url: String, body: String, headers: HashMap<String, String>, fireworkWebService: FireworkWebService) {
        val callback = object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
            }

            override fun onResponse(call: Call<String>, response: retrofit2.Response<String>) {

            }
        }
        fireworkWebService.postEngageVideo(url, body, headers).enqueue(callback)
    }

    fun reportEmbedClickEvent(id: String, jsonBody: String, headers: HashMap<String, String>, fireworkWebService: FireworkWebService) {
        fireworkWebService.postEmbedClick(id, jsonBody, headers).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
            }
            override fun onResponse(call: Call<String>, response: retrofit2.Response<String>) {
            }
        })
    }

    fun reportEmbedCtaImpression(jsonBody: String, headers: HashMap<String, String>, fireworkWebService: FireworkWebService) {
        fireworkWebService.postEmbedCtaImpression(jsonBody, headers).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
            }
            override fun onResponse(call: Call<String>, response: retrofit2.Response<String>) {
            }
        })
    }

    fun reportEmbedImpression(jsonBody: String, headers: HashMap<String, String>, fireworkWebService: FireworkWebService) {
        fireworkWebService.postEmbedImpression(jsonBody, headers).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
            }

            override fun onResponse(call: Call<String>, response: retrofit2.Response<String>) {
            }
        })
    }

    /**
     * The status code read in onResponse is not used afterward.
     */
    fun reportPlaySegment(url: String, headers: HashMap<String, String>, fireworkWebService: FireworkWebService) {
        fireworkWebService.playSegments(url, headers).enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                }

                override fun onResponse(call: Call<String>, response: retrofit2.Response<String>) {
                    response.code()
                }
            })
    }

    fun reportThumbnailImpression(url: String, headers: HashMap<String, String>, fireworkWebService: FireworkWebService) {
        fireworkWebService.thumbnailImpression(url, headers).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
            }

            override fun onResponse(call: Call<String>, response: retrofit2.Response<String>) {
            }
        })
    }

    companion object {
        /**
         * Shared by all repositories; keeps the last advertising id that was read, which later
         * sessions reuse if a new lookup fails.
         */
        var aid: String? = null
        /**
         * Raw body of the first session response read; once set, createSession returns it for the
         * rest of the process.
         */
        var cachedResponse: String? = null

        /**
         * begin chooses between the scroll-start and scroll-end endpoints for the same JSON
         * payload.
         */
        @JvmStatic
        fun reportViewPortVideos(
            jsonString: String,
            headers: HashMap<String, String>,
            fireworkWebService: FireworkWebService,
            begin: Boolean
        ) {
            if (begin) {
                fireworkWebService.scrollVideos(jsonString, headers)
                    .enqueue(object : Callback<String> {
                        override fun onFailure(call: Call<String>, t: Throwable) {}
                        override fun onResponse(call: Call<String>, response: retrofit2.Response<String>) {}
                    })
            } else {
                fireworkWebService.scrollVideosEnd(jsonString, headers).enqueue(object : Callback<String> {
                    override fun onFailure(call: Call<String>, t: Throwable) {}
                    override fun onResponse(call: Call<String>, response: retrofit2.Response<String>) {}
                })
            }
        }

        @JvmStatic
        @Synchronized
        @Throws(PackageManager.NameNotFoundException::class, IOException::class, JSONException::class)
        fun createSession(strUrl: String, deviceId: String, appid : String, bundle_id : String, applicationContext : Context, bRefresh : Boolean): JSONObject? {
            // The cache is checked before bRefresh, so a refresh request still gets the first
            // cached response.
            if (cachedResponse != null) {
                return JSONObject(cachedResponse)
            }
            val url = URL(strUrl)
            // Wraps the connection for Firebase Performance monitoring, which records the
            // request's timing.
            val urlConnection: URLConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            urlConnection.setRequestProperty("Accept", "application/json")
            urlConnection.setRequestProperty("User-Agent",  Util.getUserAgentInfo(applicationContext, bundle_id))
            // Enables a request body, which makes this a POST with the form fields written below.
            urlConnection.doOutput = true
            var adInfo : AdvertisingIdClient.Info? = null
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // On failure the previously known advertising id is kept
            try {
                aid = adInfo!!.id
            } catch (e : Exception) {
                e.printStackTrace()
            }

            // The page_type field is sent as an empty value, and advertising_id becomes "null"
            // when no id has ever been read.
            var postData = "device_uid=$deviceId&advertising_id=$aid&app_id=$appid&bundle_id=$bundle_id&page_type=&version=2"

            // With a non-empty token and bRefresh set, the body is replaced entirely by the
            // session token, so the device and app fields are omitted.
            if (FireworkSDK.token != null && FireworkSDK.token.isNullOrEmpty().not() && bRefresh){
                postData = "session_token=${FireworkSDK.token}"
            }

            urlConnection.getOutputStream().use { os ->
                os.write(postData.toByteArray())
                os.flush()
            }
            val sb = StringBuilder()
            // The cast requires strUrl to use http or https; reading the response code sends the
            // request.
            val responseCode = (urlConnection as HttpURLConnection).responseCode

            // A status other than 200 or 201 is only logged; the code still tries to read the
            // body, and HttpURLConnection.getInputStream throws IOException for error statuses,
            // which callers receive through @Throws.
            if (responseCode == HttpURLConnection.HTTP_CREATED || responseCode == HttpURLConnection.HTTP_OK) {
            } else {
                Log.v("NetworkLog", "FireworkSDK Authentication Failed : $responseCode")
            }
            // Each line is trimmed and joined without separators, so line breaks are removed from
            // the stored body.
            BufferedReader(
                InputStreamReader(
                    (urlConnection as HttpURLConnection).inputStream, "utf-8"
                )
            ).use { br ->
                var responseLine: String? = br.readLine()
                while (responseLine != null) {
                    Log.v("NetworkLog", responseLine)
                    sb.append(responseLine.trim())
                    responseLine = br.readLine()
                }
            }
            // The body is cached before parsing, so invalid JSON is kept as well, and every later
            // call throws JSONException when it parses the cached copy.
            cachedResponse = sb.toString()
            return JSONObject(sb.toString())
        }
    }
}
