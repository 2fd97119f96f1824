/*
 * Fetches recommended questions from a configured endpoint on the IO dispatcher and returns them
 * as an ordered category map inside a Result, using one lazily built shared OkHttp client.
 */
package com.velvino.core.ask

import android.content.Context

import java.io.IOException
import java.time.Duration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class AskRepository(internal val appContext: Context?) {
    /**
     * The recommended questions by category, in the order the response lists them; categories
     * without questions are left out.
     */
    suspend fun fetchRecommendedQuestions(): Result<Map<String, List<String>>> = withContext(Dispatchers.IO) {
        // Any exception, including the IOException for a non-success status or a JSON parse error,
        // becomes a failed Result.
        runCatching {
            val request = Request.Builder()
                .url(AskConfig.recommendedQuestionsUrl())
                .header(AskConfig.HEADER_API_KEY, AskConfig.apiKey)
                .build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                // A missing body becomes an empty string, which JSONObject cannot parse; a body
                // without a questions object yields an empty map.
                val questions = JSONObject(response.body?.string().orEmpty()).optJSONObject("questions")
                buildMap {
                    // buildMap keeps insertion order, so categories follow the key iteration
                    // order.
                    questions?.keys()?.forEach { category ->
                        questions.optJSONArray(category).toStringList().takeIf { it.isNotEmpty() }?.let { put(category, it) }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "AskRepository"

        /**
         * A zero read timeout disables read timeouts, so a slow response never times out; connects
         * and writes stop after 15 seconds.
         */
        internal val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(Duration.ofSeconds(15))
                .readTimeout(Duration.ZERO)
                .writeTimeout(Duration.ofSeconds(15))
                .build()
        }
    }
}
