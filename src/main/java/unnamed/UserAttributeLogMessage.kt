/*
 * Builds a text that starts with the handler's tag and continues with one of 23 fixed texts chosen
 * by the index. Indices 0 to 21 each have their own text, and every other value falls to the
 * "already tracked" text.
 */
package unnamed

import com.moengage.core.internal.data.userattributes.UserAttributeHandler

class UserAttributeLogMessage(val userAttributeHandler: UserAttributeHandler, val messageIndex: Int) : () -> Any {
    override fun invoke(): Any {
        // The mapping is positional, so an index beyond the explicit cases silently yields the
        // last text. For example, 22 or -1 both return the "Attribute Already tracked" text. A new
        // message therefore needs its own branch before else, and existing numbers must not shift.
        return when (messageIndex) {
            0 -> userAttributeHandler.tag + " cacheAttribute(): Attribute to cache is USER_ATTRIBUTE_UNIQUE_ID will copy it to shared preference as well"
            1 -> userAttributeHandler.tag + " getEventForCustomAttribute() : Not a valid date type"
            // Texts ending in a colon, such as indices 2, 6, 11 and 15, carry no detail of their
            // own. Indices 7, 12 and 16 end directly after the function name.
            2 -> userAttributeHandler.tag + " getEventForTimestamp() : "
            3 -> userAttributeHandler.tag + " getEventForTimestamp() : Not a valid date type"
            4 -> userAttributeHandler.tag + " processUserUniqueId(): Processing User Unique Id"
            5 -> userAttributeHandler.tag + " processUserUniqueId(): Force logout the user"
            6 -> userAttributeHandler.tag + " processUserUniqueId(): "
            7 -> userAttributeHandler.tag + " setAlias()"
            8 -> userAttributeHandler.tag + " setAlias() : Data tracking is disabled"
            9 -> userAttributeHandler.tag + " setAlias() : Not a supported Datatype. Supported Data-types: String, Int, Long, Double."
            10 -> userAttributeHandler.tag + " setAlias() current unique id same as same existing no need to update"
            11 -> userAttributeHandler.tag + " setAlias() : "
            12 -> userAttributeHandler.tag + " setUniqueId()"
            13 -> userAttributeHandler.tag + " setUniqueId() : Not a supported Datatype. Supported Data-types: String, Int, Long, Double."
            14 -> userAttributeHandler.tag + " syncIfRequired() : Unique id set, will sync data"
            15 -> userAttributeHandler.tag + " trackUserAttribute() : "
            16 -> userAttributeHandler.tag + " trackUserAttribute()"
            17 -> userAttributeHandler.tag + " trackUserAttribute() : Data tracking is disabled"
            18 -> userAttributeHandler.tag + " trackUserAttribute() Attribute name cannot be null or empty."
            19 -> userAttributeHandler.tag + " trackUserAttribute() : Filtering null values in Array if exists"
            20 -> userAttributeHandler.tag + " trackUserAttribute() : No need to cache custom attributes, will track attribute."
            21 -> userAttributeHandler.tag + " trackUserAttribute() Cannot Track User Attribute with Empty Array Value"
            else -> userAttributeHandler.tag + " trackUserAttributeIfRequired() : Attribute Already tracked. Will not be sent to server."
        }
    }
}
