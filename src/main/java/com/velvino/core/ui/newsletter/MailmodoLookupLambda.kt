/*
 * Fetches the user's subscribed Mailmodo lists with a GET to a fixed URL, sending session headers
 * taken from the current newsletter handshake. A 401 or 403 triggers one forced handshake refresh
 * and a single retry. Any other failure, a blank body or an exception returns null. On success,
 * subscribedLists becomes a MailmodoSubscriptionsResult, and an absent list becomes empty.
 */
package com.velvino.core.ui.newsletter

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.HttpUrl
import okhttp3.Request

class MailmodoLookupLambda(private val initialUrl: HttpUrl) {

    suspend fun lookup(): MailmodoSubscriptionsResult? {
        val maxAttempts = 2
        var attempt = 0
        var handshake = NewsletterHandshakeRepository.ensure(forceRefresh = false)
        while (true) {
            try {
                val request = MailmodoSubscriptionsRepository.attachSessionHeaders(
                    Request.Builder().url(initialUrl).get(),
                    handshake,
                ).build()
                val response =
                    FirebasePerfOkHttpClient.execute(MailmodoSubscriptionsRepository.client.newCall(request))
                response.use { resp ->
                    val body = resp.body?.string()
                    when {
                        // Session rejected: retry with a refreshed handshake.
                        resp.code == 401 || resp.code == 403 -> Unit
                        !resp.isSuccessful || body.isNullOrBlank() -> return null
                        else -> return MailmodoSubscriptionsRepository.gson
                            .fromJson(body, MailmodoSubscriptionsRepository.LookupResponse::class.java)
                            ?.let { MailmodoSubscriptionsResult(it.subscribedLists.orEmpty()) }
                    }
                }
            } catch (t: Throwable) {
                Log.d("MailmodoSubs", "lookup failed", t)
                return null
            }
            // The first rejection sets attempt to 1, refreshes the handshake and retries. A second
            // rejection brings attempt to 2 and returns null, so at most two requests are sent.
            attempt += 1
            if (attempt >= maxAttempts) return null
            handshake = NewsletterHandshakeRepository.ensure(forceRefresh = true)
        }
    }
}
