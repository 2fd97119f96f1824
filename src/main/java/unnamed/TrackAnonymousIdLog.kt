/*
 * Returns a fixed log prefix naming trackAnonymousId() each time it is invoked.
 */
package unnamed

object TrackAnonymousIdLog : Function0<String> {
    override fun invoke(): String {
        return "Core_MoEIntegrationHelper trackAnonymousId() : "
    }
}
