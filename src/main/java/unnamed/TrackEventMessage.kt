/*
 * Builds a log line describing a trackEvent call each time it is invoked, so the text is only
 * assembled when something asks for it.
 */
package unnamed

import com.moengage.inapp.internal.html.HtmlJavaScriptInterface

class TrackEventMessage(
    val jsInterface: HtmlJavaScriptInterface,
    val eventName: String,
    val generalAttrJson: String,
    val locationAttrJson: String,
    val dateAttrJson: String,
    val isNonInteractive: Boolean,
    val shouldAttachCampaignMeta: Boolean,
) : () -> String {

    override fun invoke(): String {
        val builder = StringBuilder()
        BuilderUtils.y(jsInterface, builder, " trackEvent() : eventName: ")
        // Labels and values follow in a fixed order, the JSON strings appear as given, and the two
        // flags print as true or false.
        return builder.append(eventName).append(", generalAttrJson: ").append(generalAttrJson)
            .append(", locationAttrJson: ").append(locationAttrJson)
            .append(", dateAttrJson: ").append(dateAttrJson)
            .append(", isNonInteractive: ").append(isNonInteractive)
            .append(", shouldAttachCampaignMeta: ").append(shouldAttachCampaignMeta).toString()
    }
}
