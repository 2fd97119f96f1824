/*
 * Supplies a fixed log prefix for getActivities() messages.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object GetActivitiesLogPrefix : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = "getActivities() : "
}
