/*
 * Gives a fixed log prefix string whenever it is invoked.
 */
package unnamed

internal object InboxNotificationLogMessage : () -> Any {
    override fun invoke(): Any = "PushBase_8.3.2_Utils addNotificationToInboxIfRequired() : "
}
