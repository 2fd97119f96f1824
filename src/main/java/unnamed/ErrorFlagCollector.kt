/*
 * Marks a shared boolean ref true on a flow error, ignoring both arguments.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ErrorFlagCollector(private val flag: Ref.BooleanRef) {
    suspend fun collect(collector: FlowCollector<*>, e: Throwable) {
        flag.element = true
    }
}
