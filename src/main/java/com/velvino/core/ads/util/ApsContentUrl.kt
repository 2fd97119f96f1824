package com.velvino.core.ads.util

import androidx.compose.runtime.internal.StabilityInferred
import com.amazon.device.ads.AdRegistration
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.UrlUtils
import unnamed.AdLogger

/**
 * Amazon APS `contentURL` — set on [com.amazon.device.ads.AdRegistration] before a bid.
 * Resolution order: explicit URL → screen URL → first domain of the current language edition.
 * `https://` is always prefixed when no `http(s)://` is present.
 */
@StabilityInferred(parameters = 0)
object ApsContentUrl {

    private const val TAG = "ApsContentUrl"
    private const val MAX_LENGTH = 512
    private const val HTTPS = "https://"

    /**
     * Volatile, so a value set on one thread is seen by applyBeforeBid on another.
     */
    @Volatile
    private var screenContentUrl: String? = null

    /**
     * Sets the screen-scoped content URL used by [applyBeforeBid] when no explicit URL is given.
     * An invalid URL is stored as null.
     */
    @JvmStatic
    fun setScreenContentUrl(url: String?) {
        screenContentUrl = normalizeContentUrl(url)
    }

    /**
     * Removes a previously set [setScreenContentUrl] without changing APS until the next [applyBeforeBid].
     */
    @JvmStatic
    fun clearScreenContentUrl() {
        screenContentUrl = null
    }

    /**
     * Sets `contentURL` to: explicit -> the screen value -> first domain of the current language edition
     * -> else removes the custom attribute.
     *
     * @param explicitUrl explicit URL for this request (highest priority)
     */
    @JvmStatic
    @JvmOverloads
    fun applyBeforeBid(explicitUrl: String? = null) {
        var resolved: String? = normalizeContentUrl(explicitUrl)
        if (resolved == null) {
            resolved = screenContentUrl
        }
        if (resolved == null) {
            // A failing edition lookup counts as no URL, so the attribute is removed.
            resolved = try {
                UrlUtils.getCurrentLanguageSupportedDomain()?.firstOrNull()?.let { normalizeContentUrl(it) }
            } catch (e: Exception) {
                AdLogger.logMessage("No edition domain available: ", e.message, TAG)
                null
            }
        }
        // Removing the attribute keeps a URL from an earlier bid from going out with this one.
        if (resolved == null) {
            AdRegistration.removeCustomAttribute("contentURL")
            return
        }
        AdRegistration.addCustomAttribute("contentURL", resolved)
        LogUtils.LOGD(TAG, "APS contentURL=$resolved")
    }

    /** Returns an https URL with a dotted host, or null if the input cannot be used. */
    private fun normalizeContentUrl(raw: String?): String? {
        val trimmed = raw?.trim().orEmpty()
        if (trimmed.isEmpty()) {
            return null
        }
        if (trimmed.any { it.isWhitespace() }) {
            return null
        }
        val withScheme = when {
            trimmed.startsWith(HTTPS, ignoreCase = true) -> trimmed
            trimmed.startsWith("http://", ignoreCase = true) -> {
                HTTPS + trimmed.substring("http://".length)
            }
            trimmed.contains("://") -> return null
            else -> HTTPS + trimmed
        }
        if (withScheme.length > MAX_LENGTH) {
            return null
        }
        val afterScheme = withScheme.substring(HTTPS.length)
        val hostAndBelow = afterScheme.substringBefore('/').substringBefore('?').substringBefore('#')
        // Only the host part must hold a dot, and it may not start or end with one, so "localhost"
        // and ".velvino.com" are rejected.
        if (!hostAndBelow.contains('.')) {
            return null
        }
        if (hostAndBelow.startsWith('.') || hostAndBelow.endsWith('.')) {
            return null
        }
        return withScheme
    }
}
