/*
 * Builds one of two log lines for creating an image widget.
 */
package unnamed

import com.moengage.inapp.internal.engine.builder.widgets.ImageWidget
import com.moengage.inapp.internal.model.InAppWidget

class ImageWidgetCreateLog(
    private val widget: ImageWidget,
    private val inAppWidget: InAppWidget,
    private val type: Int,
) : Function0<String> {
    override fun invoke(): String = when (type) {
        // Type 0 gives the before-creation line. Any other value, negatives included, gives the
        // completion line.
        0 -> "${widget.tag} create() : Will create image widget: $inAppWidget"
        else -> "${widget.tag} create() : widget: $inAppWidget creation completed"
    }
}
