/*
 * Builds deferred log messages for the action handler: kind picks the action method's text,
 * prefixed with the handler's tag and the action's string form.
 */
package unnamed

import com.moengage.inapp.internal.ActionHandler
import com.moengage.inapp.model.actions.Action

internal class ActionLogMessageLambda(private val handler: ActionHandler, private val action: Action, private val kind: Int) : () -> String {
    /**
     * The string is built only when invoke runs, and any kind outside 0 to 5 gives the user-input
     * message.
     */
    override fun invoke(): String = when (kind) {
        0 -> "${handler.tag} callAction() : $action"
        1 -> "${handler.tag} conditionAction() : Condition Action: $action"
        2 -> "${handler.tag} copyAction() : $action"
        3 -> "${handler.tag} navigateAction() : $action"
        4 -> "${handler.tag} shareAction() : $action"
        5 -> "${handler.tag} smsAction() : Sms Action: $action"
        else -> "${handler.tag} userInputAction() : User input action: $action"
    }
}
