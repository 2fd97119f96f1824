/*
 * Calls a newsletter backend over HTTP to look up, add or remove an email's list subscriptions.
 * subscribe and unsubscribe share one POST path, and lookup sends a GET, and each returns the
 * subscribed list names. Every call runs its blocking request on the IO dispatcher. Blank input,
 * an unset endpoint URL, a non-2xx status, a body that parses to null and any thrown exception all
 * yield null instead of an error.
 */
package com.velvino.core.ui.newsletter

import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

private const val TAG = "MailmodoSubs"

object MailmodoSubscriptionsRepository {
    /**
     * Created on first use, then one client serves every request, so connections are pooled across
     * calls.
     */
    internal val client by lazy { OkHttpClient() }
    internal val gson by lazy { Gson() }
    internal val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * Builds the JSON body for the action, picks the matching configured URL and parses
     * subscribed_lists from the reply. Any action other than "subscribe" is sent as an
     * unsubscribe.
     */
    private suspend fun post(action: String, email: String, listId: String): MailmodoSubscriptionsResult? {
        if (email.isBlank() || listId.isBlank()) {
            return null
        }
        // The two endpoints take different shapes. For example, subscribe sends
        // {"email":e,"list_name":"L"}, while unsubscribe sends {"email":e,"lists":["L"]}.
        val payload = if (action == "subscribe") {
            mapOf("email" to email, "list_name" to listId)
        } else {
            mapOf("email" to email, "lists" to listOf(listId))
        }
        val json = gson.toJson(payload)
        // A missing URL returns null before any network work starts.
        val url = if (action == "subscribe") NewsletterApiConfig.subscribeUrl ?: return null else NewsletterApiConfig.unsubscribeUrl ?: return null
        // execute() blocks the thread, so it is moved off the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                Log.d(TAG, "$action request url=$url listId=$listId body=$json")
                val request = Request.Builder()
                    .url(url)
                    .post(json.toRequestBody(jsonMediaType))
                    .addHeader("accept", "application/json")
                    .build()
                // use closes the response even when parsing throws.
                client.newCall(request).execute().use { response ->
                    val bodyString = response.body?.string().orEmpty()
                    Log.d(TAG, "$action response code=${response.code} body=$bodyString")
                    if (!response.isSuccessful) {
                        null
                    } else {
                        // An empty body makes Gson return null, so the result is null. A reply
                        // without subscribed_lists gives an empty list instead.
                        gson.fromJson(bodyString, MutationResponse::class.java)?.let { mutationResponse ->
                            MailmodoSubscriptionsResult(mutationResponse.subscribedLists ?: emptyList())
                        }
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG, "$action request error", e)
                null
            }
        }
    }

    // Adds the optional session/CSRF headers plus per-request id and timestamp
    internal fun attachSessionHeaders(
        builder: Request.Builder,
        handshake: NewsletterHandshakeRepository.Handshake?
    ): Request.Builder {
        if (handshake != null) {
            builder.header("X-Session-ID", handshake.sessionId)
            builder.header("X-CSRF-Token", handshake.csrfToken)
        }
        builder.header("X-Request-ID", UUID.randomUUID().toString())
        // Whole seconds since the epoch; for example, 12345 ms becomes "12".
        builder.header("X-Timestamp", (System.currentTimeMillis() / 1000L).toString())
        builder.header("Accept", "application/json")
        return builder
    }

    /**
     * Looks up an email's current lists with a GET. The email is added as a percent-encoded query
     * parameter, and the result is built the same way as in post.
     */
    suspend fun lookup(email: String, accessToken: String?): MailmodoSubscriptionsResult? {
        if (email.isBlank()) {
            return null
        }
        val url = NewsletterApiConfig.lookupUrl ?: return null
        val urlWithParams = url.toHttpUrl().newBuilder()
            .addQueryParameter("email", email)
            .build()
        return withContext(Dispatchers.IO) {
            try {
                Log.d(TAG, "lookup request url=$urlWithParams")
                val request = Request.Builder()
                    .url(urlWithParams)
                    .get()
                    .addHeader("accept", "application/json")
                    .build()
                client.newCall(request).execute().use { response ->
                    val bodyString = response.body?.string().orEmpty()
                    Log.d(TAG, "lookup response code=${response.code} body=$bodyString")
                    if (!response.isSuccessful) {
                        null
                    } else {
                        gson.fromJson(bodyString, LookupResponse::class.java)?.let { lookupResponse ->
                            MailmodoSubscriptionsResult(lookupResponse.subscribedLists ?: emptyList())
                        }
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG, "lookup request error", e)
                null
            }
        }
    }

    suspend fun subscribe(email: String, listId: String): MailmodoSubscriptionsResult? {
        return post("subscribe", email, listId)
    }

    suspend fun unsubscribe(email: String, listId: String): MailmodoSubscriptionsResult? {
        return post("unsubscribe", email, listId)
    }

    /**
     * Only subscribed_lists is read; if the key is absent, the field stays null.
     */
    data class MutationResponse(
        @SerializedName("subscribed_lists")
        val subscribedLists: List<String>? = null
    ) {
        override fun toString(): String {
            return "MutationResponse(subscribedLists=$subscribedLists)"
        }
    }

    /**
     * Only subscribedLists is public. The other fields can be read only through toString.
     */
    data class LookupResponse(
        @SerializedName("email_hash")
        private val emailHash: String? = null,

        @SerializedName("subscribed_lists")
        val subscribedLists: List<String>? = null,

        @SerializedName("mailmodo_status")
        private val mailmodoStatus: String? = null,

        @SerializedName("is_subscribed")
        private val isSubscribed: Boolean? = null,

        @SerializedName("last_synced_at")
        private val lastSyncedAt: String? = null
    ) {
        override fun toString(): String {
            return "LookupResponse(emailHash=$emailHash, subscribedLists=$subscribedLists, mailmodoStatus=$mailmodoStatus, isSubscribed=$isSubscribed, lastSyncedAt=$lastSyncedAt)"
        }
    }
}
