/*
 * Returns a sequence-builder block that, inside info's scope, yields frames starting from the
 * given frame's caller frame.
 */
package unnamed

import kotlin.sequences.SequenceScope
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl
import kotlinx.coroutines.debug.internal.StackTraceFrame

internal fun frameYieldSequence(
    info: DebugCoroutineInfoImpl,
    frame: StackTraceFrame
): suspend SequenceScope<StackTraceElement>.() -> Unit = {
    with(info) { yieldFrames(frame.callerFrame) }
}
