/*
 * Builds the JSON request for a streamed question and decodes each streamed JSON object into
 * AskEvent values. query wraps streamAskEvents in a callbackFlow that runs on the IO dispatcher.
 * buildRequestBody assembles the payload, and toAskEvents turns one object into zero or more
 * events in a fixed order. The OkHttpClient lives in the companion, so every instance shares it.
 */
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
    internal val appContext: Context?
) {
    data class HistoryEntry(
        val role: String,
        val content: String
    )

    internal fun buildRequestBody(
        question: String,
        history: List<HistoryEntry>,
        sessionId: String?,
        articleId: String?
    ): JSONObject {
        val body = JSONObject()
        /**
         * The question is trimmed. History entries are copied in list order, and an empty history
         * still sends an empty "history" array.
         */
        body.put("query", question.trim())
        /**
         * The flag is sent as the string "1", not as a number.
         */
        body.put("stream_status", "1")
        body.put("site_identifier", AskConfig.siteIdentifier)
        val historyArray = JSONArray()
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

    fun query(
        question: String,
        history: List<HistoryEntry>,
        sessionId: String?,
        articleId: String?
    ): Flow<AskEvent> = callbackFlow {
        // flowOn moves the producer block, including streamAskEvents, onto Dispatchers.IO while
        // collection stays in the caller's context. The flow is cold, so each collection runs this
        // block again.
        streamAskEvents(this@AskStreamClient, question, history, sessionId, articleId)
    }.flowOn(context = Dispatchers.IO)

    companion object {
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
        const val CANCELLED_MESSAGE: String = "Query cancelled by User. Please try again."
        // The client is built on first access under lazy's default synchronized mode, then reused.
        internal val client: OkHttpClient by lazy { OkHttpClient.Builder().build() }
        const val GENERIC_ERROR: String = "Failed to get response. Please try again."
        const val UNAUTHORIZED_MESSAGE: String = "Please log in to continue."
        private const val DATA_PREFIX: String = "data: "
        private const val TAG: String = "AskStreamClient"
    }
}

/**
 * The order of checks fixes the order of events. For example, {"text":"Hi","done":true} gives
 * [Text("Hi"), Done].
 */
internal fun JSONObject.toAskEvents(): List<AskEvent> {
    return buildList {
        // A JSON null for text produces no event, while an empty string still produces Text("").
        if (has("text") && !isNull("text")) add(AskEvent.Text(optString("text")))
        // optString gives "" for a missing key, so the blank check drops absent and empty values
        // alike.
        optString("session_id").takeIf { it.isNotBlank() }?.let { add(AskEvent.SessionId(it)) }
        optString("status").takeIf { it.isNotBlank() }?.let { add(AskEvent.Status(it)) }
        // The reason becomes null when it is missing or blank.
        if (has("reset_text") && optBoolean("reset_text")) {
            add(AskEvent.ResetText(optString("reason").takeIf { it.isNotBlank() }))
        }
        // An attachment event is added only when the value is a JSON object. Each blank field
        // becomes null.
        optJSONObject("attachment")?.let { obj ->
            add(
                AskEvent.Attachment(
                    AskAttachment(
                        thumbnail = obj.optString("thumbnail").takeIf { it.isNotBlank() },
                        url = obj.optString("url").takeIf { it.isNotBlank() },
                        title = obj.optString("title").takeIf { it.isNotBlank() },
                    ),
                ),
            )
        }
        optJSONArray("relevant_articles")?.let { array ->
            val articles = buildList {
                for (i in 0 until array.length()) {
                    // Entries that are not objects are skipped. An empty array still emits
                    // RelevantArticles with an empty list.
                    val item = array.optJSONObject(i) ?: continue
                    add(
                        AskArticle(
                            articleId = item.optString("article_id"),
                            title = item.optString("title"),
                            imageThumbnail = item.optString("image_thumbnail").takeIf { it.isNotBlank() },
                            link = item.optString("link").takeIf { it.isNotBlank() },
                            publishedInt = item.optLong("published_int", 0L).takeIf { it > 0L },
                        ),
                    )
                }
            }
            add(AskEvent.RelevantArticles(articles))
        }
        // Videos reuse AskArticle: video_id becomes articleId, thumbnail becomes imageThumbnail,
        // and isVideo is set. A missing or zero duration becomes null.
        optJSONArray("relevant_videos")?.let { array ->
            val videos = buildList {
                for (i in 0 until array.length()) {
                    val item = array.optJSONObject(i) ?: continue
                    add(
                        AskArticle(
                            articleId = item.optString("video_id"),
                            title = item.optString("title"),
                            imageThumbnail = item.optString("thumbnail").takeIf { it.isNotBlank() },
                            link = item.optString("link").takeIf { it.isNotBlank() },
                            publishedInt = item.optLong("published_int", 0L).takeIf { it > 0L },
                            isVideo = true,
                            durationSeconds = item.optInt("duration_seconds", 0).takeIf { it > 0 },
                        ),
                    )
                }
            }
            add(AskEvent.RelevantVideos(videos))
        }
        // followup_questions takes precedence, and questions is used only when the first key is
        // absent or not an array.
        val questionsArray = optJSONArray("followup_questions") ?: optJSONArray("questions")
        if (questionsArray != null) {
            val questions = questionsArray.toStringList()
            // Unlike the article and video lists, an empty question list emits no event.
            if (questions.isNotEmpty()) add(AskEvent.FollowUpQuestions(questions))
        }
        optString("warning").takeIf { it.isNotBlank() }?.let { add(AskEvent.Warning(it)) }
        optString("error").takeIf { it.isNotBlank() }?.let { add(AskEvent.Error(it)) }
        // Done is emitted only when done is true, and it always comes last.
        if (has("done") && optBoolean("done")) add(AskEvent.Done)
    }
}
