/*
 * Private suspend helpers that each do one self-contained job: driving animations, answering
 * scroll-capture requests, polling a player, relaying channel and sharing commands into flows,
 * running a credential sign-in, loading data into Compose state, watching pager pages and
 * promoting work to the foreground. No top-level state is shared between them. Each function reads
 * and writes only the state objects, view models and callbacks it is given. Ordering matters only
 * inside single functions, for example publishing data before clearing a loading flag.
 */
package unnamed

import android.content.Context
import android.view.ScrollCaptureSession
import android.view.View
import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.BoundsTransformDeferredAnimation
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.DeferredTargetAnimation
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material3.AnimationPredictiveBackExitFloatSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toComposeIntRect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.unit.IntRect
import androidx.concurrent.futures.await
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.awaitWithin
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.TAG
import com.google.common.util.concurrent.ListenableFuture
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.DataRepository
import com.velvino.core.login.LoginFragment
import com.velvino.core.podcast.viewmodel.PodcastListingViewModel
import com.velvino.core.search.viewmodel.SearchFragmentViewModel
import com.velvino.core.ui.compose.VideoStackViewModel
import com.velvino.core.ui.newsletter.NewsletterFeedRepository
import com.cyratra.android.utils.TBLComposeImeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.withContext
import java.util.function.Consumer

private suspend fun <T, V : AnimationVector> animateToTarget(animatable: Animatable<T, V>, target: T, animSpec: State<AnimationSpec<T>>, listener: State<((T) -> Unit)?>) {
    // Returning early when the target is already the animatable's target keeps an in-flight
    // animation to the same value from restarting, and keeps the listener from firing again.
    if (target == animatable.targetValue) return
    animatable.animateTo(target, animSpec.value)
    // The listener gets the value reached after animateTo returns; if the animation is
    // interrupted, animateTo throws a cancellation exception and the listener is skipped.
    listener.value?.invoke(animatable.value)
}

private suspend fun animateBounds(animatable: Animatable<Rect, AnimationVector4D>, target: Rect, transform: BoundsTransform, deferred: BoundsTransformDeferredAnimation) {
    // The caller must have set the current bounds before this runs, otherwise the non-null
    // assertion throws.
    val currentBounds = deferred.currentBounds!!
    // The spec is built from the actual start and end rectangles, so the transform can choose a
    // different spec for each pair of bounds.
    val spec = transform.createAnimationSpec(currentBounds, target)
    animatable.animateTo(target, spec)
}

private suspend fun captureScroll(callback: ComposeScrollCaptureCallback, session: ScrollCaptureSession, rect: android.graphics.Rect, consumer: Consumer<android.graphics.Rect>) {
    // The Android rect is converted to a Compose IntRect for the callback, and the rect it returns
    // is converted back before it is handed to the consumer.
    val composeRect: IntRect = rect.toComposeIntRect()
    val result = callback.onScrollCaptureImageRequest(session, composeRect)
    consumer.accept(result.toAndroidRect())
}

private suspend fun <T, V : AnimationVector> animateWithDeferred(animatable: Animatable<T, V>, animation: DeferredTargetAnimation<T, V>, target: T, spec: FiniteAnimationSpec<T>) {
    // The check compares against the animation's pending target, not the target argument, so
    // animateTo runs only when the animatable is not already heading to that pending value.
    if (animatable.targetValue != animation._pendingTarget) {
        animatable.animateTo(target, spec)
    }
}

// Publishes playback position and duration every 200 ms while playing.
private suspend fun pollPlayer(player: ExoPlayer, position: MutableState<Long>, playing: MutableState<Boolean>, duration: MutableState<Long>) {
    val p: Player = player
    while (true) {
        val isPlaying = playing.value
        // When playback has stopped, one last position is written so the state shows where it
        // paused, and the loop ends without touching duration.
        if (!isPlaying) {
            position.value = p.getCurrentPosition()
            return
        }
        position.value = p.getCurrentPosition()
        // Media3 reports an unknown duration as a negative constant, which is clamped here, so for
        // example a negative value becomes 0.
        duration.value = Math.max(0L, p.getDuration())
        delay(200L)
    }
}

// Returns false once the channel is closed without a cause.
private suspend fun <T> collectChannel(result: ChannelResult<T>, collector: FlowCollector<T>): Boolean {
    // onSuccess runs only for a successful result, so failed or closed results emit nothing.
    result.onSuccess { collector.emit(it) }
    // A failed result that is not closed falls through and returns true, so the caller keeps
    // receiving.
    if (result.isClosed) {
        val cause = result.exceptionOrNull()
        // A closing cause is rethrown, so collectors see the failure rather than a normal end.
        if (cause != null) throw cause
        return false
    }
    return true
}

private suspend fun shareFlow(flow: Flow<Any?>, shared: MutableSharedFlow<Any?>, command: SharingCommand, value: Any?) {
    when (command) {
        // collect suspends, and the upstream keeps feeding the shared flow until this coroutine is
        // cancelled by the next command.
        SharingCommand.START -> flow.collect(shared)
        SharingCommand.STOP -> Unit
        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
            // NO_VALUE marks that there is no value to keep, so the replay cache is emptied; any
            // other value is pushed as the latest replayed element.
            if (value === NO_VALUE) {
                shared.resetReplayCache()
            } else {
                shared.tryEmit(value)
            }
        }
    }
}

