/*
 * Suspend extension helpers that each work on their receiver's own state: one animates a lazy
 * item's placement offset, one applies a suggested long-press text selection, one opens a text
 * context menu, and one resolves an audio URL and caches it. They share no state and need no call
 * order.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.lazy.layout.InterruptionSpec
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntOffset
import com.ralnodor.ndtvauto.auto.data.audio.VoxcastAudioPoolImpl
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

// ── Compose suspend lambdas ───────────────────────────────────────────────────

suspend fun LazyLayoutItemAnimation.animatePlacement(spec: FiniteAnimationSpec<IntOffset>, placementOffset: IntOffset) {
    try {
        // When interrupting a running animation, a spring spec is kept and any other spec is
        // replaced by InterruptionSpec.
        val computedSpec = if (placementDeltaAnimation.isRunning) {
            if (spec !is SpringSpec) InterruptionSpec else spec
        } else spec
        if (!placementDeltaAnimation.isRunning) {
            // On a fresh start the delta jumps to placementOffset, so the target below becomes
            // zero: an offset of (0, 40) snaps to (0, 40) and then animates to (0, 0).
            placementDeltaAnimation.snapTo(placementOffset)
            onLayerPropertyChanged()
        }
        // If an animation is already running, the target is the current value shifted by the new
        // offset instead.
        placementDeltaAnimation.animateTo(
            targetValue = placementDeltaAnimation.value - placementOffset,
            animationSpec = computedSpec,
            block = PlacementAnimationUpdate(this, placementDeltaAnimation.value - placementOffset)
        )
        // Only reset when the animation ran to completion; a cancelled run leaves the flags as they are
        isPlacementAnimationInProgress = false
        isRunningMovingAwayAnimation = false
    } catch (e: CancellationException) {
    }
}

suspend fun TextFieldSelectionState.selectTextOnLongPress(
    selectionBehaviors: PlatformSelectionBehaviors,
    textWithSelection: CharSequence,
    initialSelection: TextRange,
) {
    val newSelection = selectionBehaviors.suggestSelectionForLongPressOrDoubleClick(textWithSelection, initialSelection)
    // Skip if the text or selection changed while the suggestion was computed
    if (isPassword || newSelection == null
        || textFieldState.visualText.text != textWithSelection
        || textFieldState.visualText.selection != initialSelection
        || newSelection == textFieldState.visualText.selection) {
        return
    }
    textFieldState.selectCharsIn(newSelection)
}

suspend fun ContextMenuLauncher.showContextMenu(
    offset: Offset,
    provider: TextContextMenuProvider,
    dataSource: ContextMenuDataSource,
) {
    // The callback, if set, gets the offset before the menu is shown.
    onContextMenuOpen?.invoke(offset)
    provider.showTextContextMenu(dataSource)
}

// ── Audio pool ────────────────────────────────────────────────────────────────

suspend fun VoxcastAudioPoolImpl.cacheAudio(url: String, key: Long) = try {
    // Only a successful outcome is cached, but every outcome is returned to the caller.
    val outcome = resolver.resolve(url)
    if (outcome is Outcome.Success) {
        // NonCancellable lets the cache write finish even if the caller is cancelled in the
        // meantime.
        withContext(NonCancellable) { cacheUrl(key, url, outcome) }
    }
    outcome
} finally {
    // Runs after success, failure or cancellation. NonCancellable keeps this write from being
    // dropped in a cancelled coroutine.
    withContext(NonCancellable) { urlByKey[key] = url }
}
