/*
 * Returns on demand one of four TaskHandlerImpl log prefixes by index. Any index above 2 or below
 * 0 yields the submitRunnable() prefix.
 */
package unnamed

import com.moengage.core.internal.executor.TaskHandlerImpl

class TaskHandlerMessage(
    private val handler: TaskHandlerImpl,
    private val index: Int
) : () -> String {

    override operator fun invoke(): String = when (index) {
        0 -> "${handler.tag} execute() : "
        1 -> "${handler.tag} executeRunnable() : "
        2 -> "${handler.tag} submit() : "
        else -> "${handler.tag} submitRunnable() : "
    }
}
