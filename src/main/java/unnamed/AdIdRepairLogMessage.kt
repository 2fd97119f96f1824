/*
 * Returns a fixed log message string each time this zero-argument lambda is invoked.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object AdIdRepairLogMessage : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any = "Core_AdIdHelper getAdvertisementInfo() : Google Play Services repairing."
}
