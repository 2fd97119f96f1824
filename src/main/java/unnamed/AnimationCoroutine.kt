/*
 * Thin suspend helpers that drive Compose animations and scroll positions. Each one takes a state
 * or host object, reads the scroll or animation state it needs, and starts a single animate,
 * scroll or snap call, suspending until that call ends or is cancelled. The helpers share no
 * state, and none depends on another being called first.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.material.ScrollableTabRowScrollSpec

import kotlin.math.abs

/**
 * Animates from the host's current float value up to one more than that value, linearly over
 * duration milliseconds, restarting forever. For example, 0.3 runs to 1.3 and then jumps back to
 * 0.3. The call therefore only ends by cancellation, and MappingFunction2(host, 20) receives every
 * frame.
 */
internal suspend fun animateHostValue(host: AnimatedValueHost, duration: Int) {
    val initial = host.currentState.floatValue
    val animatable = Animatable(initial)
    // The bounds match the animated range exactly, so the value can never leave [initial, initial
    // + 1].
    animatable.updateBounds(initial, 1.0f + initial)
    animatable.animateTo(
        targetValue = 1.0f + initial,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = duration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        block = MappingFunction2(host, 20)
    )
}

/**
 * Jumps straight to the item and offset with no animation.
 */
internal suspend fun snapLazyGrid(state: LazyGridState, index: Int, offset: Int) {
    state.snapToItemIndexInternal(index, offset, true)
}

internal suspend fun scrollLazyGridToItem(host: LazyGridScrollHost, index: Int) {
    LazyGridScrollHost.getSemanticState(host).scrollToItem(index)
}

internal suspend fun snapStaggeredGrid(state: LazyStaggeredGridState, index: Int, offset: Int) {
    state.snapToItemInternal(index, offset, true)
}

/**
 * Scrolls with the animation spec that the host itself supplies.
 */
internal suspend fun scrollTabTo(host: TabScrollController, value: Int) {
    val state = TabScrollController.getScrollState(host)
    val spec = TabScrollController.getAnimationSpec(host)
    state.animateScrollTo(value, spec)
}

/**
 * Unlike scrollTabTo, this always uses the fixed ScrollableTabRowScrollSpec instead of a spec
 * taken from the host.
 */
internal suspend fun scrollTabRow(host: TabRowContent, value: Int) {
    val state = TabRowContent.getScrollState(host)
    val spec = ScrollableTabRowScrollSpec
    state.animateScrollTo(value, spec)
}

internal suspend fun snapCursorAnimation(node: TextFieldCoreModifierNode, direction: Int) {
    // Acts only for direction 1 or -1. A direction of 0 or ±2, or a null cursorAnimation, leaves
    // the cursor untouched.
    if (abs(direction) == 1) {
        node.cursorAnimation?.snapToVisibleAndAnimate()
    }
}

/**
 * A zero offset fraction lands the page exactly on its snap position, using a 600 ms ease-out
 * curve.
 */
internal suspend fun scrollPagerToPage(state: PagerState, page: Int) {
    state.animateScrollToPage(
        page = page,
        pageOffsetFraction = 0.0f,
        animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing)
    )
}
