/*
 * Caches a session id and CSRF token fetched by an HTTP GET to the handshake URL from
 * NewsletterApiConfig. Callers go through ensure, which returns the cached handshake while it is
 * fresh; otherwise it takes a mutex, checks the cache again and calls fetch. prefetch runs ensure
 * on a background IO scope. fetch parses the JSON with Gson, stores a successful result in cached,
 * and returns null on a missing URL, an HTTP error, blank fields or an exception, leaving any
 * earlier handshake cached.
 */
package com.velvino.core.ui.newsletter

import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

private const val TAG = "NewsletterHandshake"

/**
 * Fetches and caches the short-lived session handshake (session id and
 * CSRF token) used by newsletter requests.
 *
 * The response body must match the field names declared in
 * [HandshakeResponse].
 */
object NewsletterHandshakeRepository {

    data class Handshake(
        val sessionId: String,
        val csrfToken: String,
        val expiresAt: Long,        // epoch ms
        val serverTime: Long,       // epoch ms
    )

    internal data class HandshakeResponse(
        @SerializedName("session_id") var sessionId: String? = null,
        @SerializedName("csrf_token") var csrfToken: String? = null,
        @SerializedName("expires_at") var expiresAt: Long? = null,
        @SerializedName("server_time") var serverTime: Long? = null,
    )

    /**
     * Subtracted from expiresAt in ensure; for example, with expiresAt at 1,000,000 ms the
     * handshake counts as fresh only while now is below 700,000.
     */
    private const val EXPIRY_SKEW_MS = 5 * 60 * 1000L  // refresh 5 min before expiry

    internal val client: OkHttpClient by lazy { OkHttpClient() }
    internal val gson by lazy { Gson() }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val fetchLock = Mutex()

    /**
     * Volatile because fetch writes this on an IO thread while readers such as getCsrfToken and
     * the first check in ensure read it without the lock.
     */
    @Volatile
    internal var cached: Handshake? = null

    /**
     * Return a valid [Handshake], fetching one only if necessary.
     *
     * A `null` return means the fetch did not produce a usable handshake.
     */
    suspend fun ensure(forceRefresh: Boolean = false): Handshake? {
        val current = cached
        // An expiresAt of zero or below is treated as never expiring.
        if (current != null && !forceRefresh &&
            (current.expiresAt <= 0 || System.currentTimeMillis() < current.expiresAt - EXPIRY_SKEW_MS)
        ) {
            return current
        }
        // Coalesce concurrent fetches; re-check the cache under the lock.
        return fetchLock.withLock {
            // A coroutine that waited on the lock while another fetched returns that result
            // instead of fetching again; forceRefresh still fetches every time.
            val latest = cached
            if (latest != null && !forceRefresh &&
                (latest.expiresAt <= 0 || System.currentTimeMillis() < latest.expiresAt - EXPIRY_SKEW_MS)
            ) {
                return@withLock latest
            }
            fetch()
        }
    }

    /**
     * Reads only the cache: null until a fetch has succeeded, and it may return an expired token.
     */
    fun getCsrfToken(): String? = cached?.csrfToken
    fun getSessionId(): String? = cached?.sessionId

    /**
     * Kick off a background fetch on [scope].
     */
    fun prefetch() {
        scope.launch { ensure() }
    }

    private suspend fun fetch(): Handshake? = withContext(Dispatchers.IO) {
        // Without a configured URL, fetch returns null and makes no network call.
        val url = NewsletterApiConfig.handshakeUrl ?: return@withContext null
        return@withContext try {
            val request = Request.Builder()
                .url(url)
                .get()
                .header("Accept", "application/json")
                .build()
            client.newCall(request).execute().use { response ->
                val raw = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    // Only the first 256 characters of the error body are logged.
                    Log.w(TAG, "handshake HTTP ${response.code}: ${raw.take(256)}")
                    return@withContext null
                }
                val parsed = gson.fromJson(raw, HandshakeResponse::class.java)
                val sid = parsed?.sessionId
                val csrf = parsed?.csrfToken
                if (sid.isNullOrBlank() || csrf.isNullOrBlank()) {
                    Log.w(TAG, "handshake missing session_id / csrf_token")
                    return@withContext null
                }
                val now = System.currentTimeMillis()
                val handshake = Handshake(
                    sessionId = sid,
                    csrfToken = csrf,
                    expiresAt = parsed.expiresAt ?: (now + 30 * 60 * 1000L),
                    serverTime = parsed.serverTime ?: now,
                )
                cached = handshake
                handshake
            }
        } catch (e: IOException) {
            Log.e(TAG, "handshake network failure", e)
            null
        } catch (e: Exception) {
            Log.e(TAG, "handshake unexpected failure", e)
            null
        }
    }
}
