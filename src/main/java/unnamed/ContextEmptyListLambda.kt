/*
 * Supplies an empty list for any context and never reads the context.
 */
package unnamed

import android.content.Context

internal object ContextEmptyListLambda : (Context) -> List<*> {
    override fun invoke(context: Context): List<*> {
        return emptyList<Any>()
    }
}
