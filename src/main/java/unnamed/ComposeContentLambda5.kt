/*
 * Wraps a composable body in a class that is itself a two-argument function, so callers that only
 * know (Any?, Any?) -> Any? can run it. One constructor builds a modal wide navigation rail layer
 * with a scrim behind the rail content. The other builds a full-screen image viewer whose three
 * shared mutable states feed a graphics layer and two pointer-input handlers. Both constructors
 * build the body once, when the object is created, and invoke later runs that same body with the
 * caller's composer and flags.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.ExpandedRailMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalWideNavigationRailContent
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.R
import androidx.compose.material3.RailPredictiveBackState
import androidx.compose.material3.Scrim
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.material3.internal.Strings
import androidx.compose.material3.internal.getString
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.velvino.core.ui.compose.`ComposableSingletons$HeroImageViewerKt`
import kotlinx.coroutines.CoroutineScope

/**
 * Only reachable through the two public constructors, so content is always one of the two bodies
 * built below and never changes after construction.
 */
class ComposeContentLambda5 private constructor(
    private val content: @Composable () -> Unit,
) : (Any?, Any?) -> Any? {

    /**
     * Captures the view, back callback, image request inputs and the three image states into the
     * viewer body; the states are shared by reference, so changes made by the pointer handlers
     * become visible to the graphics layer.
     */
    constructor(
        view: View,
        onBackClick: () -> Unit,
        context: Context,
        imageUrl: String,
        imageLoader: ImageLoader,
        imageSizePx: Int?,
        isImageAnimating: MutableState<Any>,
        imageScale: MutableState<Any>,
        imagePan: MutableState<Any>,
    ) : this(
        heroImageContent(
            view,
            onBackClick,
            context,
            imageUrl,
            imageLoader,
            imageSizePx,
            isImageAnimating,
            imageScale,
            imagePan,
        ),
    )

    /**
     * Captures the rail's scope, state, animation progress, predictive-back state and callbacks
     * into the rail body; railContent is passed through unchanged as the rail's last argument.
     */
    constructor(
        coroutineScope: CoroutineScope,
        overrideScope: ModalWideNavigationRailOverrideScope,
        railState: ModalWideNavigationRailState,
        onDismissRequest: () -> Unit,
        positionProgress: Animatable<Float, AnimationVector1D>,
        predictiveBackState: RailPredictiveBackState,
        settleToDismiss: (Float) -> Unit,
        railContent: @Composable () -> Unit,
        isExpanded: State<Boolean>,
    ) : this(
        railOverrideContent(
            coroutineScope,
            overrideScope,
            railState,
            onDismissRequest,
            positionProgress,
            predictiveBackState,
            settleToDismiss,
            railContent,
            isExpanded,
        ),
    )

    /**
     * Precondition: the first argument must be a Composer and the second an Int, or the casts
     * below throw; a null for either also fails. The result is always Unit.
     */
    override fun invoke(composerAny: Any?, flagsAny: Any?): Any? {
        // The composable body must run inside the caller's composition, so this composer is handed
        // straight through instead of a new one.
        val composer = composerAny as Composer
        // The flags Int is forwarded as-is, so any change to it here would alter how the body
        // recomposes.
        val flags = flagsAny as Int
        // A composable lambda compiles to a (Composer, Int) function; run it with the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, flags)
        // Returned so the Any? result of the generic function type is Unit instead of null.
        return Unit
    }
}

/**
 * Fills the screen, leaves room for the on-screen keyboard, and routes key events to a handler
 * that is remembered per coroutineScope and overrideScope pair. Because the Box draws its children
 * in order, the scrim lies under the rail.
 */
