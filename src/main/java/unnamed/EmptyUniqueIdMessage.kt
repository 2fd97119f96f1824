/*
 * Supplies a fixed message rejecting an empty unique id.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object EmptyUniqueIdMessage : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "Unique Id cannot be empty. Not Accepted"
    }
}
