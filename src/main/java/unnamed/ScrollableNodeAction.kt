/*
 * Extension wrappers that forward to a ScrollableNode's scrollingLogic. One runs a scroll at
 * user-input priority that dispatches an offset as a user-input nested scroll. Two report a
 * stopped scroll and differ only in their boolean flag. The last is a semantics scroll-by.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.semanticsScrollBy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

suspend fun ScrollableNode.scrollByWithOffset(offset: Offset) {
    scrollingLogic.scroll(MutatePriority.UserInput) { dispatchScroll(offset, NestedScrollSource.UserInput) }
}

suspend fun ScrollableNode.onScrollStoppedWithoutVelocity(velocity: Velocity){
    scrollingLogic.onScrollStopped(velocity,false)
}

suspend fun ScrollableNode.onScrollStoppedWithVelocity(velocity: Velocity){
    scrollingLogic.onScrollStopped(velocity,true)
}

suspend fun ScrollableNode.semanticsScrollByOffset(offset: Offset) =
    scrollingLogic.semanticsScrollBy(offset)
