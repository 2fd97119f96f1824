/*
 * Applies an on/off flag to one target chosen by kind: hiding a password field's input, dismissing
 * a tooltip, restarting or pausing playback, toggling a navigation dispatcher, or enabling or
 * disabling the reschedule receiver component.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.text.SecureTextFieldController
import androidx.compose.material3.TooltipState
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigationevent.NavigationEventDispatcher
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.PackageManagerHelper
import com.velvino.core.ui.player.CommonPlayerController

/** Several suspend blocks driven by an on/off flag in one class; [kind] selects the body that runs. */
class MultiCaseSuspendLambda(
    private val target: Any,
    private val enabled: Boolean,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        // Kinds 0, 2, 3 and 4 use the flag given at construction; the others receive it as the argument.
        val enabled = when (kind) {
            0, 2, 3, 4 -> this.enabled
            else -> p1 as Boolean
        }
        when (kind) {
            0 -> {
                if (!enabled) {
                    (target as SecureTextFieldController).passwordInputTransformation.hide()
                }
            }

            1 -> {
                // Kind 1 takes the flag from p1, so invoking with false dismisses the tooltip and
                // true does nothing.
                if (!enabled) {
                    (target as TooltipState).dismiss()
                }
            }

            2 -> {
                val exoPlayer = target as ExoPlayer
                if (enabled) {
                    // Seeks to the start before playing, so enabling restarts playback from zero.
                    exoPlayer.seekTo(0L)
                    exoPlayer.play()
                } else {
                    exoPlayer.pause()
                }
            }

            3 -> {
                val player = target as CommonPlayerController
                if (enabled) {
                    // Calls play only when not already playing, and saves progress before pausing
                    // only when playback is running.
                    if (!player.getExoPlayer().isPlaying) {
                        player.play()
                    }
                } else if (player.getExoPlayer().isPlaying) {
                    player.saveProgress()
                    player.pause()
                }
            }

            4 -> {
                (target as NavigationEventDispatcher).setEnabled(enabled)
            }

            else -> {
                // Any kind outside 0 to 4 lands here, with the flag taken from p1.
                PackageManagerHelper.setComponentEnabled(target as Context, RescheduleReceiver::class.java, enabled)
            }
        }
    }
}
