/*
 * Sends one question to the ask endpoint and turns the server-sent event stream it returns into
 * AskEvent values on the producer's channel. The POST body comes from the client, and the request
 * carries the API key, plus a bearer token when one is stored. The response is read in a launched
 * child coroutine, so the producer reaches awaitClose, whose hook cancels the network call. Each
 * "data: " line is parsed as JSON and expanded into events. Every exit path closes the channel,
 * and an HTTP failure, a missing body or an exception first sends a single Error event.
 */
package com.velvino.core.ask

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.util.concurrent.CancellationException
import kotlin.io.use
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal suspend fun ProducerScope<AskEvent>.streamAskEvents(
    client: AskStreamClient,
    question: String,
    history: List<AskStreamClient.HistoryEntry>,
    sessionId: String?,
    articleId: String?,
) {
    val body = client.buildRequestBody(question, history, sessionId, articleId)
    val requestBuilder = Request.Builder()
        .url(AskConfig.queryUrl)
        .post(body.toString().toRequestBody(AskStreamClient.JSON_MEDIA_TYPE))
        .header("Content-Type", "application/json")
        .header("Accept", "text/event-stream")
        .header("x-api-key", AskConfig.apiKey)

    // The Authorization header is added only when accessToken returns a token; without one the
    // request goes out with just the API key.
    val jwt = AskConfig.accessToken(client.appContext)
    if (jwt != null) requestBuilder.header("Authorization", "Bearer $jwt")

    val call = AskStreamClient.client.newCall(requestBuilder.build())
    // The blocking read runs in its own coroutine, so awaitClose is reached at once and its hook
    // cancels the call, ending the read, as soon as the collector goes away.
    launch {
        try {
            // use closes the response on every path, including the early returns and a break out
            // of the read loop.
            FirebasePerfOkHttpClient.execute(call).use { response ->
                if (!response.isSuccessful) {
                    // trySend does not suspend, so if the channel cannot take the event at once it
                    // is dropped rather than blocking before close.
                    trySend(
                        AskEvent.Error(
                            if (response.code == 401) "Please log in to continue." else "Failed to get response. Please try again.",
                        ),
                    )
                    close()
                    return@use
                }

                val source = response.body?.source()
                if (source == null) {
                    trySend(AskEvent.Error("Failed to get response. Please try again."))
                    close()
                    return@use
                }

                while (!source.exhausted()) {
                    val line = source.readUtf8Line() ?: break
                    // Lines without the prefix are skipped, such as blank separator lines between
                    // events.
                    if (!line.startsWith("data: ")) continue
                    val raw = line.removePrefix("data: ")
                    // A line that is not valid JSON is logged and skipped, so one bad line does
                    // not end the stream.
                    val parsed = runCatching { JSONObject(raw) }.getOrElse { error ->
                        Log.w("AskStreamClient", "Skipping unparseable stream line", error)
                        continue
                    }
                    // Every event produced from one line is sent before the loop stops, even if
                    // Done or Error comes first in that line's list.
                    var terminal = false
                    for (event in parsed.toAskEvents()) {
                        send(event)
                        if (event is AskEvent.Done || event is AskEvent.Error) terminal = true
                    }
                    if (terminal) break
                }
                close()
            }
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Exception) {
            Log.w("AskStreamClient", "Ask stream failed", error)
            trySend(AskEvent.Error("Failed to get response. Please try again."))
            close()
        }
    }
    awaitClose { call.cancel() }
}
