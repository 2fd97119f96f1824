/*
 * Enqueues the comments request on the shared Retrofit client, so the listener is called later and
 * once, from either the response or the failure callback.
 */
package com.velvino.core.io.response

import com.velvino.core.config.model.Comments
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads one page of a story's comments and hands it to the listener; a failed load or a reply
 * without a body reaches onDownloadFailed.
 */
class CommentsDownloadApi {

    interface CommentsDownloadListener {
        fun onDownloadComplete(comments: Comments?)
        fun onDownloadFailed()
    }

    fun getCommentsCount(url: String, listener: CommentsDownloadListener) {
        val call = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java).getCommentsCount(url)
        // This failure is reported before getCommentsCount returns, while every other outcome
        // arrives asynchronously.
        if (call == null) {
            listener.onDownloadFailed()
            return
        }
        call.enqueue(object : Callback<Comments> {
            override fun onResponse(call: Call<Comments>, response: Response<Comments>) {
                // A 2xx reply with no body counts as failure, so onDownloadComplete never receives
                // null here despite its nullable type.
                if (response.isSuccessful && response.body() != null) {
                    listener.onDownloadComplete(response.body())
                } else {
                    listener.onDownloadFailed()
                }
            }

            override fun onFailure(call: Call<Comments>, t: Throwable) {
                listener.onDownloadFailed()
            }
        })
    }
}
