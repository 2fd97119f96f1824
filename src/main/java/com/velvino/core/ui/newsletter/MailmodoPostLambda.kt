/*
 * Sends a JSON POST that changes a Mailmodo list subscription, using the same handshake-and-retry
 * pattern as the lookup. Session headers come from the cached handshake, and a 401 or 403 forces
 * one handshake refresh and one retry. The URL, body, log tag and list id are fixed at
 * construction and reused unchanged on the retry. A successful non-blank reply is parsed as a
 * MutationResponse, and its subscribedLists, or an empty list, becomes the result; every other
 * outcome returns null.
 */
package com.velvino.core.ui.newsletter

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class MailmodoPostLambda(
    private val initialUrl: String,
    private val initialBody: String,
    private val tag: String,
    private val initialListId: String,
) {

    suspend fun post(): MailmodoSubscriptionsResult? {
        var attempt = 0
        val maxAttempts = 2
        var handshake = NewsletterHandshakeRepository.ensure(forceRefresh = false)
        while (true) {
            try {
                // The request is rebuilt on each pass so that the retry carries the refreshed
                // handshake's headers.
                val request = MailmodoSubscriptionsRepository.attachSessionHeaders(
                    Request.Builder()
                        .url(initialUrl)
                        .post(initialBody.toRequestBody(MailmodoSubscriptionsRepository.jsonMediaType))
                        .header("Content-Type", "application/json"),
                    handshake,
                ).build()

                val response =
                    FirebasePerfOkHttpClient.execute(MailmodoSubscriptionsRepository.client.newCall(request))
                response.use { resp ->
                    val body = resp.body?.string()
                    Log.d("MailmodoSubs", "$tag http=${resp.code} listId=$initialListId body=$body")
                    when {
                        // Session rejected: retry with a refreshed handshake.
                        resp.code == 401 || resp.code == 403 -> {
                            Log.d("MailmodoSubs", "$tag auth rejected (${resp.code}); refreshing handshake")
                        }

                        !resp.isSuccessful || body.isNullOrBlank() -> return null
                        else -> return MailmodoSubscriptionsRepository.gson
                            .fromJson(body, MailmodoSubscriptionsRepository.MutationResponse::class.java)
                            ?.let { MailmodoSubscriptionsResult(it.subscribedLists.orEmpty()) }
                    }
                }
            } catch (t: Throwable) {
                Log.d("MailmodoSubs", "$tag failed listId=$initialListId", t)
                return null
            }
            // With maxAttempts at 2, a second auth rejection returns null instead of refreshing
            // again.
            attempt += 1
            if (attempt >= maxAttempts) return null
            handshake = NewsletterHandshakeRepository.ensure(forceRefresh = true)
        }
    }
}
