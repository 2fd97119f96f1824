/*
 * Builds a log message for close-button creation from the widget's tag and the in-app widget. Mode
 * 0 gives the "will create" message, and every other mode gives the completion message.
 */
package unnamed

import com.moengage.inapp.internal.engine.builder.widgets.CloseButtonWidget
import com.moengage.inapp.internal.model.InAppWidget

class CloseButtonCreateLogLambda(
    val widget: CloseButtonWidget,
    val inAppWidget: InAppWidget,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> widget.tag + " create() : Will create close button." + inAppWidget
            else -> widget.tag + " create() : widget: " + inAppWidget + " creation completed"
        }
    }
}
