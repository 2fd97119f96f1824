/*
 * Returns the Kotlin collections package name plus a dot when the argument starts with it,
 * otherwise an empty string.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

class CollectionsPrefixLambda(
    private val argument: String
) : Function0<String> {
    override fun invoke(): String {
        var str = StandardNames.COLLECTIONS_PACKAGE_FQ_NAME.asString() + "."
        val pre = argument
        return if (pre.startsWith(str)) str else ""
    }
}
