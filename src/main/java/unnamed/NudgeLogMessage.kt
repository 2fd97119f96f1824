package unnamed

import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.model.enums.InAppPosition

/**
 * An anonymous class implementing () -> String extracted from [InAppController].
 * It generates different log messages based on the internal type and provided [InAppPosition].
 */
class NudgeLogMessage(
    private val controller: InAppController,
    private val position: InAppPosition,
    private val key: Int
) : () -> String {
    override fun invoke(): String {
        return when (key) {
            0 -> {
                val sb = StringBuilder()
                sb.append("${controller.tag} processPendingNudgeCalls() : ")
                // The prefix already ends with a space, so the message holds two spaces before
                // "will".
                sb.append(" will process for position: ")
                // Position appears through its toString, and the builder's text is the returned
                // message.
                sb.append(position).toString()
            }
            else -> {
                val sb = StringBuilder()
                sb.append("${controller.tag} showNudgeIfPossible() : ")
                sb.append("Position: ")
                sb.append(position).toString()
            }
        }
    }
}
