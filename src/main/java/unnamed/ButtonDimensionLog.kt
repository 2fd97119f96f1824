/*
 * Builds one dimension log line for a button widget: kind 0 selects the campaign text, 1 the
 * calculated text, and any other value, for example 2 or -1, the final text.
 */
package unnamed

import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.builder.widgets.ButtonWidget

/** Builds the dimension log message selected by [kind] for [widget]. */
class ButtonDimensionLog(
    val widget: ButtonWidget,
    val dimension: ViewDimension,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> " ${widget.tag} create() : Campaign Dimension: $dimension"
        1 -> " ${widget.tag} create() : Calculated Dimensions: $dimension"
        else -> " ${widget.tag} create() : Final Dimensions: $dimension"
    }
}
