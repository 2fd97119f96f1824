/*
 * Builds one of two log lines naming a redirection handler method and its Uri.
 */
package unnamed

import android.net.Uri

import com.moengage.pushbase.internal.action.RedirectionHandler

class RedirectionHandlerLog(
    private val handler: RedirectionHandler,
    private val uri: Uri,
    private val type: Int,
) : Function0<String> {
    override fun invoke(): String = when (type) {
        // Any type other than 0 gives the inflateDeeplink line.
        0 -> "${handler.tag} handleNonDefaultClickAction() : Uri: $uri"
        else -> "${handler.tag} inflateDeeplink() : Ur: $uri"
    }
}
