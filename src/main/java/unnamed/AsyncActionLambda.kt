/*
 * Runs one of fifteen small actions when invoked as a suspend function, with an integer type
 * choosing which action applies to the held target. Each branch casts the target to the class it
 * needs and touches nothing else, so the branches share no state. The argument p1 is never read.
 * Only types 7 and 9 return a value other than Unit.
 */
package unnamed

import android.view.View

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.TextClassifierHelperMethods
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.TAG

import coil3.disk.DiskLruCache
import coil3.request.ViewTargetRequestManager

import com.google.firebase.sessions.settings.SessionConfigs
import com.velvino.core.analytics.ComscoreVideoAnalytics
import com.velvino.core.quiz.ui.QuizLoginFormFragment
import com.velvino.core.quiz.ui.SurveyFragment
import com.velvino.core.ui.BackgroundPlayService
import com.velvino.core.ui.compose.VideoStackViewModel
import com.velvino.core.video.videoplayerutil.VideoFragment

import java.io.IOException

import okio.blackholeSink
import okio.buffer

// Runs one of several small suspend actions on [target], chosen by [type].
class AsyncActionLambda(
    private val target: Any,
    private val type: Int,
) : suspend (Any?) -> Any? {
    /**
     * A target whose class does not match the type throws ClassCastException at the cast.
     */
    override suspend fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                (target as BackgroundPlayService).run {
                    // Times are in milliseconds. For example, with duration 60000 and position
                    // 56000 the remainder is 4000, which is at most 5000, so the timer is
                    // cancelled. Otherwise nothing happens.
                    if (exoPlayer.duration - exoPlayer.contentPosition <= 5000) {
                        if (playbackTimer != null) {
                            playbackTimer!!.cancel()
                        }
                    }
                }
            }
            1 -> {
                (target as TooltipState).dismiss()
            }
            2 -> {
                (target as BasicTooltipState).dismiss()
            }
            3 -> {
                // Assigning through the getValue/setValue delegate writes straight into the
                // MutableFloatState, so readers of that state see 0f.
                var value by (target as MutableFloatState)
                value = 0f
            }
            4 -> {
                Logger.get().debug(TAG, "Constraints changed for ${target as WorkSpec}")
            }
            5 -> {
                (target as DiskLruCache).run {
                    // Both steps run under the cache's lock. A cache that is not initialized, or
                    // is already closed, is left alone.
                    synchronized(lock) {
                        if (!initialized || closed) {
                            return Unit
                        }
                        // Each step catches its own IOException, so a failure in the first step
                        // still lets the rebuild check run. Failures are only recorded in flags,
                        // never rethrown.
                        try {
                            h()
                        } catch (e: IOException) {
                            mostRecentTrimFailed = true
                        }
                        try {
                            if (journalRewriteRequired()) {
                                j()
                            }
                        } catch (e: IOException) {
                            mostRecentRebuildFailed = true
                            // After a failed rebuild, writes through journalWriter go to a sink
                            // that discards them.
                            journalWriter = blackholeSink().buffer()
                        }
                    }
                }
            }
            6 -> {
                HandwritingDelegationTarget.getInputMethodManager(target as HandwritingDelegationTarget)
                    .acceptStylusHandwritingDelegation()
            }
            7 -> {
                (target as PlatformSelectionBehaviorsImpl).run {
                    val classifier =
                        TextClassifierHelperMethods.createTextClassificationSession(context, selectedTextType)
                    textClassificationSession = classifier
                    // Stores the new session in the field and returns that same object to the
                    // caller.
                    return classifier
                }
            }
            8 -> {
                (target as QuizLoginFormFragment).run {
                    // The progress bar is made visible before postXmlApiCall runs. Type 10 does
                    // the same for SurveyFragment.
                    binding.progressBar.visibility = View.VISIBLE
                    postXmlApiCall()
                }
            }
            9 -> {
                return target as SessionConfigs
            }
            10 -> {
                (target as SurveyFragment).run {
                    binding.progressBar.visibility = View.VISIBLE
                    postXmlApiCall()
                }
            }
            11 -> {
                (target as Function0<Any?>).invoke()
            }
            12 -> {
                (target as VideoFragment).run {
                    // Live streams build the analytics object from mChannelName and other videos
                    // from mVideoId. The boolean passed matches isLiveStream, and the result is
                    // assigned to sa.
                    sa = if (isLiveStream) {
                        ComscoreVideoAnalytics(mChannelName, true)
                    } else {
                        ComscoreVideoAnalytics(mVideoId, false)
                    }
                }
            }
            13 -> {
                (target as VideoStackViewModel)._isVideoReady.value = true
            }
            else -> {
                (target as ViewTargetRequestManager).request = null
            }
        }
        // Every branch except 7 and 9 ends here with Unit, as does the early exit in type 5.
        return Unit
    }
}
