/*
 * Builds one of several log messages about an image widget's dimensions, choosing the wording by
 * kind.
 */
package unnamed

import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.builder.widgets.ImageWidget
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ImageDimensionsLogLambda(
    val widget: ImageWidget,
    val dimension: ViewDimension,
    val kind: Int
) : Lambda(0), Function0<String> {
    override fun invoke(): String {
        // Kinds 0 to 3 pick fixed texts, and any other value, such as 4 or -1, falls to the GIF
        // message; each message starts with the widget's tag and ends with the dimension's string
        // form.
        when (this.kind) {
            0 -> return widget.tag + " getImageDimensions(): campaign Dimensions:" + dimension
            1 -> return widget.tag + " getImageDimensions(): fullscreen Dimensions: " + dimension
            2 -> return widget.tag + " loadBitmap() : Image dimensions: " + dimension
            3 -> return widget.tag + " loadBitmap() : Final dimensions: " + dimension
            else -> return widget.tag + " loadGif() : Final Dimensions: " + dimension
        }
    }
}
