/*
 * Cancel handler that, when invoked with any cause or with null, disposes the handle of every node
 * in the array, in order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CancelHandler

internal class DisposeNodesCancelHandler(
    private val nodes: Array<out AwaitAllNode>
) : CancelHandler  {
    fun disposeAll() {
        for (node in nodes) {
            node.handle.dispose()
        }
    }
    override fun invoke(cause: Throwable?) = disposeAll()
    override fun toString(): String = "DisposeHandlersOnCancel[$nodes]"
}
