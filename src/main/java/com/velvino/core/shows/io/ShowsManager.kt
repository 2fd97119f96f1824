/*
 * Looks up the URL of section 0 of the given navigation entry, requests the first page of TV shows
 * from it with Retrofit, and reports the outcome to the listener. A missing URL or call fails at
 * once, before any request. Every other outcome arrives through the enqueued callback.
 */
package com.velvino.core.shows.io

import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.shows.dto.PrimeShows
import com.velvino.core.utils.UrlUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Loads the list of TV shows from the first section of the "shows" navigation entry. */
class ShowsManager private constructor() {

    interface ShowsDownloadListener {
        fun onShowsDownloaded(mShows: PrimeShows?)
        fun onShowsDownloadFailed()
    }

    /**
     * navigationPosition picks the navigation entry, and that entry's section 0 supplies the URL.
     */
    fun parseShows(listener: ShowsDownloadListener, navigationPosition: Int) {
        val url = ConfigManager.getInstance().getSection(0, navigationPosition)?.url
        // A null or empty URL fails synchronously, on the caller's thread.
        if (url.isNullOrEmpty()) {
            listener.onShowsDownloadFailed()
            return
        }
        // Asks for page 1 with the default page size.
        val call = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
            .getTvShows(UrlUtils.buildUrl(url, 1, UrlUtils.getDefaultPageSize().toString()))
        if (call == null) {
            listener.onShowsDownloadFailed()
            return
        }
        call.enqueue(object : Callback<PrimeShows> {
            override fun onResponse(call: Call<PrimeShows>, response: Response<PrimeShows>) {
                // A successful response with an empty body reaches onShowsDownloaded as null. Any
                // non-2xx status counts as a failure.
                if (response.isSuccessful) listener.onShowsDownloaded(response.body()) else listener.onShowsDownloadFailed()
            }

            override fun onFailure(call: Call<PrimeShows>, t: Throwable) {
                listener.onShowsDownloadFailed()
            }
        })
    }

    companion object {
        /**
         * Created eagerly with the class, and the private constructor keeps it the only instance.
         */
        private val instance = ShowsManager()

        @JvmStatic
        fun getInstance(): ShowsManager = instance
    }
}
