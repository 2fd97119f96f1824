/*
 * Holds many unrelated one-argument functions in one class; the kind fixed at construction picks
 * the branch invoke runs on every call. Each branch casts its argument to the type it expects, so
 * the wrong type for a kind fails at the cast. Kind 4 builds a player config and reuses kind 2 as
 * its controls transform, and any kind not matched, negatives included, reaches the final Stage
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.material3.tokens.MotionTokens
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

import com.google.firebase.firestore.pipeline.Stage
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.player.PlayerConfig

// Single-argument lambdas sharing one class, selected by kind.
class MultiCaseLambda5(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0, 22, 24 and 28 ignore the argument and return Unit.
        0 -> Unit
        // Builds a FrameLayout in the given Context that fills the parent's width and wraps its
        // content's height.
        1 -> FrameLayout(p1 as Context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        // Returns a copy with four controls turned off; every other field of the config is kept.
        2 -> (p1 as PlayerConfig.ControlsConfig).copy(
            selectDebugLevels = false,
            showSpeed = false,
            showAspectRatio = false,
            showBrightnessVolume = false,
        )
        3 -> p1 as NewsItems
        4 -> {
            val builder = p1 as PlayerConfig.Builder
            // The URL comes from PlayerConfig.mediaFilePathOrDataList, and controls pass through
            // kind 2, hiding debug levels, speed, aspect ratio and brightness/volume.
            builder.urlFrom(PlayerConfig.mediaFilePathOrDataList)
            builder.controls(MultiCaseLambda5(2) as (PlayerConfig.ControlsConfig) -> PlayerConfig.ControlsConfig)
            Unit
        }
        5 -> {
            // Picks the first non-blank of mediaFilePath, videourl and dataList, in that order; a
            // blank mediaFilePath with videourl "a.mp4" gives "a.mp4". If all are null or blank
            // the result is an empty string.
            val items = p1 as NewsItems
            items.mediaFilePath
                ?.takeIf { it.isNotBlank() }
                ?: items.videourl?.takeIf { it.isNotBlank() }
                ?: items.dataList?.takeIf { it.isNotBlank() }
                ?: ""
        }
        // Unlike kind 5 there is no fallback: a null path becomes an empty string, but a blank one
        // is returned as is.
        6 -> (p1 as NewsItems).mediaFilePath ?: ""
        7 -> (p1 as NewsItems).mediaThumbnail ?: ""
        8 -> p1 as Long? ?: 0L
        9 -> {
            val context = p1 as Context
            // Lists activities that handle ACTION_PROCESS_TEXT for plain text, collected into an
            // ArrayList.
            context.packageManager
                .queryIntentActivities(
                    Intent()
                        .setAction(Intent.ACTION_PROCESS_TEXT)
                        .setType("text/plain"),
                    0,
                )
                .filterTo(ArrayList()) {
                    val activityInfo = it.activityInfo
                    val permission = activityInfo.permission
                    // Keeps an activity if it belongs to the calling app, or if it is exported and
                    // needs either no permission or one the caller already holds.
                    context.packageName == activityInfo.packageName ||
                        (activityInfo.exported &&
                            (permission == null ||
                                context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED))
                }
        }
        10 -> ProgressIndicatorKt.c(p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
        11 -> androidx.compose.material.ProgressIndicatorKt.f(p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
        12 -> androidx.compose.material.ProgressIndicatorKt.g(p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
        13 -> androidx.compose.material.ProgressIndicatorKt.a(p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
        14 -> androidx.compose.material.ProgressIndicatorKt.d(p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
        15 -> ProgressIndicatorKt.b(p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
        16 -> androidx.compose.material.ProgressIndicatorKt.b(p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
        17 -> ProgressIndicatorKt.a(p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
        18 -> {
            val config = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
            // Rotates in four quarter turns over 6000 ms: each 90-degree step moves in 300 ms and
            // then holds for 1200 ms, e.g. 90 at 300, held to 1500, 180 at 1800. Only the first
            // move names an easing; the others use the keyframes default.
            config.durationMillis = 6000
            with(config) {
                90f at 300 using MotionTokens.easingEmphasizedDecelerateCubicBezier
                90f at 1500
                180f at 1800
                180f at 3000
                270f at 3300
                270f at 4500
                360f at 4800
                360f at 6000
            }
            Unit
        }
        19 -> ProgressIndicatorKt.e(p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
        20 -> ProgressIndicatorKt.d(p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
        21 -> androidx.compose.material.ProgressIndicatorKt.e(p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
        22 -> Unit
        // Kind 23 marks the node's semantics as an indeterminate progress bar.
        23 -> {
            (p1 as SemanticsPropertyReceiver).progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
            Unit
        }
        24 -> Unit
        25 -> {
            val scope = p1 as ContentDrawScope
            // The clip has unbounded left, right and bottom edges and a top edge at 0, so content
            // drawn above the node's top is cut off while overflow to the sides and below stays
            // visible.
            scope.clipRect(
                left = -Float.MAX_VALUE,
                top = 0f,
                right = Float.MAX_VALUE,
                bottom = Float.MAX_VALUE,
                clipOp = ClipOp.Intersect,
            ) {
                scope.drawContent()
            }
            Unit
        }
        26 -> {
            val scope = p1 as ContentDrawScope
            scope.clipRect(
                left = -Float.MAX_VALUE,
                top = 0f,
                right = Float.MAX_VALUE,
                bottom = Float.MAX_VALUE,
                clipOp = ClipOp.Intersect,
            ) {
                scope.drawContent()
            }
            Unit
        }
        // Creates the pull-to-refresh state with its Animatable starting at the given Float.
        27 -> PullToRefreshStateImpl(
            Animatable(p1 as Float, Float.VectorConverter),
        )
        // Kind 28 returns Unit; any other unmatched kind treats the argument as a pipeline Stage
        // and returns its canonicalId().
        28 -> Unit
        else -> (p1 as Stage).canonicalId()
    }
}
