/*
 * Returns a fixed log prefix for RemoteLogManager's setupLogger call.
 */
package unnamed

object RemoteLogSetupLogger : Function0<String> {
    override fun invoke(): String {
        return "Core__RemoteLogManager setupLogger() : "
    }

}
