/*
 * Builds lazy log text for the push-to-in-app handler, with kind picking the message and the
 * handler's tag as prefix.
 */
package unnamed

import com.moengage.inapp.internal.PushToInAppHandler

internal class PushToInAppLogLambda(private val handler: PushToInAppHandler, private val kind: Int) : () -> String {
    override fun invoke(): String {
        val outcome: String = when (kind) {
            0 -> "${handler.tag} getTestInAppDataFromPushPayload() : New TestInApp Meta"
            1 -> "${handler.tag} getTestInAppDataFromPushPayload() : Legacy meta"
            // Kind 2 gives an empty message after the prefix; any other kind not listed reports
            // the missing attribute.
            2 -> "${handler.tag} shownInApp() : "
            else -> "${handler.tag} shownInApp(): Push Payload moe_cid_attr Attribute Not found "
        }
        return outcome
    }
}
