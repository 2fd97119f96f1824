/*
 * Produces log messages for the HTML in-app view lazily. Each instance pairs an HtmlViewEngine
 * with a numeric messageType. invoke() then formats the matching text from the engine's tag, plus
 * the payload campaign id, parent dimensions or status bar height where relevant.
 */
package unnamed

import com.moengage.inapp.internal.engine.HtmlViewEngine

class InAppViewLogMessage(
    val engine: HtmlViewEngine,
    val messageType: Int
) : Function0<String> {
    /**
     * Codes 0 to 7 each select a fixed message, and any other value, including a negative one,
     * falls through to the createWebView() text. Engine fields are read at invoke time, not when
     * the instance is built.
     */
    override fun invoke() = when (messageType) {
        0 -> "${engine.tag} createInApp() : Will try to create in-app view for campaign-id: ${engine.payload.campaignId}"
        1 -> "${engine.tag} createInApp() : Device Dimensions: ${engine.parentViewDimensions}, status bar height: ${engine.statusBarHeight}"
        2 -> "${engine.tag} createInApp() : Web-view cannot be used, either does not exist or is disabled."
        3 -> "${engine.tag} downloadAssets() : Assets download failed, cannot show inapp."
        4 -> "${engine.tag} handleBackPress() : "
        5 -> "${engine.tag} handleBackPress() : on back button pressed"
        6 -> "${engine.tag} handleBackPress(): onKey() : "
        7 -> "${engine.tag} setUpWebView() : will create web view."
        else -> "${engine.tag} createWebView() : "
    }
}
