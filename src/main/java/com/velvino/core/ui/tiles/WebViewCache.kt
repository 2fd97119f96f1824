/*
 * Keeps one JavaScript-enabled web view per URL, created on first request against the application
 * context and loaded at once. Later requests for that URL return the same instance, and clear
 * detaches and destroys every cached view.
 */
package com.velvino.core.ui.tiles

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.compose.runtime.Stable
import com.velvino.core.views.VideoEnabledWebview

@Stable
class WebViewCache {
    private val cache = mutableMapOf<String, VideoEnabledWebview>()

    fun getOrCreate(context: Context, url: String): VideoEnabledWebview {
        return cache.getOrPut(url) {
            VideoEnabledWebview(context.applicationContext).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                loadUrl(url)
            }
        }
    }

    fun clear() {
        cache.values.forEach { wv ->
            (wv.parent as? ViewGroup)?.removeView(wv)
            wv.destroy()
        }
        cache.clear()
    }
}
