/*
 * Wraps a bound three-argument function reference whose invoke dispatches on kind to
 * AndroidComposeView.startDrag or to one of BufferedChannel's two cancellation handlers. The
 * channel constructor picks the reported name and JVM signature from usageFor. The generic
 * constructor always uses the drag target. invoke casts the three untyped arguments to the chosen
 * target's parameter types. The file-level suppression lets this code reach those internal
 * members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.draganddrop.DragAndDropTransferData
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult

internal class ChannelCancellationHandler : FunctionReferenceImpl, Function3<Any?, Any?, Any?, Any?> {

    /**
     * A usageFor of 2 names the ChannelResult variant and any other value names the plain handler.
     * kind keeps usageFor unchanged so that invoke branches on the same value.
     */
    constructor(channel: BufferedChannel<*>, usageFor: Int) : super(
        3,
        channel,
        BufferedChannel::class.java,
        if (usageFor == 2) "onCancellationChannelResultImplDoNotCall" else "onCancellationImplDoNotCall",
        if (usageFor == 2) "onCancellationChannelResultImplDoNotCall-5_sEAP8(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V" else "onCancellationImplDoNotCall(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V",
        0
    ) {
        this.kind = usageFor
    }

    // Used for the drag-start reference on AndroidComposeView (kind 0).
    constructor(arity: Int, boundReceiver: Any?, owner: Class<*>, functionName: String, functionSignature: String, functionAccess: Int) : super(
        arity,
        boundReceiver,
        owner,
        functionName,
        functionSignature,
        functionAccess
    ) {
        this.kind = 0
    }

    /**
     * Selects invoke's target: 0 is drag start, 1 is the plain cancellation handler, and anything
     * else is the ChannelResult variant.
     */
    private val kind: Int

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (this.kind) {
        0 -> (this.receiver as AndroidComposeView).startDrag(first as DragAndDropTransferData, second as Size, third as Function1<DrawScope, Unit>)
        1 -> (this.receiver as BufferedChannel<Any?>).onCancellationImplDoNotCall(first as Throwable, second, third as CoroutineContext)
        else -> (this.receiver as BufferedChannel<Any?>).onCancellationChannelResultImplDoNotCall(first as Throwable, second as ChannelResult<Any?>, third as CoroutineContext)
    }
}
