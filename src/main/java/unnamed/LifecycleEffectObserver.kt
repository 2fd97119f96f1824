/*
 * Reacts to lifecycle events for five different effects chosen by mode, each reading its own
 * captured objects from first, second and third. Modes 0 and 4 save progress and pause video on
 * ON_PAUSE or ON_STOP, and resume it on ON_RESUME only when the view is attached and visible
 * enough. Mode 4 also requires its Boolean state to be true. Modes 1 and 2 run an effect when the
 * lifecycle starts or resumes, keep its result in a shared ObjectRef, and run and clear that
 * result's cleanup on stop or pause.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.State
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import com.velvino.core.ui.compose.VideoStackViewModel
import com.velvino.core.ui.compose.isViewMostlyVisible
import com.velvino.core.ui.player.CommonPlayerController
import com.velvino.core.ui.player.PlayerConfig
import com.velvino.core.ui.player.isViewSufficientlyVisible
import kotlin.jvm.internal.Ref

/**
 * Lifecycle observer shared by several effects; [mode] selects which one, and
 * [first], [second] and [third] hold that effect's captured values.
 */
@Suppress("UNCHECKED_CAST")
class LifecycleEffectObserver(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val mode: Int,
    @JvmField val third: Any?
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            0 -> {
                // The casts expect the constructor arguments in this order for mode 0; any other
                // order throws ClassCastException.
                val controller = first as CommonPlayerController
                val view = second as View
                val config = third as PlayerConfig
                when (event) {
                    Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                        // Progress is saved and playback paused only while actually playing, so
                        // ON_PAUSE followed by ON_STOP acts only once.
                        if (controller.exoPlayer.isPlaying) {
                            controller.saveProgress()
                            controller.pause()
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        // Playback restarts only for a view that is attached and passes
                        // isViewSufficientlyVisible with config; otherwise it stays paused.
                        if (view.isAttachedToWindow && isViewSufficientlyVisible(view, config)) {
                            controller.play()
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                val scope = first as LifecycleStartStopEffectScope
                val ref = second as Ref.ObjectRef<Any?>
                val effect = third as (LifecycleStartStopEffectScope) -> Any?
                when (event) {
                    // The effect's result is kept in ref so that ON_STOP can run its cleanup.
                    Lifecycle.Event.ON_START -> ref.element = effect(scope)
                    Lifecycle.Event.ON_STOP -> {
                        (ref.element as LifecycleStopOrDisposeEffectResult?)?.runStopOrDisposeEffect()
                        ref.element = null
                    }
                    else -> {}
                }
            }
            2 -> {
                val scope = first as LifecycleResumePauseEffectScope
                val ref = second as Ref.ObjectRef<Any?>
                val effect = third as (LifecycleResumePauseEffectScope) -> Any?
                when (event) {
                    // Follows the same pairing as mode 1, but on ON_RESUME and ON_PAUSE.
                    Lifecycle.Event.ON_RESUME -> ref.element = effect(scope)
                    Lifecycle.Event.ON_PAUSE -> {
                        (ref.element as LifecyclePauseOrDisposeEffectResult?)?.runPauseOrOnDisposeEffect()
                        ref.element = null
                    }
                    else -> {}
                }
            }
            3 -> MenuHostHelper.a(first as MenuHostHelper, second as Lifecycle.State, third as MenuProvider, event)
            else -> {
                // Any mode outside 0 to 3 ends up here.
                val model = first as VideoStackViewModel
                val view = second as View
                val state = third as State<*>
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        // state.value is read on every event and must be a Boolean; while it is
                        // false, events leave the player alone.
                        if (state.value as Boolean) {
                            model.saveCurrentProgress()
                            model.exoPlayer.pause()
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        // Resuming needs the view attached, mostly visible and state true; &&
                        // stops at the first false, so state is read last.
                        if (view.isAttachedToWindow && isViewMostlyVisible(view) && state.value as Boolean) {
                            model.exoPlayer.play()
                        }
                    }
                    // ON_STOP repeats the ON_PAUSE steps and does not check whether the player is
                    // playing.
                    Lifecycle.Event.ON_STOP -> {
                        if (state.value as Boolean) {
                            model.saveCurrentProgress()
                            model.exoPlayer.pause()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
