/*
 * Stores one playback position per URL as a JSON entry stamped with its save time, kept through
 * PreferencesManager under a key derived from a hash of the URL. get returns 0 when an entry is
 * missing, cannot be parsed or is older than seven days, and deletes the expired entries it finds.
 * clearExpired sweeps every stored progress key in one pass.
 */
package com.velvino.core.ui.compose

import android.content.Context
import android.util.Base64

import com.google.gson.Gson
import com.velvino.core.utils.PreferencesManager

import java.security.MessageDigest

import unnamed.ProgressEntry

object VideoProgressStore {

    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which is seven days.
     */
    private const val EXPIRY_MS = 7 * 24 * 60 * 60 * 1000L
    private val gson = Gson()

    // URL-safe, unpadded Base64 of the URL's SHA-256 digest, cut to 10 characters.
    fun generateShortCode(url: String): String {
        val digest = java.security.MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(url.toByteArray())
        return android.util.Base64.encodeToString(hash, android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING)
            .substring(0, 10)
    }

    /**
     * clearExpired filters on the same video_progress_ prefix, so the two must change together.
     */
    fun key(url: String): String {
        return "video_progress_${generateShortCode(url)}"
    }

    fun save(context: Context, url: String, positionMs: Long) {
        val entry = ProgressEntry(
            position = positionMs,
            timestamp = System.currentTimeMillis()
        )
        PreferencesManager.getInstance(context).saveCardStackVideoProgress(key(url), gson.toJson(entry))
    }

    fun get(context: Context, url: String): Long {
        val json = PreferencesManager.getInstance(context).getCardStackVideoProgress(key(url)) ?: return 0L
        // Malformed JSON returns 0 but leaves the stored value in place.
        val entry = runCatching { gson.fromJson(json, ProgressEntry::class.java) }.getOrNull() ?: return 0L

        // Age is measured from the last save, so an entry saved eight days ago returns 0 and is
        // removed whatever its position.
        val expired = System.currentTimeMillis() - entry.timestamp > EXPIRY_MS
        if (expired) {
            clear(context, url)
            return 0L
        }

        return entry.position
    }

    fun clear(context: Context, url: String) {
        PreferencesManager.getInstance(context).removeKey(key(url))
    }

    fun clearExpired(context: Context) {
        val all = PreferencesManager.getInstance(context).getAllSharedPrefs()
        all
            .filterKeys { it.startsWith("video_progress_") }
            .forEach { (key, value) ->
                val entry = runCatching {
                    // A value that is not a String throws inside runCatching, so it is skipped and
                    // not removed.
                    gson.fromJson(value as String, ProgressEntry::class.java)
                }.getOrNull()

                if (entry != null && System.currentTimeMillis() - entry.timestamp > EXPIRY_MS) {
                    PreferencesManager.getInstance(context).removeKey(key)
                }
            }
    }
}
