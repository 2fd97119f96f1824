/*
 * Supplies a fixed log line reporting that the app background task ran.
 */
package unnamed

object AppBackgroundMessage : () -> String {

    override fun invoke(): String = "Core_LifecycleManager onAppBackground() : Executed App background task"

}
