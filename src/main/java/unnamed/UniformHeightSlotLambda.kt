/*
 * Acts as a two-argument callback in two modes chosen by kind. In kind 0 it measures layout: it
 * subcomposes the Measure slot, measures each child at a fixed width, takes the tallest height,
 * then measures the first Pager child at exactly that height and lays out at the pager's size.
 * Kind 1 calls TimePickerKt.f with the captured modifier, width and content, passing the composer.
 * Each constructor fixes kind and what target holds, so invoke's casts match.
 */
package unnamed

import androidx.compose.material3.TimePickerKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

import com.velvino.core.ui.compose.UniformHeightSlot

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

// Kind 0 measures every Measure-slot child at a fixed width and gives the pager the tallest height;
// kind 1 recomposes the time picker content with the captured arguments.
class UniformHeightSlotLambda private constructor(
    val kind: Int,
    val widthDp: Float,
    val slotContent: @Composable () -> Unit,
    val changedKey: Int,
    val target: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * In the measuring mode, target holds the content lambda that MeasureSlotContent receives.
     */
    constructor(
        widthDp: Float,
        slotContent: @Composable () -> Unit,
        changedKey: Int,
        content: Function3<*, *, *, *>,
    ) : this(0, widthDp, slotContent, changedKey, content)

    /**
     * In the recomposing mode, target holds the modifier passed on to the picker.
     */
    constructor(
        modifier: Modifier,
        widthDp: Float,
        slotContent: @Composable () -> Unit,
        changedKey: Int,
    ) : this(1, widthDp, slotContent, changedKey, modifier)

    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val content = target as Function3<*, *, *, *>
            val scope = first as SubcomposeMeasureScope
            val constraints = second as Constraints
            // Only the width is fixed, and height stays unbounded so each child reports its
            // natural height; for example, widthDp 320 at density 2 gives 640 px.
            val measureConstraints = Constraints.fixedWidth(with(scope) { Dp(widthDp).roundToPx() })
            // When the slot emits nothing, maxOfOrNull returns null and the height falls back to
            // 0.
            val maxSlotHeight = scope.subcompose(
                UniformHeightSlot.Measure,
                composableLambdaInstance(-746346050, true, MeasureSlotContent(changedKey, content)) as (@Composable () -> Unit)
            ).maxOfOrNull { it.measure(measureConstraints).height } ?: 0
            // Setting min and max to the tallest height, for example 200 from slot heights 120 and
            // 200, makes the pager exactly that tall.
            val pagerPlaceable = scope.subcompose(UniformHeightSlot.Pager, slotContent).first().measure(constraints.copy(minHeight = maxSlotHeight, maxHeight = maxSlotHeight))
            scope.layout(pagerPlaceable.width, pagerPlaceable.height, placementBlock = PlaceLayoutBlock(pagerPlaceable, 5))
        }
        else -> {
            val modifier = target as Modifier
            val composer = first as Composer
            // ORing in 1 marks the call as forced before updateChangedFlags adjusts the flags.
            TimePickerKt.f(modifier, widthDp, slotContent, composer, RecomposeScopeImplKt.updateChangedFlags(1 or changedKey))
            Unit
        }
    }
}
