package com.velvino.core.ui.newsletter

import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api

/** Endpoint URLs taken from the `newsletterapi` custom API entry of the app configuration. */
object NewsletterApiConfig {
    private const val TYPE = "newsletterapi"

    // Joins the configured base URL and the endpoint path; null when either is missing or blank.
    private fun buildUrl(endpoint: String?): String? {
        val baseurl = getNewsletterApi()?.baseurl?.takeIf { it.isNotBlank() } ?: return null
        return endpoint?.takeIf { it.isNotBlank() }?.let {
            "${baseurl.trimEnd(*charArrayOf())}/${it.trimStart(*charArrayOf())}"
        }
    }

    private fun getNewsletterApi(): Api? =
        ConfigManager.getInstance()?.getCustomApiObj(TYPE)

    val handshakeUrl: String?              get() = buildUrl(getNewsletterApi()?.handshake)
    val subscribeUrl: String?              get() = buildUrl(getNewsletterApi()?.subscribe)
    val lookupUrl: String?                 get() = buildUrl(getNewsletterApi()?.lookup)
    val unsubscribeUrl: String? get() {
        val url = buildUrl(getNewsletterApi()?.unsubscribe) ?: return null
        return if (url.endsWith("/subscribe")) {
            url.removeSuffix("/subscribe") + "/unsubscribe"
        } else {
            url
        }
    }
}
