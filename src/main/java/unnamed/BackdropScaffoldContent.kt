/*
 * Hosts a backdrop layout by passing its stored settings to BackdropStack when invoked from
 * composition. The caller's modifier, content and topBar go straight to the stack, while every
 * other setting, plus a coroutine scope made here, is bundled into a remembered composable lambda
 * built around BackdropFrontLayer.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropStack
import androidx.compose.material.BackdropValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * All constructor values are kept unchanged and read only inside invoke.
 */
class BackdropScaffoldContent(private val modifier: Modifier, private val content: @Composable () -> Unit, private val topBar: (Constraints) -> Constraints, private val peekHeight: Dp, private val gesturesEnabled: Boolean, private val persistent: Boolean, private val state: BackdropScaffoldState, private val draggableState: AnchoredDraggableState<BackdropValue>, private val shape: Shape, private val backLayerColor: Color, private val frontLayerColor: Color, private val frontLayerElevation: Dp, private val appBarElevation: Dp, private val contentElevation: Dp, private val gestureThreshold: Dp, private val backLayerContent: @Composable () -> Unit, private val contentColor: Color, private val frontLayerContent: Function3<*, *, *, *>) {
    @Composable
	operator fun invoke() {
        // The scope is remembered across recompositions and cancelled when this call leaves the
        // composition; it is handed to BackdropFrontLayer.
        val scope = rememberCoroutineScope()
        // fillMaxSize is appended to the caller's modifier so the stack takes all available space.
        BackdropStack(
            modifier.fillMaxSize(),
            content,
            topBar,
            rememberComposableLambda(
                -323178911,
                true,
                BackdropFrontLayer(peekHeight, gesturesEnabled, persistent, state, draggableState, scope, shape, backLayerColor, frontLayerColor, frontLayerElevation, appBarElevation, contentElevation, gestureThreshold, backLayerContent, contentColor, frontLayerContent)
            )
        )
    }
}
