package com.velvino.core.ask

import android.content.Context
import com.velvino.core.NdtvApplication
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.utils.PreferencesManager

/**
 * Config for the native Ask chat module: endpoints, API key, language, site identifier and UI texts.
 *
 * Values are read from the app config's "chatbot_native" Api entry through ConfigManager. The URL falls
 * back to a built-in default; logo and disclaimer may return null when the config omits them.
 */
object AskConfig {
    /** Maximum number of conversation turns kept in the history. */
    const val MAX_HISTORY_TURNS = 10

    /** Header name for the API key. */
    const val HEADER_API_KEY = "x-api-key"

    /** Header name for the user's access token. */
    const val HEADER_AUTHORIZATION = "Authorization"

    /**
     * Used when the chatbot_native Url is missing or blank; it has no trailing slash, so appended
     * paths join cleanly.
     */
    private const val DEFAULT_BASE_URL = "https://api.example/ask-chat"
    private const val DEFAULT_API_KEY = "YOUR_API_KEY"
    /**
     * Used by inputHint when the config hintText is missing or blank.
     */
    private const val DEFAULT_INPUT_HINT = "Ask Anything..."

    /** Full query endpoint URL built on [baseUrl]. */
    val queryUrl: String get() = baseUrl + "/api/v2/query"

    /** Value sent in the `x-api-key` header. */
    val apiKey: String get() = DEFAULT_API_KEY

    /** Query `language` value: `"hindi"` on the Hindi editions, `"english"` elsewhere. */
    val language: String get() = if (isHindiEdition()) "hindi" else "english"

    /** Site identifier: `"english"` on the profit flavor or non-Hindi editions, else `"hindi"`. */
    val siteIdentifier: String
        get() = if ("newsapp".equals("profit", ignoreCase = true) || !isHindiEdition()) "english" else "hindi"

    /**
     * Chosen only by isHindiEdition; the config is never read here.
     */
    fun greeting(): String = if (isHindiEdition()) "आज क्या समझना या जानना चाहते हैं?" else "What’s on your mind today?"

    /** Endpoint for the recommended questions in the current language. */
    fun recommendedQuestionsUrl(): String = baseUrl + "/api/v2/recommended_questions?language=" + language

    /**
     * True for the Hindi flavors or when the language stored in the preferences is Hindi.
     * Shared by [language], [siteIdentifier], [greeting] and [disclaimer].
     */
    private fun isHindiEdition(): Boolean {
        if ("newsapp".equals("india", ignoreCase = true) || "newsapp".equals("crickethi", ignoreCase = true)) return true
        // Any exception from the application or preferences lookup counts as not Hindi, so
        // language and siteIdentifier fall back to English instead of crashing.
        return runCatching {
            val context = NdtvApplication.getApplication()?.applicationContext
            // Trimmed and compared ignoring case, so " HI " also matches; a null context,
            // preferences instance or language gives false.
            context != null &&
                PreferencesManager.getInstance(context)?.getLanguage()?.trim()?.equals("hi", true) == true
        }.getOrDefault(false)
    }

    /**
     * Base URL for endpoint building. Config Url for the chatbot_native section when present (with any
     * trailing `/` stripped so appended paths join cleanly), else the default.
     */
    val baseUrl: String
        get() = getChatbotApi()?.url?.takeIf { it.isNotBlank() }?.trimEnd('/') ?: DEFAULT_BASE_URL

    /** The `chatbot_native` Api section, or null when absent (lookup never crashes). */
    private fun getChatbotApi(): Api? =
        runCatching { ConfigManager.getInstance()?.getCustomApiObj("chatbot_native") }.getOrNull()

    /** Logged-in user's access token, or null when absent or blank. */
    fun accessToken(context: Context?): String? {
        // A null context returns early without touching preferences.
        if (context == null) return null
        // Failures while reading the stored auth detail give null, the same result as having no
        // token, so no Authorization value is produced.
        return runCatching {
            PreferencesManager.getInstance(context)?.getUserAuthDetail()?.tokens?.accessToken
        }.getOrNull()?.takeIf { it.isNotBlank() }
    }

    /** Response-line bot icon for the given theme, or null when the config omits it (caller falls back). */
    fun botLogoUrl(dark: Boolean): String? = getChatbotApi()?.let {
        // Dark theme reads logoDm and light reads logoLm; a blank value is treated as missing.
        if (dark) it.logoDm else it.logoLm
    }?.takeIf { it.isNotBlank() }

    /**
     * Disclaimer line shown under assistant replies: the config text when present, else none on the
     * Hindi editions and a default English line elsewhere.
     */
    fun disclaimer(): String? =
        getChatbotApi()?.disclaimerText?.takeIf { it.isNotBlank() }
            ?: if (isHindiEdition()) null
            else "Responses are AI-generated and may contain errors. Please verify important information independently."

    /** Footer call-to-action label. */
    fun feedbackLabel(): String = "Share your feedback"

    /** Input placeholder: config hint text when present, else "Ask Anything...". */
    fun inputHint(): String = getChatbotApi()?.hintText?.takeIf { it.isNotBlank() } ?: DEFAULT_INPUT_HINT

    /** Whether the native Ask chat is enabled: the config status is "1". */
    fun isNativeEnabled(): Boolean = getChatbotApi()?.status?.trim() == "1"
}

/** Maps a status code to the wording of the status line; unknown codes are returned unchanged. */
fun askStatusDisplayText(code: String): String =
    when (code) {
        "thinking", "reset_text" -> "Thinking..."
        "querying_adr_database", "querying_tcpd_database" -> "Querying Database..."
        "finding_relevant_articles" -> "Finding Relevant Articles..."
        "reading_articles" -> "Reading Articles..."
        "collating_response" -> "Collating Response..."
        else -> code
    }
