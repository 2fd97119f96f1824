/*
 * Supplies a fixed log-message prefix for clearing data through one shared zero-argument instance.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ClearDataLogLambda(arity: Int) : Lambda<String>(arity), Function0<String> {
    override fun invoke(): String = "PushBase_8.3.2_Utils clearData() : "

    companion object {
        @JvmField
        val INSTANCE = ClearDataLogLambda(0)
    }
}
