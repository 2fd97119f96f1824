/*
 * Supplies a fixed log-message prefix string, returned unchanged on every call.
 */
package unnamed

object AddPayloadToUriLogMessage : Function0<String> {
    override operator fun invoke(): String {
        return "PushBase_8.3.2_Utils addPayloadToUri() : ";
    }
}
