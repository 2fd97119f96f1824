/*
 * Builds a log message naming the activity's class for the lifecycle step that loggingSeverity 0
 * to 3 selects; any other value finishes the activity instead.
 */
package unnamed

import android.app.Activity

class ActivityLogLambda(private val loggingSeverity: Int, private val handle: Activity) : Function0<Any?> {
    /**
     * Because the when is an expression, invoke returns a String for 0 to 3 and, for any other
     * value, Unit from finish().
     */
    override fun invoke() = when (loggingSeverity) {
        0 -> {
            val sb = StringBuilder()
            sb.append("InApp_8.7.1_InAppModuleManager onCreateActivity(): ")
            sb.append(handle.javaClass.name)
            sb.toString()
        }

        1 -> {
            "InApp_8.7.1_InAppModuleManager onDestroyActivity(): ${handle.javaClass.name}"
        }

        2 -> {
            "InApp_8.7.1_InAppModuleManager onResume() : ${handle.javaClass.name}"
        }

        3 -> {
            "InApp_8.7.1_InAppModuleManager unRegisterActivity() : ${handle.javaClass.name}"
        }

        else -> handle.finish()
    }
}
