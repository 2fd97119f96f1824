/*
 * Performs the newsletter handshake. It POSTs an empty body to the configured handshake URL,
 * parses the JSON reply into a session id and CSRF token, and stores the resulting Handshake in
 * NewsletterHandshakeRepository.cached. Every failure path returns null and leaves the cache as it
 * was: a missing URL, a non-2xx status, a blank or unparsable body, missing fields, or any thrown
 * error.
 */
package com.velvino.core.ui.newsletter

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class HandshakeFetchLambda {

    suspend fun fetch(): NewsletterHandshakeRepository.Handshake? {
        return try {
            // Without a configured URL no request is made, and the method returns null at once.
            val handshakeUrl = NewsletterApiConfig.handshakeUrl ?: return null
            val request = Request.Builder()
                .url(handshakeUrl)
                .post(ByteArray(0).toRequestBody())
                .header("Accept", "application/json")
                .build()

            val response =
                FirebasePerfOkHttpClient.execute(NewsletterHandshakeRepository.client.newCall(request))
            response.use { resp ->
                if (!resp.isSuccessful) {
                    Log.w("NewsletterHandshake", "handshake http=${resp.code}")
                    return null
                }

                val body = resp.body?.string() ?: return null
                if (body.isBlank()) return null
                val parsed = NewsletterHandshakeRepository.gson
                    .fromJson(body, NewsletterHandshakeRepository.HandshakeResponse::class.java)
                    ?: return null

                // Blank strings count as missing, so a reply whose session_id is an empty string
                // is rejected just like one without the field.
                val sessionID = parsed.sessionId?.takeIf { it.isNotBlank() }
                val csrfToken = parsed.csrfToken?.takeIf { it.isNotBlank() }
                if (sessionID == null || csrfToken == null) {
                    Log.w("NewsletterHandshake", "handshake missing session_id/csrf_token")
                    return null
                }

                // An absent expiry or server time defaults to 0L instead of failing the handshake.
                val handshake = NewsletterHandshakeRepository.Handshake(
                    sessionId = sessionID,
                    csrfToken = csrfToken,
                    expiresAt = parsed.expiresAt ?: 0L,
                    serverTime = parsed.serverTime ?: 0L,
                )
                NewsletterHandshakeRepository.cached = handshake
                handshake
            }
        } catch (t: Throwable) {
            Log.w("NewsletterHandshake", "handshake failed", t)
            null
        }
    }
}
