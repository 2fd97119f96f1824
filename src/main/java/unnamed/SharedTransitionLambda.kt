/*
 * Function chosen by kind. Kind 0 is a composable body that remembers a coroutine scope and a
 * SharedTransitionScopeImpl and hands them to the captured content. Kind 1 measures a child and
 * places it through the captured ContentTransform. Any other kind measures a child, reports its
 * size during lookahead and places it. Each kind casts captured and the three arguments to its own
 * types, so pairing the wrong kind with the wrong values throws ClassCastException.
 */
package unnamed

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.OnLookaheadMeasured
import androidx.compose.animation.SharedTransitionScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function4

import kotlinx.coroutines.CoroutineScope

class SharedTransitionLambda(private val captured: Any, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val captured = this.captured as Function4<Any?, Any?, Any?, Any?, Any?>
            val scope = p1 as LookaheadScope
            val composer = p2 as Composer
            @Suppress("UNUSED_VARIABLE")
            val int = (p3 as Number).toInt()
            // Both values are created once and then kept in the composition.
            var rememberedScope = composer.rememberedValue()
            // Composer.Empty marks a slot with nothing stored, so the scope is created only on
            // first composition; because slots are read in order, the two remember steps must keep
            // this order on every recomposition.
            if (rememberedScope === Composer.Empty) {
                rememberedScope = createCompositionCoroutineScope(
                    EmptyCoroutineContext,
                    composer
                )
                composer.updateRememberedValue(rememberedScope)
            }
            val coroutineScope = rememberedScope as CoroutineScope
            var rememberedImpl = composer.rememberedValue()
            if (rememberedImpl === Composer.Empty) {
                // The impl is built from the lookahead scope and the remembered coroutine scope,
                // so it must be remembered after that scope.
                rememberedImpl = SharedTransitionScopeImpl(scope, coroutineScope)
                composer.updateRememberedValue(rememberedImpl)
            }
            val sharedTransitionScopeImpl = rememberedImpl as SharedTransitionScopeImpl
            // The content receives the same impl twice, once raw and once wrapped in
            // SharedTransitionScopeWrapper, followed by the composer and the flags value 0b0110.
            captured.invoke(
                sharedTransitionScopeImpl,
                SharedTransitionScopeWrapper(sharedTransitionScopeImpl),
                composer,
                0b0110
            )
            Unit
        }
        1 -> {
            val captured = this.captured as ContentTransform
            val measureScope = p1 as MeasureScope
            val measurable = p2 as Measurable
            val placeableMeasuredIndexValueLambda =
                measurable.measure((p3 as Constraints))
            measureScope.layout(
                placeableMeasuredIndexValueLambda.width,
                placeableMeasuredIndexValueLambda.height,
                placementBlock = ContentPlacementLambda(placeableMeasuredIndexValueLambda, captured)
            )
        }
        else -> {
            // A child measured with 120x40 reports IntSize(120, 40) only in lookahead passes, and
            // is then laid out at that size in every pass.
            val captured = this.captured as OnLookaheadMeasured
            val measureScope = p1 as MeasureScope
            val measurable = p2 as Measurable
            val p3 = p3 as Constraints
            val placeable = measurable.measure(p3)
            if (measureScope.isLookingAhead) {
                captured.invoke(
                    IntSize(
                        placeable.width,
                        placeable.height
                    )
                )
            }
            measureScope.layout(
                placeable.width,
                placeable.height,
                placementBlock = PlaceablePlacement(placeable)
            )
        }
    }
}
