package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.ui.compose.BeforeAfterScrollListener
import com.velvino.core.ui.compose.NoopDisposableEffectResult
import com.velvino.core.ui.compose.ScrollListenerDisposable
import com.velvino.core.ui.compose.updateSnappedState
import kotlin.math.roundToInt

/**
 * The slider's snap tracking: inside a list, the card counts as snapped when it is the centred,
 * mostly visible item (updateSnappedState), checked after each scroll and layout. Without snapping,
 * or outside a list, nothing is registered.
 */
class ScrollSnapEffect(
    private val snapEnabled: Boolean,
    private val view: View,
    private val state: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (!snapEnabled) return NoopDisposableEffectResult()
        var parent = view.parent
        while (parent != null && parent !is RecyclerView) {
            parent = parent.parent
        }
        val recyclerView = parent as? RecyclerView ?: return NoopDisposableEffectResult()
        val scrollListener = BeforeAfterScrollListener(scope, recyclerView, view, state)
        recyclerView.addOnScrollListener(scrollListener)
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            updateSnappedState(view, state, recyclerView)
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return ScrollListenerDisposable(recyclerView, scrollListener, view, layoutListener)
    }
}

/**
 * When the card snaps into place (and is not being dragged), the divider glides back to its
 * starting fraction.
 */
suspend fun fractionAnimator(
    snapped: Boolean,
    initialFraction: Float,
    isDragging: MutableState<Boolean>,
    fractionState: MutableFloatState
) {
    if (!snapped || isDragging.value) return
    val animatable = Animatable(fractionState.floatValue)
    animatable.animateTo(initialFraction.coerceIn(0f, 1f), tween(durationMillis = 300)) {
        fractionState.floatValue = value
    }
}

/**
 * Lays out the slider's bottom controls around the divider: the start label ends at it, the end
 * label starts at it and the thumb is centred on it.
 */
class ThumbOffsetPolicy(private val dividerXPx: Float) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(loose) }
        val height = placeables.maxOfOrNull { it.height }?.coerceIn(constraints.minHeight, constraints.maxHeight)
            ?: constraints.minHeight
        val width = constraints.maxWidth
        val divider = dividerXPx.roundToInt()
        return layout(width, height) {
            placeables.getOrNull(0)?.let { it.place(divider - it.width, (height - it.height) / 2) }
            placeables.getOrNull(1)?.let { it.place(divider, (height - it.height) / 2) }
            placeables.getOrNull(2)?.let { it.place(divider - it.width / 2, (height - it.height) / 2) }
        }
    }
}

/** Whether a drag on the slider has asked its parents not to take the touch stream. */
class ConsumeDetector {
    var disallowRequested: Boolean = false
}

/**
 * A horizontal drag on the slider: the list around it is asked not to steal the gesture while it
 * runs, and each move goes to onHorizontalDrag.
 */
fun DragHandler(
    view: View,
    consumeDetector: ConsumeDetector,
    onHorizontalDrag: (PointerInputChange, Float) -> Unit
): suspend PointerInputScope.() -> Unit = {
    detectHorizontalDragGestures(
        onDragStart = {
            view.parent?.requestDisallowInterceptTouchEvent(true)
            consumeDetector.disallowRequested = true
        },
        onDragEnd = {
            view.parent?.requestDisallowInterceptTouchEvent(false)
            consumeDetector.disallowRequested = false
        },
        onDragCancel = {
            view.parent?.requestDisallowInterceptTouchEvent(false)
            consumeDetector.disallowRequested = false
        },
        onHorizontalDrag = onHorizontalDrag
    )
}
