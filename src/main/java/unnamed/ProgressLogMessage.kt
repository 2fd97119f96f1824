package unnamed

import com.moengage.richnotification.internal.models.ProgressProperties

/**
 * Builds a log message only when invoked, so the properties are turned into text only if the
 * message is actually used.
 */
class ProgressLogMessage(
    private val progressProperties: ProgressProperties,
    private val kind: Int ) : Function0<String> {
    override fun invoke(): String {
        // The kind values 0 to 3 select a specific message. Any other value falls through to the
        // expired-template message.
        return when (kind) {
            0 -> {
                "setProgressUpdateProperties() : $progressProperties"
            }

            1 -> {
                "setTimerExpiryAlarm() : progressProperties: $progressProperties"
            }

            // This kind reports only the alarm id and the end time, not the whole properties
            // object.
            2 -> {
                "RichPush_5.1.2_RichPushTimerUtils: setUpTimerComponentsIfRequired(): alarmId: ${progressProperties.timerAlarmId}, triggerInMillis: ${progressProperties.timerEndTime}"
            }

            3 -> {
                "RichPush_5.1.2_RichPushTimerUtils setupProgressbarComponentsIfRequired(): progressProperties: ${progressProperties}"
            }

            else -> {
                " shouldBuildTemplate() : template has expired $progressProperties."
            }
        }
    }
}
