/*
 * Feeds a producer with a view's position in the window and keeps its listeners registered for as
 * long as the producer's channel stays open.
 */
package unnamed

import android.view.View
import androidx.activity.PipHintTrackerKt
import androidx.activity.`PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1`
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

//**********the producer used in trackPipAnimationHintView**********
suspend fun ProducerScope<Any?>.viewVisibilityProducer(view: View) {
    val producerScope = this
    val layoutChangeListener = LayoutChangeDispatcher(producerScope, 4)
    val scrollChangedListener = ScrollChangeListener(producerScope, view)
    val attachStateChangeListener = `PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1`(
        producerScope,
        view,
        scrollChangedListener,
        layoutChangeListener
    )

    // An attached view sends its current position at once, without suspending, and starts scroll
    // and layout tracking. A detached view gets only the attach-state listener here.
    if (view.isAttachedToWindow) {
        trySend(PipHintTrackerKt.`_access$trackPipAnimationHintView$positionInWindow`(view))
        view.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        view.addOnLayoutChangeListener(layoutChangeListener)
    }

    view.addOnAttachStateChangeListener(attachStateChangeListener)

    // Suspends until the channel closes, then removes all three listeners.
    awaitClose {
        view.removeOnAttachStateChangeListener(attachStateChangeListener)
        view.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        view.removeOnLayoutChangeListener(layoutChangeListener)
    }
}
