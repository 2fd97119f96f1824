/*
 * Builds a log line only when invoked, showing the referenced array's contents as they are at that
 * moment.
 */
package unnamed

import com.moengage.inapp.internal.engine.TAG
import kotlin.jvm.internal.Ref

class FontColorStateLogLambda(
    private val ref: Ref.ObjectRef<Array<Any?>>
) : Function0<String> {
    override fun invoke(): String =
        TAG + " getFontColorStateList() : states: " + ref.element.contentToString()
}
