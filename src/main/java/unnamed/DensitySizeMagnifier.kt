/*
 * One callable class whose behaviour is chosen by switching_field. Codes 0 and 2 take a
 * center-provider function and build a magnifier modifier. Code 1 and every other code take the
 * magnifier's DpSize and store it in sizeState as pixels. Each building branch passes a new
 * instance with the next code (0 to 1, 2 to 3) as onSizeChanged, sharing the same density and
 * sizeState, so sizes the magnifier reports reach the state the caller supplied. Codes 0 and 2
 * differ only in the tag given to SourceCenterLambda (15 versus 19).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.PlatformMagnifierFactory
import androidx.compose.foundation.magnifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

class DensitySizeMagnifier(
    @JvmField val density: Density,
    @JvmField val sizeState: MutableState<IntSize>,
    @JvmField val switching_field: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (switching_field) {
            0 -> {
                val function = value as Function0<*>
                // The onSizeChanged instance is built with code 1, so size reports run the branch
                // below against this same density and sizeState.
                Modifier.magnifier(
                    sourceCenter = SourceCenterLambda(15, function),
                    onSizeChanged = DensitySizeMagnifier(density, sizeState, 1) as (DpSize) -> Unit,
                    useTextDefault = true,
                    platformMagnifierFactory = PlatformMagnifierFactory.getForCurrentPlatform()
                )
            }
            1 -> {
                // Stores the magnifier size converted from dp to pixels
                val size = value as DpSize
                // roundToPx scales by density and rounds to whole pixels; at density 2.0, a 10.3
                // dp width becomes 20.6 and rounds to 21 px.
                val width = with(density) { size.width.roundToPx() }
                sizeState.value = IntSize(width, with(density) { size.height.roundToPx() })
                Unit
            }
            2 -> {
                val function = value as Function0<*>
                Modifier.magnifier(
                    sourceCenter = SourceCenterLambda(19, function),
                    onSizeChanged = DensitySizeMagnifier(density, sizeState, 3) as (DpSize) -> Unit,
                    useTextDefault = true,
                    platformMagnifierFactory = PlatformMagnifierFactory.getForCurrentPlatform()
                )
            }
            else -> {
                // Same conversion as code 1; code 3 from the second building branch lands here, as
                // does any code other than 0, 1 and 2.
                val size = value as DpSize
                val width = with(density) { size.width.roundToPx() }
                sizeState.value = IntSize(width, with(density) { size.height.roundToPx() })
                Unit
            }
        }
    }
}
