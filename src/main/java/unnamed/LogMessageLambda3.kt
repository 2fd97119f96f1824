/*
 * Formats one of thirteen debug log messages, each pairing a receiver with a boolean flag, and
 * builds the text only when invoke runs. The kind chosen at construction picks both the message
 * and the type the receiver is cast to, so kind and receiver must match or invoke throws a
 * ClassCastException.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import com.moengage.core.internal.model.DeviceAttribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.rest.AuthorityHandler
import com.moengage.inapp.internal.DeliveryLogger
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.engine.builder.WidgetBuilder
import com.moengage.inapp.internal.engine.builder.nudges.ResizeableNudgeBuilder
import com.moengage.inapp.internal.repository.InAppRepository
import com.moengage.inapp.model.enums.InAppPosition
import com.moengage.pushbase.internal.NotificationHandler

class LogMessageLambda3 : Function0<Any?> {
    val kind: Int
    val receiver: Any?
    val flag: Boolean

    /**
     * Two constructors take the same three values in different orders and set identical state.
     */
    constructor(receiver: Any?, flag: Boolean, kind: Int) : super() {
        this.kind = kind
        this.receiver = receiver
        this.flag = flag
    }

    constructor(flag: Boolean, receiver: Any?, kind: Int) : super() {
        this.kind = kind
        this.flag = flag
        this.receiver = receiver
    }

    public override fun invoke(): Any? {
        // Kinds 0, 1, 4, 5, 6, 9, 10 and any other value force the receiver with !!, so a null
        // receiver throws NullPointerException there; kinds 3, 7, 8 and 11 accept null and print
        // it as "null", and kind 2 leaves a null receiver to appendPrefix.
        when (this.kind) {
            // For example an AuthorityHandler with tag "Auth" and flag true gives "Auth
            // isAuthorityBlocked(): true".
            0 -> return "${(this.receiver as AuthorityHandler?)!!.tag} isAuthorityBlocked(): ${this.flag}"
            1 -> return "${(this.receiver as DeliveryLogger?)!!.tag} isStatsLoggingEnabled() : ${this.flag}"
            2 -> {
                val sb = StringBuilder()
                // InAppLogUtils.appendPrefix gets the controller and the builder first, then the
                // method text and the flag follow in the same builder.
                InAppLogUtils.appendPrefix(this.receiver as InAppController?, sb, " updateSessionTerminationInProgressState(): ")
                sb.append(this.flag)
                return sb.toString()
            }
            3 -> return "InApp_8.7.1_InAppModuleManager isNudgePositionProcessing(): position: ${this.receiver as InAppPosition?}: isNudgeProcessing: ${this.flag}"
            4 -> return "InApp_8.7.1_InAppModuleManager registerActivity() : ${(this.receiver as Activity?)!!.javaClass.name}, fromOnResume: ${this.flag}"
            5 -> return "${(this.receiver as InAppRepository?)!!.tag} isModuleEnabled() : ${this.flag}"
            6 -> return "${(this.receiver as NotificationHandler?)!!.tag} handleNotification() : isReNotification: ${this.flag}"
            7 -> return "PushBase_8.3.2_PermissionHandler updatePermissionStateIfRequired():shouldTriggerSync: ${this.flag}, source: ${this.receiver as String?}"
            8 -> return "PushBase_8.3.2_PermissionHandler updatePermissionStateIfRequired(): currentState: ${this.flag}, deviceAttribute: ${this.receiver as DeviceAttribute?}"
            9 -> return "${(this.receiver as ResizeableNudgeBuilder?)!!.tag} handleAudioController(): isMute=${this.flag}"
            10 -> return "InApp_8.7.1_TestInAppEventHelper Condition Evaluation Status for Event ${(this.receiver as Event?)!!.name} - ${this.flag}"
            11 -> return "PushBase_8.3.2_Utils deleteCachedImages(): Will try to delete cached images for the campaign. isNotificationClicked=${this.flag} payload=${this.receiver as Bundle?}"
            else -> return "${(this.receiver as WidgetBuilder?)!!.tag} onFocusChange() : hasFocus: ${this.flag}"
        }
    }
}
