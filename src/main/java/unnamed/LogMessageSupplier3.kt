/*
 * Builds one of three debug strings on demand, chosen by caseId, with receiver and argument cast
 * per case. Cases 0 and 1 pass the ViewHandler, a StringBuilder and a fixed text to
 * LogTagAppender.appendHandlerTag, then append the campaign id or the list. Any other value
 * formats a WidgetBuilder tag with a ViewDimension.
 */
package unnamed

import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.ViewHandler
import com.moengage.inapp.internal.engine.builder.WidgetBuilder
import com.moengage.inapp.internal.model.meta.InAppCampaign

class LogMessageSupplier3(private val receiver: Any,private val argument: Any,private val caseId:Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (caseId) {
            0 -> StringBuilder().apply{
                LogTagAppender.appendHandlerTag(receiver as ViewHandler, this@apply, " buildAndShowInApp() : Could not create view for in-app campaign ")
                // The closing parenthesis is appended after the campaign id, so an id of abc ends
                // the message with abc).
                this@apply.append((argument as InAppCampaign).campaignMeta.campaignId).append(')')
            }.toString()
            1 -> StringBuilder().apply{
                LogTagAppender.appendHandlerTag(receiver as ViewHandler, this@apply, " removeAutoDismissRunnable() : filtered cache ")
                this@apply.append(argument as List<*>)
            }.toString()
            else -> "${(receiver as WidgetBuilder).tag} createWidget() : toExclude: ${(argument as ViewDimension)}"
        }
    }
}
