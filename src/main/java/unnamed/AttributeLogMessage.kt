/*
 * Lazily builds a log prefix from the tag: kind 0 names addAttribute, and any other kind names
 * processObjectAttribute.
 */
package unnamed

import com.moengage.core.Properties

class AttributeLogMessage(
    private val properties: Properties,
    private val kind: Int,
) : Function0<String> {
    public override fun invoke(): String {
        when (kind) {
            0 -> return "${properties.tag} addAttribute() : "
            else -> return "${properties.tag} processObjectAttribute() : "
        }
    }
}
