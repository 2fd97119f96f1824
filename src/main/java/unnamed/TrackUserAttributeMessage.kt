/*
 * Builds a log line on demand from the handler's tag and a shared reference's element.
 */
package unnamed

import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import kotlin.jvm.internal.Ref

internal class TrackUserAttributeMessage(
    private val handler: UserAttributeHandler,
    private val ref: Ref.ObjectRef<*>,
) : () -> Any? {

    override fun invoke(): Any? {
        // The element is read at invoke time, so later changes show in the message, and null
        // prints as "null".
        return handler.tag +
            " trackUserAttribute() : Will try to sync attribute to server, attribute: " +
            ref.element
    }
}
