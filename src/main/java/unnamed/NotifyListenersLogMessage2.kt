/*
 * Returns a fixed log message prefix whenever this zero-argument lambda is invoked.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object NotifyListenersLogMessage2 : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return "Core_LifecycleManager notifyListeners() : "
    }
}
