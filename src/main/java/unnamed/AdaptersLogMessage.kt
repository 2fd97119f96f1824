/*
 * Supplies a fixed log message for addRemoteAdaptersIfRequired() when invoked.
 */
package unnamed

object AdaptersLogMessage : Function0<Any> {
    override fun invoke(): Any =
        "Core__RemoteLogManager addRemoteAdaptersIfRequired() : "
}
