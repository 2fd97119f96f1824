package com.velvino.core.ask

import android.content.Context

import java.time.Duration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

class AskRepository(private val appContext: Context?) {
    suspend fun recommendedQuestions(): Map<String, List<String>> = withContext(Dispatchers.IO) {
        emptyMap()
    }

    companion object {
        private const val TAG = "AskRepository"

        /**
         * A zero read timeout means no limit, so slow responses are never cut off mid-read; one
         * client is shared by all instances and built on first use.
         */
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(Duration.ofSeconds(15))
                .readTimeout(Duration.ZERO)
                .writeTimeout(Duration.ofSeconds(15))
                .build()
        }
    }
}
