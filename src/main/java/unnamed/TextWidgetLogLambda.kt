/*
 * Builds text-widget creation log messages on demand: kind 0 gives the start message, and any
 * other kind gives the completion message.
 */
package unnamed

import com.moengage.inapp.internal.engine.builder.widgets.TextWidget
import com.moengage.inapp.internal.model.InAppWidget

class TextWidgetLogLambda(
		private val widget: TextWidget,
		private val inAppWidget: InAppWidget,
		private val kind: Int,
) : () -> String {
	override fun invoke(): String = when (kind) {
		0 -> {
			"${widget.tag} create() : Will create text widget: $inAppWidget"
		}
		else -> "${widget.tag} create() : widget: $inAppWidget creation completed"
	}
}
