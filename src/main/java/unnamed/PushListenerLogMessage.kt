package unnamed

import com.moengage.pushbase.push.PushMessageListener

/**
 * Lazy log messages tagged with the push message listener's tag.
 *
 * @property listener Listener supplying the tag prefix.
 * @property id Selects which message to build.
 */
private class PushListenerLogMessage(
    private val listener: PushMessageListener,
    private val id: Int,
) : Function0<String> {
    /**
     * Ids 0 to 4 pick a named callback; any other id, including negatives, yields the
     * post-notification message. Every message starts with the listener's tag.
     */
    override fun invoke(): String = when (id) {
        0 -> "${listener.tag} getIntentFlags() : "
        1 -> "${listener.tag} isNotificationRequired() : "
        2 -> "${listener.tag} onNotificationCleared() : Callback for notification cleared."
        3 -> "${listener.tag} onNotificationClick() : "
        4 -> "${listener.tag} onNotificationReceived() : Callback for notification received."
        else -> "${listener.tag} onPostNotificationReceived() : Callback after notification shown"
    }
}
