package unnamed

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.media3.ui.PlayerView

import com.velvino.core.utils.NewsPlayerManager

import kotlin.jvm.functions.Function1

// One-argument callback; [kind] selects the action, each of which works with [argument].
class ActionDispatchLambda(
    val argument: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts value to the type its kind expects and throws ClassCastException on any
     * other type. The result depends on kind: Unit or a WebView. (The library kinds that shared
     * this class come from their own libraries.)
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        17 -> {
            val player = value as PlayerView
            NewsPlayerManager.play(player, null, argument)
            Unit
        }
        else -> {
            val context = value as Context
            WebView(context).apply {
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = false
                setBackgroundColor(-15592942)
                // Here argument is HTML markup rather than a URL. With a null base URL, relative
                // links have no base to resolve against.
                loadDataWithBaseURL(null, this@ActionDispatchLambda.argument, "text/html", "utf-8", null)
            }
        }
    }
}
