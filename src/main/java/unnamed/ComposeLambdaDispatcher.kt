/*
 * Packs many one-argument Compose callbacks into one function object: kind, fixed at construction,
 * picks the branch, and value is the single number that branch uses. Each branch casts p1 to the
 * scope or config type it needs, so an argument of the wrong type throws ClassCastException. Most
 * branches change a draw, layer or inspector scope and return Unit. Kind 0 returns new
 * Constraints, kind 9 returns a Boolean and ignores p1, and any kind outside 0 to 14 falls to the
 * navigation rail anchors.
 */
package unnamed

import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.DrawerValue
import androidx.compose.material3.BottomSheetKt
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import com.velvino.core.ui.compose.UniformStackedCarouselKt
import com.velvino.core.ui.compose.VideoCardCarouselKt
import kotlin.math.roundToInt

class ComposeLambdaDispatcher(
    private val value: Float,
    private val kind: Int
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        return when (kind) {
            // Clears both minimums, then offsets vertically by the negated rounded value, which
            // lowers a bounded max height by that amount but not below zero; value 12.6 gives an
            // offset of -13.
            0 -> (p1 as Constraints).copy(minWidth = 0, minHeight = 0).offset(
                horizontal = 0,
                vertical = -value.roundToInt()
            )

            1 -> {
                val value = value
                val scope = p1 as ContentDrawScope
                // Clips to the band from x = value to the right edge, so content left of value is
                // not drawn.
                scope.clipRect(
                    left = value,
                    top = 0f,
                    right = scope.size.width,
                    bottom = scope.size.height
                ) {
                    scope.drawContent()
                }
                Unit
            }

            2 -> {
                val value = value
                val scope = p1 as ContentDrawScope
                // Clips to the band from x = 0 to x = value, hiding anything to the right of
                // value.
                scope.clipRect(
                    left = 0f,
                    top = 0f,
                    right = value,
                    bottom = scope.size.height
                ) {
                    scope.drawContent()
                }
                Unit
            }

            3 -> {
                BottomSheetKt.a(p1 as GraphicsLayerScope, value)
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val config = p1 as DraggableAnchorsConfig<DrawerValue>
                with(config) {
                    DrawerValue.Closed at value
                    DrawerValue.Open at 0f
                }
            }

            5 -> {
                val drawScope = p1 as ContentDrawScope
                // Shrinks the drawing area by value on every side before drawing the content.
                drawScope.inset(value) {
                    drawScope.drawContent()
                }
                Unit
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val config = p1 as androidx.compose.foundation.gestures.DraggableAnchorsConfig<androidx.compose.material3.DrawerValue>
                val openValue = value
                with(config) {
                    androidx.compose.material3.DrawerValue.Closed at openValue
                    androidx.compose.material3.DrawerValue.Open at 0f
                }
            }

            7 -> {
                val scope = p1 as GraphicsLayerScope
                // Alpha follows 4(v - 0.5)², fully opaque at v = 0 and v = 1 and transparent at
                // 0.5; v = 0.25 gives 0.25.
                val fraction = value - 0.5f
                scope.alpha = 4f * fraction * fraction
                Unit
            }

            8 -> {
                val info = p1 as InspectorInfo
                info.name = "padding"
                info.value = value.dp
                Unit
            }

            // True only for values strictly between 0 and 1, e.g. 0.5; the endpoints and NaN give
            // false.
            9 -> value.toDouble() in 0.0..1.0 && !arrayOf(0f, 1f).contains(value)

            10 -> {
                val scope = p1 as GraphicsLayerScope
                // Elevation is given in dp and converted to pixels with the scope's density.
                scope.shadowElevation = with(scope) { value.dp.toPx() }
                scope.clip = false
                Unit
            }

            11 -> {
                @Suppress("UNCHECKED_CAST")
                val config = p1 as DraggableAnchorsConfig<Boolean>
                with(config) {
                    false at 0f
                    true at value
                }
            }

            12 -> {
                val scope = p1 as GraphicsLayerScope
                val offset = value
                // Negative offsets slide left by offset/1.2 of the width and shrink by a tenth per
                // unit, floored at 0.1; offset -0.5 gives translationX of about -0.42 × width and
                // scale 0.95.
                if (offset < 0f) {
                    scope.translationX = scope.size.width * offset / 1.2f
                    val scale = (offset * 0.1f + 1f).coerceAtLeast(0.1f)
                    scope.scaleX = scale
                    scope.scaleY = scale
                } else {
                    scope.translationX = 0f
                    scope.scaleX = 1f
                    scope.scaleY = 1f
                    // Non-negative offsets fade out linearly, e.g. 0.3 gives alpha 0.7, and the
                    // layer is fully transparent from 1 up.
                    scope.alpha = (1f - offset).coerceIn(0f, 1f)
                }
                Unit
            }

            13 -> UniformStackedCarouselKt.applyBlurRenderEffect(
                scope = p1 as GraphicsLayerScope,
                totalRange = value
            )

            14 -> VideoCardCarouselKt.applyStackCardTransform(
                scope = p1 as GraphicsLayerScope,
                pageOffset = value
            )

            else -> {
                @Suppress("UNCHECKED_CAST")
                val config = p1 as androidx.compose.foundation.gestures.DraggableAnchorsConfig<WideNavigationRailValue>
                with(config) {
                    WideNavigationRailValue.Collapsed at value
                    WideNavigationRailValue.Expanded at 0f
                }
            }
        }
    }
}
