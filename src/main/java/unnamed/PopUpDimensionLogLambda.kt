/*
 * Produces one of five log strings, each prefixed with the engine's tag and ending with the given
 * dimension, for pop-up and container sizing steps. Variant selects the message, and any value
 * other than 0–3 yields the computed-dimension message of setContainerViewDimensions.
 */
package unnamed

import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.NativeViewEngine
import kotlin.jvm.internal.Lambda

// Builds a log message about view dimensions; variant picks the message.
class PopUpDimensionLogLambda(
    @JvmField val engine: NativeViewEngine,
    @JvmField val dimension: ViewDimension,
    @JvmField val variant: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (variant) {
        0 -> "${engine.tag} createPopUp() : Pop up view Dimensions: $dimension"
        1 -> "${engine.tag} createPrimaryContainer() : Campaign Dimension: $dimension"
        2 -> "${engine.tag} createPrimaryContainer() : Computed Dimension: $dimension"
        3 -> "${engine.tag} setContainerViewDimensions() : Campaign Dimension $dimension"
        else -> "${engine.tag} setContainerViewDimensions() : Computed dimension: $dimension"
    }
}
