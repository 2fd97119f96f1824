/*
 * Lazily builds a log line saying a user attribute was blacklisted, appending whatever the shared
 * reference holds after the handler's tag; a null element is printed as null.
 */
package unnamed

import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import kotlin.jvm.internal.Ref

class UserAttributeBlacklistMessage(
    @JvmField val handler: UserAttributeHandler,
    @JvmField val attributeRef: Ref.ObjectRef<*>
) : Function0<String> {
    override operator fun invoke(): String {
        return handler.tag + " trackUserAttribute() User attribute blacklisted. " + attributeRef.element
    }
}
