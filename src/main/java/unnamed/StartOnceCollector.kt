/*
 * Sends one START command downstream when the first positive count arrives; the shared flag blocks
 * any later start.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlin.jvm.internal.Ref

class StartOnceCollector(
    private val started: Ref.BooleanRef,
    private val downstream: FlowCollector<SharingCommand>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Zero, negative or repeat counts do nothing.
        if (value <= 0 || started.element) return
        started.element = true
        downstream.emit(SharingCommand.START)
    }
}
