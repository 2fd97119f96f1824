/*
 * Returns a log line ending with the given InAppPosition, with a prefix chosen by kind. The prefix
 * is one of two InAppModuleManager removal messages, a TestInAppEventHelper message, or, for any
 * other kind, text built from the engine TAG.
 */
package unnamed

import com.moengage.inapp.internal.engine.TAG
import com.moengage.inapp.model.enums.InAppPosition

/**
 * Log message lambda for InAppPosition.
 * Appends the position to a context-specific log prefix.
 */
class InAppPositionLogMessage(
    private val position: InAppPosition,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> "InApp_8.7.1_InAppModuleManager removeProcessingNudgePosition() : Removing from position: $position"
            1 -> "InApp_8.7.1_InAppModuleManager removeVisibleNudgePosition() : Removing from position: $position"
            2 -> "InApp_8.7.1_TestInAppEventHelper trackShowNudgeEvent(): $position"
            else -> "$TAG getLayoutGravityFromPosition(): will try to provide gravity for position: $position"
        }
    }
}
