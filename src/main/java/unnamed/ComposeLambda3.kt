package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.RailPredictiveBackState
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.work.ListenableWorker
import androidx.work.impl.WorkerWrapper

import com.velvino.core.ask.submitQuestion

// Several one-argument lambdas sharing one class; mode selects which body runs.
class ComposeLambda3(val function: Any?, val target: Any?, val state: Any?, val mirrored: Boolean, val mode: Int) : (Any?) -> Any? {
    /**
     * Only the argument order differs from the primary constructor.
     */
    constructor(function: Any?, mirrored: Boolean, target: Any?, state: Any?, mode: Int) : this(function, target, state, mirrored, mode)

    /**
     * Always mode 1, the keyboard-action body.
     */
    constructor(mirrored: Boolean, function: (String) -> Unit, controller: SoftwareKeyboardController, state: MutableState<String>) : this(function, controller, state, mirrored, 1)

    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> (arg as ContentDrawScope).run {
            val bitmap = target as ImageBitmap
            val filter = state as ColorFilter
            // Content is drawn first so the image overlays it. The image is drawn only when
            // function returns true.
            drawContent()
            if ((function as () -> Boolean).invoke()) {
                if (mirrored) {
                    val graphicsContext = drawContext
                    // Size is captured before transforming so it can be handed back when the
                    // context is restored.
                    val size = graphicsContext.size
                    graphicsContext.canvas.save()
                    try {
                        // A horizontal flip about the centre mirrors the image in place.
                        graphicsContext.transform.scale(-1f, 1f, center)
                        drawImage(bitmap, colorFilter = filter)
                    } finally {
                        // Restoring in finally keeps the flip from leaking into later drawing,
                        // even if drawImage throws.
                        restoreDrawContext(graphicsContext, size)
                    }
                } else {
                    drawImage(bitmap, colorFilter = filter)
                }
            }
        }
        1 -> (arg as KeyboardActionScope).run { submitQuestion(mirrored, function as (String) -> Unit, target as SoftwareKeyboardController, state as MutableState<String>) }
        // Builds a new sheet state on every call. arg is the initial value.
        2 -> ModalBottomSheetState(arg as ModalBottomSheetValue, function as Density, target as (ModalBottomSheetValue) -> Boolean, state as AnimationSpec<Float>, mirrored)
        3 -> (arg as GraphicsLayerScope).run {
            val value = (function as Animatable<Float, AnimationVector1D>).value
            // Only scales while the animation value is positive.
            if (value > 0f) {
                val rail = target as ModalWideNavigationRailState
                val predictive = state as RailPredictiveBackState
                val swipeMatches = predictive.swipeEdgeMatchesRail
                val offset = rail.currentOffset
                val width = size.width
                // Leaves the scale untouched until the rail has a real offset and a non-zero
                // width.
                if (offset.isNaN() || width.isNaN() || width == 0f) {
                    Unit
                } else {
                    scaleX = d(this, value, swipeMatches)
                    scaleY = e(this, value)
                    // The origin sits at the left edge, or at the right edge when mirrored, and is
                    // vertically centred.
                    transformOrigin = TransformOrigin(if (!mirrored) 0f else 1f, 0.5f)
                }
            }
        }
        else -> WorkerWrapper.a(function as ListenableWorker, mirrored, target as String, state as WorkerWrapper, arg as Throwable)
    }
}
