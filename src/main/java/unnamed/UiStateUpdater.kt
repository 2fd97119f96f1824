/*
 * Small function objects invoked as lambdas by UI code. One rewrites an ask message into an error.
 * Two set a back-handling flag when the lifecycle starts and return a disposable for stop or
 * dispose. One positions and scales a pull-refresh indicator inside a graphics layer, and one
 * fills in slider semantics.
 */
package unnamed

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.SliderState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

import com.velvino.core.ask.AskEvent
import com.velvino.core.ask.AskMessage

import kotlin.math.roundToInt

class AskErrorMessageUpdater(
    private val error: AskEvent.Error,
    private val loginRequired: Boolean
) : Function1<AskMessage, AskMessage> {
    /**
     * Drops the text and sets the error: the fixed login prompt when loginRequired is true,
     * otherwise the event's own message.
     */
    override fun invoke(message: AskMessage): AskMessage {
        return message.copy(
            text = null,
            error = if (loginRequired) "Please log in to continue." else error.message
        )
    }
}

class BackPressHandledUpdater(
    private val enabled: Boolean,
    private val viewModel: HostCallbackRegistry
) : Function1<LifecycleStartStopEffectScope, LifecycleStopOrDisposeEffectResult> {
    /**
     * Enables or disables back handling on start. The returned result is what runs when the
     * lifecycle stops or the effect is disposed.
     */
    override fun invoke(scope: LifecycleStartStopEffectScope): LifecycleStopOrDisposeEffectResult {
        viewModel.setBackEnabled(enabled)
        return PredictiveBackHandlerDisposable(scope, viewModel)
    }
}

class StateCallbackUpdater(
    private val viewModel: AnimationRunner,
    private val enabled: Boolean
) : Function1<LifecycleStartStopEffectScope, LifecycleStopOrDisposeEffectResult> {
    /**
     * Same start and stop pattern, but it writes the view model's backEnabled property directly.
     */
    override fun invoke(scope: LifecycleStartStopEffectScope): LifecycleStopOrDisposeEffectResult {
        viewModel.backEnabled = enabled
        return BackHandlerDisposable(scope, viewModel)
    }
}

class PullRefreshIndicatorTransform(
    private val state: PullRefreshState,
    private val scale: Boolean
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        // Aligns the indicator's bottom edge with the pull position, so at position 0 it sits one
        // full height above its slot.
        scope.translationY = state.position - scope.size.height
        if (scale && !state.refreshing) {
            // Grows the indicator from 0 to 1 as the pull approaches the threshold.
            val progress = LinearOutSlowInEasing.transform(state.position / state.threshold).coerceIn(0f, 1f)
            scope.scaleX = progress
            scope.scaleY = progress
        }
    }
}

class SliderSemanticsUpdater(
    private val state: SliderState,
    private val enabled: Boolean
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (!enabled) {
            receiver.disabled()
        }
        // Rounds to two decimals for the description: 0.456 scales to 45.6, rounds to 46, then
        // becomes 0.46.
        receiver.stateDescription = ((state.value * 100f).roundToInt() / 100f).toString()
        // The progress action is built on the same slider state.
        receiver.setProgress(action = SliderProgressAction(state, 2))
    }
}
