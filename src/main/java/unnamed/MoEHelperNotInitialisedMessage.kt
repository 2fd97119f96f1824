/*
 * Holds a fixed log message, returned each time the object is invoked.
 */
package unnamed

internal object MoEHelperNotInitialisedMessage : () -> String {
    override fun invoke(): String = "Core_MoEIntegrationHelper initialize(): Instance not initialised."
}