private fun railOverrideContent(
    coroutineScope: CoroutineScope,
    overrideScope: ModalWideNavigationRailOverrideScope,
    railState: ModalWideNavigationRailState,
    onDismissRequest: () -> Unit,
    positionProgress: Animatable<Float, AnimationVector1D>,
    predictiveBackState: RailPredictiveBackState,
    settleToDismiss: (Float) -> Unit,
    railContent: @Composable () -> Unit,
    isExpanded: State<Boolean>,
): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .onKeyEvent(
                remember(coroutineScope, overrideScope) { RailKeyEventHandler(coroutineScope, overrideScope) },
            ),
    ) {
        // The scrim fades toward 1f or 0f using the default effects motion spec. For example, with
        // shouldHideOnCollapse true and a target of Expanded, it animates to 1f; a target of
        // Collapsed animates it to 0f.
        val scrimAlpha = animateFloatAsState(
            targetValue = if (
                if (overrideScope.shouldHideOnCollapse) {
                    // Uses the target value, not the current one, so the scrim starts fading as
                    // soon as a collapse begins rather than after it ends.
                    railState.targetValue != WideNavigationRailValue.Collapsed
                } else {
                    // When the rail stays on screen while collapsed, the scrim shows only while
                    // isExpanded is true.
                    isExpanded.value
                }
            ) 1f else 0f,
            animationSpec = MotionSchemeKeyTokens.DefaultEffects.value(),
        )
        // A click anywhere on the scrim calls onDismissRequest. The alpha object is rebuilt only
        // when the scrimAlpha state object itself changes, not on every animation frame.
        Scrim(
            contentDescription = getString(Strings(R.string.m3c_wide_navigation_rail_close_rail)),
            onClick = onDismissRequest,
            alpha = remember(scrimAlpha) { StateValueReader(scrimAlpha, 5) },
            color = overrideScope.colors.modalScrimColor,
        )
        // The first argument is true whenever shouldHideOnCollapse is set and otherwise follows
        // isExpanded; for example, false and false gives false. The header comes from a remembered
        // composable lambda over overrideScope, and the width is capped at ExpandedRailMaxWidth.
        @Suppress("UNCHECKED_CAST")
        ModalWideNavigationRailContent(
            overrideScope.shouldHideOnCollapse || isExpanded.value,
            overrideScope.shouldHideOnCollapse,
            positionProgress,
            predictiveBackState,
            settleToDismiss,
            overrideScope.modifier,
            railState,
            overrideScope.colors,
            overrideScope.expandedShape,
            ExpandedRailMaxWidth,
            rememberComposableLambda(208840989, true, RailHeaderLambda(overrideScope, 12))
                as @Composable () -> Unit,
            overrideScope.windowInsets,
            overrideScope.shouldHideOnCollapse,
            overrideScope.arrangement,
            overrideScope.contentPadding,
            railContent,
        )
    }
}

/**
 * A remembered view handler is registered as a disposable effect keyed on Unit, so it runs once
 * when the viewer enters composition and is disposed when it leaves. The system back button and
 * the close button both call onBackClick. Children stack in order: the image, the status-bar and
 * navigation-bar overlays, then the close button on top. Both pointer handlers are keyed on Unit,
 * so recomposition never restarts them.
 */
private fun heroImageContent(
    view: View,
    onBackClick: () -> Unit,
    context: Context,
    imageUrl: String,
    imageLoader: ImageLoader,
    imageSizePx: Int?,
    isImageAnimating: MutableState<Any>,
    imageScale: MutableState<Any>,
    imagePan: MutableState<Any>,
): @Composable () -> Unit = {
    val activeWindow = remember(view) { ViewDisposeHandler(view, 0) }
    DisposableEffect(Unit, activeWindow)
    BackHandler(enabled = true, onBack = onBackClick)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .drawBehind(remember { DrawBehindLambda(19) }),
        contentAlignment = Alignment.TopStart,
    ) {
        // Full-screen image
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(imageUrl)
                .apply {
                    // When imageSizePx is null, no size is set and the request keeps the builder's
                    // default; for a value such as 1080, size(1080) requests a 1080 by 1080 bound.
                    // Crossfade is turned off below, so the image appears without a fade.
                    if (imageSizePx != null) size(imageSizePx)
                }
                .crossfade(false)
                .build(),
            contentDescription = null,
            imageLoader = imageLoader,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxSize()
                // Graphics layer driven by the three image states
                .graphicsLayer(
                    remember { GraphicsLayerLambda(isImageAnimating, imageScale, imagePan, 0) },
                )
                // Pointer input handlers that update the image states
                .pointerInput(
                    Unit,
                    remember { PointerInputHandler(isImageAnimating, imageScale, imagePan, 0) },
                )
                .pointerInput(
                    Unit,
                    remember { PointerInputHandler(isImageAnimating, imageScale, imagePan, 1) },
                ),
        )

        // Overlay behind the status bar
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .windowInsetsTopHeight(WindowInsets.statusBars)
                .drawBehind(remember { DrawBehindLambda(20) }),
        )

        // Overlay behind the navigation bar
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .windowInsetsBottomHeight(WindowInsets.navigationBars)
                .drawBehind(remember { DrawBehindLambda(21) }),
        )

        // Close button in the top-end corner
        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(12.dp)
                .size(40.dp),
            content = `ComposableSingletons$HeroImageViewerKt`.INSTANCE.`getLambda$_1966347822$app`(),
        )
    }
}
