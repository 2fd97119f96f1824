/*
 * Effect body for a DisposableEffect that pins the container while moveList is true when the
 * effect starts. The pin is released in onDispose, so each pin lasts exactly as long as that run
 * of the effect.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.PinnableContainer

internal class PinnableDisposeEffect(pinnableContainer: PinnableContainer?, moveList: MutableState<Boolean>) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    val pinnableContainer: PinnableContainer? = pinnableContainer
    val moveList: MutableState<Boolean> = moveList

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        var pinnableHandle: PinnableContainer.PinnedHandle? = null
        // moveList is read once per effect run, so later changes to it have no effect until the
        // effect runs again. If it is false or the container is null, nothing is pinned and
        // disposal does nothing.
        if (moveList.value) {
            val pinned = pinnableContainer
            pinnableHandle = pinned?.pin()
        }
        return scope.onDispose { pinnableHandle?.release() }
    }
}
