package unnamed

import com.moengage.inapp.internal.html.HtmlJavaScriptInterface

/**
 * Zero-arg log message lambda for [HtmlJavaScriptInterface]: one variant for
 * `trackEvent()` and one for `trackRating()`, built via [LogMessageBuilder].
 */
class HtmlTrackLogLambda(
    val jsInterface: HtmlJavaScriptInterface,
    val actionIndex: Int
) : () -> Any {
    override fun invoke(): Any =
        when (actionIndex) {
            // Index 0 logs trackEvent(); every other index logs trackRating(). Each invocation
            // gets a fresh StringBuilder.
            0 -> LogMessageBuilder.build(jsInterface, StringBuilder(), " trackEvent() : ")
            else -> LogMessageBuilder.build(jsInterface, StringBuilder(), " trackRating() : ")
        }
}
