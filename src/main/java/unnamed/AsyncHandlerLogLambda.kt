/*
 * Builds a log-message prefix for an AsyncHandler when invoked: kind 0 names execute(), and any
 * other kind names submit().
 */
package unnamed

import com.moengage.core.internal.executor.AsyncHandler

class AsyncHandlerLogLambda(private val handler: AsyncHandler, private val kind: Int) : Function0<String> {
    override fun invoke(): String {
        return when (kind) {
            0 -> "${handler.tag} execute() : "
            else -> "${handler.tag} submit() : "
        }
    }
}
