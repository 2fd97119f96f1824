/*
 * Suspends until the next frame and then posts a FeaturedCardRunnable to the view's message queue,
 * handing it the news items, flags, context, config and both states. Nothing happens when
 * cardState is false at the moment of the call.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsItems

suspend fun FrameDelayedPost(
    view: View,
    cardState: MutableState<Boolean>,
    widgetModel: NewsItems,
    completionState: NewsItems,
    treatAsFeatured: Boolean,
    context: Context,
    widgetCardSharedConfig: Api?,
    completionHandler: MutableState<*>
) {
    if (!cardState.value) return
    // Wait one frame before posting to the view
    withFrameNanos { }
    // cardState is read only once, before the frame wait; the runnable receives the state object
    // itself and runs later on the view's thread.
    view.post(FeaturedCardRunnable(
            widgetModel,
            completionState,
            treatAsFeatured,
            view,
            context,
            widgetCardSharedConfig,
            completionHandler,
            cardState
        ))
}
