/*
 * Builds a log line for one of three JavaScript interface calls, chosen by type: 0 for copying
 * text, 1 for setting a date user attribute, and anything else for sending an SMS. Each case
 * passes the interface, a new builder and the call's label to LogPrefixHelper.appendPrefix. It
 * then appends first and second with their field labels.
 */
package unnamed

import com.moengage.inapp.internal.html.HtmlJavaScriptInterface

class JsInterfaceLogMessage(
    val htmlJavaScriptInterface: HtmlJavaScriptInterface,
    val first: String,
    val second: String,
    val type: Int
) : () -> String {

    override fun invoke(): String {
        return when (this.type) {
            0 -> {
                val stringBuilder = StringBuilder()
                LogPrefixHelper.appendPrefix(htmlJavaScriptInterface, stringBuilder, " copyText() : text to copy: ")
                stringBuilder.append(this.first).append(", message: ").append(this.second).toString()
            }
            1 -> {
                val stringBuilder2 = StringBuilder()
                LogPrefixHelper.appendPrefix(htmlJavaScriptInterface, stringBuilder2, " setUserAttributeDate() : name: ")
                stringBuilder2.append(this.first).append(", iso date: ").append(this.second).toString()
            }
            else -> {
                val stringBuilder3 = StringBuilder()
                LogPrefixHelper.appendPrefix(htmlJavaScriptInterface, stringBuilder3, " sms() : mobile number: ")
                stringBuilder3.append(this.first).append(", message: ").append(this.second).toString()
            }
        }
    }
}
