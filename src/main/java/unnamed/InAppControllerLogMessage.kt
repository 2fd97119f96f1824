/*
 * Produces a log message for InAppController only when invoked: the controller's tag followed by a
 * fixed method-name suffix picked by kind. Kinds 0 to 17 each map to one string. Any other value,
 * including negatives, gives the updateInAppContext text. Each branch builds its own
 * StringBuilder, so no buffer is shared between calls.
 */
package unnamed

import com.moengage.inapp.internal.InAppController

/**
 * Log message lambda for InAppController.
 * Returns tag + suffix string.
 * kind 0-2: showNudgeIfPossible variants
 * kind 3: showTriggerInAppIfPossible
 * kind 4-5: shutDownPeriodicFlush variants
 * kind 6-7: syncAndResetData variants
 * kind 8-10: syncData variants
 * kind 11-15: syncMeta variants
 * kind 16-17: terminateAndStartNewSessionIfRequired variants
 * other kinds: updateInAppContext
 */
class InAppControllerLogMessage(
    private val controller: InAppController,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Kinds in one method group differ only by suffix. Kinds 2, 3, 4, 6, 7, 8, 10, 11 and 15
        // end at " : " with no detail. Kinds 6 and 7, 8 and 10, and 11 and 15 yield identical
        // text, so callers cannot tell those apart from the message alone.
        return when (kind) {
            // Kind 0 tells that the show request is queued until sync succeeds.
            0 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" showNudgeIfPossible() : InApp sync pending. Queueing the call, will be processed after sync is successful."); sb.toString() }
            1 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" showNudgeIfPossible() : will schedule a show nudge request."); sb.toString() }
            2 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" showNudgeIfPossible() : "); sb.toString() }
            3 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" showTriggerInAppIfPossible() : "); sb.toString() }
            4 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" shutDownPeriodicFlush() : "); sb.toString() }
            // Kinds 4 and 5 share a method; only 5 names the scheduler shutdown.
            5 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" shutDownPeriodicFlush() : Shutting down scheduler."); sb.toString() }
            6 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" syncAndResetData() : "); sb.toString() }
            7 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" syncAndResetData() : "); sb.toString() }
            8 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" syncData() : "); sb.toString() }
            9 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" syncData() : syncing stats"); sb.toString() }
            10 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" syncData() : "); sb.toString() }
            11 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" syncMeta() : "); sb.toString() }
            // Kinds 12 to 14 carry the messages for sync not required, a failed meta sync API, and
            // a disabled account or SDK.
            12 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" syncMeta() : sync not required."); sb.toString() }
            13 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" syncMeta() : Meta Sync API Failed"); sb.toString() }
            14 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" syncMeta() : Account or SDK Disabled."); sb.toString() }
            15 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" syncMeta() : "); sb.toString() }
            // Kinds 16 and 17 separate the no-session case from replacing an existing session.
            16 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" terminateAndStartNewSessionIfRequired() : No Session Exists"); sb.toString() }
            17 -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" terminateAndStartNewSessionIfRequired() : Terminating Existing Session and Starting new session"); sb.toString() }
            else -> { val sb = StringBuilder(); sb.append(controller.tag); sb.append(" updateInAppContext() : "); sb.toString() }
        }
    }
}
