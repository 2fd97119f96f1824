/*
 * Builds drawer bodies that live inside a BoxWithConstraints. DrawerContentFactory returns a
 * lambda of box scope, composer and change flags that forwards every argument to the library
 * function a. BottomDrawerContent stacks the main content, a scrim and the drawer surface in one
 * box. The box carries the nested-scroll and anchored-drag handling, while the surface measures
 * itself to set the drag anchors and reads the state's offset to place itself. The given scope
 * launches the close animation from scrim taps and from the accessibility dismiss action.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.BottomDrawerScrim
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.DraggableAnchors
import androidx.compose.material.DrawerState
import androidx.compose.material.Strings
import androidx.compose.material.Surface
import androidx.compose.material.a
import androidx.compose.material.anchoredDraggable
import androidx.compose.material.getString
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content of a modal drawer's constraints box, handed on to the library's drawer body.
internal fun DrawerContentFactory(
    state: DrawerState,
    gesturesEnabled: Boolean,
    scope: CoroutineScope,
    scrimColor: Color,
    shape: Shape,
    backgroundColor: Color,
    contentColorValue: Color,
    elevation: Dp,
    content: @Composable () -> Unit,
    drawerContent: @Composable BoxWithConstraintsScope.() -> Unit
): (BoxWithConstraintsScope, Composer, Int) -> Unit = { boxScope, composer, changed ->
    a(
        state,
        gesturesEnabled,
        scope,
        scrimColor,
        shape,
        backgroundColor,
        contentColorValue,
        elevation,
        content,
        drawerContent,
        boxScope,
        composer,
        changed
    )
}

@Composable
internal fun BoxWithConstraintsScope.BottomDrawerContent(
    state: BottomDrawerState,
    gesturesEnabled: Boolean,
    scope: CoroutineScope,

    scrimColor: Color,
    shape: Shape,
    backgroundColor: Color,
    contentColorValue: Color,
    elevation: Dp,
    content: @Composable () -> Unit,
    drawerContent: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    // The Closed anchor is this full height, which puts the surface's top edge at the bottom of
    // the box. For example, a 2000 px box with a 600 px drawer gives Closed at 2000 and the other
    // anchor at 1400.
    val fullHeight = constraints.maxHeight.toFloat()
    // The layout counts as landscape when it is wider than tall, and this choice decides whether
    // the second anchor is Expanded or Open.
    val isLandscape = constraints.maxWidth > constraints.maxHeight
    val density = LocalDensity.current
    // Caps the surface at the box's size, converting the pixel constraints to Dp through the
    // current density.
    val sizeModifier = Modifier.sizeIn(
        maxWidth = with(density) { constraints.maxWidth.toDp() },
        maxHeight = with(density) { constraints.maxHeight.toDp() }
    )
    // With gestures off, no nested scroll connection is attached, so scrolling inside the drawer
    // does not move it, and anchoredDraggable below is disabled as well.
    val dragModifier = if (gesturesEnabled) {
        Modifier.nestedScroll(state.nestedScrollConnection)
    } else {
        Modifier
    }
    // Drag direction is not affected by layout direction, since the axis is vertical.
    val anchoredModifier = Modifier.then(dragModifier).anchoredDraggable(
        state = state.anchoredDraggableState,
        orientation = Orientation.Vertical,
        enabled = gesturesEnabled,
        reverseDirection = false
    )
    // The drag modifiers sit on the outer box rather than on the surface.
    Box(anchoredModifier) {
        content()
        // The scrim sits over the content and under the surface. It shows whenever the target
        // value is not Closed, so it appears as soon as opening starts.
        BottomDrawerScrim(
            color = scrimColor,
            onDismiss = {
                if (gesturesEnabled) {
                    // Scrim taps close the drawer only when gestures are enabled. close suspends,
                    // so it must be launched in the given scope.
                    scope.launch { state.close() }
                }
            },
            visible = state.targetValue != BottomDrawerValue.Closed
        )
        // The string is resolved here in composable context because the semantics block below
        // cannot read composables.
        val navigationMenu = getString(Strings.NavigationMenu)
        Surface(
            modifier = sizeModifier
                .onSizeChanged { layoutSize ->
                    // Anchors follow the measured drawer height below the full height.
                    val drawerHeight = layoutSize.height.toFloat()
                    // Anchors are recomputed on every size change, so a drawer whose content grows
                    // or shrinks settles at its new height.
                    state.anchoredDraggableState.updateAnchors(
                        DraggableAnchors {
                            BottomDrawerValue.Closed at fullHeight
                            // Only two anchors are ever registered, Closed plus one of Expanded or
                            // Open, so the drawer has a single resting open position.
                            if (isLandscape) {
                                BottomDrawerValue.Expanded at fullHeight - drawerHeight
                            } else {
                                BottomDrawerValue.Open at fullHeight - drawerHeight
                            }
                        }
                    )
                }
                .offset { IntOffset(0, state.anchoredDraggableState.requireOffset().roundToInt()) }
                .semantics {
                    paneTitle = navigationMenu
                    // The accessibility dismiss action is offered only while the state reports
                    // open. It closes asynchronously and returns true at once.
                    if (state.isOpen) {
                        dismiss {
                            scope.launch { state.close() }
                            true
                        }
                    }
                },
            shape = shape,
            color = backgroundColor,
            contentColor = contentColorValue,

            elevation = elevation
        ) {
            drawerContent()
        }
    }

}
