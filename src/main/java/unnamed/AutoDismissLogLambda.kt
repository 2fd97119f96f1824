/*
 * Builds an auto dismiss log message only when the logger invokes it, so the string is not built
 * when nothing is logged. Both branches begin with the handler's prefix, added by
 * LogOutlines.appendWithHandler, and then append the activity's class name, which is also the key
 * of the handler's cache.
 */
package unnamed

import android.app.Activity
import com.moengage.inapp.internal.ViewHandler
import kotlin.jvm.internal.Lambda

// Mode 0 logs the auto dismiss cache size of the activity, other modes log the clearing of that cache
internal class AutoDismissLogLambda(private val handler: ViewHandler, private val activityNmame: Activity, private val mode: Int) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return when (mode) {
            0 ->  {
                val builder = StringBuilder()
                LogOutlines.appendWithHandler(handler, builder, " autoDismissInAppIfRequired() : auto dismiss cache size for ")
                // The size is looked up by class name, so an activity with no cache entry logs the
                // text null rather than a number.
                builder.append(activityNmame::class.java.name).append(" is ").append(handler.autoDismissCache.get(activityNmame::class.java.name)?.size).toString()
            }
            else -> {
                val builder = StringBuilder()
                LogOutlines.appendWithHandler(handler, builder, " clearAutoDismissCacheForActivity() : will clear all auto dismiss runnable for ")
                builder.append(activityNmame::class.java.name).toString()
            }
        } 
    }
}
