/*
 * Loads live-channel details from a URL saved in preferences and caches them in a process-wide map
 * keyed by channel title. Building an instance starts the fetch on an IO coroutine, and nothing
 * waits for it. Until parsing finishes, getChannelData returns null, and it keeps returning null
 * if the URL is blank or the request fails. Every object-valued top-level key in the response
 * becomes one ChannelDataClass, and lookups and inserts lock on the map itself.
 */
package com.velvino.core.utils

import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import java.io.IOException
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

import timber.log.Timber

class LiveTVHelper {
    companion object {
        private val channelMap = HashMap<String, ChannelDataClass>()
        /**
         * Returns the shared map itself, while the lookup and insert here lock on that same
         * object.
         */
        fun getChannelMap(): HashMap<String, ChannelDataClass> {
            return channelMap
        }

        fun getChannelData(channelName: String): ChannelDataClass? {
            synchronized(channelMap) { return getChannelMap()[channelName] }
        }
    }

    init {
        val liveTVDetailsUrl = NdtvTvPreference.getInstance().getStringValue("livetv_stream","")
        if (liveTVDetailsUrl.isNotEmpty()) {
            fetchLiveTVDetails(liveTVDetailsUrl)
        }
    }
    private fun fetchLiveTVDetails(liveTVDetailsUrl: String) {
        val api = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        // The scope is not stored, so the launched job cannot be cancelled and can outlive this
        // instance.
        CoroutineScope(Dispatchers.IO).launch {
            try {
            val response: Response<String> = api.getStringData(liveTVDetailsUrl)
            withContext(Dispatchers.IO) {
                if (response.isSuccessful) {

                    // A null body becomes the text "null", which JSONObject rejects with a
                    // JSONException that is caught below.
                    val jsonObject = response.body().toString()
                    //convert json string to jsonobject
                    val json = JSONObject(jsonObject)
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val key = keys.next() as String
                        // Top-level values that are not objects, such as strings or arrays, are
                        // skipped.
                        if (json.get(key) is JSONObject) {
                            val parentJsonObject = json.get(key) as JSONObject
                            val title = parentJsonObject.optString("title")
                            val switchtobg = parentJsonObject.optString("switchtobg")
                            val link = parentJsonObject.optString("link")
                            val shareurl = parentJsonObject.optString("shareurl")
                            val url = parentJsonObject.optString("url")
                            val bgurl = parentJsonObject.optString("bgurl")
                            val schjson = parentJsonObject.optString("schjson")
                            val thumb_image = parentJsonObject.optString("thumb_image")
                            val asset_key = parentJsonObject.optString("asset_key")
                            val tv_asset_key = parentJsonObject.optString("tv_asset_key")
                            val channelDataClass = ChannelDataClass(title, switchtobg, link,
                                shareurl, url, bgurl, schjson, thumb_image, asset_key, tv_asset_key)
                            // The entry is keyed by its title, not by its JSON key. A later
                            // channel with the same title replaces an earlier one, and a missing
                            // title gives the empty key.
                            synchronized(channelMap) { getChannelMap().put(channelDataClass.title,channelDataClass) }
                        }
                    }
                } else {
                    Timber.d("live tv data fetch error: "+response.code())
                }
            }
            } catch (e: IOException) {
                Timber.d("live tv data fetch error: "+e.message)
            } catch (e: JSONException) {
                Timber.d("live tv data parse error: "+e.message)
            }

        }
    }

}
