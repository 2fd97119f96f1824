/*
 * Acts as a merge function that must never run: it casts both values to nullable strings, then
 * always throws IllegalStateException.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object PaneTitleMergeFunction : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(parentValue: Any?, childValue: Any?): Any? {
        parentValue as String?
        childValue as String?
        throw IllegalStateException("merge function called on unmergeable property PaneTitle.".toString())
    }
}
