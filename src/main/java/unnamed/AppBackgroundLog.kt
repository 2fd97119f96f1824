/*
 * Builds a fixed log prefix for FCM module app-background messages.
 */
package unnamed

object AppBackgroundLog : () -> String {
    override fun invoke(): String {
        return "FCM_7.2.0_FcmModuleManager onAppBackground() : "
    }
}
