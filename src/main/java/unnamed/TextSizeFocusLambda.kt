/*
 * Builds a log line giving the text size set on a focus change.
 */
package unnamed

import com.moengage.inapp.internal.engine.TAG

class TextSizeFocusLambda(
    private val size: Float
) : () -> Any {
    override fun invoke(): Any {
        return "${TAG} updateTextSizeOnFocusChange() : size $size"
    }
}
