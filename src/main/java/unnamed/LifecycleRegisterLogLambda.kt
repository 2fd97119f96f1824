/*
 * Singleton giving the fixed log text for application lifecycle registration.
 */
package unnamed

internal object LifecycleRegisterLogLambda : () -> String {
    override fun invoke(): String = "Core_LifecycleManager registerForApplicationLifecycle() : "
}
