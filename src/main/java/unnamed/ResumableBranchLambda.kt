/*
 * Holds a single suspend function object that, when invoked, runs one of thirty unrelated
 * coroutine bodies against the one object it captured. The body is chosen by an integer fixed at
 * construction. Control goes from invoke through a when on that integer, which casts the captured
 * object and either calls a method on it directly or passes it to a private helper. Helpers
 * without a declared type return Unit, while branches 0, 1 and 23 return the manager's result. The
 * scope argument is never used.
 */
package unnamed

import android.view.View
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.MagnifierNode
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollDeltaBetweenPasses
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.material3.EnlargeOnPressNode
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.OnVisibilityChangedNode
import androidx.compose.ui.relocation.bringIntoView
import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.room.support.AutoCloser
import androidx.work.CoroutineWorker
import com.velvino.core.ask.AskBottomSheet
import com.velvino.core.ask.AskViewModel
import com.velvino.core.io.viewmodel.NotificationViewModel
import com.velvino.core.livetv.ui.LiveTvHomeFragment
import com.velvino.core.podcast.ui.PodcastListingFragment
import com.velvino.core.ui.BackgroundPlayService
import com.velvino.core.ui.authordetail.viewmodel.AuthorVideoListViewModel
import com.velvino.core.ui.compose.FireworkParticle
import com.velvino.core.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Coroutine block that runs one of several unrelated suspending bodies,
 * picked by [branchIndex], on the [captured] object.
 */
