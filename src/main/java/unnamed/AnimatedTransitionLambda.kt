/*
 * Implements a three-argument lambda whose behavior depends on kind, using four captured values
 * differently in each branch. Kind 0 is the composable body of one animated-content child: it
 * registers a dispose effect keyed on the captured state list, content key and transition scope,
 * records the child's target size, and calls the captured content with a remembered scope wrapper.
 * Any other kind returns the given modifier extended with an enter/exit modifier built from the
 * captured visibility scope, transitions and label. Both branches emit trace events only while
 * tracing is active.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.createModifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * kind selects the branch in invoke; first to fourth are captured values whose types differ per
 * branch and are fixed only by the casts there.
 */
class AnimatedTransitionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (kind) {
            0 -> (p1 as AnimatedVisibilityScope).let { visibilityScope ->
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                run {
                    val targetState = first as SnapshotStateList<Any?>
                    val contentKey = second
                    val animatedContentScope = third as AnimatedContentTransitionScopeImpl<Any?>
                    val content = fourth

                    var dirty = changedFlags
                    // Bits 1 and 2 both clear means the caller left the scope's change state
                    // unknown, so it is checked here, by instance when bit 8 is set, and recorded
                    // as 4 (changed) or 2 (unchanged).
                    if ((dirty and 6) == 0) {
                        val scopeChanged = if ((dirty and 8) == 0) {
                            composer.changed(visibilityScope)
                        } else {
                            composer.changedInstance(visibilityScope)
                        }
                        dirty = dirty or (if (scopeChanged) 4 else 2)
                    }
                    // Masked with 0x13, a value of 18 (16 + 2) is the only case in which
                    // shouldExecute may skip the body; any other value makes it run.
                    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -143346359,
                                dirty,
                                -1,
                                "androidx.compose.animation.AnimatedContent.<anonymous>.<anonymous>.<anonymous> (AnimatedContent.kt:854)",
                            )
                        }
                        // Infix or evaluates all three changed calls, so every key is compared on
                        // each pass even when an earlier one already differs.
                        val keysChanged = composer.changed(targetState) or
                            composer.changedInstance(contentKey) or
                            composer.changedInstance(animatedContentScope)
                        var disposeEffect = composer.rememberedValue()
                        if (keysChanged || disposeEffect == Composer.Empty) {
                            disposeEffect = ContentDisposeEffect(targetState, contentKey, 1, animatedContentScope)
                            composer.updateRememberedValue(disposeEffect)
                        }
                        // Keyed on the visibility scope; dirty and 0xe forwards only that
                        // argument's change bits.
                        DisposableEffect(
                            visibilityScope,
                            disposeEffect as Function1<DisposableEffectScope, DisposableEffectResult>,
                            composer,
                            dirty and 0xe,
                        )
                        val sizeMap = animatedContentScope.targetSizeMap
                        // Stores this child's target size under its content key in the shared
                        // transition scope's map; a visibility scope that is not
                        // AnimatedVisibilityScopeImpl makes the cast throw.
                        sizeMap[contentKey] = (visibilityScope as AnimatedVisibilityScopeImpl).targetSize
                        var scopeHolder = composer.rememberedValue()
                        // Created only when nothing is remembered yet and never replaced
                        // afterwards, even if a different visibility scope arrives later.
                        if (scopeHolder == Composer.Empty) {
                            scopeHolder = AnimatedScopeObject(visibilityScope)
                            composer.updateRememberedValue(scopeHolder)
                        }
                        val animatedScope = scopeHolder as AnimatedScopeObject
                        (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(animatedScope, contentKey, composer, 0)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        // A skipped body still calls skipToGroupEnd so the composer moves past
                        // this group's slots.
                        composer.skipToGroupEnd()
                    }
                }
                Unit
            }
            else -> (p1 as Modifier).let { modifier: Modifier ->
                val highlighted = p2 as Composer
                val composableFactory = (p3 as Number).toInt()
                // Must stay paired with endReplaceGroup below; leaving between them would
                // unbalance the group.
                highlighted.startReplaceGroup(1840112047)
                if (isTraceInProgress()) {
                    traceEventStart(
                        1840112047,
                        composableFactory,
                        -1,
                        "androidx.compose.animation.AnimatedVisibilityScope.animateEnterExit.<anonymous> (AnimatedVisibility.kt:655)",
                    )
                }
                val resultModifier = modifier.then(
                    (first as AnimatedVisibilityScope).transition.createModifier(
                        second as EnterTransition,
                        third as ExitTransition, false, null, fourth as String, highlighted, 0, 12)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                highlighted.endReplaceGroup()
                resultModifier
            }
        }
    }
}
