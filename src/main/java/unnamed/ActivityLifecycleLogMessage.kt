/*
 * Builds lazily evaluated log text for an activity lifecycle handler, each string starting with
 * the handler's tag, with mode picking which lifecycle method the message names.
 */
package unnamed

import com.moengage.core.internal.lifecycle.ActivityLifecycleHandler

class ActivityLifecycleLogMessage(
    val handler: ActivityLifecycleHandler,
    val mode: Int,
) : () -> String {
    override fun invoke(): String {
        return when (mode) {
            0 -> {
                "${handler.tag} onResume() : "
            }
            1 -> {
                "${handler.tag} onResume() : "
            }
            2 -> {
                "${handler.tag} onStart() : "
            }
            // Only this branch reads the handler's activityCounter, and it reads it when the
            // message is built, not when this object is created.
            3 -> {
                "${handler.tag} onStop() : Activity Counter: ${handler.activityCounter}"
            }
            4 -> {
                "${handler.tag} onStop() : "
            }
            5 -> {
                "${handler.tag} processActivityStart() : "
            }
            else -> {
                "${handler.tag} processActivityStart() : "
            }
        }
    }
}
