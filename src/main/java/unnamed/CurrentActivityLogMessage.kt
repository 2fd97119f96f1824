/*
 * Builds a log line with the current activity name from InAppModuleManager, and only when the
 * function is invoked.
 */
package unnamed

import com.moengage.inapp.internal.InAppModuleManager

object CurrentActivityLogMessage : Function0<String> {
    override fun invoke(): String {
      return "InApp_8.7.1_Utils logCurrentInAppState() : " + "Current Activity: " + InAppModuleManager.getCurrentActivityName()
    }
}
