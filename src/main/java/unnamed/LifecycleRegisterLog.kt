/*
 * Returns a fixed log prefix naming the lifecycle registration method.
 */
package unnamed

object LifecycleRegisterLog : () -> String {
    override fun invoke(): String {
        return "Core_LifecycleManager registerForApplicationLifecycle() : "
    }
}
