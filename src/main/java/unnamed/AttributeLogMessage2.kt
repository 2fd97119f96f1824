/*
 * Builds user attribute log text lazily as a no-argument function, choosing one of four templates
 * by messageType and prefixing the handler's tag.
 */
package unnamed

import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.model.database.entity.AttributeEntity

class AttributeLogMessage2(
    private val handler: UserAttributeHandler,
    private val entity: AttributeEntity,
    private val messageType: Int
) : Function0<String> {

    override fun invoke(): String {
        return when (messageType) {
            0 -> handler.tag + " cacheAttribute() : Will cache attribute: " + entity
            // Types 1 and 2 show only the value; 0 and any other type show the whole entity.
            1 -> handler.tag + " setAlias() : Not a valid unique id. Tracked Value: " + entity.value
            2 -> handler.tag + " trackUserAttribute() Not an acceptable unique id " + entity.value
            else -> handler.tag + " trackUserAttribute(): Saved user attribute: " + entity
        }
    }
}
