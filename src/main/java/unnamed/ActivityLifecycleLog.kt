/*
 * Builds a lifecycle log line prefixed with the handler's tag: variant 0 gives the onStart text
 * and any other variant the onStop text, each ending with the activity's class name.
 */
package unnamed

import android.app.Activity
import com.moengage.core.internal.lifecycle.ActivityLifecycleHandler

class ActivityLifecycleLog(
    private val lifecycleHandler: ActivityLifecycleHandler,
    private val activity: Activity,
    private val variant: Int
) : Function0<String> {
    override fun invoke(): String = when (variant) {
        0 -> "${lifecycleHandler.tag} onStart() :  Activity Start: ${activity.javaClass.name}"
        else -> "${lifecycleHandler.tag} onStop() : Activity Stopped: ${activity.javaClass.name}"
    }
}
