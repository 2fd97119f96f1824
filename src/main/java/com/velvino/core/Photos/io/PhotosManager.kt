/*
 * Sends GET requests for photo albums and paged photo feeds through the shared Volley queue and
 * hands each parsed response or error to a fragment listener. One lazily created instance from
 * getsInstance keeps the latest album's results in photoResults. Only album downloads set it and
 * clearPhotoResult resets it, and because responses arrive asynchronously it stays unset until an
 * album request succeeds.
 */
package com.velvino.core.Photos.io

import android.content.Context
import com.android.volley.Request
import com.android.volley.Response
import com.velvino.core.Photos.dto.PhotoFeed
import com.velvino.core.Photos.dto.PhotoResults
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Albums
import com.velvino.core.io.GsonObjectRequest
import com.velvino.core.io.VolleyRequestQueue
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.UrlUtils
import java.util.Objects

class PhotosManager private constructor() {
    /**
     * Set only by deliverAlbumResult; null before the first delivered album and after
     * clearPhotoResult.
     */
    var photoResults: PhotoResults? = null
        private set

    fun clearPhotoResult() {
        if (photoResults != null) {
            photoResults = null
        }
    }

    fun downloadPhotoAlbum(
        feedUrl: String,
        context: Context,
        downloadListener: BaseFragment.PhotoAlbumDownloadListner,
        errorListner: BaseFragment.OnDownloadFailedListner,
        selectedItemId: String
    ) {

        // The response is parsed into Albums, and selectedItemId is captured here and returned
        // unchanged to the listener with the album.
        val request = GsonObjectRequest(Request.Method.GET, feedUrl, Albums::class.java, true,
            Response.Listener { response ->
                deliverAlbumResult(downloadListener, this, selectedItemId,response)
            }, Response.ErrorListener { error ->
                errorListner.onDownloadFailed(error)
            })


        VolleyRequestQueue.getInstance().addToRequestQueue(request)

    }

    fun downloadPhotosList(
        feedUrl: String,
        pageNum: Int,
        context: Context,
        downloadListener: BaseFragment.PhotoFeedDownloadListener,
        errorListner: BaseFragment.OnDownloadFailedListner
    ) {
        // The URL combines feedUrl, pageNum and the configured default page size; requireNonNull
        // throws before anything is queued if buildUrl returns null.
        val request = GsonObjectRequest(Request.Method.GET, Objects.requireNonNull(UrlUtils.buildUrl(feedUrl, pageNum, ConfigManager.getInstance().getDeafaultPageSize().toString())), PhotoFeed::class.java, true,
            Response.Listener { response ->
                downloadListener.onPhotoFeedDownloaded(response)
            }, Response.ErrorListener { error ->
                errorListner.onDownloadFailed(error)
            })

        VolleyRequestQueue.getInstance().addToRequestQueue(request)
    }

    companion object {
        private var sInstance: PhotosManager? = null

       /**
        * A null listener or a null album skips both storing the results and the callback, so
        * photoResults keeps its earlier value.
        */
       private fun deliverAlbumResult(downloadListener: BaseFragment.PhotoAlbumDownloadListner?, photosManager: PhotosManager,selectedItemId: String,albumDetail: Albums?) {
            if (downloadListener != null && albumDetail != null) {
                photosManager.photoResults=albumDetail.results
                downloadListener.onPhotoAblumDownloaded(albumDetail, selectedItemId)
            }
        }

        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        fun getsInstance(): PhotosManager {
            var innerPhotosManager = sInstance

            if (innerPhotosManager == null) {
                innerPhotosManager = PhotosManager()
                sInstance = innerPhotosManager
            }

            return innerPhotosManager
        }
    }
}
