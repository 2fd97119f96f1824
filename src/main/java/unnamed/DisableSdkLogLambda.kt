/*
 * Supplies a fixed log message for the disableSdk step, returned on each call.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object DisableSdkLogLambda : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "Core_MoESdkStateHelper disableSdk() : "
    }
}
