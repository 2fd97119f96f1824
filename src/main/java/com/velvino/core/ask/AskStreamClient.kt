package com.velvino.core.ask

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

class AskStreamClient(
    private val appContext: Context?
) {
    data class HistoryEntry(
        val role: String,
        val content: String
    )

    private fun buildRequestBody(
        question: String,
        history: List<HistoryEntry>,
        sessionId: String?,
        articleId: String?
    ): JSONObject {
        val body = JSONObject()
        /**
         * Only the question is trimmed; history entries are sent as given.
         */
        body.put("query", question.trim())
        body.put("stream_status", "1")
        body.put("site_identifier", AskConfig.siteIdentifier)
        val historyArray = JSONArray()
        /**
         * History keeps its list order; an empty history still sends an empty array.
         */
        for (entry in history) {
            val item = JSONObject()
            item.put("role", entry.role)
            item.put("content", entry.content)
            historyArray.put(item)
        }
        body.put("history", historyArray)
        // Blank identifiers are left out of the request
        sessionId?.takeIf { !it.isBlank() }?.let { body.put("session_id", it) }
        articleId?.takeIf { !it.isBlank() }?.let { body.put("article_id", it) }
        return body
    }

    /**
     * callbackFlow is cold, so each collector starts its own producer run. flowOn moves that run
     * onto Dispatchers.IO, whatever dispatcher collects.
     */
    fun query(
        question: String,
        history: List<HistoryEntry>,
        sessionId: String?,
        articleId: String?
    ): Flow<AskEvent> = callbackFlow(
        AskStreamProducer(this, question, history, sessionId, articleId)
    ).flowOn(context = Dispatchers.IO)

    companion object {
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
        const val CANCELLED_MESSAGE: String = "Query cancelled by User. Please try again."
        // A single client, shared by all instances and built on first use.
        private val client: OkHttpClient by lazy { OkHttpClient.Builder().build() }
        const val GENERIC_ERROR: String = "Failed to get response. Please try again."
        const val UNAUTHORIZED_MESSAGE: String = "Please log in to continue."
        private const val DATA_PREFIX: String = "data: "
        private const val TAG: String = "AskStreamClient"
    }
}
