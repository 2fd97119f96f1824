/*
 * Builds a log message that starts with the messaging service's tag; type 0, 1 or 2 picks an
 * onMessageReceived text, and any other value gives the onNewToken text.
 */
package unnamed

import com.moengage.firebase.MoEFireBaseMessagingService

class FirebaseMessageLogLambda(
    val messagingService: MoEFireBaseMessagingService,
    val type: Int,
) : Function0<String> {
    override fun invoke(): String = when (type) {
        0 -> messagingService.tag + " onMessageReceived() : Will try to show push"
        1 -> messagingService.tag + " onMessageReceived() : Not a MoEngage Payload."
        2 -> messagingService.tag + " onMessageReceived() : "
        else -> messagingService.tag + " onNewToken() : "
    }
}
