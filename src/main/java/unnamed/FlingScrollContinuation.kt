/*
 * Runs one fling inside a nested scroll scope. The scope is wrapped for the scroll logic, and the
 * stored velocity is converted to a Float with reverseIfNeeded applied. The fling behavior then
 * performs the fling, and the velocity it returns is written into offsetRef. offsetRef is the only
 * state written, so the caller sees the result through it.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.`ScrollingLogic$doFlingAnimation$2$reverseScope$1`
import kotlin.jvm.internal.Ref

public class FlingScrollContinuation(
    val scrollingLogic: ScrollingLogic,
    val offsetRef: Ref.LongRef,
    val velocity: Long
) : suspend (NestedScrollScope) -> Unit {

    override suspend fun invoke(scope: NestedScrollScope) {
        val reverseScope = `ScrollingLogic$doFlingAnimation$2$reverseScope$1`(scrollingLogic, scope)

        val behavior: FlingBehavior = scrollingLogic.flingBehavior

        val currentOffset = offsetRef.element

        val reverseVelocity = scrollingLogic.reverseIfNeeded(
            ScrollingLogic.`_access$toFloat_TH1AsA0`(scrollingLogic, velocity)
        )

        val consumedVelocity = behavior.performFling(reverseScope, reverseVelocity)

        // reverseIfNeeded is applied again, which turns the returned velocity back to the logic's
        // original direction before update.
        offsetRef.element = ScrollingLogic.`_access$update_QWom1Mo`(
            scrollingLogic,
            currentOffset,
            scrollingLogic.reverseIfNeeded(consumedVelocity)
        )
    }
}