class ResumableBranchLambda(
    val captured: Any?,
    val branchIndex: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Each cast must match the object stored for that index, or the branch throws. A null captured
     * object fails every branch except 11, whose cast is nullable.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (branchIndex) {
        0 -> adIdLambda()
        1 -> appSetIdLambda()
        2 -> askBottomSheetNavLambda(captured as AskBottomSheet)
        3 -> askViewModelLambda(captured as AskViewModel)
        4 -> authorVideoListViewModelLambda(captured as AuthorVideoListViewModel)
        5 -> autoCloserLambda(captured as AutoCloser)
        6 -> backgroundPlayServiceLambda(captured as BackgroundPlayService)
        // Branches 7 and 8 make the same call, so both indices behave identically.
        7 -> (captured as SuspendAction).invoke()
        8 -> (captured as SuspendAction).invoke()
        9 -> (captured as CoroutineWorker).getForegroundInfo()
        10 -> cursorAnchorInfoLambda(captured as CursorAnchorInfoController)
        11 -> focusRequesterLambda(captured as FocusRequester?)
        12 -> enlargeOnPressNodeLambda(captured as EnlargeOnPressNode)
        13 -> fireworkParticleLambda(captured as FireworkParticle)
        // Collecting with no action only drives the flow's upstream side effects. It suspends
        // until the flow completes or the coroutine is cancelled.
        14 -> (captured as Flow<*>).collect()
        15 -> (captured as FocusableNode).bringIntoView()
        16 -> (captured as AsyncFontListLoader).load()
        17 -> (captured as LazyGridState).stopScroll()
        18 -> scrollDeltaBetweenPassesLambda(captured as LazyLayoutScrollDeltaBetweenPasses)
        19 -> (captured as LazyStaggeredGridState).stopScroll()
        20 -> liveTvHomeFragmentLambda(captured as LiveTvHomeFragment)
        21 -> credentialManagerLambda(captured as CredentialManager)
        22 -> magnifierLambda(captured as MagnifierNode)
        23 -> measurementApiStatusLambda(captured as MeasurementManagerProvider)
        24 -> pressScaleLambda(captured as PressScaleAnimator)
        25 -> drawerPredictiveBackLambda(captured as DrawerPredictiveBackState)
        26 -> notificationViewModelLambda(captured as NotificationViewModel)
        27 -> onVisibilityChangedNodeLambda(captured as OnVisibilityChangedNode)
        // Any index outside 0 to 28, negative ones included, reaches the else case and treats the
        // captured object as a Recomposer, which suspends for as long as recomposition runs.
        28 -> podcastListingFragmentLambda(captured as PodcastListingFragment)
        else -> (captured as Recomposer).runRecomposeAndApplyChanges()
    }

    // --- branch 0 ------------------------------------
    private suspend fun adIdLambda(): Any? {
        // The manager comes from the provider's companion resolver, and its result becomes the
        // return value of invoke unchanged.
        val manager = AdIdManagerProvider.resolveManager(captured as AdIdManagerProvider)
        return manager.getAdId()
    }
    // --- branch 1 ------------------------------------
    private suspend fun appSetIdLambda(): Any? {
        val manager = AppSetIdManagerProvider.resolveManager(captured as AppSetIdManagerProvider)
        return manager.getAppSetId()
    }
    // --- branch 2 ------------------------------------
    private suspend fun askBottomSheetNavLambda(sheet: AskBottomSheet) {
        // Mapping and then applying distinctUntilChanged means the sheet receives the first
        // consent value and afterwards only real flips, not every emission of the state.
        sheet.viewModel.uiState
            .map { it.isConsentResolved }
            .distinctUntilChanged()
            .collect {
                sheet.onConsentResolvedChanged(it)
            }
    }
    // --- branch 3 ------------------------------------
    private suspend fun askViewModelLambda(model: AskViewModel) {
        // An empty result is treated as nothing new, so the cards already in the state stay as
        // they are.
        val fresh_cards = model.repository.recommendedQuestions()
        if (fresh_cards.isNotEmpty()) {
            // update writes the copy atomically and reruns the lambda if another writer changed
            // the state in between, so the other fields are kept.
            model._uiState.update { state ->
                state.copy(recommended_cards = fresh_cards)
            }
        }
    }
    // --- branch 4 ------------------------------------
    private suspend fun authorVideoListViewModelLambda(model: AuthorVideoListViewModel) {
        model.fetchPage(1, true)
    }
    // --- branch 5 ------------------------------------
    private suspend fun autoCloserLambda(closer: AutoCloser) {
        // The database closes only after the full timeout. If the coroutine is cancelled during
        // the delay, it is not closed.
        delay(closer.autoCloseTimeoutInMs)
        closer.autoCloseDatabase()
    }
    // --- branch 6 ------------------------------------
    private suspend fun backgroundPlayServiceLambda(service: BackgroundPlayService) {
        // The setup call runs on the main dispatcher, and execution returns to the caller's
        // dispatcher afterwards.
        withContext(Dispatchers.Main) {
            service.setupSessionCallbackForAA()
        }
    }
    // --- branch 10 -----------------------------------
    private suspend fun cursorAnchorInfoLambda(controller: CursorAnchorInfoController) {
        // snapshotFlow reruns the calculation whenever the snapshot state it reads changes, and it
        // emits only values that differ from the previous one.
        snapshotFlow { controller.calculateCursorAnchorInfo() }
            .drop(1)
            .filterNotNull()
            .collect {
                // Because of drop(1), the value present when collection starts is skipped, and
                // null results are filtered out. Only later non-null changes are sent.
                controller.sendCursorAnchorInfo(it)
            }
    }
    // --- branch 11 -----------------------------------
    private suspend fun focusRequesterLambda(requester: FocusRequester?) {
        // A null requester makes the branch return at once, without the delay.
        if (requester != null) {
            // Focus is requested 300 ms after launch rather than immediately.
            delay(300L)
            requester.requestFocus()
        }
    }
    // --- branch 12 -----------------------------------
    private suspend fun enlargeOnPressNodeLambda(node: EnlargeOnPressNode) {
        // This suspends until the press value reaches 1 using the node's spec. Cancellation stops
        // it partway.
        node.pressedAnimatable.animateTo(1f, node.animationSpec)
    }
    // --- branch 13 -----------------------------------
    private suspend fun fireworkParticleLambda(particle: FireworkParticle) {
        // The particle stays fully visible for 700 ms and then fades to 0 over 900 ms, so it is
        // gone 1600 ms after launch.
        delay(700L)
        particle.alpha.animateTo(0f, tween(900))
    }
    // --- branch 18 -----------------------------------
    private suspend fun scrollDeltaBetweenPassesLambda(passes: LazyLayoutScrollDeltaBetweenPasses) {
        // The stored delta springs back to 0. The animation may finish once the value is within
        // 0.5 of the target.
        passes._scrollDeltaBetweenPasses.animateTo(
            0f,
            spring(stiffness = 400f, visibilityThreshold = 0.5f),
            sequentialAnimation = true,
        )
    }
    // --- branch 20 -----------------------------------
    private suspend fun liveTvHomeFragmentLambda(fragment: LiveTvHomeFragment) {
        // After 500 ms the loader is hidden and the content layout is shown. If the coroutine is
        // cancelled earlier, the loader stays visible.
        delay(500L)
        fragment.binding.horizontalLoader.visibility = View.GONE
        fragment.binding.linearLayout.visibility = View.VISIBLE
    }
    // --- branch 21 -----------------------------------
    private suspend fun credentialManagerLambda(manager: CredentialManager) {
        try {
            // A failure here never reaches the caller of invoke.
            manager.clearCredentialState(ClearCredentialStateRequest())
        } catch (e: Exception) {
            // Clearing is best effort; the logout is logged either way.
        }
        LogUtils.LOGD("TAG", "google Logout")
    }
    // --- branch 22 -----------------------------------
    private suspend fun magnifierLambda(node: MagnifierNode) {
        // Refreshes the magnifier content on the next frame after every draw signal.
        while (true) {
            // This suspends until a draw signal arrives. The loop has no exit, so it ends only
            // through cancellation.
            node.drawSignalChannel?.receive()
            // A signal that arrives while no magnifier exists is consumed and ignored.
            if (node.magnifier != null) {
                withFrameMillis { }
                node.magnifier?.updateContent()
            }
        }
    }
    // --- branch 23 -----------------------------------
    private suspend fun measurementApiStatusLambda(provider: MeasurementManagerProvider): Any? {
        // This follows the same resolve-then-call pattern as branches 0 and 1, and the status
        // becomes the result of invoke.
        val manager = MeasurementManagerProvider.resolveManager(provider)
        return manager.getMeasurementApiStatus()
    }
    // --- branch 24 -----------------------------------
    private suspend fun pressScaleLambda(animator: PressScaleAnimator) {
        // The target is 1 only when the animator is neither pressed nor hovered. For example,
        // hovered but not pressed animates to 0.
        if (!animator.isPressed() && !animator.isHovered()) {
            PressScaleAnimator.animatableOf(animator).animateTo(1f, animator.animationSpec)
        } else {
            PressScaleAnimator.animatableOf(animator).animateTo(0f, animator.animationSpec)
        }
    }
    // --- branch 25 -----------------------------------
    private suspend fun drawerPredictiveBackLambda(state: DrawerPredictiveBackState) {
        // This animates from the current scaleXDistance to 0 with the default spec and writes each
        // frame's value back into the state.
        animate(state.scaleXDistance, 0f) { value, _ ->
            state.scaleXDistance = value
        }
        // clear runs only after the animation finishes. Cancellation mid-animation skips it and
        // leaves the last value that was written.
        state.clear()
    }
    // --- branch 26 -----------------------------------
    private suspend fun notificationViewModelLambda(model: NotificationViewModel) {
        model.notificationDao.delete()
    }
    // --- branch 27 -----------------------------------
    private suspend fun onVisibilityChangedNodeLambda(node: OnVisibilityChangedNode) {
        // The callback fires only if the coroutine survives minDurationMs. Cancelling it earlier
        // suppresses the callback.
        delay(node.minDurationMs)
        node.triggerCallback()
    }
    // --- branch 28 -----------------------------------
    private suspend fun podcastListingFragmentLambda(fragment: PodcastListingFragment) {
        // The work is delegated to the fragment's view model, and no view of the fragment is
        // touched here.
        fragment.mPodcastListingViewModel.updateCurrentPlaybackPosition()
    }
}
