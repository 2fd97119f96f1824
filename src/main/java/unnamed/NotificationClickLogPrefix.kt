/*
 * Supplies a fixed log prefix for notification-click messages from the stats tracker.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object NotificationClickLogPrefix : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = "PushBase_8.3.2_StatsTracker logNotificationClick() : "
}
