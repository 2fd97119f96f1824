/*
 * Builds one of three log messages, each prefixed with the validator's tag and chosen by
 * messageIndex when invoked.
 */
package unnamed

import com.moengage.pushbase.internal.ConditionValidator

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ConditionValidatorLogMessage(
    @JvmField val validator: ConditionValidator,
    @JvmField val messageIndex: Int
) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        // Indices 0 and 1 pick fixed texts, and any other value, negatives included, yields the
        // missing-meta message.
        return when (messageIndex) {
            0 -> validator.tag + " canShowPushNotificationInCurrentState() : Check if notification can be shown in current state."
            1 -> validator.tag + " hasMinimumDisplayCriteriaMet() : Not a valid payload."
            else -> validator.tag + " hasMinimumDisplayCriteriaMet() : required meta to display push is missing"
        }
    }
}
