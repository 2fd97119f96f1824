/*
 * Builds a log message that reports one Boolean value, with the template chosen by kind. Kinds 0
 * to 10 each pick a fixed prefix naming a component and method, and the value is appended to it.
 * The string is built only when invoke is called, not when the object is created.
 */
package unnamed

class DebugLogMessage(private val value: Boolean, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        // Kinds outside 0 to 10, including negative ones, get the text-size focus message, e.g.
        // kind 42 with true gives "...updateTextSizeOnFocusChange() : hasFocus:true".
        return when (kind) {
            0 -> {
                "Core_Utils canProcessRequestInCurrentState() : can process request? $value"
            }
            1 -> {
                "Core_Utils hasStorageEncryptionRequirementsMet(): check passed? $value"
            }
            2 -> {
                "InApp_8.7.1_InAppModuleManager updateInAppVisibility(): Visibility State: $value"
            }
            3 -> {
                "PushBase_8.3.2_PermissionHandler checkNotificationPermissionState(): isNotificationEnabled = $value"
            }
            4 -> {
                "Core_PermissionTracker trackNotificationPermissionState() : isNotificationEnabled: $value"
            }
            5 -> {
                "Core_ReportsManager backgroundSync() : Did report add succeed for all instances? $value"
            }
            6 -> {
                "RichPush_5.1.2_RichPushTimerUtils hasScheduleExactPermission() : $value"
            }
            7 -> {
                "RichPush_5.1.2_RichPushUtils isTemplateSupported() : Template Supported? $value"
            }
            8 -> {
                "${com.moengage.core.internal.storage.TAG} shouldEncryptSharedPreference(): $value"
            }
            9 -> {
                "updateUserDeletionInProgressState(): State - $value"
            }
            10 -> {
                "InApp_8.7.1_Utils canShowInApp() : Can show InApp? $value"
            }
            else -> {
                "${com.moengage.inapp.internal.engine.TAG} updateTextSizeOnFocusChange() : hasFocus:$value"
            }
        }
    }
}
