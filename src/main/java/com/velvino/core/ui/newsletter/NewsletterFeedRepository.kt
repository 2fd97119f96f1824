/*
 * Downloads a JSON feed on the IO dispatcher, parses it with Gson into feed items, and keeps
 * non-empty results in a per-URL map that cached reads without network calls.
 */
package com.velvino.core.ui.newsletter

import android.util.Log
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

private const val TAG = "NewsletterFeed"

object NewsletterFeedRepository {
    /**
     * Keyed by the exact URL string; fetches on IO threads may write at once.
     */
    val cache = ConcurrentHashMap<String, List<NewsletterFeedItem>>()

    private val gson by lazy { Gson() }
    private val client by lazy { OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build() }

    fun cached(url: String? = null): List<NewsletterFeedItem>? =
        url?.takeIf { it.isNotBlank() }?.let { cache[it] }

    suspend fun fetch(url: String? = null, forceRefresh: Boolean = false): List<NewsletterFeedItem> {
        val u = url?.takeIf { it.isNotBlank() } ?: return emptyList()
        // An empty result is never cached, so it is requested again next time.
        if (!forceRefresh) cache[u]?.let { return it }
        return withContext(Dispatchers.IO) {
            try {
                val req = Request.Builder().url(u).get().build()
                // use closes the response on every path, including non-2xx statuses, which yield
                // an empty list.
                client.newCall(req).execute().use { res ->
                    if (!res.isSuccessful) { Log.w(TAG, "feed HTTP ${res.code}"); return@use emptyList() }
                    // Gson returns null for a null or empty body, hence orEmpty.
                    gson.fromJson<List<NewsletterFeedItem>>(res.body?.string(), NewsletterFeedItemListType())
                        .orEmpty()
                        .also { if (it.isNotEmpty()) cache[u] = it }
                }
            } catch (e: Exception) {
                Log.w(TAG, "feed fetch failed: ${e.message}")
                emptyList()
            }
        }
    }
}
