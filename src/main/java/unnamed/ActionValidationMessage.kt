/*
 * Builds, only when invoked, one log line about an in-app action that failed a check: the type
 * fixed at construction selects the text naming the check, LogMessages.appendPrefix is given the
 * handler, a fresh StringBuilder and that text, and LogMessages.appendPayload then adds the
 * campaign payload and yields the returned string. No state is kept between calls.
 */
package unnamed

import com.moengage.inapp.internal.ActionHandler
import com.moengage.inapp.internal.model.CampaignPayload

public class ActionValidationMessage(
    public val handler: ActionHandler,
    public val payload: CampaignPayload,
    public val type: Int
) : () -> String {

    public override fun invoke(): String {
        // Types 0 to 9 each map to one text; every other value, negative ones included, falls to
        // the last branch.
        when (type) {
            0 -> {
                // Each call starts from an empty builder, so calling invoke twice yields two
                // separate strings rather than one growing text.
                val builder = StringBuilder()
                LogMessages.appendPrefix(handler, builder, " conditionAction() : Not a valid condition action, ")
                // The string returned comes from appendPayload, which receives the same builder
                // the prefix was written to.
                return LogMessages.appendPayload(payload, builder)
            }

            1 -> {
                val builder = StringBuilder()
                LogMessages.appendPrefix(handler, builder, " conditionAction() : Did not find view with id, ")
                return LogMessages.appendPayload(payload, builder)
            }

            2 -> {
                val builder = StringBuilder()
                LogMessages.appendPrefix(handler, builder, " conditionAction() : Given view is not a rating widget, ")
                return LogMessages.appendPayload(payload, builder)
            }

            3 -> {
                val builder = StringBuilder()
                LogMessages.appendPrefix(handler, builder, " customAction() : Not a custom Action, ")
                return LogMessages.appendPayload(payload, builder)
            }

            4 -> {
                val builder = StringBuilder()
                LogMessages.appendPrefix(handler, builder, " navigateAction() : Not a navigation action, ")
                return LogMessages.appendPayload(payload, builder)
            }

            5 -> {
                val builder = StringBuilder()
                LogMessages.appendPrefix(handler, builder, " navigateToNotificationSettingsAction() : Not a NavigateToSettingsAction, ")
                return LogMessages.appendPayload(payload, builder)
            }

            6 -> {
                val builder = StringBuilder()
                LogMessages.appendPrefix(handler, builder, " ratingChangeAction() : Not a RatingChangeAction, ")
                return LogMessages.appendPayload(payload, builder)
            }

            7 -> {
                val builder = StringBuilder()
                LogMessages.appendPrefix(handler, builder, " requestNotificationPermissionAction() : Not a RequestNotificationAction, ")
                return LogMessages.appendPayload(payload, builder)
            }

            8 -> {
                val builder = StringBuilder()
                LogMessages.appendPrefix(handler, builder, " setTextAction() : Not a SetTextAction, ")
                return LogMessages.appendPayload(payload, builder)
            }

            9 -> {
                val builder = StringBuilder()
                LogMessages.appendPrefix(handler, builder, " userInputAction() : Not a valid user input action, ")
                return LogMessages.appendPayload(payload, builder)
            }

            else -> {
                val builder = StringBuilder()
                // Both this branch and type 9 name userInputAction, so only the text after the
                // method name tells the two failures apart.
                LogMessages.appendPrefix(handler, builder, " userInputAction() : given view is not rating, aborting, ")
                return LogMessages.appendPayload(payload, builder)
            }
        }
    }
}
