/*
 * Supplies a fixed log message for a tracking call made before initialisation.
 */
package unnamed

object MoEIntegrationNotInitialisedLambda : Function0<String> {
    override fun invoke(): String {
       return "Core_MoEIntegrationHelper trackAnonymousId(): Instance not initialised."
    }
}