// A missing context or credential manager hands a null response on to the sign-in handler.
private suspend fun signIn(fragment: LoginFragment, manager: CredentialManager?) {
    try {
        val context: Context? = fragment.getContext()
        var response: GetCredentialResponse? = null
        if (context != null && manager != null) {
            val request: GetCredentialRequest = fragment.getCredentialRequest
            // getCredential suspends until the system credential UI returns a response or throws.
            response = manager.getCredential(context, request)
        }
        fragment.handleSignIn(response)
    } catch (e: GetCredentialCancellationException) {
        fragment.handleFailure(e, "User cancelled the request")
    } catch (e: NoCredentialException) {
        fragment.handleFailure(e, "Credentials not found")
    } catch (e: GetCredentialException) {
        fragment.handleFailure(e, "Error fetching the credentials")
    }
}

private suspend fun loadNewsletters(mutable: MutableState<List<Any?>?>, loading: MutableState<Boolean>, id: String) {
    val list = NewsletterFeedRepository.fetch(id)
    // The list is published before loading is cleared, so the flag never reads false while the old
    // list is still shown. If fetch throws, loading stays true.
    mutable.value = list
    loading.value = false
}

private suspend fun loadPodcast(viewModel: PodcastListingViewModel, url: String, name: String) {
    val repository: DataRepository = viewModel.newsRepository
    val result = repository.getPodcastDetailUrl(url, name)
    val context = viewModel.mainContext
    withContext(context) { }
}

private suspend fun loadSearch(viewModel: SearchFragmentViewModel, query: String, context: Context) {
    val repository: DataRepository = viewModel.newsRepository
    val result = repository.getSearchWidgetList(query)
    val coroutineContext = viewModel.mainContext
    withContext(coroutineContext) { }
}

private suspend fun resetFloatAndStates(animatable: Animatable<Float, AnimationVector1D>, floatState: MutableFloatState, first: MutableState<Any?>, second: MutableState<Any?>) {
    // The resets below run only after the exit animation reaches 1f; if it is cancelled, the float
    // and both states keep their values.
    animatable.animateTo(1.0f, AnimationPredictiveBackExitFloatSpec)
    floatState.floatValue = Float.NaN
    first.value = null
    second.value = null
}

private suspend fun collectSnapshot(state: AnchoredDraggableState<*>, firstState: State<*>, secondState: State<*>, resultState: MutableState<Any?>) {
    snapshotFlow { state }.collectLatest { }
}

private suspend fun bringIntoViewIfNeeded(view: View, requester: BringIntoViewRequester, visible: MutableState<Boolean>, bounds: MutableState<Any?>) {
    // Nothing is requested while the visible flag is false.
    if (!visible.value) return
    // The utility decides from the view and the stored bounds whether scrolling is needed, and
    // bringIntoView runs only on a true answer.
    if (TBLComposeImeUtils.shouldBringItemIntoView(view, bounds.value)) {
        requester.bringIntoView()
    }
}

private suspend fun detectTaps(node: TextFieldDecoratorModifierNode, selection: TextFieldSelectionState, scope: PointerInputScope, gestures: TextSelectionGestures) {
    // Passing the node's own interaction source makes the tap handling report its interactions on
    // the same source the text field uses.
    val interactionSource: MutableInteractionSource = node.getInteractionSource()
    selection.detectTextFieldTapGestures(scope, interactionSource, gestures) { }
}

private suspend fun collectPager(pager: PagerState, viewModel: VideoStackViewModel, context: Context, items: List<Any?>) {
    val flow = snapshotFlow { pager.currentPage }
    // scan first emits its seed (0, 0) and then a (previous, current) pair for each distinct page.
    // For pages 0 then 3 it emits (0,0), (0,0), (0,3), and drop(2) removes the first two, so the
    // first pair collected is (0,3).
    flow.distinctUntilChanged().scan(Pair(0, 0)) { previous, current -> Pair(previous.second, current) }.drop(2).collect { }
}

private suspend fun collectPagerNews(pager: PagerState, items: List<Any?>, news: NewsItems, context: Context) {
    val flow = snapshotFlow { pager.currentPage }
    flow.collect { }
}

private suspend fun collectVideoEnded(viewModel: VideoStackViewModel, pager: PagerState, items: List<Any?>, scope: CoroutineScope?) {
    val videoEnded: SharedFlow<Any?> = viewModel.videoEnded
    videoEnded.collect { }
}

private suspend fun runForeground(work: WorkSpec, worker: ListenableWorker, updater: ForegroundUpdater, context: Context): Void? {
    val foregroundInfoAsync: ListenableFuture<ForegroundInfo> = worker.getForegroundInfoAsync()
    // A null ForegroundInfo from the worker becomes an IllegalStateException naming the worker
    // class.
    val info: ForegroundInfo = foregroundInfoAsync.awaitWithin(worker)
        ?: throw IllegalStateException("Worker was marked important (" + work.workerClassName + ") but did not provide ForegroundInfo")
    Logger.get().debug(TAG, "Updating notification for " + work.workerClassName)
    val future: com.google.common.util.concurrent.ListenableFuture<Void> = updater.setForegroundAsync(context, worker.getId(), info)
    // await suspends until the foreground update finishes and returns the future's Void result, or
    // throws if the update failed.
    return future.await()
}
