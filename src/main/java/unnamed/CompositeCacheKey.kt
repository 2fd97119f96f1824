/*
 * Acts as a composed modifier whose equality depends only on a name and two keys. Both function
 * arguments are ignored, so instances built with the same name and keys compare equal and hash
 * alike.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class CompositeCacheKey(
    private val fqName: String,
    private val key1: Any?,
    private val key2: Any?,
    p: Function1<*, *>,
    tilingOptions: Function3<*, *, *, *>
) : androidx.compose.ui.ComposedModifier(p, tilingOptions) {

    override fun equals(other: Any?): Boolean {
        return if (other is CompositeCacheKey) {
            val key = other as CompositeCacheKey
            fqName == key.fqName && key1 == key.key1 && key2 == key.key2
        } else false
    }

    override fun hashCode(): Int {
        var result = fqName.hashCode()
        // A null key adds 0, so a null key and a key hashing to 0 collide in the hash, but equals
        // still tells them apart.
        result = result * 31 + (key1?.hashCode() ?: 0)
        result = result * 31 + (key2?.hashCode() ?: 0)
        return result
    }
}
