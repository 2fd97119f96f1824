/*
 * Applies a Compose State's current value to the argument passed to invoke, choosing the action by
 * a fixed kind number. Depending on the kind, it sets graphics-layer alpha or scale, draws a color
 * rect, forwards an Offset or Float to a stored callback, or turns a Dp into an IntOffset. The
 * state is read on every invoke, so each call sees its latest value. Arguments and values are cast
 * unchecked, so a mismatched kind throws ClassCastException.
 */
package unnamed

import androidx.compose.material.SwitchKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

@Suppress("UNCHECKED_CAST")
internal class LayerStateLambda(private val state: State<Any?>, private val kind: Int) : Function1<Any, Any?> {
	override operator fun invoke(it: Any): Any? {
		// Kinds outside 0..13 fall to the else branch, which sets alpha like kinds 0, 4, 6 and 7.
		return when (kind) {
			0 -> { with(it as GraphicsLayerScope) { alpha = (state.value as Number).toFloat() } }
			// An Unspecified color draws nothing, and the branch returns Unit either way.
			1 -> { val scope = it as DrawScope; val color = state.value as Color; if (color != Color.Unspecified) { scope.drawRect(color) }; Unit }
			2 -> { (state.value as (Offset) -> Unit)(it as Offset); Unit }
			3 -> { (state.value as (Float) -> Unit)(it as Float); Unit }
			4 -> { with(it as GraphicsLayerScope) { alpha = (state.value as Number).toFloat() } }
			// The same value sets both axes, so the scaling stays uniform.
			5 -> { with(it as GraphicsLayerScope) { scaleX = (state.value as Number).toFloat(); scaleY = (state.value as Number).toFloat() } }
			6 -> { with(it as GraphicsLayerScope) { alpha = (state.value as Number).toFloat() } }
			7 -> { with(it as GraphicsLayerScope) { alpha = (state.value as Number).toFloat() } }
			8 -> { (state.value as (Offset) -> Offset)(it as Offset) }
			// The callback's result must be a Number and is returned as Float.
			9 -> { ((state.value as (Float) -> Any?)(it as Float) as Number).toFloat() }
			10 -> { SwitchKt.a(state, it as DrawScope) }
			// The Dp is rounded to pixels with the argument's density and used as x, while y is
			// always 0.
			11 -> { IntOffset(with(it as Density) { (state.value as Dp).roundToPx() }, 0) }
			12 -> { IntOffset(with(it as Density) { (state.value as Dp).roundToPx() }, 0) }
			13 -> { (state.value as (Offset) -> Unit)(it as Offset); Unit }
			else -> { with(it as GraphicsLayerScope) { alpha = (state.value as Number).toFloat() } }
		}
	}

}
